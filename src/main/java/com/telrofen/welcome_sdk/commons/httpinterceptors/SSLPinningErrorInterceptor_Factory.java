/*
 * A Dagger factory that creates a new SSLPinningErrorInterceptor on each get or provideInstance
 * call, while create returns the single factory from InstanceHolder. The two static counters are
 * rewritten by every method, so which parity check passes depends on the order of earlier calls.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SSLPinningErrorInterceptor_Factory implements Factory {
  private static int stateIndex;

  private static int stateCounter = 1;

  public final SSLPinningErrorInterceptor provideInstance() {
    // On a first get, stateIndex is 44 here, so stateCounter becomes 29. newInstance then sets
    // stateIndex to 58, which is even, and here counter is 66, which is also even, so the instance
    // is returned.
    stateCounter = (stateIndex + 113) % 128;

    SSLPinningErrorInterceptor interceptor = newInstance();

    int counter = stateCounter + 37;
    stateIndex = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }

    return interceptor;
  }

  @Override
  public final Object get() {
    // Starting from stateCounter 1, counter is 44, which is even, so one provideInstance result is
    // returned.
    int counter = stateCounter + 43;
    stateIndex = counter % 128;
    if (counter % 2 != 0) {
      provideInstance();
      throw null;
    }

    return provideInstance();
  }

  public static SSLPinningErrorInterceptor_Factory create() {
    // With stateIndex 0, the sums are 25 and 107, both odd, so the shared instance is returned.
    int counter = stateIndex + 25;
    stateCounter = counter % 128;
    if (counter % 2 == 0) {
      SSLPinningErrorInterceptor_Factory instance = InstanceHolder.INSTANCE;
      throw null;
    }

    SSLPinningErrorInterceptor_Factory instance = InstanceHolder.INSTANCE;

    int next = stateIndex + 107;
    stateCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }

    return instance;
  }

  public static SSLPinningErrorInterceptor newInstance() {
    SSLPinningErrorInterceptor interceptor = new SSLPinningErrorInterceptor();

    // The parity depends on the stateCounter left by provideInstance, so a direct call sees
    // whatever value earlier calls produced.
    int counter = stateCounter + 29;
    stateIndex = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }

    return interceptor;
  }

  public static final class InstanceHolder {
    private static int stateCounter;

    static final SSLPinningErrorInterceptor_Factory INSTANCE;

    private static int stateIndex;

    static {
      stateIndex = 1;
      INSTANCE = new SSLPinningErrorInterceptor_Factory();
      // The holder's stateCounter starts at 0, so counter is 99, which is odd, and INSTANCE stays
      // in place.
      int counter = stateCounter + 99;
      stateIndex = counter % 128;
      if (counter % 2 == 0) {
        throw null;
      }
    }

    private InstanceHolder() {}
  }
}
