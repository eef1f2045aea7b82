/*
 * Hosts the React Native screen. onCreate first invokes four static methods on classes found by
 * reflection from masked names. It then shows the splash screen, applies a theme, runs the React
 * activity setup, and passes this activity to a fifth reflectively found method. Touch dispatch
 * reads two static AtomicBoolean flags by reflection and may forward the event to InputDeviceHook
 * before normal handling. Every masked name is decoded with keys built by XORing seed-provider
 * keys with constants, so each lookup depends on those providers returning matching keys.
 */
package com.dalvotec.daviviendaapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import org.devio.rn.splashscreen.SplashScreen;

import app.security.AppUtils;
import app.security.ByteUtils;
import app.security.CertificateLoader;
import security.CharDecoder;
import app.security.CipherUtils;
import security.CodePointIterator;
import app.security.CryptoUtils;
import app.security.DataUtils;
import app.security.InputDeviceHook;
import app.security.NetworkHelper;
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

public class MainActivity extends ReactActivity {

  private static final Activity s_instance = null;

  /**
   * Emits a named event with an optional payload to JavaScript listeners through the context's
   * device event emitter. Any exception from the module lookup or the emit is caught here and
   * never reaches the caller.
   */
  private void sendEvent(
          String eventName,
          @Nullable WritableMap params,
          ReactContext reactContext
  ) {
    try {
      reactContext
              .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
              .emit(eventName, params);
    } catch (Exception e) {
      SigningUtils.decode("", (short) (SeedProviderA.key() ^ (0x8b6b0d8 ^ 0x4d432310 ^ 0xba0a57f6)), (short) (SeedProviderA.key() ^ (0x25aca7e9 ^ 0x64134d5b ^ 0xbe4013db)));
      e.toString();
    }
  }

  @Override
  public boolean dispatchTouchEvent(android.view.MotionEvent event) {

    // Holding the InputDeviceHook class lock keeps the flag reads and hook call for one touch from
    // interleaving with other code that synchronizes on that class.
    synchronized (InputDeviceHook.class) {


      { { String flagClassName = ByteUtils.decode("", (short) (XorKeyProvider.key() ^ (0x70f8893e ^ 0x2bbcd51a ^ 0xa4bbe8d7)));
        String flagFieldName = CryptoUtils.decode("", (short) (SeedProviderN.key() ^ (0x3ddd0ae ^ 0xfc227ad9)));
        Object flag=null;

        try{
          Class flagHolder = Class.forName(flagClassName);
          // The condition 0!=0 is false, so getDeclaredField is always used. It finds a field of
          // any access declared on that exact class, and setAccessible lets it be read statically
          // with a null target.
          java.lang.reflect.Field flagField = 0!=0?flagHolder.getField(flagFieldName):flagHolder.getDeclaredField(flagFieldName);
          flagField.setAccessible(true);
          flag = flagField.get(null);
        }catch(Throwable e){
          flag=null;
        }
        // The touch goes to the hook only while neither guard flag is set.
        if(!((AtomicBoolean)flag).get()){
          String secondClassName = SigningUtils.unmask("", (short) (XorKeyProvider.key() ^ (0x2b142b4b ^ 0x720c6ef2 ^ 0xa6e79076)), (short) (XorKeyProvider.key() ^ (0x7b1c6b11 ^ 0x84e3ce7a)));
          String secondFieldName = StringDecoder.decode("", (short) (SeedProviderJ.key() ^ (0x9a8a654 ^ 0x9a8b35f)), (short) (SeedProviderJ.key() ^ (0x7e652cee ^ 0x4f7444ae ^ 0x31111685)));
          Object secondFlag=null;

          try{
            Class secondHolder = Class.forName(secondClassName);
            // Same lookup as the first flag: getDeclaredField on the exact class, then a static
            // read.
            java.lang.reflect.Field secondField = 0!=0?secondHolder.getField(secondFieldName):secondHolder.getDeclaredField(secondFieldName);
            secondField.setAccessible(true);
            secondFlag = secondField.get(null);
          }catch(Throwable e){
            secondFlag=null;
          }
          if(!((AtomicBoolean)secondFlag).get()){
            // The event still goes on to the normal dispatch below, whatever the flags hold.
            InputDeviceHook.onTouch(event);
          }
        }
      }
      }
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  protected String getMainComponentName() {
    // Decoded on each call; the result must match the component name the JavaScript bundle
    // registers, or the activity has nothing to render.
    return CryptoUtils.unmask("", (short) (SeedProviderE.key() ^ (0x70cf2b69 ^ 0x7daa4b16 ^ 0xd652f92)));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Integer argument for the first reflective call, taken from SeedProviderA's key XORed with
    // two constants.
    int firstArgument = SeedProviderA.key() ^ 0x39b37b21 ^ 0x7e4eef7e;
    try {
      Class firstClass = Class.forName(ByteUtils.unmask("", (short) (SeedProviderX.key() ^ (0x17baea82 ^ 0x17bace70))));
      Class firstTypes[] = new Class[]{int.class};
      Object firstArgs[] = new Object[]{firstArgument};

      // Method and class names are rebuilt from masked code points.
      int firstNameSeed = SeedProviderV.key() ^ 0x8baef143;
      // The cast keeps only the low 16 bits of SeedProviderJ's key XORed with the seed above.
      short firstNameKey = (short) (SeedProviderJ.key() ^ firstNameSeed);
      // Sized by the masked string's char count; code points never outnumber chars, so the buffer
      // can't overflow.
      int[] firstNameChars = new int["".length()];
      CodePointIterator firstNameIterator = new CodePointIterator("");
      int firstNameLength = 0;
      while (firstNameIterator.hasNext()) {
        int codePoint = firstNameIterator.next();
        CharDecoder decoder = CharDecoder.of(codePoint);
        // Each value is shifted back by three times the key plus its index: with key 2, the code
        // point at index 1 loses 2+2+2+1 = 7. The shift is applied between CharDecoder's toValue
        // and fromValue.
        firstNameChars[firstNameLength] = decoder.fromValue(decoder.toValue(codePoint) - (firstNameKey + firstNameKey + firstNameKey + firstNameLength));
        firstNameLength++;
      }
      // Only a declared method taking a single int matches, so the decoded name and the signature
      // must agree.
      Method firstMethod = firstClass.getDeclaredMethod(new String(firstNameChars, 0, firstNameLength), firstTypes);

      try {
        firstMethod.setAccessible(true);
        firstMethod.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so the outer catch rethrows the target's own exception.
        throw e.getCause();
      }
      short secondNameKey = (short) (SeedProviderE.key() ^ (0x1e0cd2a3 ^ 0x1e0c9b42));
      short secondNameOffset = (short) (SeedProviderE.key() ^ (0x364553c2 ^ 0x364531ee));
      int[] secondNameChars = new int["".length()];
      CodePointIterator secondNameIterator = new CodePointIterator("");
      int secondNameLength = 0;
      while (secondNameIterator.hasNext()) {
        int codePoint = secondNameIterator.next();
        CharDecoder decoder = CharDecoder.of(codePoint);
        // Here the shift is key plus index, minus an offset: with key 5, offset 3 and index 2, the
        // value drops by 4.
        secondNameChars[secondNameLength] = decoder.fromValue(decoder.toValue(codePoint) - (secondNameKey + secondNameLength) + secondNameOffset);
        secondNameLength++;
      }
      Class secondClass = Class.forName(new String(secondNameChars, 0, secondNameLength));
      Class secondTypes[] = new Class[]{};
      Object secondArgs[] = new Object[]{};
      Method secondMethod = secondClass.getDeclaredMethod(AppUtils.decode("", (short) (XorKeyProvider.key() ^ (0x66c942c2 ^ 0x3c978584 ^ 0xa5a15d7a)), (short) (XorKeyProvider.key() ^ (0x326fe635 ^ 0xcd9019c2))), secondTypes);
      try {
        secondMethod.setAccessible(true);
        secondMethod.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      // The third target takes one int, a fixed value computed from constants rather than from a
      // seed provider.
      Class thirdClass = Class.forName(ZipUtil.decode("", (short) (XorKeyProvider.key() ^ (0x4c7563dd ^ 0x6690bac3 ^ 0xd51a45ea)), (short) (XorKeyProvider.key() ^ (0x3afe371b ^ 0xc501d2bf))));
      Class thirdTypes[] = new Class[]{int.class};
      Object thirdArgs[] = new Object[]{0x56ad38f5 ^ 0x5c501113 ^ 0xafd29ec};
      Method thirdMethod = thirdClass.getDeclaredMethod(DataUtils.decode("", (short) (SeedProviderN.key() ^ (0x299bd5c3 ^ 0x45ea52d7 ^ 0x938e2699)), (short) (SeedProviderN.key() ^ (0x27f0fec3 ^ 0xd80f2e4a))), thirdTypes);
      try {
        thirdMethod.setAccessible(true);
        thirdMethod.invoke(null, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      Class fourthClass = Class.forName(CertificateLoader.decode("", (short) (SeedProviderX.key() ^ (0x4ed68afe ^ 0x38aa5006 ^ 0x767c8f37))));
      Class fourthTypes[] = new Class[]{};
      Object fourthArgs[] = new Object[]{};
      Method fourthMethod = fourthClass.getDeclaredMethod(CipherUtils.decode("", (short) (SeedProviderV.key() ^ (0x6a8e6a5d ^ 0x345dacf9 ^ 0xa12c3e8f))), fourthTypes);
      try {
        fourthMethod.setAccessible(true);
        fourthMethod.invoke(null, fourthArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }

      // These steps run only after all four reflective calls succeed. setTheme has to come before
      // super.onCreate so the theme applies when the window is created.
      SplashScreen.show(this);
      setTheme(0x35561ffd ^ 0xf986252 ^ 0x45dd7da2);
      super.onCreate(savedInstanceState);

      Class fifthClass = Class.forName(DataUtils.unmask("", (short) (SeedProviderZ.key() ^ (0x46b33f85 ^ 0x46b3028d))));

      // The parameter type is itself resolved by name, and this activity is the sole argument, so
      // that type must accept a MainActivity.
      Class fifthTypes[] = new Class[]{Class.forName(NetworkHelper.decode("", (short) (SeedProviderJ.key() ^ (0x4425f5da ^ 0x183dc486 ^ 0x5c181ac5)), (short) (SeedProviderJ.key() ^ (0x33019891 ^ 0x33018677))))};

      Object fifthArgs[] = new Object[]{this};
      short fifthNameKey = (short) (SeedProviderA.key() ^ (0x50d09eed ^ 0xaf2f1296));
      int[] fifthNameChars = new int["".length()];
      CodePointIterator fifthNameIterator = new CodePointIterator("");
      int fifthNameLength = 0;
      while (fifthNameIterator.hasNext()) {
        int codePoint = fifthNameIterator.next();
        CharDecoder decoder = CharDecoder.of(codePoint);
        // Unlike the earlier names, this one adds twice the key plus the index: key 4 at index 1
        // gives +9.
        fifthNameChars[fifthNameLength] = decoder.fromValue(fifthNameKey + fifthNameKey + fifthNameLength + decoder.toValue(codePoint));
        fifthNameLength++;
      }
      Method fifthMethod = fifthClass.getDeclaredMethod(new String(fifthNameChars, 0, fifthNameLength), fifthTypes);
      try {
        fifthMethod.setAccessible(true);
        fifthMethod.invoke(null, fifthArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }


    } catch (Throwable t) {
      // Rethrows without wrapping, so callers see the original type, including checked exceptions
      // that onCreate can't declare.
      throw sneakyThrow(t);
    }
  }


  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so later getIntent calls return it instead of the launch intent.
    setIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site and the cast is erased, so the original
    // throwable escapes unchanged. The declared return type only lets callers write throw
    // sneakyThrow(t).
    throw (T) thrown;
  }
}
