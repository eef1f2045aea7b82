/*
 * Builds a PackageProfile for one installed package from repeated PackageInfo queries, one per
 * value in the flag array. Each query's PackageInfo feeds only the branch for that flag.
 * Activities, receivers and services become reference lists, and two flag values fill the
 * signatures. The value 4096 fills version, install times, installer, permissions, AppDetails and
 * InstallScope. Results live in locals that persist across iterations, so parts for flags not
 * passed keep empty defaults and a repeated flag overwrites its earlier result. The
 * PackageManager, and some ApplicationInfo fields, are reached by reflection on class and member
 * names produced by decoder calls keyed with seed providers.
 */
package l0;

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

import n1.InstallerResolver;
import n1.PackageMetadata;
import n1.PackageQuery;

import app.security.CharDecoder;
import app.security.CodePointIterator;
import app.security.KeyTable;
import app.security.LabelDecoder;
import app.security.LiteralDecoder;
import app.security.NameDecoder;
import app.security.PhraseDecoder;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.SymbolDecoder;
import app.security.TextDecoder;
import app.security.TokenDecoder;
import app.security.ValueDecoder;
import app.security.WordDecoder;
import app.security.XorKeyProviderQY;

/**
 * Holds only the static scanPackage, so callers never need an instance.
 */
public abstract class PackageScanner {
    // Queries the package once per flag and collects the parts each flag yields; returns null if the package is not found.
    public static PackageProfile scanPackage(String str, Context context, int[] iArr) throws Throwable {
        // Every part starts empty, zero, NONE, or an AppDetails of empty strings and zeros, and is
        // replaced only when its flag appears in iArr. For example, passing only {4} returns a
        // profile with empty activity lists and lastUpdateTime 0.
        List taskAffinities = CollectionsKt.emptyList();
        List permissions = CollectionsKt.emptyList();
        List activityRefs = CollectionsKt.emptyList();
        List receiverRefs = CollectionsKt.emptyList();
        List serviceRefs = CollectionsKt.emptyList();
        AppDetails appDetails = new AppDetails("", 0, "", "", 0, "");
        List signatures = CollectionsKt.emptyList();
        InstallScope installScope = InstallScope.NONE;
        long lastUpdateTime = 0L;
        String packageName = "";
        String versionCode = "";
        String installerPackage = "";
        String versionName = "";
        long firstInstallTime = 0L;
        // Each iteration repeats the reflective manager lookup and a fresh query. An empty iArr
        // skips the loop and returns the all-default profile, so null never means "nothing
        // requested".
        for (int flag : iArr) {
            // A class found by a decoded name supplies a no-arg method that is invoked on context.
            // Its result is cast to PackageManager when queried, so a non-PackageManager result
            // throws ClassCastException there.
            Class<?> contextClass = Class.forName(TextDecoder.decodeWithKeys("", (short) (SeedProviderX.getSeed() ^ 0x6dce),
                    (short) (SeedProviderX.getSeed() ^ 0x2c14)));
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            Method managerGetter = contextClass.getMethod(SymbolDecoder.decodeWithKeys("",
                    (short) (SeedProviderA.getSeed() ^ 0xffffde78), (short) (SeedProviderA.getSeed() ^ 0xfffff6b0)), parameterTypes);
            Object manager;
            try {
                // Unwrapping InvocationTargetException makes callers see the getter's own
                // exception rather than the reflection wrapper, which is why the method declares
                // Throwable.
                managerGetter.setAccessible(true);
                manager = managerGetter.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PackageInfo packageInfo = PackageQuery.getPackageInfo((PackageManager) manager, str, flag);
            List components = null;
            // A null query result for any flag discards everything gathered for earlier flags, so
            // the caller gets null rather than a partial profile.
            if (packageInfo == null) {
                return null;
            }
            // In the activity branch, a null permission or package becomes "" while the name is
            // kept as is. A null activities array yields an empty list rather than null.
            if (flag == 1) {
                ActivityInfo[] activityInfoArr = packageInfo.activities;
                if (activityInfoArr != null) {
                    ArrayList arrayList = new ArrayList(activityInfoArr.length);
                    components = arrayList;
                    for (ActivityInfo activityInfo : activityInfoArr) {
                        String name = activityInfo.name;
                        String permission = activityInfo.permission;
                        if (permission == null) {
                            permission = "";
                        }
                        String ownerPackage = activityInfo.packageName;
                        if (ownerPackage == null) {
                            ownerPackage = "";
                        }
                        arrayList.add(new ComponentRef(name, permission, ownerPackage));
                    }
                }
                if (components == null) {
                    components = CollectionsKt.emptyList();
                }
                // This second pass over the same array collects affinities but skips null ones, so
                // the list can be shorter than activityRefs. For example, three activities where
                // one has no affinity give three refs but two affinities.
                ActivityInfo[] affinitySource = packageInfo.activities;
                if (affinitySource == null) {
                    affinitySource = new ActivityInfo[0];
                }
                ArrayList affinities = new ArrayList();
                taskAffinities = affinities;
                for (ActivityInfo activityInfo : affinitySource) {
                    String taskAffinity = activityInfo.taskAffinity;
                    if (taskAffinity != null) {
                        affinities.add(taskAffinity);
                    }
                }
                activityRefs = components;
            } else if (flag == 2) {
                ActivityInfo[] activityInfoArr2 = packageInfo.receivers;
                if (activityInfoArr2 != null) {
                    ArrayList arrayList = new ArrayList(activityInfoArr2.length);
                    components = arrayList;
                    for (ActivityInfo activityInfo2 : activityInfoArr2) {
                        String name = activityInfo2.name;
                        String permission = activityInfo2.permission;
                        if (permission == null) {
                            permission = "";
                        }
                        String ownerPackage = activityInfo2.packageName;
                        if (ownerPackage == null) {
                            ownerPackage = "";
                        }
                        arrayList.add(new ComponentRef(name, permission, ownerPackage));
                    }
                }
                if (components == null) {
                    components = CollectionsKt.emptyList();
                }
                receiverRefs = components;
            } else if (flag == 4) {
                // Services are mapped to ServiceRef with the same "" substitution for a null
                // permission or package.
                ServiceInfo[] serviceInfoArr = packageInfo.services;
                if (serviceInfoArr != null) {
                    ArrayList arrayList = new ArrayList(serviceInfoArr.length);
                    components = arrayList;
                    for (ServiceInfo serviceInfo : serviceInfoArr) {
                        String name = serviceInfo.name;
                        String permission = serviceInfo.permission;
                        if (permission == null) {
                            permission = "";
                        }
                        String ownerPackage = serviceInfo.packageName;
                        if (ownerPackage == null) {
                            ownerPackage = "";
                        }
                        arrayList.add(new ServiceRef(name, permission, ownerPackage));
                    }
                }
                if (components == null) {
                    components = CollectionsKt.emptyList();
                }
                serviceRefs = components;
            } else if (flag == 64 || flag == 134217728) {
                signatures = PackageMetadata.getSignatures(packageInfo);
            } else if (flag == 4096) {
                packageName = packageInfo.packageName;
                lastUpdateTime = packageInfo.lastUpdateTime;
                firstInstallTime = packageInfo.firstInstallTime;
                versionCode = PackageMetadata.getVersionCode(packageInfo);
                installerPackage = PackageMetadata.getInstallerPackage(packageInfo, context);
                versionName = packageInfo.versionName;
                if (versionName == null) {
                    versionName = "";
                }
                // AppDetails is assembled from the application info in this order: package name, a
                // reflected int, the loaded label, installer text, a second reflected int and a
                // reflected string.
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                String appPackageName = applicationInfo.packageName;
                short seedKey = (short) (SeedProviderZ.getSeed() ^ 0x33d0);
                short stepKey = (short) (SeedProviderZ.getSeed() ^ 0x4b2c);
                // Decodes the class name code point by code point against the key table.
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int decoded = decoder.decode(codePoint);
                    // Because + binds tighter than ^, the table entry (wrapping by index modulo
                    // table length) is XORed with (2*seedKey + index*stepKey), and decoded is then
                    // added. For example, at index 2 the mask is 2*seedKey + 2*stepKey.
                    codePoints[index] = decoder.encode((KeyTable.keys[index % KeyTable.keys.length] ^ seedKey + seedKey + index * stepKey) + decoded);
                    index++;
                }
                // Only the first index entries of the array are turned into the class name.
                String decodeKeyed = new String(codePoints, 0, index);
                String fieldName = TokenDecoder.decodeWithKey("", (short) (SeedProviderE.getSeed() ^ 0x2f1));
                // Reflection failures are ignored and leave the value null.
                Object obj3 = null;
                try {
                    Class<?> class2 = Class.forName(decodeKeyed);
                    Field field;
                    if (1 != 0) {
                        field = class2.getField(fieldName);
                    } else {
                        field = class2.getDeclaredField(fieldName);
                    }
                    field.setAccessible(true);
                    obj3 = field.get(applicationInfo);
                } catch (Throwable th3) {
                }
                int intValue = (Integer) obj3;
                // The label needs a PackageManager again, obtained by the same reflective-getter
                // pattern with its own decoded names. An InvocationTargetException is unwrapped
                // the same way.
                Class<?> labelContextClass = Class.forName(NameDecoder.decodeClassName("",
                        (short) (SeedProviderX.getSeed() ^ 0x70a2)));
                Class[] labelParameterTypes = new Class[0];
                Object[] labelArgs = new Object[0];
                Method labelManagerGetter = labelContextClass.getMethod(LabelDecoder.decodeWithKey("",
                        (short) (SeedProviderV.getSeed() ^ 0xffffcd8a)), labelParameterTypes);
                Object labelManager;
                try {
                    labelManagerGetter.setAccessible(true);
                    labelManager = labelManagerGetter.invoke(context, labelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // loadLabel returns a CharSequence, and toString turns it into the label stored in
                // AppDetails.
                String str9 = applicationInfo.loadLabel((PackageManager) labelManager).toString();
                ApplicationInfo applicationInfo2 = packageInfo.applicationInfo;
                String decodeY = LiteralDecoder.decodeWithKeys("",
                        (short) (SeedProviderV.getSeed() ^ 0xffffa7c9), (short) (SeedProviderV.getSeed() ^ 0xffffaa61));
                String fieldName2 = NameDecoder.decodeMemberName("", (short) (SeedProviderE.getSeed() ^ 0x507f));
                Object obj4 = null;
                try {
                    Class<?> class3 = Class.forName(decodeY);
                    Field field2;
                    if (1 != 0) {
                        field2 = class3.getField(fieldName2);
                    } else {
                        field2 = class3.getDeclaredField(fieldName2);
                    }
                    field2.setAccessible(true);
                    obj4 = field2.get(applicationInfo2);
                } catch (Throwable th4) {
                }
                // Bit 0 of the reflected int selects the installer text. For example, 3 has bit 0
                // set and gives "", while 2 calls InstallerResolver.resolve.
                String resolve = (((Integer) obj4).intValue() & 1) != 0 ? ""
                        : InstallerResolver.resolve(applicationInfo2, context);
                ApplicationInfo applicationInfo3 = packageInfo.applicationInfo;
                // intValue2 and str10 are both read from applicationInfo3 through separately
                // decoded class and field names.
                String decodeKeyedLongString = TextDecoder.decodeWithKey("",
                        (short) (SeedProviderE.getSeed() ^ 0x638a));
                String fieldName3 = PhraseDecoder.decodeWithKeys("", (short) (XorKeyProviderQY.getSeed() ^ 0xffffa1ab),
                        (short) (XorKeyProviderQY.getSeed() ^ 0xffffb248));
                Object obj5 = null;
                try {
                    Class<?> class4 = Class.forName(decodeKeyedLongString);
                    Field field3;
                    if (1 != 0) {
                        field3 = class4.getField(fieldName3);
                    } else {
                        field3 = class4.getDeclaredField(fieldName3);
                    }
                    field3.setAccessible(true);
                    obj5 = field3.get(applicationInfo3);
                } catch (Throwable th5) {
                }
                int intValue2 = (Integer) obj5;
                String decode14 = WordDecoder.decodeWithKey("",
                        (short) (SeedProviderV.getSeed() ^ 0xffffd7f1));
                String fieldName4 = ValueDecoder.decodeWithKey("", (short) (SeedProviderZ.getSeed() ^ 0x5bb1));
                Object obj6 = null;
                try {
                    Class<?> class5 = Class.forName(decode14);
                    Field field4;
                    if (1 != 0) {
                        field4 = class5.getField(fieldName4);
                    } else {
                        field4 = class5.getDeclaredField(fieldName4);
                    }
                    field4.setAccessible(true);
                    obj6 = field4.get(applicationInfo3);
                } catch (Throwable th6) {
                }
                String str10 = (String) obj6;
                // intValue2 also decides installScope on the next line. For example, 5 has bit 0
                // set and gives SYSTEM. 4 gives USER because 4 & 0x81 is 0. 0x80 gives NONE
                // because bit 0 is clear but 0x80 & 0x81 is non-zero.
                appDetails = new AppDetails(appPackageName, intValue, str9, resolve, intValue2, str10);
                // Bit 0x1 set means a system app; otherwise USER only when 0x80 is clear too.
                installScope = intValue2 + 1 - (intValue2 | 1) != 0 ? InstallScope.SYSTEM
                        : (intValue2 & 0x81) == 0 ? InstallScope.USER : InstallScope.NONE;
                // Requested permissions are read only in this branch, so asking for components
                // alone leaves permissions empty.
                permissions = PackageMetadata.getRequestedPermissions(packageInfo);
            }
        }
        // The profile carries whatever the loop last assigned to each part, with defaults for
        // parts never reached.
        return new PackageProfile(packageName, lastUpdateTime, firstInstallTime, versionCode, installerPackage, versionName,
                taskAffinities, permissions, activityRefs, receiverRefs, serviceRefs, appDetails, signatures, installScope);
    }
}
