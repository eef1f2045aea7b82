/*
 * Defines integer request codes and step result codes for the onboarding steps. The class has no
 * state and no methods, so callers pass these values or compare them against codes they receive.
 * Most result codes fall in the 1700xx range and the rest in the 30xx range.
 */
package com.solralix.sdk.idnowonboarding.steps.response;

public class IDStepResponseCodes {
    public static final int STEP_REQUEST = 1700;
    public static final int FINISH_ENROLLMENT_REQUEST = 101;
    public static final int STEP_RESULT_FINISH = 190000;
    public static final int STEP_RESULT_FINISH_SUCCESS = 3000;
    public static final int STEP_LAUNCH_REQUEST = 1600;
    public static final int START_PERMISSION_REQUEST = 997;
    public static final int START_ONBOARDING_REQUEST = 998;
    public static final int START_DNI_REQUEST = 9981;

    /**
     * START_ONBOARDING_FAIL has the same value as STEP_RESULT_INVALID_BIOMETRY (170008), so a
     * received code alone cannot tell these two apart.
     */
    public static final int START_ONBOARDING_FAIL = 170008;
    public static final int START_ONBOARDING_ABORT = 170009;
    public static final int START_ONBOARDING_SUCCESS = 170010;

    /**
     * Results 170000 and 170001 share one range with the start-onboarding codes 170007 to 170010,
     * so the range alone does not show a code's group.
     */
    public static final int STEP_RESULT_OK = 170000;
    public static final int STEP_RESULT_CANCELED = 170001;
    public static final int STEP_RESULT_PERMISSION_OK = 3032;
    public static final int STEP_RESULT_PERMISSION_NOT_MET = 3031;
    public static final int STEP_RESULT_USER_CANCELLED_ONBOARDING = 3030;
    public static final int STEP_RESULT_PERMISSION_NOT_ACCEPTED = 3010;
    public static final int STEP_RESULT_MAX_ATTEMPS_DAY = 3020;
    public static final int STEP_RESULT_DOCUMENT_MAX_LOCAL_ATTEMPS = 3033;
    public static final int STEP_RESULT_DOCUMENT_BACK_MAX_LOCAL_ATTEMPS = 3034;
    public static final int STEP_RESULT_SELFIE_MAX_ATTEMPS_REACHED = 3036;
    public static final int STEP_RESULT_CONNECTIVITY_ERROR = 3037;
    public static final int STEP_RESULT_BIOMETRY_NOT_MET = 3050;
    public static final int STEP_RESULT_SELFIE_MAX_LOCAL_ATTEMPS = 3035;

    // Fallas de Onboarding
    public static final int STEP_RESULT_FAIL = 170050;
    public static final int STEP_RESULT_DOCUMENT_QUALITY_FAIL = 170051;
    public static final int STEP_RESULT_DOCUMENT_NOT_MATCH = 170052;
    public static final int STEP_RESULT_DOCUMENT_INTEGRITY_FAIL = 170053;
    public static final int STEP_RESULT_INVALID_BIOMETRY = 170008;
    /**
     * Four constants here share the value 170054. Java rejects duplicate case constants, so only
     * one of them can be a case label in any single switch.
     */
    public static final int STEP_RESULT_REGISTER_PHONE_FAILED = 170054;
    public static final int STEP_RESULT_SELFIE_NOT_VALID = 170054;
    public static final int STEP_RESULT_GENERAL_ERROR = 170054;
    public static final int STEP_RESULT_VALIDATE_OTP_FAILED = 170054;
    public static final int STEP_RESULT_ABORT_FLOW = 170007;
}
