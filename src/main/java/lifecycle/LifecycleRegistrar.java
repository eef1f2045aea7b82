package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.ByteTransforms;
import app.security.CertificateLoader;
import app.security.CryptoUtil;
import app.security.TwisterRandom;
import app.security.XorShiftRandom;

/**
 * Base class for activity lifecycle callbacks bound to an {@link Application}.
 *
 * {@link #register} looks up a method reflectively and invokes it on the application
 * with this instance as its argument.
 *
 * Only {@link #onActivityPaused} and {@link #onActivityDestroyed} can be overridden,
 * the other callbacks implemented here are final and do nothing.
 */
public abstract class LifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
  public final Application application;
  
  public LifecycleRegistrar(final Application application) {
    this.application = application;
  }
  
  public final void register() {
    try {
      Application application = this.application;
      Class<?> class1 = Class.forName(ByteTransforms.decodeWithKey("", (short)(XorShiftRandom.nextInt() ^ 0xffffa229), (short)(XorShiftRandom.nextInt() ^ 0xffffb2f2)));
      Class[] parameterTypes = new Class[]{Class.forName(CertificateLoader.decodeStringWithKey("", (short)(TwisterRandom.nextInt() ^ 0xffffbc23)))};
      Object[] arguments = new Object[]{this};
      Method method = class1.getMethod(CryptoUtil.decodeChars("", (short)(TwisterRandom.nextInt() ^ 0xffffab98)), parameterTypes);
      
      try {
        method.setAccessible(true);
        method.invoke(application, arguments);
      } catch (InvocationTargetException exception) {
        throw exception.getCause();
      }
    } catch (Throwable exception) {
      throw rethrow(exception);
    }
  }
  
  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
  
  }
  
  @Override
  public void onActivityDestroyed(Activity activity) {
  
  }
  
  @Override
  public final void onActivityStarted(Activity activity) {
  
  }
  
  @Override
  public void onActivityPaused(Activity activity) {
  
  }
  
  @Override
  public final void onActivityStopped(Activity activity) {
  
  }
  
  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
