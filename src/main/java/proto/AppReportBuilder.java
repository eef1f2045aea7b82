package proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppReportBuilder extends GeneratedMessageLite.Builder<AppReport, AppReportBuilder>
        implements MessageLiteOrBuilder{
    
    public AppReportBuilder() {
        super(AppReport.getDefaultInstance());
    }
    
    public final AppReportBuilder uid(int value) {
        this.copyOnWrite();
        AppReport.setUid(this.instance, value);
        return this;
    }

    public final AppReportBuilder pkg(String value) {
        this.copyOnWrite();
        value.getClass();
        AppReport.setPkg(this.instance, value);
        return this;
    }

    public final AppReportBuilder lastUpdated(long value) {
        this.copyOnWrite();
        AppReport.setLastUpdated(this.instance, value);
        return this;
    }

    public final AppReportBuilder installTime(long value) {
        this.copyOnWrite();
        AppReport.setInstallTime(this.instance, value);
        return this;
    }

    public final AppReportBuilder id(String value) {
        this.copyOnWrite();
        value.getClass();
        AppReport.setId(this.instance, value);
        return this;
    }

    public final AppReportBuilder issues(Iterable<? extends String> values) {
        this.copyOnWrite();
        AppReport.addAllIssues(this.instance, values);
        return this;
    }

    public final AppReportBuilder issues() {
        this.copyOnWrite();
        AppReport.clearIssues(this.instance);
        return this;
    }

    public final AppReportBuilder system(boolean value) {
        this.copyOnWrite();
        AppReport.setSystem(this.instance, value);
        return this;
    }

    public final AppReportBuilder debugger(boolean value) {
        this.copyOnWrite();
        AppReport.setDebugger(this.instance, value);
        return this;
    }

    public final AppReportBuilder installer(String value) {
        this.copyOnWrite();
        value.getClass();
        AppReport.setInstaller(this.instance, value);
        return this;
    }

    public final AppReportBuilder ver(String value) {
        this.copyOnWrite();
        value.getClass();
        AppReport.setVer(this.instance, value);
        return this;
    }

    public final AppReportBuilder application(AppInfoMessage value) {
        this.copyOnWrite();
        value.getClass();
        AppReport.setApplication(this.instance, value);
        return this;
    }

    public final AppReportBuilder projections(String value) {
        this.copyOnWrite();
        value.getClass();
        AppReport.setProjections(this.instance, value);
        return this;
    }

    public final AppReportBuilder permissions(Iterable<? extends PermissionMessage> values) {
        this.copyOnWrite();
        AppReport.addAllPermissions(this.instance, values);
        return this;
    }

    public final AppReportBuilder taskAffinities(Iterable<? extends AffinityMessage> values) {
        this.copyOnWrite();
        AppReport.addAllTaskAffinities(this.instance, values);
        return this;
    }

    public final AppReportBuilder setSignatures(Iterable<? extends String> values) {
        this.copyOnWrite();
        AppReport.addAllSignatures(this.instance, values);
        return this;
    }

    public final AppReportBuilder activities(Iterable<? extends ComponentMessage> values) {
        this.copyOnWrite();
        AppReport.addAllActivities(this.instance, values);
        return this;
    }

    public final AppReportBuilder receivers(Iterable<? extends ComponentMessage> values) {
        this.copyOnWrite();
        AppReport.addAllReceivers(this.instance, values);
        return this;
    }

    public final AppReportBuilder services(Iterable<? extends ServiceMessage> values) {
        this.copyOnWrite();
        AppReport.addAllServices(this.instance, values);
        return this;
    }

    public final AppReportBuilder dex(Iterable<? extends NamedDigest> values) {
        this.copyOnWrite();
        AppReport.addAllDex(this.instance, values);
        return this;
    }

    public final AppReportBuilder dex(NamedDigest value) {
        this.copyOnWrite();
        AppReport.addAllDex(this.instance, java.util.Collections.singletonList(value));
        return this;
    }

    public final int dexCount() {
        return this.instance.getDexList().size();
    }
}
