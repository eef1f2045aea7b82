/*
 * A Dagger factory that creates a new E2EEInterceptor on every get or provideInstance call, while
 * create hands out one shared factory from InstanceHolder. Static counters are updated modulo 128
 * along the way.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class E2EEInterceptor_Factory implements Factory {
  private static int stateIndex;

  private static int stateCounter = 1;

  public final E2EEInterceptor provideInstance() {
    int counter = stateCounter + 51;
    stateIndex = counter % 128;
    // stateCounter is 1 and is never written in this class, so counter is 52, which is even, and a
    // fresh instance is returned.
    if (counter % 2 != 0) {
      newInstance();
      throw null;
    }

    E2EEInterceptor e2EEInterceptor = newInstance();

    stateIndex = (stateCounter + 25) % 128;

    return e2EEInterceptor;
  }

  @Override
  public final Object get() {
    stateIndex = (stateCounter + 79) % 128;

    E2EEInterceptor e2EEInterceptor = provideInstance();

    stateIndex = (stateCounter + 91) % 128;

    return e2EEInterceptor;
  }

  public static E2EEInterceptor_Factory create() {
    stateIndex = (stateCounter + 111) % 128;

    // The JVM builds INSTANCE once, when InstanceHolder is first touched, so every create call
    // returns the same factory.
    E2EEInterceptor_Factory instance = InstanceHolder.INSTANCE;

    stateIndex = (stateCounter + 113) % 128;

    return instance;
  }

  public static E2EEInterceptor newInstance() {
    E2EEInterceptor e2EEInterceptor = new E2EEInterceptor();

    stateIndex = (stateCounter + 31) % 128;

    return e2EEInterceptor;
  }

  public static final class InstanceHolder {
    private static int stateCounter = 1;

    static final E2EEInterceptor_Factory INSTANCE = new E2EEInterceptor_Factory();

    private static int stateIndex;

    static {
      // The holder's own stateCounter is 1, so counter is 18, which is even, and initialization
      // completes.
      int counter = stateCounter + 17;
      stateIndex = counter % 128;
      if (counter % 2 != 0) {
        throw null;
      }
    }

    private InstanceHolder() {}
  }
}
