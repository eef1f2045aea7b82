/*
 * Holds one process-wide JalvoLiaCustomization, created at class load, that any code can read or
 * replace.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.processors;

import com.jalvolia.sdk.JalvoLiaCustomization;

public class JalvoLiaGlobalState {
    public static JalvoLiaCustomization currentCustomization = new JalvoLiaCustomization();
}
