package app.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageHelper {
    public static List<String> getApkPaths() {
        try {
            Class<?> test = Class.forName(CipherUtils.decodeWithKey("", (short) (SeedProviderV.seed() ^ (0x6d220375 ^ 0x231eff8c ^ 0xb1c36e85))));
            Class[] test1 = new Class[0];
            Object[] args = new Object[0];
            int i = XorKeyProviderQY.seed() ^ 0x439b7162;
            short s = (short) (XorKeyProviderQY.seed() ^ i);
            int[] codePoints = new int["".length()];
            CodePointIterator itr = new CodePointIterator("");
            int index = 0;
            while (itr.hasNext()) {
                int codePoint = itr.next();
                CharDecoder cur = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = cur.mapChar(s + s + s + index + cur.offset(codePoint));
                index++;
            }
            Method getApplicationMtd = test.getDeclaredMethod(new String(codePoints, 0, index), test1);
            Object hmm;
            try {
                getApplicationMtd.setAccessible(true);
                hmm = getApplicationMtd.invoke(null, args);
            } catch (InvocationTargetException var12) {
                throw var12.getCause();
            }
            Context context = (Context) hmm;

            Class<?> var24 = Class.forName(NetworkHelper.decodeOffsetString("",
                    (short) (SeedProviderN.seed() ^ (0x48806cf2 ^ 0x108fedd4 ^ 0xa7f015a3)),
                    (short) (SeedProviderN.seed() ^ (0x225d29b8 ^ 0x77fec1e6 ^ 0xaa5c70bd))));
            Class[] var27 = new Class[0];
            Object[] var29 = new Object[0];
            Method var31 = var24.getMethod(CipherUtils.decodeWithKeyAlt("",
                    (short) (SeedProviderX.seed() ^ (0x33b9e8ba ^ 0x33b99837))), var27);
            Object var39;
            try {
                var31.setAccessible(true);
                var39 = var31.invoke(context, var29);
            } catch (InvocationTargetException var11) {
                throw var11.getCause();
            }
            String packageName = (String) var39;

            Class<?> var45 = Class.forName(AppUtils.decodeString("", (short) (SeedProviderV.seed() ^ (0x5951394d ^ 0xa6aef227))));
            var27 = new Class[0];
            var29 = new Object[0];
            var31 = var45.getDeclaredMethod(SigningUtils.decodeString("",
                    (short) (SeedProviderX.seed() ^ (0x9eee11 ^ 0x9ee4fa)),
                    (short) (SeedProviderX.seed() ^ (0x5728de82 ^ 0x5728fbc2))), var27);
            try {
                var31.setAccessible(true);
                var39 = var31.invoke(null, var29);
            } catch (InvocationTargetException var10) {
                throw var10.getCause();
            }
            context = (Context) var39;

            Class<?> var59 = Class.forName(ByteUtils.decodeShifted("",
                    (short) (SeedProviderA.seed() ^ (0x3e9a9745 ^ 0x4b552a9c ^ 0x8a305c9f))));
            var27 = new Class[0];
            var29 = new Object[0];
            var31 = var59.getMethod(CryptoUtils.decryptStringXor("",
                    (short) (SeedProviderZ.seed() ^ (0x31c02f2 ^ 0x28367b3f ^ 0x2b2a6fc1))), var27);
            try {
                var31.setAccessible(true);
                var39 = var31.invoke(context, var29);
            } catch (InvocationTargetException var9) {
                throw var9.getCause();
            }
            PackageManager packageManager = (PackageManager) var39;

            List<String> apkPaths = new ArrayList<>();
            String var67 = SigningUtils.decodeStringAlt("",
                    (short) (SeedProviderX.seed() ^ (0x70800b15 ^ 0x70804030)),
                    (short) (SeedProviderX.seed() ^ (0x10fdc67 ^ 0x1eaf9337 ^ 0x1fa05ae9)));
            Class<?> var71;
            Class[] paramTypes;
            try {
                var71 = Class.forName(var67);
                paramTypes = new Class[0x1f4fe0fe ^ 0x1febde36 ^ 0xa43eca];
            } catch (Throwable var8) {
                return apkPaths;
            }
            short key1 = (short) (SeedProviderX.seed() ^ (0x66a5fe43 ^ 0x66a5c5a3));
            short key2 = (short) (SeedProviderX.seed() ^ (0x24e6327d ^ 0x7ef9684 ^ 0x2309afd8));
            int[] codePoints1 = new int["".length()];
            CodePointIterator itr1 = new CodePointIterator("");
            int index1 = 0;
            while (itr1.hasNext()) {
                int codePoint = itr1.next();
                CharDecoder cur = CharDecoder.forCodePoint(codePoint);
                codePoints1[index1] = cur.mapChar(key1 + index1 + cur.offset(codePoint) + key2);
                index1++;
            }
            String var70 = new String(codePoints1, 0, index1);
            Object[] callArgs;
            try {
                paramTypes[0] = Class.forName(var70);
                paramTypes[1] = int.class;
                callArgs = new Object[0x5e52cd60 ^ 0x4ad15ec4 ^ 0x148393a6];
                callArgs[0] = packageName;
                callArgs[1] = 0;
            } catch (Throwable var7) {
                return apkPaths;
            }

            String var40 = CryptoUtils.decryptStringAdd("", (short) (SeedProviderJ.seed() ^ (0x760512f8 ^ 0x47e6b4c ^ 0x727b0b63)));
            ApplicationInfo applicationInfo;
            try {
                Method var60 = var71.getMethod(var40, paramTypes);
                Object result;
                try {
                    var60.setAccessible(true);
                    result = var60.invoke(packageManager, callArgs);
                } catch (InvocationTargetException var6) {
                    throw var6.getCause();
                }
                applicationInfo = (ApplicationInfo) result;
            } catch (Throwable var5) {
                return apkPaths;
            }

            // First a single path field, then an array field of the application info.
            String var68 = ByteUtils.decodeXored("", (short) (SeedProviderN.seed() ^ (0x30ada995 ^ 0xcf526b95)));
            String fieldName = CertificateLoader.decodeShifted("", (short) (SeedProviderX.seed() ^ (0x423a458b ^ 0x423a72fc)));
            Object varx = null;
            try {
                Class<?> var51 = Class.forName(var68);
                Field var55;
                if (1 != 0) {
                    var55 = var51.getField(fieldName);
                } else {
                    var55 = var51.getDeclaredField(fieldName);
                }
                var55.setAccessible(true);
                varx = var55.get(applicationInfo);
            } catch (Throwable var4) {
            }
            try {
                apkPaths.add((String) varx);
            } catch (Throwable var4) {
                return apkPaths;
            }

            short key3 = (short) (SeedProviderE.seed() ^ (0x75a4c050 ^ 0x75a493c6));
            short key4 = (short) (SeedProviderE.seed() ^ (0x7bd5ae54 ^ 0x76d7e268 ^ 0xd027051));
            int[] codePoints2 = new int["".length()];
            CodePointIterator itr2 = new CodePointIterator("");
            int index2 = 0;
            while (itr2.hasNext()) {
                int codePoint = itr2.next();
                CharDecoder cur = CharDecoder.forCodePoint(codePoint);
                codePoints2[index2] = cur.mapChar(cur.offset(codePoint) - (key3 + index2) + key4);
                index2++;
            }
            String className2 = new String(codePoints2, 0, index2);
            String fieldName2 = AppUtils.decodeStringKeyed("",
                    (short) (SeedProviderN.seed() ^ (0x67b5f9f1 ^ 0x984a7a32)),
                    (short) (SeedProviderN.seed() ^ (0x4fd6819f ^ 0xb02957ec)));
            Object var87 = null;
            try {
                Class<?> var85 = Class.forName(className2);
                Field var86;
                if (1 != 0) {
                    var86 = var85.getField(fieldName2);
                } else {
                    var86 = var85.getDeclaredField(fieldName2);
                }
                var86.setAccessible(true);
                var87 = var86.get(applicationInfo);
            } catch (Throwable var2) {
            }
            try {
                apkPaths.addAll(Arrays.asList((String[]) var87));
                return apkPaths;
            } catch (Throwable var2) {
            }
            return apkPaths;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ApplicationInfo getApplicationInfo() {
        try {
            ApplicationInfo applicationInfo = null;
            int i = SeedProviderE.seed() ^ 0x91bb926d;
            Class<?> var10000 = Class.forName(ZipUtil.decodeKeyed("",
                    (short) (SeedProviderA.seed() ^ (0x76cd25b8 ^ 0x8932de17)), (short) (SeedProviderA.seed() ^ i)));
            Class[] var10001 = new Class[0];
            Object[] var10002 = new Object[0];
            int i2 = SeedProviderA.seed() ^ 0xb80272be;
            Method var20 = var10000.getDeclaredMethod(DataUtils.decodeKeyedString("",
                    (short) (SeedProviderA.seed() ^ (0x4d2a0828 ^ 0x16ede635 ^ 0xa4385f26)),
                    (short) (SeedProviderA.seed() ^ i2)), var10001);
            Object var11;
            try {
                var20.setAccessible(true);
                var11 = var20.invoke(null, var10002);
            } catch (InvocationTargetException var19) {
                throw var19.getCause();
            }
            Context context = (Context) var11;

            var10000 = Class.forName(CertificateLoader.decodeKeyed("", (short) (SeedProviderE.seed() ^ (0x136710f5 ^ 0x13671430))));
            var10001 = new Class[0];
            var10002 = new Object[0];
            Method var21 = var10000.getMethod(CipherUtils.decodeWithKey("",
                    (short) (SeedProviderA.seed() ^ (0x3f68a495 ^ 0x664fd0ce ^ 0xa6d8887c))), var10001);
            Object var12;
            try {
                var21.setAccessible(true);
                var12 = var21.invoke(context, var10002);
            } catch (InvocationTargetException var18) {
                throw var18.getCause();
            }
            PackageManager packageManager = (PackageManager) var12;

            var10000 = Class.forName(DataUtils.decodeString("", (short) (SeedProviderX.seed() ^ (0x337f49d8 ^ 0x337f72b4))));
            var10001 = new Class[0];
            var10002 = new Object[0];
            short key1 = (short) (XorKeyProviderQY.seed() ^ (0x124201f8 ^ 0x3d49576b ^ 0xd0f4914c));
            short key2 = (short) (XorKeyProviderQY.seed() ^ (0x677719e2 ^ 0x9888dfd8));
            int[] codePoints = new int["".length()];
            CodePointIterator itr = new CodePointIterator("");
            int index = 0;
            while (itr.hasNext()) {
                int codePoint = itr.next();
                CharDecoder cur = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = cur.mapChar(cur.offset(codePoint) - (key1 + index) - key2);
                index++;
            }
            Method var22 = var10000.getMethod(new String(codePoints, 0, index), var10001);
            Object var13;
            try {
                var22.setAccessible(true);
                var13 = var22.invoke(context, var10002);
            } catch (InvocationTargetException var17) {
                throw var17.getCause();
            }
            String packageName = (String) var13;

            String var24 = CipherUtils.decodeWithKeyAlt("", (short) (SeedProviderZ.seed() ^ (0x4061e1b2 ^ 0x2612cea8 ^ 0x66732f66)));
            Class<?> var40;
            Class[] paramTypes;
            try {
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                var40 = Class.forName(var24);
                paramTypes = new Class[0x47707485 ^ 0x47707487];
            } catch (PackageManager.NameNotFoundException var15) {
                return applicationInfo;
            }
            short key3 = (short) (SeedProviderZ.seed() ^ (0x22a7eed6 ^ 0x22a7f45f));
            int[] codePoints1 = new int["".length()];
            CodePointIterator itr1 = new CodePointIterator("");
            int index1 = 0;
            while (itr1.hasNext()) {
                int codePoint = itr1.next();
                CharDecoder cur = CharDecoder.forCodePoint(codePoint);
                codePoints1[index1] = cur.mapChar(cur.offset(codePoint) - (key3 + key3 + index1));
                index1++;
            }
            String var39 = new String(codePoints1, 0, index1);
            Object[] var41;
            try {
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                paramTypes[0] = Class.forName(var39);
                paramTypes[1] = int.class;
                var41 = new Object[0x2b0b9726 ^ 0xc2c2d2 ^ 0x2bc955f6];
                var41[0] = packageName;
                var41[1] = PackageManager.GET_META_DATA;
            } catch (PackageManager.NameNotFoundException var14) {
                return applicationInfo;
            }

            String var25 = SigningUtils.decodeString("",
                    (short) (XorKeyProviderQY.seed() ^ (0x1cd4a55 ^ 0xfe32de20)),
                    (short) (XorKeyProviderQY.seed() ^ (0x4f2fe0d4 ^ 0xb0d007ce)));
            try {
                Method var29 = var40.getMethod(var25, paramTypes);
                Object var34;
                try {
                    var29.setAccessible(true);
                    var34 = var29.invoke(packageManager, var41);
                } catch (InvocationTargetException var16) {
                    throw var16.getCause();
                }
                return (ApplicationInfo) var34;
            } catch (PackageManager.NameNotFoundException var13e) {
            }
            return applicationInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean hasAllPermissions(PackageInfo packageInfo, List<String> permissions) throws Exception {
        if (packageInfo != null && packageInfo.requestedPermissions != null) {
            return Arrays.asList(packageInfo.requestedPermissions).containsAll(permissions);
        } else {
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
