package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The inventory record of one installed app.
 */
public final class AppReport extends GeneratedMessageLite<AppReport, AppReportBuilder>
        implements MessageLiteOrBuilder{
    
    private static final AppReport DEFAULT_INSTANCE = new AppReport();
    public static final int UID_FIELD_NUMBER = 1;
    private int uid_ = 0;
    public static final int PKG_FIELD_NUMBER = 2;
    private String pkg_ = "";
    public static final int LAST_UPDATED_FIELD_NUMBER = 3;
    private long lastUpdated_ = 0L;
    public static final int INSTALL_TIME_FIELD_NUMBER = 4;
    private long installTime_ = 0L;
    public static final int ID_FIELD_NUMBER = 5;
    private String id_ = "";
    public static final int ISSUES_FIELD_NUMBER = 6;
    private Internal.ProtobufList<String> issues_ = emptyProtobufList();
    public static final int SYSTEM_FIELD_NUMBER = 7;
    private boolean system_ = false;
    public static final int DEBUGGER_FIELD_NUMBER = 8;
    private boolean debugger_ = false;
    public static final int INSTALLER_FIELD_NUMBER = 9;
    private String installer_ = "";
    public static final int VER_FIELD_NUMBER = 10;
    private String ver_ = "";
    public static final int APPLICATION_FIELD_NUMBER = 11;
    private AppInfoMessage application_;
    public static final int PROJECTIONS_FIELD_NUMBER = 12;
    private String projections_ = "";
    public static final int PERMISSIONS_FIELD_NUMBER = 13;
    private Internal.ProtobufList<PermissionMessage> permissions_ = emptyProtobufList();
    public static final int TASK_AFFINITIES_FIELD_NUMBER = 14;
    private Internal.ProtobufList<AffinityMessage> taskAffinities_ = emptyProtobufList();
    public static final int SIGNATURES_FIELD_NUMBER = 15;
    private Internal.ProtobufList<String> signatures_ = emptyProtobufList();
    public static final int ACTIVITIES_FIELD_NUMBER = 16;
    private Internal.ProtobufList<ComponentMessage> activities_ = emptyProtobufList();
    public static final int RECEIVERS_FIELD_NUMBER = 17;
    private Internal.ProtobufList<ComponentMessage> receivers_ = emptyProtobufList();
    public static final int SERVICES_FIELD_NUMBER = 18;
    private Internal.ProtobufList<ServiceMessage> services_ = emptyProtobufList();
    public static final int DEX_FIELD_NUMBER = 19;
    private Internal.ProtobufList<NamedDigest> dex_ = emptyProtobufList();
    private static volatile Parser PARSER;
    
    public static AppReportBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static AppReport parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public int getUid() {
        return uid_;
    }
    public String getPkg() {
        return pkg_;
    }
    public long getLastUpdated() {
        return lastUpdated_;
    }
    public long getInstallTime() {
        return installTime_;
    }
    public String getId() {
        return id_;
    }
    public java.util.List<String> getIssuesList() {
        return issues_;
    }
    public boolean getSystem() {
        return system_;
    }
    public boolean getDebugger() {
        return debugger_;
    }
    public String getInstaller() {
        return installer_;
    }
    public String getVer() {
        return ver_;
    }
    public AppInfoMessage getApplication() {
        return application_;
    }
    public String getProjections() {
        return projections_;
    }
    public java.util.List<PermissionMessage> getPermissionsList() {
        return permissions_;
    }
    public java.util.List<AffinityMessage> getTaskAffinitiesList() {
        return taskAffinities_;
    }
    public java.util.List<String> getSignaturesList() {
        return signatures_;
    }
    public java.util.List<ComponentMessage> getActivitiesList() {
        return activities_;
    }
    public java.util.List<ComponentMessage> getReceiversList() {
        return receivers_;
    }
    public java.util.List<ServiceMessage> getServicesList() {
        return services_;
    }
    public java.util.List<NamedDigest> getDexList() {
        return dex_;
    }
    static void setUid(AppReport message, int value) {
        message.uid_ = value;
    }
    static void setPkg(AppReport message, String value) {
        message.pkg_ = value;
    }
    static void setLastUpdated(AppReport message, long value) {
        message.lastUpdated_ = value;
    }
    static void setInstallTime(AppReport message, long value) {
        message.installTime_ = value;
    }
    static void setId(AppReport message, String value) {
        message.id_ = value;
    }
    static void addAllIssues(AppReport message, Iterable<? extends String> values) {
        if (!message.issues_.isModifiable()) {
            message.issues_ = GeneratedMessageLite.mutableCopy(message.issues_);
        }
        AbstractMessageLite.addAll(values, message.issues_);
    }

    static void clearIssues(AppReport message) {
        message.issues_ = emptyProtobufList();
    }
    static void setSystem(AppReport message, boolean value) {
        message.system_ = value;
    }
    static void setDebugger(AppReport message, boolean value) {
        message.debugger_ = value;
    }
    static void setInstaller(AppReport message, String value) {
        message.installer_ = value;
    }
    static void setVer(AppReport message, String value) {
        message.ver_ = value;
    }
    static void setApplication(AppReport message, AppInfoMessage value) {
        message.application_ = value;
    }
    static void setProjections(AppReport message, String value) {
        message.projections_ = value;
    }
    static void addAllPermissions(AppReport message, Iterable<? extends PermissionMessage> values) {
        if (!message.permissions_.isModifiable()) {
            message.permissions_ = GeneratedMessageLite.mutableCopy(message.permissions_);
        }
        AbstractMessageLite.addAll(values, message.permissions_);
    }

    static void clearPermissions(AppReport message) {
        message.permissions_ = emptyProtobufList();
    }
    static void addAllTaskAffinities(AppReport message, Iterable<? extends AffinityMessage> values) {
        if (!message.taskAffinities_.isModifiable()) {
            message.taskAffinities_ = GeneratedMessageLite.mutableCopy(message.taskAffinities_);
        }
        AbstractMessageLite.addAll(values, message.taskAffinities_);
    }

    static void clearTaskAffinities(AppReport message) {
        message.taskAffinities_ = emptyProtobufList();
    }
    static void addAllSignatures(AppReport message, Iterable<? extends String> values) {
        if (!message.signatures_.isModifiable()) {
            message.signatures_ = GeneratedMessageLite.mutableCopy(message.signatures_);
        }
        AbstractMessageLite.addAll(values, message.signatures_);
    }

    static void clearSignatures(AppReport message) {
        message.signatures_ = emptyProtobufList();
    }
    static void addAllActivities(AppReport message, Iterable<? extends ComponentMessage> values) {
        if (!message.activities_.isModifiable()) {
            message.activities_ = GeneratedMessageLite.mutableCopy(message.activities_);
        }
        AbstractMessageLite.addAll(values, message.activities_);
    }

    static void clearActivities(AppReport message) {
        message.activities_ = emptyProtobufList();
    }
    static void addAllReceivers(AppReport message, Iterable<? extends ComponentMessage> values) {
        if (!message.receivers_.isModifiable()) {
            message.receivers_ = GeneratedMessageLite.mutableCopy(message.receivers_);
        }
        AbstractMessageLite.addAll(values, message.receivers_);
    }

    static void clearReceivers(AppReport message) {
        message.receivers_ = emptyProtobufList();
    }
    static void addAllServices(AppReport message, Iterable<? extends ServiceMessage> values) {
        if (!message.services_.isModifiable()) {
            message.services_ = GeneratedMessageLite.mutableCopy(message.services_);
        }
        AbstractMessageLite.addAll(values, message.services_);
    }

    static void clearServices(AppReport message) {
        message.services_ = emptyProtobufList();
    }
    static void addAllDex(AppReport message, Iterable<? extends NamedDigest> values) {
        if (!message.dex_.isModifiable()) {
            message.dex_ = GeneratedMessageLite.mutableCopy(message.dex_);
        }
        AbstractMessageLite.addAll(values, message.dex_);
    }

    static void clearDex(AppReport message) {
        message.dex_ = emptyProtobufList();
    }
    static AppReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppReport();
            }
            case NEW_BUILDER: {
                return new AppReportBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"uid_", "pkg_", "lastUpdated_", "installTime_", "id_", "issues_", "system_", "debugger_", "installer_", "ver_", "application_", "projections_", "permissions_", PermissionMessage.class, "taskAffinities_", AffinityMessage.class, "signatures_", "activities_", ComponentMessage.class, "receivers_", ComponentMessage.class, "services_", ServiceMessage.class, "dex_", NamedDigest.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\23\0\0\1\23\23\0\10\0\1\4\2\u0208\3\2\4\2\5\u0208\6\u021a\7\7\10\7\11\u0208\12\u0208\13\11\14\u0208\15\33\16\33\17\u021a\20\33\21\33\22\33\23\33", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = AppReport.class;
                    synchronized(lockClass) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(AppReport.class, DEFAULT_INSTANCE);
    }
}
