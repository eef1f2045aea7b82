/*
 * Builds the dependency-injection graph for the detection agent from the running Application and
 * its NorrebexConfiguration, and returns it as one stain holding three top-level modules. Each
 * module's bindings live in a LinkedHashMap keyed by KClass and a LinkedHashSet. They are filled
 * either through a ModuleRegistry or by writing straight into the map, and are then wrapped in a
 * proposal. y.skate.module folds arrays of proposals into one, so modules nest up to three levels
 * deep. The order is fixed by the code: a module's collections are filled first and wrapped
 * afterwards.
 */
package d;

import android.app.Application;
import android.content.Context;
import android.location.LocationListener;

import c.abundant;
import c.clean;
import c.close;
import c.cooperative;
import c.crisis;
import c.dine;
import c.fabricate;
import c.fling;
import c.gregarious;
import c.lifestyle;
import c.muscle;
import c.profile;
import c.sharp;
import c.skate;
import c.slide;
import c.wrap;

import com.norrebex.mobile.detection.agent.AgentDiagnosticsProvider;
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis;
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration;
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration;
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis;
import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory;
import com.norrebex.mobile.detection.http.wrappers.HttpURLConnectionFactory;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

import okhttp3.Interceptor;

import y.ModuleRegistry;
import y.proposal;
import y.stain;

/**
 * Abstract holder whose only member is the static createModules; being abstract it cannot be
 * instantiated directly, and callers use it purely as a namespace.
 */
public abstract class apparatus {
    /**
     * Returns a stain over a set of three proposals: base values (index 0), feature groups (index
     * 1) and coroutine dispatchers (index 2). Counting leaf modules gives 2 base + 40 feature + 1
     * dispatcher = 43 separate map/set pairs. y.civilian is raised by the duplicate checks below
     * with the offending KClass, and y.taste is part of the declared contract as well.
     */
    public static final stain createModules(Application application, NorrebexConfiguration configuration)
            throws y.civilian, y.taste {
        // Three slots, filled at 146, 583 and 608; a slot left unfilled would reach ArraysKt.toSet
        // as a null element.
        proposal[] modules = new proposal[3];
        // Two base modules: one for the Android context objects and one for every value taken from
        // the configuration.
        proposal[] baseModules = new proposal[2];
        // Raw types are used for the map and set; the registry created next writes into exactly
        // these two instances, and the proposal built at 67 is made from the same pair once the
        // bindings are in.
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashSet set = new LinkedHashSet<>();
        ModuleRegistry registry1 = new ModuleRegistry(map, set);
        // The same application instance is handed to two providers so that it can be resolved
        // under both the Context and the Application key.
        superior contextProvider = new superior(application);
        // bind takes no qualifier argument, unlike bindFactory, so only one Context entry can come
        // from this call.
        registry1.bind(Reflection.getOrCreateKotlinClass(Context.class), contextProvider);
        tongue applicationProvider = new tongue(application);
        registry1.bind(Reflection.getOrCreateKotlinClass(Application.class), applicationProvider);
        // Built after both binds so that the map and set already hold the Context and Application
        // entries when the module is formed.
        baseModules[0] = new proposal(map, set);
        LinkedHashMap map1 = new LinkedHashMap<>();
        LinkedHashSet set1 = new LinkedHashSet<>();
        ModuleRegistry registry2 = new ModuleRegistry(map1, set1);
        // The whole configuration object is itself injectable under the shared default qualifier,
        // alongside the individual fields published below.
        c.tongue configurationProvider = new c.tongue(configuration);
        KClass configurationKey = Reflection.getOrCreateKotlinClass(NorrebexConfiguration.class);
        // This single qualifier object serves every unnamed binding in the method; only the
        // y.muscle string qualifiers and the y.slide dispatcher qualifiers differ from it.
        y.tongue defaultQualifier = k.INSTANCE;
        registry2.bindFactory(configurationKey, defaultQualifier, true, configurationProvider);
        // From here on each provider receives the configuration, or from 103 its detector section,
        // and is bound under a y.muscle qualifier carrying a fixed string name.
        muscle apiEndpointProvider = new muscle(configuration);
        // api_endpoint and application_hostname share the String KClass, so the qualifier string
        // is the only thing that separates the two values; renaming one changes which lookup finds
        // it.
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(String.class), new y.muscle("api_endpoint"), true,
                apiEndpointProvider);
        crisis applicationHostnameProvider = new crisis(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(String.class), new y.muscle("application_hostname"),
                true, applicationHostnameProvider);
        // The two non-scalar settings, AutomaticUpdateAnalysis here and EmulatorDebugAnalysis at
        // 87, are bound under their own KClass plus a name. They are therefore not mixed in with
        // the Boolean group.
        wrap automaticUpdateAnalysisProvider = new wrap(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(AutomaticUpdateAnalysis.class),
                new y.muscle("automatic_update_analysis"), true, automaticUpdateAnalysisProvider);
        // Eighteen of the 23 named entries in this registry are Boolean, all under the same
        // Boolean KClass. A repeated name string would target a type-and-qualifier slot that is
        // already taken.
        lifestyle defaultEnabledProvider = new lifestyle(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("default_enabled"), true,
                defaultEnabledProvider);
        cooperative emulatorDetectionAnalysisProvider = new cooperative(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(EmulatorDebugAnalysis.class),
                new y.muscle("emulator_detection_analysis"), true, emulatorDetectionAnalysisProvider);
        clean extendedPackageInformationProvider = new clean(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("extended_package_information"), true, extendedPackageInformationProvider);
        // collect_sensitive_identifiers and hash_sensitive_identifiers at 96 are two separate
        // flags with separate providers; the code here does not tie them together.
        fling collectSensitiveIdentifiersProvider = new fling(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("collect_sensitive_identifiers"), true, collectSensitiveIdentifiersProvider);
        dine hashSensitiveIdentifiersProvider = new dine(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("hash_sensitive_identifiers"), true, hashSensitiveIdentifiersProvider);
        sharp packageAnalysisEnabledProvider = new sharp(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("package_analysis_enabled"), true, packageAnalysisEnabledProvider);
        // Read once and shared by the detector-level providers; entries from 103 onward read from
        // this nested object rather than the top-level configuration.
        NorrebexDetectorsConfiguration detectors = configuration.detectorsConfiguration;
        gregarious activityDetectorProvider = new gregarious(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("activity_detector_enabled"), true, activityDetectorProvider);
        fabricate advancedCertificateDetectorProvider = new fabricate(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("advanced_certificate_detector_enabled"), true, advancedCertificateDetectorProvider);
        abundant advancedMockLocationProvider = new abundant(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("advanced_mock_location_enabled"), true, advancedMockLocationProvider);
        // Although it sits among the detector flags, allow_untrusted_certificates is built from
        // the top-level configuration, not from detectors.
        close allowUntrustedCertificatesProvider = new close(configuration);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("allow_untrusted_certificates"), true, allowUntrustedCertificatesProvider);
        skate certificateDetectorProvider = new skate(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("certificate_detector_enabled"), true, certificateDetectorProvider);
        // The one String value taken from the detector section; like the endpoints at 76 and 79 it
        // is told apart only by its name.
        c.sea certificateDetectorEndpointProvider = new c.sea(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(String.class),
                new y.muscle("certificate_detector_endpoint"), true, certificateDetectorEndpointProvider);
        c.proposal httpDetectorProvider = new c.proposal(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("http_detector_enabled"),
                true, httpDetectorProvider);
        profile mockLocationProvider = new profile(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("mock_location_enabled"),
                true, mockLocationProvider);
        c.stain monitoredAppProvider = new c.stain(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("monitored_app_enabled"),
                true, monitoredAppProvider);
        c.apparatus rootDetectorProvider = new c.apparatus(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("root_detector_enabled"),
                true, rootDetectorProvider);
        c.civilian taskInjectionProvider = new c.civilian(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("task_injection_enabled"),
                true, taskInjectionProvider);
        c.taste vpnDetectorProvider = new c.taste(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("vpn_detector_enabled"),
                true, vpnDetectorProvider);
        c.misplace onCallDetectorProvider = new c.misplace(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class),
                new y.muscle("on_call_detector_enabled"), true, onCallDetectorProvider);
        slide humanDetectorProvider = new slide(detectors);
        registry2.bindFactory(Reflection.getOrCreateKotlinClass(Boolean.class), new y.muscle("human_detector_enabled"),
                true, humanDetectorProvider);
        // Wraps map1 and set1 after all 24 registry2 bindings: the configuration itself plus 23
        // named values (18 Boolean, 3 String, 2 analysis objects).
        baseModules[1] = new proposal(map1, set1);
        // Collapses the two base proposals into the single proposal stored as modules[0].
        modules[0] = y.skate.module(baseModules);
        // Twelve slots. Slots 2, 4, 7 and 8 hold nested groups of 15, 2, 9 and 6 leaf modules; the
        // other eight hold one leaf each, 40 leaves in total.
        proposal[] featureModules = new proposal[12];
        LinkedHashMap map2 = new LinkedHashMap<>();
        LinkedHashSet set2 = new LinkedHashSet<>();
        ModuleRegistry registry4 = new ModuleRegistry(map2, set2);
        // e.misplace is the only bindFactory call in this method whose boolean argument is false;
        // every other bindFactory call passes true.
        e.slide factory2 = k.INSTANCE;
        registry4.bindFactory(Reflection.getOrCreateKotlinClass(e.misplace.class), defaultQualifier, false, factory2);
        e.gregarious factory3 = k.INSTANCE;
        registry4.bindFactory(Reflection.getOrCreateKotlinClass(f.pair.class), defaultQualifier, true, factory3);
        featureModules[0] = new proposal(map2, set2);
        // No ModuleRegistry is created for this module; the binding is written directly into map3
        // further down.
        LinkedHashMap map3 = new LinkedHashMap<>();
        LinkedHashSet set3 = new LinkedHashSet<>();
        g.taste factory4 = k.INSTANCE;
        KClass key1 = Reflection.getOrCreateKotlinClass(g.civilian.class);
        // y.misplace appears only here, while the other direct writes use y.fabricate or
        // y.gregarious; the definition type passed in is what differs between them.
        y.misplace definition2 = new y.misplace(factory4);
        // map3 was created at 156 and nothing has been written to it, so this get returns null and
        // createBindingMap supplies the inner qualifier map for key1.
        Object existing1 = map3.get(key1);
        // a second definition for the same type and qualifier is rejected
        if (((Map) (existing1 == null ? pair.createBindingMap(map3, key1) : existing1)).put(defaultQualifier,
                definition2) != null) {
            throw new y.civilian(key1);
        }
        featureModules[1] = new proposal(map3, set3);
        // Detection bindings form a two-level tree: group A with five leaves and group B with ten,
        // combined at 335 into one feature slot.
        proposal[] detectionModules = new proposal[2];
        proposal[] detectionModulesA = new proposal[5];
        LinkedHashMap map4 = new LinkedHashMap<>();
        LinkedHashSet set4 = new LinkedHashSet<>();
        // Same direct-write steps as at 158–165, but with a y.fabricate definition; each map4 to
        // map8 module holds one binding except map7.
        h.superior factory5 = k.INSTANCE;
        KClass key2 = Reflection.getOrCreateKotlinClass(h.pair.class);
        y.fabricate definition3 = new y.fabricate(factory5);
        Object existing2 = map4.get(key2);
        if (((Map) (existing2 == null ? pair.createBindingMap(map4, key2) : existing2)).put(defaultQualifier,
                definition3) != null) {
            throw new y.civilian(key2);
        }
        detectionModulesA[0] = new proposal(map4, set4);
        LinkedHashMap map5 = new LinkedHashMap<>();
        LinkedHashSet set5 = new LinkedHashSet<>();
        i.gregarious factory6 = k.INSTANCE;
        KClass key3 = Reflection.getOrCreateKotlinClass(i.pair.class);
        y.fabricate definition4 = new y.fabricate(factory6);
        Object existing3 = map5.get(key3);
        if (((Map) (existing3 == null ? pair.createBindingMap(map5, key3) : existing3)).put(defaultQualifier,
                definition4) != null) {
            throw new y.civilian(key3);
        }
        detectionModulesA[1] = new proposal(map5, set5);
        LinkedHashMap map6 = new LinkedHashMap<>();
        LinkedHashSet set6 = new LinkedHashSet<>();
        j.apparatus factory7 = k.INSTANCE;
        KClass key4 = Reflection.getOrCreateKotlinClass(j.pair.class);
        y.fabricate definition5 = new y.fabricate(factory7);
        Object existing4 = map6.get(key4);
        if (((Map) (existing4 == null ? pair.createBindingMap(map6, key4) : existing4)).put(defaultQualifier,
                definition5) != null) {
            throw new y.civilian(key4);
        }
        detectionModulesA[2] = new proposal(map6, set6);
        LinkedHashMap map7 = new LinkedHashMap<>();
        LinkedHashSet set7 = new LinkedHashSet<>();
        // The only registry-built module in group A; it binds three keys, including the Android
        // LocationListener interface, through one bindFactory and two bind calls.
        ModuleRegistry registry5 = new ModuleRegistry(map7, set7);
        k.apparatus factory8 = k.INSTANCE;
        registry5.bindFactory(Reflection.getOrCreateKotlinClass(k.tongue.class), defaultQualifier, true, factory8);
        k.civilian factory9 = k.INSTANCE;
        // k.pair and LocationListener are bound with bind, so neither takes the default qualifier
        // argument used on the k.tongue line above.
        registry5.bind(Reflection.getOrCreateKotlinClass(k.pair.class), factory9);
        k.taste factory10 = k.INSTANCE;
        registry5.bind(Reflection.getOrCreateKotlinClass(LocationListener.class), factory10);
        detectionModulesA[3] = new proposal(map7, set7);
        LinkedHashMap map8 = new LinkedHashMap<>();
        LinkedHashSet set8 = new LinkedHashSet<>();
        l.misplace factory11 = k.INSTANCE;
        KClass key5 = Reflection.getOrCreateKotlinClass(l.pair.class);
        y.fabricate definition6 = new y.fabricate(factory11);
        Object existing5 = map8.get(key5);
        if (((Map) (existing5 == null ? pair.createBindingMap(map8, key5) : existing5)).put(defaultQualifier,
                definition6) != null) {
            throw new y.civilian(key5);
        }
        detectionModulesA[4] = new proposal(map8, set8);
        // Group A's five proposals become detectionModules[0]; indices 0 to 4 must all be filled
        // before this call.
        detectionModules[0] = y.skate.module(detectionModulesA);
        // Group B has ten leaves: seven direct-write modules at indices 0, 1, 3, 4, 5, 6 and 8,
        // plus registry-built modules at 2 and 9.
        proposal[] detectionModulesB = new proposal[10];
        LinkedHashMap map9 = new LinkedHashMap<>();
        LinkedHashSet set9 = new LinkedHashSet<>();
        m.superior factory12 = k.INSTANCE;
        KClass key6 = Reflection.getOrCreateKotlinClass(m.pair.class);
        y.fabricate definition7 = new y.fabricate(factory12);
        Object existing6 = map9.get(key6);
        if (((Map) (existing6 == null ? pair.createBindingMap(map9, key6) : existing6)).put(defaultQualifier,
                definition7) != null) {
            throw new y.civilian(key6);
        }
        detectionModulesB[0] = new proposal(map9, set9);
        LinkedHashMap map10 = new LinkedHashMap<>();
        LinkedHashSet set10 = new LinkedHashSet<>();
        n.tongue factory13 = k.INSTANCE;
        KClass key7 = Reflection.getOrCreateKotlinClass(n.pair.class);
        y.fabricate definition8 = new y.fabricate(factory13);
        Object existing7 = map10.get(key7);
        if (((Map) (existing7 == null ? pair.createBindingMap(map10, key7) : existing7)).put(defaultQualifier,
                definition8) != null) {
            throw new y.civilian(key7);
        }
        detectionModulesB[1] = new proposal(map10, set10);
        LinkedHashMap map11 = new LinkedHashMap<>();
        LinkedHashSet set11 = new LinkedHashSet<>();
        // Three bindFactory entries under the default qualifier, for o.pair, o.superior and
        // o.apparatus; distinct KClass keys keep them from colliding.
        ModuleRegistry registry6 = new ModuleRegistry(map11, set11);
        o.civilian factory14 = k.INSTANCE;
        registry6.bindFactory(Reflection.getOrCreateKotlinClass(o.pair.class), defaultQualifier, true, factory14);
        o.taste factory15 = k.INSTANCE;
        registry6.bindFactory(Reflection.getOrCreateKotlinClass(o.superior.class), defaultQualifier, true, factory15);
        o.misplace factory16 = k.INSTANCE;
        registry6.bindFactory(Reflection.getOrCreateKotlinClass(o.apparatus.class), defaultQualifier, true, factory16);
        detectionModulesB[2] = new proposal(map11, set11);
        LinkedHashMap map12 = new LinkedHashMap<>();
        LinkedHashSet set12 = new LinkedHashSet<>();
        s.tongue factory17 = k.INSTANCE;
        // The key class comes from package s while the slot and surrounding modules follow the
        // same pattern; the KClass named here is what lookups must ask for.
        KClass key8 = Reflection.getOrCreateKotlinClass(s.superior.class);
        y.fabricate definition9 = new y.fabricate(factory17);
        Object existing8 = map12.get(key8);
        if (((Map) (existing8 == null ? pair.createBindingMap(map12, key8) : existing8)).put(defaultQualifier,
                definition9) != null) {
            throw new y.civilian(key8);
        }
        detectionModulesB[3] = new proposal(map12, set12);
        LinkedHashMap map13 = new LinkedHashMap<>();
        LinkedHashSet set13 = new LinkedHashSet<>();
        q.tongue factory18 = k.INSTANCE;
        KClass key9 = Reflection.getOrCreateKotlinClass(q.pair.class);
        y.fabricate definition10 = new y.fabricate(factory18);
        Object existing9 = map13.get(key9);
        if (((Map) (existing9 == null ? pair.createBindingMap(map13, key9) : existing9)).put(defaultQualifier,
                definition10) != null) {
            throw new y.civilian(key9);
        }
        detectionModulesB[4] = new proposal(map13, set13);
        LinkedHashMap map14 = new LinkedHashMap<>();
        LinkedHashSet set14 = new LinkedHashSet<>();
        t.superior factory19 = k.INSTANCE;
        KClass key10 = Reflection.getOrCreateKotlinClass(t.pair.class);
        y.fabricate definition11 = new y.fabricate(factory19);
        Object existing10 = map14.get(key10);
        if (((Map) (existing10 == null ? pair.createBindingMap(map14, key10) : existing10)).put(defaultQualifier,
                definition11) != null) {
            throw new y.civilian(key10);
        }
        detectionModulesB[5] = new proposal(map14, set14);
        LinkedHashMap map15 = new LinkedHashMap<>();
        LinkedHashSet set15 = new LinkedHashSet<>();
        u.superior factory20 = k.INSTANCE;
        KClass key11 = Reflection.getOrCreateKotlinClass(u.pair.class);
        y.fabricate definition12 = new y.fabricate(factory20);
        Object existing11 = map15.get(key11);
        if (((Map) (existing11 == null ? pair.createBindingMap(map15, key11) : existing11)).put(defaultQualifier,
                definition12) != null) {
            throw new y.civilian(key11);
        }
        detectionModulesB[6] = new proposal(map15, set15);
        LinkedHashMap map16 = new LinkedHashMap<>();
        LinkedHashSet set16 = new LinkedHashSet<>();
        v.superior factory21 = k.INSTANCE;
        KClass key12 = Reflection.getOrCreateKotlinClass(v.pair.class);
        y.fabricate definition13 = new y.fabricate(factory21);
        Object existing12 = map16.get(key12);
        if (((Map) (existing12 == null ? pair.createBindingMap(map16, key12) : existing12)).put(defaultQualifier,
                definition13) != null) {
            throw new y.civilian(key12);
        }
        detectionModulesB[7] = new proposal(map16, set16);
        LinkedHashMap map17 = new LinkedHashMap<>();
        LinkedHashSet set17 = new LinkedHashSet<>();
        r.tongue factory22 = k.INSTANCE;
        KClass key13 = Reflection.getOrCreateKotlinClass(r.pair.class);
        y.fabricate definition14 = new y.fabricate(factory22);
        Object existing13 = map17.get(key13);
        if (((Map) (existing13 == null ? pair.createBindingMap(map17, key13) : existing13)).put(defaultQualifier,
                definition14) != null) {
            throw new y.civilian(key13);
        }
        detectionModulesB[8] = new proposal(map17, set17);
        LinkedHashMap map18 = new LinkedHashMap<>();
        LinkedHashSet set18 = new LinkedHashSet<>();
        // Last module of group B, with three default-qualified entries from package p.
        ModuleRegistry registry7 = new ModuleRegistry(map18, set18);
        p.tongue factory23 = k.INSTANCE;
        registry7.bindFactory(Reflection.getOrCreateKotlinClass(p.gregarious.class), defaultQualifier, true, factory23);
        p.apparatus factory24 = k.INSTANCE;
        registry7.bindFactory(Reflection.getOrCreateKotlinClass(p.taste.class), defaultQualifier, true, factory24);
        p.civilian factory25 = k.INSTANCE;
        registry7.bindFactory(Reflection.getOrCreateKotlinClass(p.superior.class), defaultQualifier, true, factory25);
        detectionModulesB[9] = new proposal(map18, set18);
        // Group B's ten proposals fold into detectionModules[1].
        detectionModules[1] = y.skate.module(detectionModulesB);
        // Completes the nesting: featureModules[2] holds detectionModules, which holds groups A
        // and B, which hold the 15 leaf proposals.
        featureModules[2] = y.skate.module(detectionModules);
        LinkedHashMap map19 = new LinkedHashMap<>();
        LinkedHashSet set19 = new LinkedHashSet<>();
        // Binds AgentDiagnosticsProvider, an interface from the public agent package, through
        // bind, next to two internal l1 types.
        ModuleRegistry registry8 = new ModuleRegistry(map19, set19);
        l1.apparatus factory26 = k.INSTANCE;
        registry8.bindFactory(Reflection.getOrCreateKotlinClass(l1.tongue.class), defaultQualifier, true, factory26);
        l1.civilian factory27 = k.INSTANCE;
        registry8.bind(Reflection.getOrCreateKotlinClass(l1.superior.class), factory27);
        l1.taste factory28 = k.INSTANCE;
        registry8.bind(Reflection.getOrCreateKotlinClass(AgentDiagnosticsProvider.class), factory28);
        featureModules[3] = new proposal(map19, set19);
        // Two storage modules, combined at 369 into featureModules[4].
        proposal[] storageModules = new proposal[2];
        LinkedHashMap map20 = new LinkedHashMap<>();
        LinkedHashSet set20 = new LinkedHashSet<>();
        z.taste factory29 = k.INSTANCE;
        KClass key14 = Reflection.getOrCreateKotlinClass(z.civilian.class);
        y.fabricate definition15 = new y.fabricate(factory29);
        Object existing14 = map20.get(key14);
        if (((Map) (existing14 == null ? pair.createBindingMap(map20, key14) : existing14)).put(defaultQualifier,
                definition15) != null) {
            throw new y.civilian(key14);
        }
        storageModules[0] = new proposal(map20, set20);
        LinkedHashMap map21 = new LinkedHashMap<>();
        LinkedHashSet set21 = new LinkedHashSet<>();
        a0.superior factory30 = k.INSTANCE;
        KClass key15 = Reflection.getOrCreateKotlinClass(a0.pair.class);
        // This slot uses a y.gregarious definition, the same definition type that wraps the
        // DEFAULT and MAIN dispatcher factories at 589 and 593.
        y.gregarious definition16 = new y.gregarious(factory30);
        Object existing15 = map21.get(key15);
        if (((Map) (existing15 == null ? pair.createBindingMap(map21, key15) : existing15)).put(defaultQualifier,
                definition16) != null) {
            throw new y.civilian(key15);
        }
        storageModules[1] = new proposal(map21, set21);
        featureModules[4] = y.skate.module(storageModules);
        LinkedHashMap map22 = new LinkedHashMap<>();
        LinkedHashSet set22 = new LinkedHashSet<>();
        // Puts a CoroutineExceptionHandler in the graph under the default qualifier next to two m1
        // types.
        ModuleRegistry registry9 = new ModuleRegistry(map22, set22);
        m1.superior factory31 = k.INSTANCE;
        registry9.bindFactory(Reflection.getOrCreateKotlinClass(m1.taste.class), defaultQualifier, true, factory31);
        m1.tongue factory32 = k.INSTANCE;
        registry9.bind(Reflection.getOrCreateKotlinClass(m1.civilian.class), factory32);
        m1.apparatus factory33 = k.INSTANCE;
        registry9.bindFactory(Reflection.getOrCreateKotlinClass(CoroutineExceptionHandler.class), defaultQualifier,
                true, factory33);
        featureModules[5] = new proposal(map22, set22);
        LinkedHashMap map23 = new LinkedHashMap<>();
        LinkedHashSet set23 = new LinkedHashSet<>();
        ModuleRegistry registry10 = new ModuleRegistry(map23, set23);
        // Two default-qualified bindings for w0 types, stored as featureModules[6].
        w0.misplace factory34 = k.INSTANCE;
        registry10.bindFactory(Reflection.getOrCreateKotlinClass(w0.gregarious.class), defaultQualifier, true,
                factory34);
        w0.slide factory35 = k.INSTANCE;
        registry10.bindFactory(Reflection.getOrCreateKotlinClass(w0.pair.class), defaultQualifier, true, factory35);
        featureModules[6] = new proposal(map23, set23);
        // Nine collector modules, each holding a single y.fabricate binding written directly into
        // its own map.
        proposal[] collectorModules = new proposal[9];
        LinkedHashMap map24 = new LinkedHashMap<>();
        LinkedHashSet set24 = new LinkedHashSet<>();
        b0.superior factory36 = k.INSTANCE;
        KClass key16 = Reflection.getOrCreateKotlinClass(b0.pair.class);
        y.fabricate definition17 = new y.fabricate(factory36);
        Object existing16 = map24.get(key16);
        if (((Map) (existing16 == null ? pair.createBindingMap(map24, key16) : existing16)).put(defaultQualifier,
                definition17) != null) {
            throw new y.civilian(key16);
        }
        collectorModules[0] = new proposal(map24, set24);
        LinkedHashMap map25 = new LinkedHashMap<>();
        LinkedHashSet set25 = new LinkedHashSet<>();
        c0.superior factory37 = k.INSTANCE;
        KClass key17 = Reflection.getOrCreateKotlinClass(c0.pair.class);
        y.fabricate definition18 = new y.fabricate(factory37);
        Object existing17 = map25.get(key17);
        if (((Map) (existing17 == null ? pair.createBindingMap(map25, key17) : existing17)).put(defaultQualifier,
                definition18) != null) {
            throw new y.civilian(key17);
        }
        collectorModules[1] = new proposal(map25, set25);
        LinkedHashMap map26 = new LinkedHashMap<>();
        LinkedHashSet set26 = new LinkedHashSet<>();
        d0.tongue factory38 = k.INSTANCE;
        KClass key18 = Reflection.getOrCreateKotlinClass(d0.superior.class);
        y.fabricate definition19 = new y.fabricate(factory38);
        Object existing18 = map26.get(key18);
        if (((Map) (existing18 == null ? pair.createBindingMap(map26, key18) : existing18)).put(defaultQualifier,
                definition19) != null) {
            throw new y.civilian(key18);
        }
        collectorModules[2] = new proposal(map26, set26);
        LinkedHashMap map27 = new LinkedHashMap<>();
        LinkedHashSet set27 = new LinkedHashSet<>();
        e0.superior factory39 = k.INSTANCE;
        KClass key19 = Reflection.getOrCreateKotlinClass(e0.pair.class);
        y.fabricate definition20 = new y.fabricate(factory39);
        Object existing19 = map27.get(key19);
        if (((Map) (existing19 == null ? pair.createBindingMap(map27, key19) : existing19)).put(defaultQualifier,
                definition20) != null) {
            throw new y.civilian(key19);
        }
        collectorModules[3] = new proposal(map27, set27);
        LinkedHashMap map28 = new LinkedHashMap<>();
        LinkedHashSet set28 = new LinkedHashSet<>();
        f0.taste factory40 = k.INSTANCE;
        KClass key20 = Reflection.getOrCreateKotlinClass(f0.tongue.class);
        y.fabricate definition21 = new y.fabricate(factory40);
        Object existing20 = map28.get(key20);
        if (((Map) (existing20 == null ? pair.createBindingMap(map28, key20) : existing20)).put(defaultQualifier,
                definition21) != null) {
            throw new y.civilian(key20);
        }
        collectorModules[4] = new proposal(map28, set28);
        LinkedHashMap map29 = new LinkedHashMap<>();
        LinkedHashSet set29 = new LinkedHashSet<>();
        g0.pair factory41 = k.INSTANCE;
        // The key here is a.superior while the factory variable is typed g0.pair; lookups resolve
        // by the key class, not by the factory's package.
        KClass key21 = Reflection.getOrCreateKotlinClass(a.superior.class);
        y.fabricate definition22 = new y.fabricate(factory41);
        Object existing21 = map29.get(key21);
        if (((Map) (existing21 == null ? pair.createBindingMap(map29, key21) : existing21)).put(defaultQualifier,
                definition22) != null) {
            throw new y.civilian(key21);
        }
        collectorModules[5] = new proposal(map29, set29);
        LinkedHashMap map30 = new LinkedHashMap<>();
        LinkedHashSet set30 = new LinkedHashSet<>();
        h0.civilian factory42 = k.INSTANCE;
        KClass key22 = Reflection.getOrCreateKotlinClass(h0.apparatus.class);
        y.fabricate definition23 = new y.fabricate(factory42);
        Object existing22 = map30.get(key22);
        if (((Map) (existing22 == null ? pair.createBindingMap(map30, key22) : existing22)).put(defaultQualifier,
                definition23) != null) {
            throw new y.civilian(key22);
        }
        collectorModules[6] = new proposal(map30, set30);
        LinkedHashMap map31 = new LinkedHashMap<>();
        LinkedHashSet set31 = new LinkedHashSet<>();
        i0.tongue factory43 = k.INSTANCE;
        KClass key23 = Reflection.getOrCreateKotlinClass(i0.superior.class);
        y.fabricate definition24 = new y.fabricate(factory43);
        Object existing23 = map31.get(key23);
        if (((Map) (existing23 == null ? pair.createBindingMap(map31, key23) : existing23)).put(defaultQualifier,
                definition24) != null) {
            throw new y.civilian(key23);
        }
        collectorModules[7] = new proposal(map31, set31);
        LinkedHashMap map32 = new LinkedHashMap<>();
        LinkedHashSet set32 = new LinkedHashSet<>();
        j0.apparatus factory44 = k.INSTANCE;
        KClass key24 = Reflection.getOrCreateKotlinClass(j0.tongue.class);
        y.fabricate definition25 = new y.fabricate(factory44);
        Object existing24 = map32.get(key24);
        if (((Map) (existing24 == null ? pair.createBindingMap(map32, key24) : existing24)).put(defaultQualifier,
                definition25) != null) {
            throw new y.civilian(key24);
        }
        // Index 8 is the last of the nine; a gap in collectorModules would be passed on to
        // y.skate.module.
        collectorModules[8] = new proposal(map32, set32);
        featureModules[7] = y.skate.module(collectorModules);
        // Six network modules: the registry-built ones at 0, 3, 4 and 5 and the direct-write ones
        // at 1 and 2.
        proposal[] networkModules = new proposal[6];
        LinkedHashMap map33 = new LinkedHashMap<>();
        LinkedHashSet set33 = new LinkedHashSet<>();
        ModuleRegistry registry11 = new ModuleRegistry(map33, set33);
        b1.taste factory45 = k.INSTANCE;
        registry11.bindFactory(Reflection.getOrCreateKotlinClass(b1.apparatus.class), defaultQualifier, true,
                factory45);
        b1.misplace factory46 = k.INSTANCE;
        registry11.bind(Reflection.getOrCreateKotlinClass(b1.civilian.class), factory46);
        networkModules[0] = new proposal(map33, set33);
        LinkedHashMap map34 = new LinkedHashMap<>();
        LinkedHashSet set34 = new LinkedHashSet<>();
        c1.pair factory47 = k.INSTANCE;
        KClass key25 = Reflection.getOrCreateKotlinClass(c1.proposal.class);
        y.fabricate definition26 = new y.fabricate(factory47);
        Object existing25 = map34.get(key25);
        if (((Map) (existing25 == null ? pair.createBindingMap(map34, key25) : existing25)).put(defaultQualifier,
                definition26) != null) {
            throw new y.civilian(key25);
        }
        networkModules[1] = new proposal(map34, set34);
        LinkedHashMap map35 = new LinkedHashMap<>();
        LinkedHashSet set35 = new LinkedHashSet<>();
        e1.lifestyle factory48 = k.INSTANCE;
        KClass key26 = Reflection.getOrCreateKotlinClass(e1.skate.class);
        y.fabricate definition27 = new y.fabricate(factory48);
        Object existing26 = map35.get(key26);
        if (((Map) (existing26 == null ? pair.createBindingMap(map35, key26) : existing26)).put(defaultQualifier,
                definition27) != null) {
            throw new y.civilian(key26);
        }
        networkModules[2] = new proposal(map35, set35);
        LinkedHashMap map36 = new LinkedHashMap<>();
        LinkedHashSet set36 = new LinkedHashSet<>();
        ModuleRegistry registry12 = new ModuleRegistry(map36, set36);
        f1.civilian factory49 = k.INSTANCE;
        // The key g1.pair differs in package from the f1 factory that serves it; f1.apparatus is
        // bound next to it in the same module.
        registry12.bindFactory(Reflection.getOrCreateKotlinClass(g1.pair.class), defaultQualifier, true, factory49);
        f1.taste factory50 = k.INSTANCE;
        registry12.bindFactory(Reflection.getOrCreateKotlinClass(f1.apparatus.class), defaultQualifier, true,
                factory50);
        networkModules[3] = new proposal(map36, set36);
        LinkedHashMap map37 = new LinkedHashMap<>();
        LinkedHashSet set37 = new LinkedHashSet<>();
        ModuleRegistry registry13 = new ModuleRegistry(map37, set37);
        x0.pair factory51 = k.INSTANCE;
        // Binds the OkHttp Interceptor type and the two public HTTP wrapper factory types with
        // bind, each keyed by its own class.
        registry13.bind(Reflection.getOrCreateKotlinClass(Interceptor.class), factory51);
        x0.superior factory52 = k.INSTANCE;
        registry13.bind(Reflection.getOrCreateKotlinClass(HttpURLConnectionFactory.class), factory52);
        x0.tongue factory53 = k.INSTANCE;
        registry13.bind(Reflection.getOrCreateKotlinClass(DefaultHttpClientFactory.class), factory53);
        networkModules[4] = new proposal(map37, set37);
        LinkedHashMap map38 = new LinkedHashMap<>();
        LinkedHashSet set38 = new LinkedHashSet<>();
        ModuleRegistry registry14 = new ModuleRegistry(map38, set38);
        d1.civilian factory54 = k.INSTANCE;
        registry14.bindFactory(Reflection.getOrCreateKotlinClass(d1.tongue.class), defaultQualifier, true, factory54);
        d1.taste factory55 = k.INSTANCE;
        registry14.bind(Reflection.getOrCreateKotlinClass(d1.apparatus.class), factory55);
        networkModules[5] = new proposal(map38, set38);
        // The six network proposals become featureModules[8].
        featureModules[8] = y.skate.module(networkModules);
        LinkedHashMap map39 = new LinkedHashMap<>();
        LinkedHashSet set39 = new LinkedHashSet<>();
        // Single-binding module for w.superior, placed in featureModules[9].
        w.tongue factory56 = k.INSTANCE;
        KClass key27 = Reflection.getOrCreateKotlinClass(w.superior.class);
        y.fabricate definition28 = new y.fabricate(factory56);
        Object existing27 = map39.get(key27);
        if (((Map) (existing27 == null ? pair.createBindingMap(map39, key27) : existing27)).put(defaultQualifier,
                definition28) != null) {
            throw new y.civilian(key27);
        }
        featureModules[9] = new proposal(map39, set39);
        LinkedHashMap map40 = new LinkedHashMap<>();
        LinkedHashSet set40 = new LinkedHashSet<>();
        ModuleRegistry registry15 = new ModuleRegistry(map40, set40);
        x.pair factory57 = k.INSTANCE;
        // Channel is registered with bindFactory and a qualifier, while SendChannel and
        // ReceiveChannel use bind. In kotlinx.coroutines a Channel is both a SendChannel and a
        // ReceiveChannel, so the three keys can be served by related objects.
        registry15.bindFactory(Reflection.getOrCreateKotlinClass(Channel.class), defaultQualifier, true, factory57);
        x.superior factory58 = k.INSTANCE;
        registry15.bind(Reflection.getOrCreateKotlinClass(SendChannel.class), factory58);
        x.tongue factory59 = k.INSTANCE;
        registry15.bind(Reflection.getOrCreateKotlinClass(ReceiveChannel.class), factory59);
        featureModules[10] = new proposal(map40, set40);
        LinkedHashMap map41 = new LinkedHashMap<>();
        LinkedHashSet set41 = new LinkedHashSet<>();
        // Last feature module; after it all twelve featureModules slots are set, which the call at
        // 583 relies on.
        j1.civilian factory60 = k.INSTANCE;
        KClass key28 = Reflection.getOrCreateKotlinClass(j1.apparatus.class);
        y.fabricate definition29 = new y.fabricate(factory60);
        Object existing28 = map41.get(key28);
        if (((Map) (existing28 == null ? pair.createBindingMap(map41, key28) : existing28)).put(defaultQualifier,
                definition29) != null) {
            throw new y.civilian(key28);
        }
        featureModules[11] = new proposal(map41, set41);
        // Folds the twelve feature entries (40 leaves) into modules[1].
        modules[1] = y.skate.module(featureModules);
        LinkedHashMap map42 = new LinkedHashMap<>();
        LinkedHashSet set42 = new LinkedHashSet<>();
        ModuleRegistry registry16 = new ModuleRegistry(map42, set42);
        // Four CoroutineDispatcher entries share one KClass and are told apart only by a y.slide
        // qualifier holding a k1.misplace kind: DEFAULT, MAIN, IO and AGENT.
        k1.misplace defaultDispatcherKind = k1.misplace.DEFAULT;
        k1.pair factory61 = k.INSTANCE;
        // DEFAULT and MAIN go through bindQualified with an explicit y.gregarious definition,
        // while IO at 597 and AGENT at 603 use bindFactory with the flag set to true.
        registry16.bindQualified(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                new y.slide(defaultDispatcherKind), new y.gregarious(factory61));
        k1.misplace mainDispatcherKind = k1.misplace.MAIN;
        k1.superior factory62 = k.INSTANCE;
        registry16.bindQualified(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                new y.slide(mainDispatcherKind), new y.gregarious(factory62));
        k1.misplace ioDispatcherKind = k1.misplace.IO;
        k1.tongue factory63 = k.INSTANCE;
        registry16.bindFactory(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                new y.slide(ioDispatcherKind), true, factory63);
        k1.apparatus factory64 = k.INSTANCE;
        // MainCoroutineDispatcher is a separate KClass from CoroutineDispatcher, so this bind does
        // not conflict with the MAIN-qualified dispatcher bound at 593.
        registry16.bind(Reflection.getOrCreateKotlinClass(MainCoroutineDispatcher.class), factory64);
        k1.misplace agentDispatcherKind = k1.misplace.AGENT;
        k1.civilian factory65 = k.INSTANCE;
        registry16.bindFactory(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class),
                new y.slide(agentDispatcherKind), true, factory65);
        k1.taste factory66 = k.INSTANCE;
        // CoroutineScope is bound under the default qualifier in the same module as the
        // dispatchers.
        registry16.bindFactory(Reflection.getOrCreateKotlinClass(CoroutineScope.class), defaultQualifier, true,
                factory66);
        // The dispatcher module is a single leaf, not wrapped by y.skate.module.
        modules[2] = new proposal(map42, set42);
        // Kotlin's Array.toSet keeps the array order, so the stain sees base, feature and
        // dispatcher modules in that order; its constructor receives the three top-level proposals
        // as a set.
        return new stain(ArraysKt.toSet(modules));
    }
}
