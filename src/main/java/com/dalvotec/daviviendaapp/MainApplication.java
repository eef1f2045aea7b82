/*
 * Sets up the application process. When ProcessInfo.shouldSkipInit reports true, the React host is
 * never built and getReactNativeHost returns null. In that case onCreate runs only the base setup,
 * and registerReceiver registers with no flags and returns null. Otherwise onCreate starts
 * Dynatrace and LifecycleInstaller, configures Braze, hands a Braze lifecycle listener to a
 * reflectively found method, and loads native libraries. It then obtains the React host by
 * reflection and passes its instance manager to a reflective initializer. The host's package list
 * joins PackageList's packages with fixed and reflectively created ones.
 */
package com.dalvotec.daviviendaapp;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import com.airbnb.android.react.lottie.LottiePackage;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.support.BrazeLogger;
import com.dynatrace.android.callback.Callback;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.soloader.SoLoader;
import com.raldemex.davinotification.DaviNotificationPackage;
import com.swmansion.reanimated.ReanimatedJSIModulePackage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.security.AppUtils;
import app.security.ByteUtils;
import security.CharDecoder;
import app.security.CipherUtils;
import security.CodePointIterator;
import app.security.CryptoUtils;
import app.security.DataUtils;
import security.KeyTable;
import app.security.LifecycleInstaller;
import app.security.NetworkHelper;
import app.security.ProcessInfo;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.SigningUtils;
import security.StringDecoder;
import security.XorKeyProvider;
import app.security.ZipUtil;

public class MainApplication extends Application implements ReactApplication {

  /**
   * The skip check runs at construction, before onCreate, so in a skipped process this field stays
   * null.
   */
  private final ReactNativeHost mReactNativeHost = ProcessInfo.shouldSkipInit() ? null :
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          // Developer support is off unconditionally, so the bundled JavaScript is loaded rather
          // than a development server.
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          try {
            // Further packages are appended to the list PackageList returns, in the order written
            // below.
            List packages = new PackageList(this).getPackages();
            packages.add(new LottiePackage());

            // Further packages are created by reflection from masked class names.
            int firstPackageSeed = SeedProviderE.key() ^ 0x91bbdb44;
            Class firstPackageClass = Class.forName(ByteUtils.decode("", (short) (SeedProviderA.key() ^ firstPackageSeed)));
            Class firstTypes[] = new Class[]{};
            Object firstArgs[] = new Object[]{};
            // getConstructor finds only a public no-argument constructor. A class without one
            // throws NoSuchMethodException, which the outer catch rethrows.
            Constructor firstConstructor = firstPackageClass.getConstructor(firstTypes);
            Object firstPackage;
            try {
              firstConstructor.setAccessible(true);
              firstPackage = firstConstructor.newInstance(firstArgs);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
            packages.add(firstPackage);

            Class secondPackageClass = Class.forName(CryptoUtils.decode("", (short) (SeedProviderE.key() ^ (0x5ce817d6 ^ 0xd86d31a ^ 0x516ebf50))));
            Class secondTypes[] = new Class[]{};
            Object secondArgs[] = new Object[]{};
            Constructor secondConstructor = secondPackageClass.getConstructor(secondTypes);
            Object secondPackage;
            try {
              secondConstructor.setAccessible(true);
              secondPackage = secondConstructor.newInstance(secondArgs);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
            packages.add(secondPackage);

            Class thirdPackageClass = Class.forName(SigningUtils.unmask("", (short) (XorKeyProvider.key() ^ (0x4d9b7480 ^ 0x3fa2a8d ^ 0xb19edd14)), (short) (XorKeyProvider.key() ^ (0x7c545da6 ^ 0x30e82772 ^ 0xb343edfd))));
            Class thirdTypes[] = new Class[]{};
            Object thirdArgs[] = new Object[]{};
            Constructor thirdConstructor = thirdPackageClass.getConstructor(thirdTypes);
            Object thirdPackage;
            try {
              thirdConstructor.setAccessible(true);
              thirdPackage = thirdConstructor.newInstance(thirdArgs);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
            packages.add(thirdPackage);

            packages.add(new DaviNotificationPackage());
            return packages;
          } catch (Throwable t) {
            // Any lookup or constructor failure escapes getPackages unwrapped, so no partial list
            // is returned.
            throw sneakyThrow(t);
          }
        }

        @Override
        protected String getJSMainModuleName() {
          int moduleSeed = XorKeyProvider.key() ^ 0x439b05d1;
          // Both decode keys start from SeedProviderN's key, the second also mixed with
          // XorKeyProvider's key. The decoded name is the entry module the host loads from the
          // bundle.
          return SigningUtils.decode("", (short) (SeedProviderN.key() ^ (0x44498fff ^ 0xbbb617b6)), (short) (SeedProviderN.key() ^ moduleSeed));
        }

        @Override
        protected JSIModulePackage getJSIModulePackage() {
          return new ReanimatedJSIModulePackage();
        }
      };

  private static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    if (!ProcessInfo.shouldSkipInit()) {
      return;
    }
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    // A skipped process gets null here, matching the field left unbuilt at construction.
    if (ProcessInfo.shouldSkipInit()) {
      return null;
    } else {
      return mReactNativeHost;
    }
  }

  @Override
  public void onCreate() {
    try {
      if (ProcessInfo.shouldSkipInit()) {
        // In a skipped process only the base Application setup runs; no SDK, native loader or
        // React host is touched.
        super.onCreate();
        return;
      }

      // Dynatrace's callback and LifecycleInstaller are the only steps placed before
      // super.onCreate.
      Callback.onCreate(this);
      LifecycleInstaller.install(this);
      super.onCreate();
      BrazeLogger.setLogLevel(0x1c3d2b55 ^ 0x6e7dd5bd ^ 0x7240feeb);
      BrazeActivityLifecycleCallbackListener lifecycleCallbackListener =
              new BrazeActivityLifecycleCallbackListener();
      // Hands the Braze listener to a method resolved by reflection.
      {
        Class listenerOwnerClass = Class.forName(ZipUtil.decode("", (short) (SeedProviderN.key() ^ (0x35f362d0 ^ 0xca0ca162)), (short) (SeedProviderN.key() ^ (0x7f00a385 ^ 0x80ff6130))));
        int listenerTypeSeed = SeedProviderZ.key() ^ 0x5fef7754;
        Class listenerTypes[] = new Class[]{Class.forName(DataUtils.decode("", (short) (SeedProviderE.key() ^ listenerTypeSeed), (short) (SeedProviderE.key() ^ (0x2e1ada0e ^ 0x723606c4 ^ 0x5c2cc2b8))))};

        Object listenerArgs[] = new Object[]{lifecycleCallbackListener};
        short listenerNameKey = (short) (XorKeyProvider.key() ^ (0x113b34dc ^ 0xeec4cf09));
        int[] listenerNameChars = new int["".length()];
        CodePointIterator listenerNameIterator = new CodePointIterator("");
        int listenerNameLength = 0;
        while (listenerNameIterator.hasNext()) {
          int codePoint = listenerNameIterator.next();
          CharDecoder decoder = CharDecoder.of(codePoint);
          // Each value drops by a table-driven amount: the KeyTable entry at the index modulo the
          // table length, XORed with key plus index. Because + binds tighter than ^, with key 3,
          // index 1 and entry 6 the drop is 6 ^ 4 = 2.
          listenerNameChars[listenerNameLength] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[listenerNameLength % KeyTable.keys.length] ^ listenerNameKey + listenerNameLength));
          listenerNameLength++;
        }
        // getMethod finds only public methods, inherited ones included, and the call below targets
        // this application.
        Method listenerMethod = listenerOwnerClass.getMethod(new String(listenerNameChars, 0, listenerNameLength), listenerTypes);
        try {
          listenerMethod.setAccessible(true);
          listenerMethod.invoke(this, listenerArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }

      // SoLoader is initialized before the React instance manager is fetched below, since React
      // Native loads its native libraries through it.
      SoLoader.init(this, false);
      Class hostOwnerClass = Class.forName(CipherUtils.decode("", (short) (SeedProviderV.key() ^ (0x75d6ee80 ^ 0x8a295619))));
      Class hostTypes[] = new Class[]{};
      Object hostArgs[] = new Object[]{};
      short hostNameKey = (short) (SeedProviderZ.key() ^ (0x2b1bfc6a ^ 0x29bed480 ^ 0x2a50b7d));
      int[] hostNameChars = new int["".length()];
      CodePointIterator hostNameIterator = new CodePointIterator("");
      int hostNameLength = 0;
      while (hostNameIterator.hasNext()) {
        int codePoint = hostNameIterator.next();
        CharDecoder decoder = CharDecoder.of(codePoint);
        // Adds three times the key plus the index: key 1 at index 2 gives +5.
        hostNameChars[hostNameLength] = decoder.fromValue(hostNameKey + hostNameKey + hostNameKey + hostNameLength + decoder.toValue(codePoint));
        hostNameLength++;
      }
      Method hostMethod = hostOwnerClass.getMethod(new String(hostNameChars, 0, hostNameLength), hostTypes);
      Object host;
      try {
        hostMethod.setAccessible(true);
        // The no-argument method is called on this application, and its result is cast to
        // ReactNativeHost, so it must return one.
        host = hostMethod.invoke(this, hostArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      ReactInstanceManager reactInstanceManager =
          ((ReactNativeHost) host).getReactInstanceManager();
      Class initializerClass = Class.forName(NetworkHelper.decode("", (short) (XorKeyProvider.key() ^ (0x3bd690c ^ 0x2d70e062 ^ 0xd132159e)), (short) (XorKeyProvider.key() ^ (0x7ab7e9bb ^ 0x85480507))));
      Class initializerTypes[] = new Class[]{Class.forName(CipherUtils.unmask("", (short) (SeedProviderA.key() ^ (0x7b90ce24 ^ 0x534c71f4 ^ 0xd7237a7f)))), Class.forName(AppUtils.unmask("", (short) (SeedProviderJ.key() ^ (0x2cb7bc8 ^ 0x2cb514c))))};
      // Passes this application and the manager in that order, so the two resolved parameter types
      // must accept them.
      Object initializerArgs[] = new Object[]{this, reactInstanceManager};
      Method initializerMethod = initializerClass.getDeclaredMethod(SigningUtils.decode("", (short) (SeedProviderN.key() ^ (0x4a31110a ^ 0x6a04dde ^ 0xb36ed502)), (short) (SeedProviderN.key() ^ (0x28265e47 ^ 0x35831f1f ^ 0xe25a8889))), initializerTypes);
      try {
        initializerMethod.setAccessible(true);
        initializerMethod.invoke(null, initializerArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // WebView remote debugging follows the installed app's debuggable flag.
      WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * On Android 14 and newer, receivers are registered as not exported when the app's
   * target SDK is Android 14 or newer.
   */
  @Override
  public Intent registerReceiver(@Nullable BroadcastReceiver receiver, IntentFilter filter) {
    try {
      if (ProcessInfo.shouldSkipInit()) {
        super.registerReceiver(receiver, filter);
        // The skipped path registers with no flags and returns null in place of any sticky intent.
        return null;
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        {
          // Both the device level and the app's target level must reach Android 14 for the
          // not-exported flag. The target level is read reflectively through the two steps below.
          Class contextClass = Class.forName(ByteUtils.decode("", (short) (SeedProviderJ.key() ^ (0x2f54076c ^ 0x2f546eea))));

          Class infoTypes[] = new Class[]{};
          Object infoArgs[] = new Object[]{};
          int infoNameSeed = SeedProviderZ.key() ^ (0x29ab3e3 ^ 0x5d75b6c2);
          Method infoMethod = contextClass.getMethod(CryptoUtils.decode("", (short) (SeedProviderX.key() ^ infoNameSeed)), infoTypes);
          Object info;
          try {
            infoMethod.setAccessible(true);
            // The application info comes from a public no-argument method resolved by name and
            // called on this context.
            info = infoMethod.invoke(this, infoArgs);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          ApplicationInfo applicationInfo = (ApplicationInfo) info;

          String infoClassName = SigningUtils.unmask("", (short) (SeedProviderX.key() ^ (0x10685a9c ^ 0x1068749a)), (short) (SeedProviderX.key() ^ (0x79c15996 ^ 0x377d078c ^ 0x4ebc21f0)));
          String versionFieldName = StringDecoder.decode("", (short) (SeedProviderA.key() ^ (0x72212299 ^ 0x8dde9818)), (short) (SeedProviderA.key() ^ (0x655b9757 ^ 0x455ff98d ^ 0xdffbd0e3)));
          Object targetVersion = null;
          try {
            Class infoClass = Class.forName(infoClassName);
            // The condition 1 != 0 is true, so getField is always used, finding public fields,
            // inherited ones included.
            java.lang.reflect.Field versionField = 1 != 0 ? infoClass.getField(versionFieldName) : infoClass.getDeclaredField(versionFieldName);
            versionField.setAccessible(true);
            // Reads the field from this app's ApplicationInfo; a failed lookup leaves
            // targetVersion null.
            targetVersion = versionField.get(applicationInfo);
          } catch (Throwable e) {
          }

          if (((Integer) targetVersion).intValue() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app or the system.
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
          }
        }
      }

      // Older devices and lower target levels fall through to flagless registration.
      return super.registerReceiver(receiver, filter);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Throws the original throwable unchanged; the return type exists only so callers can write
    // throw sneakyThrow(t).
    throw (T) thrown;
  }
}
