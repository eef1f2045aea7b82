/*
 * Builds an App snapshot of one installed package by querying the package manager once per
 * requested flag and merging the pieces. For each flag it decodes, with the codec helpers and seed
 * values, the class and method used to reach the package manager by reflection on the context,
 * fetches the package info with that single flag, and routes it to the branch that fills
 * activities, receivers, services, signing certificates or the general details. Results accumulate
 * in local variables that start at empty defaults and are handed together to the App constructor
 * at the end.
 */
package inspection;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import codec.CharMapper;
import codec.CodePointReader;
import codec.KeyTable;
import codec.MaskSeed;
import codec.NonceSeed;
import codec.OffsetSeed;
import codec.PadSeed;
import codec.SaltSeed;
import codec.ShiftSeed;
import codec.TextCipher;
import codec.TextDecoder;
import codec.TextDeobfuscator;
import codec.TextDescrambler;
import codec.TextRestorer;
import codec.TextUnmasker;
import codec.TextUnpacker;
import codec.XorSeed;
import packages.ApplicationInfoReader;
import packages.PackageFetcher;
import utils.PackageInfoUtils;
import apps.App;
import apps.ApplicationDetails;
import apps.Component;
import apps.ServiceComponent;

public abstract class PackageInspector {

    /**
     * Queries the package once per flag and collects the parts of the package info that each flag provides.
     * Returns null when the package cannot be found.
     */
    public static App inspect(String packageName, Context context, int[] flags) throws Throwable {
        // Each result starts empty or zero so that a piece no flag asks for still reaches the App
        // constructor with a defined value; with flags {1}, services, receivers and certificates
        // are empty lists and the install state is NONE.
        List taskTaskAffinity = CollectionsKt.emptyList();
        List requestedPermissions = CollectionsKt.emptyList();
        List activities = CollectionsKt.emptyList();
        List receivers = CollectionsKt.emptyList();
        List services = CollectionsKt.emptyList();
        // Default details with empty strings and zero numbers, replaced only when the flag 4096 is
        // processed.
        ApplicationDetails pdDetId = new ApplicationDetails("", 0, "", "", 0, "");
        List signingCertificates = CollectionsKt.emptyList();
        InstallType installState = InstallType.NONE;
        long lastUpdateTime = 0L;
        String packageNameStr = "";
        String versionCode = "";
        String packageInstaller = "";
        String versionName = "";
        long firstInstallTime = 0L;

        // Each flag causes its own package manager lookup and query; a flag repeated later
        // overwrites what the earlier one stored, and an empty array returns the defaults without
        // touching the context.
        for (int flag : flags) {
            // Decodes the name of the class that provides the package manager
            short maskKey = (short) (MaskSeed.value() ^ 0xffffb6a1);
            short offsetKey = (short) (MaskSeed.value() ^ 0xffffce55);
            int[] contextClassCodes = new int["".length()];
            CodePointReader contextClassReader = new CodePointReader("");
            int contextClassLength = 0;
            // Each code point is mapped to its index in its character class, then maskKey plus the
            // position is subtracted and offsetKey added; at position 2 the net shift is offsetKey
            // - maskKey - 2. The array is sized by the input's char count, which is never less
            // than its code point count.
            while (contextClassReader.hasNext()) {
                int codePoint = contextClassReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                contextClassCodes[contextClassLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (maskKey + contextClassLength) + offsetKey);
                contextClassLength++;
            }
            // Class.forName throws if the decoded name is unknown, and that exception leaves
            // inspect unhandled.
            Class<?> contextClass = Class.forName(new String(contextClassCodes, 0, contextClassLength));
            Class[] noParameterTypes = new Class[0];
            Object[] noArguments = new Object[0];
            // getMethod finds only a public method taking no parameters, which the empty type and
            // argument arrays match.
            Method packageManagerGetter = contextClass.getMethod(TextCipher.decode("", (short) (ShiftSeed.value() ^ 0x3760),
                    (short) (ShiftSeed.value() ^ 0x78b9)), noParameterTypes);
            Object packageManager;
            try {
                packageManagerGetter.setAccessible(true);
                packageManager = packageManagerGetter.invoke(context, noArguments);
            } catch (InvocationTargetException e) {
                // Unwrapping rethrows the exception the invoked method itself raised, so callers
                // see it rather than the reflection wrapper; this is why inspect declares
                // Throwable.
                throw e.getCause();
            }
            // The package info carries only the parts this one flag requests, which is why each
            // branch below reads a single area of it.
            PackageInfo packageInfo = PackageFetcher.getPackageInfo((PackageManager) packageManager, packageName, flag);
            List componentList = null;
            // A null result ends the whole inspection with null, discarding anything earlier flags
            // already collected.
            if (packageInfo == null) {
                return null;
            }
            ArrayList entries;
            // The flag decides which part of the package info was requested
            if (flag != 1) {
                if (flag != 2) {
                    if (flag != 4) {
                        if (flag != 64) {
                            // The values tested match PackageManager's GET_ACTIVITIES (1),
                            // GET_RECEIVERS (2), GET_SERVICES (4), GET_SIGNATURES (64),
                            // GET_PERMISSIONS (4096) and GET_SIGNING_CERTIFICATES (134217728);
                            // 4096 fills the general details here.
                            if (flag == 4096) {
                                packageNameStr = packageInfo.packageName;
                                lastUpdateTime = packageInfo.lastUpdateTime;
                                firstInstallTime = packageInfo.firstInstallTime;
                                versionCode = PackageInfoUtils.getVersionCodeString(packageInfo);
                                packageInstaller = PackageInfoUtils.getInstallerPackageName(packageInfo, context);
                                versionName = packageInfo.versionName;
                                // versionName may be null in the package info, so it becomes an
                                // empty string before it reaches the App.
                                if (versionName == null) {
                                    versionName = "";
                                }
                                ApplicationInfo appInfo = packageInfo.applicationInfo;
                                String packageNameApp = appInfo.packageName;
                                String firstClassName = TextUnmasker.decode("",
                                        (short) (MaskSeed.value() ^ 0xffffb30e), (short) (MaskSeed.value() ^ 0xffff8a45));
                                String firstFieldName = TextDecoder.decode("", (short) (ShiftSeed.value() ^ 0x3a84), (short) (ShiftSeed.value() ^ 0x4319));
                                // Stays null when the field cannot be read
                                Object firstFieldValue = null;
                                try {
                                    Class<?> fieldClass = Class.forName(firstClassName);
                                    Field field;
                                    // The condition is always true, so the field is looked up with
                                    // getField, which finds public fields including inherited
                                    // ones.
                                    if (1 != 0) {
                                        field = fieldClass.getField(firstFieldName);
                                    } else {
                                        field = fieldClass.getDeclaredField(firstFieldName);
                                    }
                                    field.setAccessible(true);
                                    firstFieldValue = field.get(appInfo);
                                } catch (Throwable e) {}
                                // Unboxing needs an Integer; a null left by a failed read throws
                                // NullPointerException here, and a value of another type throws
                                // ClassCastException.
                                int firstIntValue = (Integer) firstFieldValue;
                                // The class whose method supplies the package manager used for the
                                // label is decoded separately from the one at the top of the loop.
                                Class<?> labelContextClass = Class.forName(TextUnpacker.decodeWithKey("",
                                        (short) (ShiftSeed.value() ^ 0x4f42)));
                                Class[] labelParameterTypes = new Class[0];
                                Object[] labelArguments = new Object[0];
                                // Decodes the name of the method that provides the package manager for the label
                                short tableKey = (short) (OffsetSeed.value() ^ 0xffffe797);
                                int[] methodNameCodes = new int["".length()];
                                CodePointReader methodNameReader = new CodePointReader("");
                                int methodNameLength = 0;
                                while (methodNameReader.hasNext()) {
                                    int codePoint = methodNameReader.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    int index = mapper.toIndex(codePoint);
                                    // Since + binds tighter than ^, the table entry at position %
                                    // table length is XORed with tableKey + tableKey + position,
                                    // and the code point's index is then added; at position 5 with
                                    // a 4-entry table the entry used is keys[1].
                                    methodNameCodes[methodNameLength] = mapper.fromIndex((KeyTable.keys[methodNameLength % KeyTable.keys.length] ^ tableKey + tableKey + methodNameLength) + index);
                                    methodNameLength++;
                                }
                                Method labelPackageManagerGetter = labelContextClass.getMethod(new String(methodNameCodes, 0, methodNameLength), labelParameterTypes);
                                Object labelPackageManager;
                                try {
                                    labelPackageManagerGetter.setAccessible(true);
                                    labelPackageManager = labelPackageManagerGetter.invoke(context, labelArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // loadLabel resolves the display label through that package
                                // manager, and toString turns it into a plain string for the
                                // details.
                                String appLabel = appInfo.loadLabel((PackageManager) labelPackageManager).toString();
                                ApplicationInfo appInfo1 = packageInfo.applicationInfo;
                                String secondClassName = TextDecoder.decodeWithKey("",
                                        (short) (MaskSeed.value() ^ 0xffffad7c));
                                String secondFieldName = TextDescrambler.decode("", (short) (SaltSeed.value() ^ 0xffffc180),
                                        (short) (SaltSeed.value() ^ 0xffffd72c));
                                Object secondFieldValue = null;
                                try {
                                    Class<?> type = Class.forName(secondClassName);
                                    Field field;
                                    if (1 != 0) {
                                        field = type.getField(secondFieldName);
                                    } else {
                                        field = type.getDeclaredField(secondFieldName);
                                    }
                                    field.setAccessible(true);
                                    secondFieldValue = field.get(appInfo1);
                                } catch (Throwable e) {}
                                // Bit 0x1 of the second field decides the detail: when set the
                                // detail is an empty string, otherwise ApplicationInfoReader
                                // supplies it; a value of 3 gives an empty detail, a value of 2
                                // reads it.
                                String str = (((Integer) secondFieldValue).intValue() & 1) != 0 ? ""
                                        : ApplicationInfoReader.getDetail(appInfo1, context);
                                ApplicationInfo appInfo2 = packageInfo.applicationInfo;
                                String thirdClassName = TextDeobfuscator.decodeWithKey("",
                                        (short) (NonceSeed.value() ^ 0x4643));
                                String thirdFieldName = TextCipher.decodeWithKey("", (short) (ShiftSeed.value() ^ 0x5bd5));
                                Object thirdFieldValue = null;
                                try {
                                    Class<?> type = Class.forName(thirdClassName);
                                    Field field;
                                    if (1 != 0) {
                                        field = type.getField(thirdFieldName);
                                    } else {
                                        field = type.getDeclaredField(thirdFieldName);
                                    }
                                    field.setAccessible(true);
                                    thirdFieldValue = field.get(appInfo2);
                                } catch (Throwable e) {}
                                // The same unboxing rule applies; this value becomes the flags of
                                // the details and also drives the install state below.
                                int appFlags = (Integer) thirdFieldValue;
                                String fourthClassName = TextRestorer.decode("",
                                        (short) (PadSeed.value() ^ 0xffff9bf9), (short) (PadSeed.value() ^ 0xffffa810));
                                short fieldNameKey = (short) (XorSeed.value() ^ 0x31d3);
                                int[] fieldNameCodes = new int["".length()];
                                CodePointReader fieldNameReader = new CodePointReader("");
                                int fieldNameLength = 0;
                                while (fieldNameReader.hasNext()) {
                                    int codePoint = fieldNameReader.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    // Only the key plus the position is subtracted here, with no
                                    // second key, so at position 3 each index moves down by
                                    // fieldNameKey + 3.
                                    fieldNameCodes[fieldNameLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (fieldNameKey + fieldNameLength));
                                    fieldNameLength++;
                                }
                                String fourthFieldName = new String(fieldNameCodes, 0, fieldNameLength);
                                Object fourthFieldValue = null;
                                try {
                                    Class<?> type = Class.forName(fourthClassName);
                                    Field field;
                                    if (1 != 0) {
                                        field = type.getField(fourthFieldName);
                                    } else {
                                        field = type.getDeclaredField(fourthFieldName);
                                    }
                                    field.setAccessible(true);
                                    // Read from the same application info as the third field.
                                    fourthFieldValue = field.get(appInfo2);
                                } catch (Throwable e) {}
                                // A failed read leaves null, which the cast to String lets through
                                // into the details unchanged.
                                String lastFieldValue = (String) fourthFieldValue;
                                pdDetId = new ApplicationDetails(packageNameApp, firstIntValue, appLabel, str, appFlags, lastFieldValue);
                                // Bit 0x1 marks a system app; without 0x1 and 0x80 it is a user app
                                installState = appFlags + 1 - (appFlags | 1) != 0 ? InstallType.SYSTEM
                                        : (appFlags & 0x81) == 0 ? InstallType.USER : InstallType.NONE;
                                // Permissions are filled only by this flag, so without 4096 they
                                // stay an empty list.
                                requestedPermissions = PackageInfoUtils.getRequestedPermissions(packageInfo);
                                // continue skips the signing-certificate step that the other flags
                                // share below.
                                continue;
                            }
                            // Any flag other than the six handled ones falls out here and is
                            // ignored.
                            if (flag != 134217728) {
                                continue;
                            }
                        }
                        // Reached for 64 and 134217728 alike, so whichever of the two comes last
                        // decides the certificates.
                        signingCertificates = PackageInfoUtils.getSigningCertificates(packageInfo);
                    } else {
                        ServiceInfo[] serviceInfoArr = packageInfo.services;
                        // A package without services gives a null array, which leaves
                        // componentList null so it ends as an empty list.
                        if (serviceInfoArr != null) {
                            int length = serviceInfoArr.length;
                            // The list is presized to the array length since exactly one entry is
                            // added per service.
                            entries = new ArrayList<>(length);
                            componentList = entries;
                            for (ServiceInfo serviceInfo : serviceInfoArr) {
                                String name = serviceInfo.name;
                                String permission = serviceInfo.permission;
                                // Missing permission and package names become empty strings, so
                                // each ServiceComponent holds non-null values for them, while the
                                // name is passed as it is.
                                if (permission == null) {
                                    permission = "";
                                }
                                String servicePackageName = serviceInfo.packageName;
                                if (servicePackageName == null) {
                                    servicePackageName = "";
                                }
                                entries.add(new ServiceComponent(name, permission, servicePackageName));
                            }
                        }
                        if (componentList == null) {
                            componentList = CollectionsKt.emptyList();
                        }
                        services = componentList;
                    }
                } else {
                    // Receivers are described by ActivityInfo and stored as plain Component
                    // entries, built the same way as services.
                    ActivityInfo[] activityInfoArr = packageInfo.receivers;
                    if (activityInfoArr != null) {
                        int length = activityInfoArr.length;
                        entries = new ArrayList<>(length);
                        componentList = entries;
                        for (ActivityInfo receiverInfo : activityInfoArr) {
                            String name = receiverInfo.name;
                            String permission = receiverInfo.permission;
                            if (permission == null) {
                                permission = "";
                            }
                            String receiverPackageName = receiverInfo.packageName;
                            if (receiverPackageName == null) {
                                receiverPackageName = "";
                            }
                            entries.add(new Component(name, permission, receiverPackageName));
                        }
                    }
                    if (componentList == null) {
                        componentList = CollectionsKt.emptyList();
                    }
                    receivers = componentList;
                }
            } else {
                // Activities are converted like receivers, with the same empty-string defaults.
                ActivityInfo[] activityInfoArr2 = packageInfo.activities;
                if (activityInfoArr2 != null) {
                    int length = activityInfoArr2.length;
                    entries = new ArrayList<>(length);
                    componentList = entries;
                    for (ActivityInfo activityInfo : activityInfoArr2) {
                        String name = activityInfo.name;
                        String permission = activityInfo.permission;
                        if (permission == null) {
                            permission = "";
                        }
                        String activityPackageName = activityInfo.packageName;
                        if (activityPackageName == null) {
                            activityPackageName = "";
                        }
                        entries.add(new Component(name, permission, activityPackageName));
                    }
                }
                if (componentList == null) {
                    componentList = CollectionsKt.emptyList();
                }
                // Task affinities come from the same activities array in a second pass; null
                // affinities are skipped and duplicates kept, so the list can be shorter than the
                // activity list and its positions need not line up with it.
                ActivityInfo[] affinitySource = packageInfo.activities;
                int index = 0;
                if (affinitySource == null) {
                    // A missing array is replaced by an empty one so the loop below runs zero
                    // times.
                    affinitySource = new ActivityInfo[0];
                }
                ArrayList arrayList = new ArrayList<>();
                taskTaskAffinity = arrayList;
                int length = affinitySource.length;
                for (; index < length; index++) {
                    String taskAffinity = affinitySource[index].taskAffinity;
                    if (taskAffinity != null) {
                        arrayList.add(taskAffinity);
                    }
                }
                activities = componentList;
            }
        }
        // Pieces no flag produced keep their starting values; with flags {1, 4096}, receivers,
        // services and certificates stay empty lists.
        return new App(packageNameStr, lastUpdateTime, firstInstallTime, versionCode, packageInstaller, versionName, taskTaskAffinity, requestedPermissions, activities, receivers, services, pdDetId, signingCertificates, installState);
    }
}
