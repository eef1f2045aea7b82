/*
 * Abstract base for processors: subclasses report their outcome through isSuccess, and
 * session-token errors go through SessionTokenErrorCallback.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.processors;

public abstract class Processor {

    public interface SessionTokenErrorCallback {
        public void onError();
    }

    public abstract boolean isSuccess();
}
