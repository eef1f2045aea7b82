/*
 * Holds the integer codes reported while reading a chip and turns any code into a localized
 * message. getTranslation returns an empty string for a null context. Otherwise it resolves a
 * class and a no-argument method by reflection, calls that method on the context and casts the
 * result to Resources. A switch on the code then picks a string resource id, and a code with no
 * case comes back as its decimal text. Nothing is cached between calls and no state is shared, so
 * every call repeats the reflective lookup. The constants are compile-time ints, so they are
 * copied into any code that uses them and can serve as switch labels.
 */
package com.ralnevio.documentreader.api.enums;

import android.content.Context;
import android.content.res.Resources;

import com.ralnevio.documentreader.api.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.AppUtils;
import security.SeedProvider;
import security.XorKeyProvider;
import app.security.ZipUtil;

/**
 * Notification and error codes reported while reading RFID chips.
 */
public class eRFID_NotificationAndErrorCodes {

    /**
     * The constants are grouped by their high 16 bits. 0x8001 covers general reader errors, 0x8002
     * the PCSC errors, 0x8300 and 0x830x the session and session-file errors, 0x8600 the LAYER6
     * security and authentication errors, 0x8000 and 0x8010 the LAYER6 file and password codes,
     * and 0x0000 to 0x000F the notifications. Any hex literal with bit 31 set is a negative Java
     * int, so a caller that compares these codes with < or > gets signed ordering, not the order
     * the hex suggests.
     */
    public static final int RFID_ERROR_ALREADY_DONE = 2;
    /**
     * 0x8001000B has its top bit set, so its int value is 2147549195 - 4294967296 = -2147418101.
     * String.valueOf prints that negative number whenever such a code reaches the default branch
     * of getTranslation.
     */
    public static final int RFID_ERROR_BUSY = 0x8001000B;
    /**
     * -1 is 0xFFFFFFFF, outside the hex families. It has its own case in getTranslation, so it
     * still gets a message.
     */
    public static final int RFID_ERROR_FAILED = -1;
    public static final int RFID_ERROR_FILE_IO_ERROR = 0x8001000A;
    public static final int RFID_ERROR_INVALID_DIRECTORY = 0x80010008;
    public static final int RFID_ERROR_INVALID_PARAMETER = 0x80010004;
    public static final int RFID_ERROR_NOT_AVAILABLE = 0x80010002;
    public static final int RFID_ERROR_NOT_INITIALIZED = 0x80010005;
    public static final int RFID_ERROR_NOT_PERFORMED = 0x83000000;
    public static final int RFID_ERROR_NO_CHIP_DETECTED = 0x80010001;
    /**
     * The success value is the small positive 1, not 0. A caller that tests for 0 as success would
     * treat this code as a failure. Its case in getTranslation uses the errLDS_Ok string rather
     * than a string named after the constant.
     */
    public static final int RFID_ERROR_NO_ERROR = 1;
    public static final int RFID_ERROR_OLD_FIRMWARE = 0x8001000C;
    public static final int RFID_ERROR_PCSC_CANT_CONNECT_CARD = 0x80020002;
    public static final int RFID_ERROR_PCSC_CARD_IS_BUSY = 0x80020005;
    public static final int RFID_ERROR_PCSC_CARD_IS_NOT_CONNECTED = 0x80020003;
    public static final int RFID_ERROR_PCSC_EXT_LE_FAILED = 0x80020010;
    public static final int RFID_ERROR_PCSC_FAILED = 0x80020000;
    public static final int RFID_ERROR_PCSC_FAILED_S_CARD = 0x80020006;
    public static final int RFID_ERROR_PCSC_OPERATION_CANCELLED = 0x80020004;
    public static final int RFID_ERROR_PCSC_READER_NOT_AVAILABLE = 0x80020001;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_AA_FAILED = 0x83000029;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_CA_FAILED = 0x83000027;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_INCORRECT_OPTION_CA = 0x83000026;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_CA = 0x83000025;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_CA_KEYS = 0x83000023;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_PACE = 0x83000022;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_SM = 0x83000021;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_TA = 0x83000024;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_RI_FAILED = 0x8300002A;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_TA_FAILED = 0x83000028;
    public static final int RFID_ERROR_SESSION_ACCESS_CONTROL_UNKNOWN_TYPE = 0x83000020;
    public static final int RFID_ERROR_SESSION_ACCESS_KEY_INCORRECT_DATA = 0x8300001A;
    public static final int RFID_ERROR_SESSION_ACCESS_KEY_INCORRECT_SM_TYPE = 0x83000018;
    public static final int RFID_ERROR_SESSION_ACCESS_KEY_NOT_SET = 0x8300001B;
    public static final int RFID_ERROR_SESSION_ACCESS_KEY_RESTRICTED = 0x83000019;
    public static final int RFID_ERROR_SESSION_ACCESS_KEY_UNKNOWN_TYPE = 0x83000016;
    public static final int RFID_ERROR_SESSION_ACCESS_KEY_UNSUPPORTED_SM_TYPE = 0x83000017;
    public static final int RFID_ERROR_SESSION_E_SIGN_PIN_NOT_SET = 0x83000051;
    public static final int RFID_ERROR_SESSION_E_SIGN_PIN_NOT_VERIFIED = 0x83000052;
    public static final int RFID_ERROR_SESSION_E_SIGN_REQUIRES_APP_SELECTION = 0x83000050;
    /**
     * The session-file codes differ only in the third byte, 0x01 through 0x08, and the low 16 bits
     * are zero. Each one therefore matches only when the caller passes the exact value, with
     * nothing combined into the low half.
     */
    public static final int RFID_ERROR_SESSION_FILE_ACCESS_DENIED = 0x83080000;
    public static final int RFID_ERROR_SESSION_FILE_CANT_READ_DATA = 0x83070000;
    public static final int RFID_ERROR_SESSION_FILE_CANT_USE_DATA = 0x83060000;
    public static final int RFID_ERROR_SESSION_FILE_CONTENTS_UNEXPECTED_DATA = 0x83040000;
    public static final int RFID_ERROR_SESSION_FILE_INCORRECT_DATA = 0x83020000;
    public static final int RFID_ERROR_SESSION_FILE_NOT_ENOUGH_DATA = 0x83010000;
    public static final int RFID_ERROR_SESSION_FILE_UNEXPECTED_DATA = 0x83030000;
    public static final int RFID_ERROR_SESSION_FILE_WRONG_TAG = 0x83050000;
    public static final int RFID_ERROR_SESSION_INCORRECT_DATA = 0x83000060;
    public static final int RFID_ERROR_SESSION_INVALID_AUX_DATA_COMMUNITY_ID = 0x83000042;
    public static final int RFID_ERROR_SESSION_INVALID_AUX_DATA_DATE_OF_BIRTH = 0x83000041;
    public static final int RFID_ERROR_SESSION_INVALID_AUX_DATA_DATE_OF_EXPIRY = 0x83000040;
    public static final int RFID_ERROR_SESSION_IS_CLOSED = 0x83000001;
    public static final int RFID_ERROR_SESSION_PA_HASH_CHECK_FAILED = 0x83000031;
    public static final int RFID_ERROR_SESSION_PA_SIGNATURE_CHECK_FAILED = 0x83000030;
    public static final int RFID_ERROR_SESSION_PROCEDURE_TYPE_NOT_SET = 0x83000015;
    public static final int RFID_ERROR_SESSION_PROCEDURE_TYPE_UNKNOWN = 0x83000013;
    public static final int RFID_ERROR_SESSION_PROCEDURE_TYPE_UNSUPPORTED = 0x83000014;
    public static final int RFID_ERROR_SESSION_PWD_MANAGEMENT_NOT_AUTHORIZED = 0x8300001C;
    public static final int RFID_ERROR_SESSION_TERMINAL_TYPE_BAD_CERTIFICATE = 0x83000011;
    public static final int RFID_ERROR_SESSION_TERMINAL_TYPE_NOT_SET = 0x83000012;
    public static final int RFID_ERROR_SESSION_TERMINAL_TYPE_UNKNOWN = 0x83000010;
    public static final int RFID_ERROR_SESSION_TERMINAL_UNSUPPORTED_OPERATION = 0x83000002;
    public static final int RFID_ERROR_UNKNOWN_COMMAND = 0x80010009;
    /**
     * This name and RFID_Error_NotEnoughMemory below use mixed case while the others are upper
     * case. The switch refers to them as they stand, so renaming either means renaming its case
     * label as well.
     */
    public static final int RFID_Error_GraphManager = 0x80010000;
    public static final int RFID_Error_NotEnoughMemory = 0x80010006;
    public static final int RFID_LAYER6_APP_SELECTION_FAILURE = 0x86000001;
    public static final int RFID_LAYER6_EXT_AUTH_FAILURE = 0x86000308;
    /**
     * The LAYER6 file and password codes sit in the 0x8000 high half. Their low halves, for
     * example 0x6282 here and 0x6B00 for EOF2, are the only difference between them. Each has its
     * own case, so two codes that share a string resource name still map through separate labels.
     */
    public static final int RFID_LAYER6_FILE_EOF1 = 0x80006282;
    public static final int RFID_LAYER6_FILE_EOF2 = 0x80006B00;
    public static final int RFID_LAYER6_FILE_NOT_FOUND = 0x80006A82;
    public static final int RFID_LAYER6_GENERAL_AUTH_FAILURE = 0x86000309;
    public static final int RFID_LAYER6_GET_CHALLENGE_FAILURE = 0x86000307;
    public static final int RFID_LAYER6_INCORRECT_PARAMS = 0x80006A80;
    public static final int RFID_LAYER6_INT_AUTH_FAILURE = 0x86000302;
    public static final int RFID_LAYER6_MSE_SET_AT_FAILURE = 0x86000306;
    public static final int RFID_LAYER6_MSE_SET_DST_FAILURE = 0x86000304;
    public static final int RFID_LAYER6_MSE_SET_KAT_FAILURE = 0x86000303;
    public static final int RFID_LAYER6_MUTUAL_AUTH_ENC_FAIL = 0x86000101;
    public static final int RFID_LAYER6_MUTUAL_AUTH_FAILURE = 0x86000102;
    public static final int RFID_LAYER6_MUTUAL_AUTH_MAC_FAIL = 0x86000100;
    public static final int RFID_LAYER6_NON_TLV_RESPONSE_DATA = 0x86000300;
    public static final int RFID_LAYER6_NO_REFERENCE_DATA = 0x80006A88;
    public static final int RFID_LAYER6_PSO_CERTIFICATE_FAILURE = 0x86000305;
    /**
     * BLOCKED, DEACTIVATED and SUSPENDED each come in two values with a _2 suffix, and each of the
     * six has its own case and its own string id. Merging two of them into one value would make
     * their case labels duplicates, and the switch would no longer compile.
     */
    public static final int RFID_LAYER6_PWD_BLOCKED = 0x800063C0;
    public static final int RFID_LAYER6_PWD_BLOCKED_2 = 0x80006983;
    public static final int RFID_LAYER6_PWD_DEACTIVATED = 0x80006283;
    public static final int RFID_LAYER6_PWD_DEACTIVATED_2 = 0x80006984;
    /**
     * PWD_FAILED differs from PWD_BLOCKED only in bit 20 (0x801063C0 against 0x800063C0). The
     * switch compares whole ints, so the two never collide and each gets its own message.
     */
    public static final int RFID_LAYER6_PWD_FAILED = 0x801063C0;
    public static final int RFID_LAYER6_PWD_SUSPENDED = 0x800063C1;
    public static final int RFID_LAYER6_PWD_SUSPENDED_2 = 0x80006985;
    /**
     * The 0x8600 codes use the next byte as a subgroup: 0x0000 to 0x0001 general, 0x01xx mutual
     * authentication, 0x02xx secure-messaging data objects, 0x03xx command failures. Any new code
     * must stay distinct from every case label in getTranslation, or the switch will not compile.
     */
    public static final int RFID_LAYER6_SECURITY_MANAGER = 0x86000000;
    public static final int RFID_LAYER6_SM_DO87_INCORRECT = 0x86000204;
    public static final int RFID_LAYER6_SM_DO87_MISSING = 0x86000201;
    public static final int RFID_LAYER6_SM_DO8E_MISSING = 0x86000200;
    public static final int RFID_LAYER6_SM_DO99_MISSING = 0x86000202;
    public static final int RFID_LAYER6_SM_MAC_INCORRECT = 0x86000203;
    public static final int RFID_LAYER6_WRONG_RND_ICC_LENGTH = 0x86000301;
    /**
     * None of the notification constants appears as a case in getTranslation. Passing one, for
     * example RFID_NOTIFICATION_PROGRESS (0x0001000B), returns the decimal text "65547" rather
     * than a localized string.
     */
    public static final int RFID_NOTIFICATION_AC_PROCEDURE_FINISH = 0x00090000;
    public static final int RFID_NOTIFICATION_AC_PROCEDURE_START = 0x00080000;
    public static final int RFID_NOTIFICATION_AUXILIARY_DATA_VALIDATION = 0x000D0000;
    public static final int RFID_NOTIFICATION_BIOMETRICS_EMPTY_PLACEHOLDER = 0x000F0000;
    public static final int RFID_NOTIFICATION_DOCUMENT_READY = 0x00010001;
    public static final int RFID_NOTIFICATION_ERROR = 0x00010000;
    public static final int RFID_NOTIFICATION_ISO_ERROR = 0x00011000;
    public static final int RFID_NOTIFICATION_PA_CERTIFICATE_CHAIN = 0x00020011;
    public static final int RFID_NOTIFICATION_PA_CERTIFICATE_CHAIN_ITEM = 0x00020012;
    public static final int RFID_NOTIFICATION_PA_FILE_CHECK = 0x000B0000;
    public static final int RFID_NOTIFICATION_PA_REQUEST = 0x00013000;
    public static final int RFID_NOTIFICATION_PA_SECURITY_OBJECT_CHECK = 0x000A0000;
    public static final int RFID_NOTIFICATION_PCSC_APPLICATION_SELECTED = 0x00070000;
    public static final int RFID_NOTIFICATION_PCSC_BYTES_RECEIVED = 0x00020002;
    public static final int RFID_NOTIFICATION_PCSC_BYTES_SENT = 0x00020005;
    public static final int RFID_NOTIFICATION_PCSC_DATA_RECEIVED = 0x00020004;
    public static final int RFID_NOTIFICATION_PCSC_END_OF_FILE = 0x00050000;
    public static final int RFID_NOTIFICATION_PCSC_EXT_LENGTH_SUPPORT = 0x00020010;
    public static final int RFID_NOTIFICATION_PCSC_FILE_ACCESS_DENIED = 0x00060000;
    public static final int RFID_NOTIFICATION_PCSC_FILE_NOT_FOUND = 0x00040000;
    public static final int RFID_NOTIFICATION_PCSC_READER_DISCONNECTED = 0x00020000;
    public static final int RFID_NOTIFICATION_PCSC_READER_LIST_CHANGED = 0x00020001;
    public static final int RFID_NOTIFICATION_PCSC_READER_LIST_CHANGING = 0x00020008;
    public static final int RFID_NOTIFICATION_PCSC_READING_DATAGROUP = 0x00030000;
    public static final int RFID_NOTIFICATION_PCSC_TOTAL_PROCESS_TIME = 0x00020007;
    public static final int RFID_NOTIFICATION_PCSC_TOTAL_READING_SPEED = 0x00020006;
    public static final int RFID_NOTIFICATION_PCSC_TOTAL_READING_TIME = 0x00020003;
    public static final int RFID_NOTIFICATION_PCSC_UPDATING_DATAGROUP = 0x000C0000;
    /**
     * PROGRESS (0x0001000B) and READ_PROTOCOL3 (0x0001000A) share the 0x0001 high half with
     * DOCUMENT_READY and ERROR. Only the exact value identifies a notification here, because no
     * masking is done anywhere in this class.
     */
    public static final int RFID_NOTIFICATION_PROGRESS = 0x0001000B;
    public static final int RFID_NOTIFICATION_READ_PROTOCOL3 = 0x0001000A;
    public static final int RFID_NOTIFICATION_READ_PROTOCOL4 = 0x00010003;
    public static final int RFID_NOTIFICATION_RI_SECTOR_ID = 0x000E0000;
    public static final int RFID_NOTIFICATION_SCENARIO = 0x00020020;
    public static final int RFID_NOTIFICATION_SM_ESTABLISHED = 0x0001400F;
    public static final int RFID_NOTIFICATION_SM_REQUIRED = 0x0001000F;
    public static final int RFID_NOTIFICATION_TA_STEP = 0x0001000E;

    /**
     * Returns the localized description of an RFID code, or the code itself
     * when no description is known. Returns an empty string for a null context.
     */
    public static String getTranslation(Context context, int code) throws Throwable {
        // The check comes before any reflection, so a null context never reaches Class.forName or
        // invoke and no exception can come from that path.
        if (context == null) {
            return "";
        }
        // The context's resources are looked up reflectively.
        Class<?> contextClass = Class.forName(ZipUtil.decode("", (short) (XorKeyProvider.key() ^ 0xffffee71),
                (short) (XorKeyProvider.key() ^ 0xffffadc7)));
        // The empty type array makes getMethod look for a method that takes no parameters. The
        // empty argument array below must match it, or invoke would throw
        // IllegalArgumentException.
        Class[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        // getMethod only finds public methods, including inherited ones. If no public no-argument
        // method with the decoded name exists, NoSuchMethodException propagates to the caller.
        Method method = contextClass.getMethod(AppUtils.decode("", (short) (SeedProvider.seed() ^ 0xffff9060),
                (short) (SeedProvider.seed() ^ 0xffff87ef)), parameterTypes);
        Object result;
        try {
            // setAccessible is called on every invocation, because the Method object is looked up
            // again on each call and never stored.
            method.setAccessible(true);
            // invoke needs context to be an instance of the resolved class, or it throws
            // IllegalArgumentException. Any exception raised inside the called method arrives
            // wrapped in InvocationTargetException.
            result = method.invoke(context, arguments);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause gives callers the exception the target method raised, not the
            // reflection wrapper. This is why getTranslation declares Throwable rather than a
            // narrower type. Other reflection failures, such as IllegalAccessException, are not
            // caught and propagate as they are.
            throw e.getCause();
        }
        // The cast needs the reflected method to return a Resources object. Any other non-null
        // result throws ClassCastException here. A null result passes the cast, and a matched code
        // then fails at resources.getString with a NullPointerException.
        Resources resources = (Resources) result;
        // Every case assigns stringId and breaks, and the default branch returns early. The
        // compiler can therefore prove stringId is assigned before the final getString call, and a
        // new case that forgets to assign it will not compile.
        int stringId;
        // The switch compares the full 32-bit value with no masking. 0x80010001 selects
        // RFID_Error_NoChipDetected, while 0x80010003 matches no case and returns "-2147418109",
        // its signed decimal form. Case labels must be distinct constant values, so adding a code
        // equal to an existing one is a compile error.
        switch (code) {
            // The negative -1 and the small positives 1 and 2 come first. Case order has no effect
            // on the result, since Java switch labels are matched by value, not in the order
            // written.
            case RFID_ERROR_FAILED:
                stringId = R.string.RFID_Error_Failed;
                break;
            case RFID_ERROR_NO_ERROR:
                stringId = R.string.errLDS_Ok;
                break;
            case RFID_ERROR_ALREADY_DONE:
                stringId = R.string.RFID_Error_AlreadyDone;
                break;
            // The 0x8000 family from 0x80000001 to 0x80000070 has no named constants in this
            // class. Callers must pass these raw values, and their string ids carry the
            // errLDS_ASN, errLDS_ICAO, errLDS_Auth and errLDS_DG prefixes.
            case 0x80000001:
                stringId = R.string.errLDS_ASN_IncorrectData;
                break;
            case 0x80000002:
                stringId = R.string.errLDS_ASN_NotEnoughData;
                break;
            case 0x80000003:
                stringId = R.string.errLDS_ASN_Contents_UnexpectedData;
                break;
            case 0x80000008:
                stringId = R.string.errLDS_ASN_SignedData_IncorrectData;
                break;
            case 0x80000009:
                stringId = R.string.errLDS_ASN_SignedData_EncapContents_IncorrectData;
                break;
            case 0x8000000A:
                stringId = R.string.errLDS_ASN_SignedData_Version_IncorrectData;
                break;
            // The values jump from 0x8000000A to 0x80000011, and 0x8000000B to 0x80000010 have no
            // case. Those codes, like any other gap in the family, fall to the default branch and
            // come back as numbers.
            case 0x80000011:
                stringId = R.string.errLDS_ASN_SignedData_DigestAlgorithms_IncorrectData;
                break;
            case 0x80000012:
                stringId = R.string.errLDS_ASN_LDSObject_VersionInfo_IncorrectData;
                break;
            case 0x80000013:
                stringId = R.string.errLDS_ASN_LDSObject_IncorrectData;
                break;
            case 0x80000014:
                stringId = R.string.errLDS_ASN_LDSObject_Version_IncorrectData;
                break;
            case 0x80000015:
                stringId = R.string.errLDS_ASN_LDSObject_DigestAlgorithm_IncorrectData;
                break;
            case 0x80000016:
                stringId = R.string.errLDS_ASN_LDSObject_DGHashes_IncorrectData;
                break;
            case 0x80000017:
                stringId = R.string.errLDS_ASN_Certificate_IncorrectData;
                break;
            case 0x80000018:
                stringId = R.string.errLDS_ASN_Certificate_Version_IncorrectData;
                break;
            case 0x80000019:
                stringId = R.string.errLDS_ASN_Certificate_SN_IncorrectData;
                break;
            case 0x8000001A:
                stringId = R.string.errLDS_ASN_Certificate_Signature_IncorrectData;
                break;
            case 0x8000001B:
                stringId = R.string.errLDS_ASN_Certificate_Issuer_IncorrectData;
                break;
            case 0x8000001C:
                stringId = R.string.errLDS_ASN_Certificate_Validity_IncorrectData;
                break;
            case 0x8000001D:
                stringId = R.string.errLDS_ASN_Certificate_Subject_IncorrectData;
                break;
            case 0x8000001E:
                stringId = R.string.errLDS_ASN_Certificate_SubjectPK_IncorrectData;
                break;
            case 0x8000001F:
                stringId = R.string.errLDS_ASN_Certificate_Extensions_IncorrectData;
                break;
            case 0x80000020:
                stringId = R.string.errLDS_ASN_SignerInfo_IncorrectData;
                break;
            case 0x80000021:
                stringId = R.string.errLDS_ASN_SignerInfo_Version_IncorrectData;
                break;
            case 0x80000022:
                stringId = R.string.errLDS_ASN_SignerInfo_SID_IncorrectData;
                break;
            case 0x80000023:
                stringId = R.string.errLDS_ASN_SignerInfo_DigestAlg_IncorrectData;
                break;
            case 0x80000024:
                stringId = R.string.errLDS_ASN_SignerInfo_SignedAttrs_IncorrectData;
                break;
            case 0x80000025:
                stringId = R.string.errLDS_ASN_SignerInfo_SignAlg_IncorrectData;
                break;
            case 0x80000026:
                stringId = R.string.errLDS_ASN_SignerInfo_Signature_IncorrectData;
                break;
            case 0x80000027:
                stringId = R.string.errLDS_ASN_SignerInfo_UnsignedAttrs_IncorrectData;
                break;
            // The range 0x80000030 to 0x80000036 mixes errLDS_ICAO ids with one errLDS_Auth id at
            // 0x80000035. The prefix of the resource name does not follow the numeric subrange.
            case 0x80000030:
                stringId = R.string.errLDS_ICAO_LDSObject_UnsupportedDigestAlgorithm;
                break;
            case 0x80000031:
                stringId = R.string.errLDS_ICAO_SignedData_SignerInfos_Empty;
                break;
            case 0x80000032:
                stringId = R.string.errLDS_ICAO_SignerInfo_UnsupportedDigestAlgorithm;
                break;
            case 0x80000033:
                stringId = R.string.errLDS_ICAO_SignerInfo_UnsupportedSignatureAlgorithm;
                break;
            case 0x80000034:
                stringId = R.string.errLDS_ICAO_SignerInfo_MessageDigestError;
                break;
            case 0x80000035:
                stringId = R.string.errLDS_Auth_SignerInfo_CantFindCertificate;
                break;
            case 0x80000036:
                stringId = R.string.errLDS_ICAO_SignerInfo_SignedAttrs_Missed;
                break;
            // 0x80000050 to 0x8000005A is a contiguous run with one case per value. The next case
            // is 0x80000070, so 0x8000005B through 0x8000006F return decimal text.
            case 0x80000050:
                stringId = R.string.errLDS_Auth_Error;
                break;
            case 0x80000051:
                stringId = R.string.errLDS_Auth_UnsupportedSignatureAlgorithm;
                break;
            case 0x80000052:
                stringId = R.string.errLDS_Auth_UnsupportedPublicKeyAlgorithm;
                break;
            case 0x80000053:
                stringId = R.string.errLDS_Auth_MessedAlgorithms;
                break;
            case 0x80000054:
                stringId = R.string.errLDS_Auth_PublicKeyDataInvalid;
                break;
            case 0x80000055:
                stringId = R.string.errLDS_Auth_AlgorithmParametersDataInvalid;
                break;
            case 0x80000056:
                stringId = R.string.errLDS_Auth_SignatureDataInvalid;
                break;
            case 0x80000057:
                stringId = R.string.errLDS_Auth_UnsupportedDigestAlgorithm;
                break;
            case 0x80000058:
                stringId = R.string.errLDS_Auth_SignatureDataIncorrect;
                break;
            case 0x80000059:
                stringId = R.string.errLDS_Auth_AlgorithmParametersNotDefined;
                break;
            case 0x8000005A:
                stringId = R.string.errLDS_Auth_SignatureCheckFailed;
                break;
            case 0x80000070:
                stringId = R.string.errLDS_DG_WrongTag;
                break;
            // From here the labels are the named constants declared above, so each mapping follows
            // the constant's value. Changing a constant's value moves its message with it without
            // editing this switch.
            case RFID_LAYER6_FILE_EOF1:
                stringId = R.string.RFID_LAYER6_FILE_EOF1;
                break;
            case RFID_LAYER6_PWD_DEACTIVATED:
                stringId = R.string.RFID_LAYER6_PWD_DEACTIVATED;
                break;
            case RFID_LAYER6_PWD_BLOCKED:
                stringId = R.string.RFID_LAYER6_PWD_BLOCKED;
                break;
            case RFID_LAYER6_PWD_SUSPENDED:
                stringId = R.string.RFID_LAYER6_PWD_SUSPENDED;
                break;
            case RFID_LAYER6_PWD_BLOCKED_2:
                stringId = R.string.RFID_LAYER6_PWD_BLOCKED_2;
                break;
            case RFID_LAYER6_PWD_DEACTIVATED_2:
                stringId = R.string.RFID_LAYER6_PWD_DEACTIVATED_2;
                break;
            case RFID_LAYER6_PWD_SUSPENDED_2:
                stringId = R.string.RFID_LAYER6_PWD_SUSPENDED_2;
                break;
            case RFID_LAYER6_INCORRECT_PARAMS:
                stringId = R.string.RFID_LAYER6_INCORRECT_PARAMS;
                break;
            case RFID_LAYER6_FILE_NOT_FOUND:
                stringId = R.string.RFID_LAYER6_FILE_NOT_FOUND;
                break;
            case RFID_LAYER6_NO_REFERENCE_DATA:
                stringId = R.string.RFID_LAYER6_NO_REFERENCE_DATA;
                break;
            case RFID_LAYER6_FILE_EOF2:
                stringId = R.string.RFID_LAYER6_FILE_EOF2;
                break;
            // The general 0x8001 errors are listed in ascending order from 0x80010000 to
            // 0x8001000C. Values 0x80010003 and 0x80010007 are declared by no constant and have no
            // case, so they fall to the default branch.
            case RFID_Error_GraphManager:
                stringId = R.string.RFID_Error_GraphManager;
                break;
            case RFID_ERROR_NO_CHIP_DETECTED:
                stringId = R.string.RFID_Error_NoChipDetected;
                break;
            case RFID_ERROR_NOT_AVAILABLE:
                stringId = R.string.RFID_Error_NotAvailable;
                break;
            case RFID_ERROR_INVALID_PARAMETER:
                stringId = R.string.RFID_Error_InvalidParameter;
                break;
            case RFID_ERROR_NOT_INITIALIZED:
                stringId = R.string.RFID_Error_NotInitialized;
                break;
            case RFID_Error_NotEnoughMemory:
                stringId = R.string.RFID_Error_NotEnoughMemory;
                break;
            case RFID_ERROR_INVALID_DIRECTORY:
                stringId = R.string.RFID_Error_InvalidDirectory;
                break;
            case RFID_ERROR_UNKNOWN_COMMAND:
                stringId = R.string.RFID_Error_UnknownCommand;
                break;
            case RFID_ERROR_FILE_IO_ERROR:
                stringId = R.string.RFID_Error_FileIOError;
                break;
            case RFID_ERROR_BUSY:
                stringId = R.string.RFID_Error_Busy;
                break;
            case RFID_ERROR_OLD_FIRMWARE:
                stringId = R.string.RFID_Error_OldFirmware;
                break;
            // The PCSC family runs 0x80020000 to 0x80020006, plus 0x80020010 for the
            // extended-length failure. Each named PCSC constant here has a case with a matching
            // RFID_Error_PCSC string id.
            case RFID_ERROR_PCSC_FAILED:
                stringId = R.string.RFID_Error_PCSC_Failed;
                break;
            case RFID_ERROR_PCSC_READER_NOT_AVAILABLE:
                stringId = R.string.RFID_Error_PCSC_ReaderNotAvailable;
                break;
            case RFID_ERROR_PCSC_CANT_CONNECT_CARD:
                stringId = R.string.RFID_Error_PCSC_CantConnectCard;
                break;
            case RFID_ERROR_PCSC_CARD_IS_NOT_CONNECTED:
                stringId = R.string.RFID_Error_PCSC_CardIsNotConnected;
                break;
            case RFID_ERROR_PCSC_OPERATION_CANCELLED:
                stringId = R.string.RFID_Error_PCSC_OperationCancelled;
                break;
            case RFID_ERROR_PCSC_CARD_IS_BUSY:
                stringId = R.string.RFID_Error_PCSC_CardIsBusy;
                break;
            case RFID_ERROR_PCSC_FAILED_S_CARD:
                stringId = R.string.RFID_Error_PCSC_FailedSCard;
                break;
            case RFID_ERROR_PCSC_EXT_LE_FAILED:
                stringId = R.string.RFID_Error_PCSC_ExtLe_Failed;
                break;
            case RFID_LAYER6_PWD_FAILED:
                stringId = R.string.RFID_LAYER6_PWD_FAILED;
                break;
            // The 0x8100 values group by their low byte: 0x2x for PACE, 0x3x for CA, 0x4x for TA,
            // 0x5x for AA, 0x6x for CV certificates and 0x7x for RI sector keys. None of them has
            // a named constant.
            case 0x81000020:
                stringId = R.string.errLDS_PACE_Info_NotAvailable;
                break;
            case 0x81000021:
                stringId = R.string.errLDS_PACE_SymmetricCypher_CantInitialize;
                break;
            case 0x81000022:
                stringId = R.string.errLDS_PACE_KeyAgreement_CantInitialize;
                break;
            case 0x81000023:
                stringId = R.string.errLDS_PACE_EphemeralKeys_CantCreate;
                break;
            case 0x81000024:
                stringId = R.string.errLDS_PACE_Mapping_CantDecodeNonce;
                break;
            case 0x81000025:
                stringId = R.string.errLDS_PACE_SharedSecret_CantCreate;
                break;
            case 0x81000026:
                stringId = R.string.errLDS_PACE_DomainParams_UnsupportedFormat;
                break;
            case 0x81000027:
                stringId = R.string.errLDS_PACE_EphemeralKeys_Incorrect;
                break;
            case 0x81000028:
                stringId = R.string.errLDS_PACE_Mapping_EphemeralKeys_Incorrect;
                break;
            case 0x81000029:
                stringId = R.string.errLDS_PACE_Mapping_CantPerform;
                break;
            case 0x8100002A:
                stringId = R.string.errLDS_PACE_NonMatchingAuthTokens;
                break;
            // The CA run ends at 0x81000038. The TA run begins at 0x81000040, so 0x81000039 to
            // 0x8100003F have no case and return decimal text.
            case 0x81000030:
                stringId = R.string.errLDS_CA_CantFindPublicKey;
                break;
            case 0x81000031:
                stringId = R.string.errLDS_CA_CantFindInfo;
                break;
            case 0x81000032:
                stringId = R.string.errLDS_CA_IncorrectVersion;
                break;
            case 0x81000033:
                stringId = R.string.errLDS_CA_CantFindDomainParameters;
                break;
            case 0x81000034:
                stringId = R.string.errLDS_CA_KeyAgreement_CantInitialize;
                break;
            case 0x81000035:
                stringId = R.string.errLDS_CA_PublicKey_UnsupportedAlgorithm;
                break;
            case 0x81000036:
                stringId = R.string.errLDS_CA_EphemeralKeys_CantCreate;
                break;
            case 0x81000037:
                stringId = R.string.errLDS_CA_SharedSecret_CantCreate;
                break;
            case 0x81000038:
                stringId = R.string.errLDS_CA_NonMatchingAuthTokens;
                break;
            case 0x81000040:
                stringId = R.string.errLDS_TA_IncorrectVersion;
                break;
            case 0x81000041:
                stringId = R.string.errLDS_TA_CantBuildCertificateChain;
                break;
            case 0x81000042:
                stringId = R.string.errLDS_TA_CantFindISPrivateKey;
                break;
            case 0x81000043:
                stringId = R.string.errLDS_TA_PublicKey_UnsupportedAlgorithm;
                break;
            case 0x81000044:
                stringId = R.string.errLDS_TA_SignatureBuildingError;
                break;
            case 0x81000045:
                stringId = R.string.errLDS_TA_InvalidKeyAlgorithmParameters;
                break;
            case 0x81000050:
                stringId = R.string.errLDS_AA_PublicKey_UnsupportedAlgorithm;
                break;
            case 0x81000051:
                stringId = R.string.errLDS_AA_PublicKey_IncorrectData;
                break;
            case 0x81000052:
                stringId = R.string.errLDS_AA_PublicKey_IncorrectParameters;
                break;
            case 0x81000053:
                stringId = R.string.errLDS_AA_PublicKey_UndefinedParameters;
                break;
            case 0x81000054:
                stringId = R.string.errLDS_AA_Signature_IncorrectData;
                break;
            case 0x81000055:
                stringId = R.string.errLDS_AA_UnsupportedRecoveryScheme;
                break;
            case 0x81000056:
                stringId = R.string.errLDS_AA_IncorrectTrailer;
                break;
            case 0x81000057:
                stringId = R.string.errLDS_AA_UnsupportedDigestAlgorithm;
                break;
            // 0x81000061 has no case between 0x81000060 and 0x81000062, so that one value falls to
            // the default branch.
            case 0x81000060:
                stringId = R.string.errLDS_CVCertificate_MissingMandatoryData_PK;
                break;
            case 0x81000062:
                stringId = R.string.errLDS_CV_Certificate_PublicKey_Unsupported;
                break;
            case 0x81000063:
                stringId = R.string.errLDS_CV_Certificate_CHAT_UnsupportedTerminalType;
                break;
            case 0x81000064:
                stringId = R.string.errLDS_CV_Certificate_PrivateKey_Unsupported;
                break;
            case 0x81000065:
                stringId = R.string.errLDS_CV_Certificate_PrivateKey_InvalidParams;
                break;
            case 0x81000070:
                stringId = R.string.errLDS_RI_SectorKey_CantFind;
                break;
            case 0x81000071:
                stringId = R.string.errLDS_RI_SectorKey_IncorrectData;
                break;
            case 0x81000072:
                stringId = R.string.errLDS_RI_SectorKey_IncompleteData;
                break;
            // The CV certificate data errors use 0x810001xx, separate from the 0x8100006x codes
            // above. Both sets map to errLDS_CV_Certificate strings, so a message name alone does
            // not show which numeric range produced it.
            case 0x81000160:
                stringId = R.string.errLDS_CV_Certificate_IncorrectData;
                break;
            case 0x81000161:
                stringId = R.string.errLDS_CV_Certificate_CPI_IncorrectData;
                break;
            case 0x81000162:
                stringId = R.string.errLDS_CV_Certificate_CAR_IncorrectData;
                break;
            case 0x81000163:
                stringId = R.string.errLDS_CV_Certificate_PublicKey_IncorrectData;
                break;
            case 0x81000164:
                stringId = R.string.errLDS_CV_Certificate_CHR_IncorrectData;
                break;
            case 0x81000165:
                stringId = R.string.errLDS_CV_Certificate_CHAT_IncorrectData;
                break;
            case 0x81000166:
                stringId = R.string.errLDS_CV_Certificate_ValidFrom_IncorrectData;
                break;
            case 0x81000167:
                stringId = R.string.errLDS_CV_Certificate_ValidTo_IncorrectData;
                break;
            case 0x81000168:
                stringId = R.string.errLDS_CV_Certificate_Extensions_IncorrectData;
                break;
            case 0x81000169:
                stringId = R.string.errLDS_CV_Certificate_PrivateKey_IncorrectData;
                break;
            case 0x8100016A:
                stringId = R.string.errLDS_CV_Certificate_PrivateKey_Missing;
                break;
            // RFID_ERROR_NOT_PERFORMED is 0x83000000, the base of the session family. It matches
            // only when the low bits are all zero, never as a prefix of other session codes.
            case RFID_ERROR_NOT_PERFORMED:
                stringId = R.string.RFID_Error_NotPerformed;
                break;
            // The session constants follow with their low byte grouped: 0x0x general, 0x1x
            // terminal, procedure and access key, 0x2x access control, 0x3x passive
            // authentication, 0x4x auxiliary data, 0x5x eSign and 0x60 incorrect data. Each maps
            // to its own RFID_Error_Session string id.
            case RFID_ERROR_SESSION_IS_CLOSED:
                stringId = R.string.RFID_Error_Session_IsClosed;
                break;
            case RFID_ERROR_SESSION_TERMINAL_UNSUPPORTED_OPERATION:
                stringId = R.string.RFID_Error_Session_Terminal_UnsupportedOperation;
                break;
            case RFID_ERROR_SESSION_TERMINAL_TYPE_UNKNOWN:
                stringId = R.string.RFID_Error_Session_TerminalType_Unknown;
                break;
            case RFID_ERROR_SESSION_TERMINAL_TYPE_BAD_CERTIFICATE:
                stringId = R.string.RFID_Error_Session_TerminalType_BadCertificate;
                break;
            case RFID_ERROR_SESSION_TERMINAL_TYPE_NOT_SET:
                stringId = R.string.RFID_Error_Session_TerminalType_NotSet;
                break;
            case RFID_ERROR_SESSION_PROCEDURE_TYPE_UNKNOWN:
                stringId = R.string.RFID_Error_Session_ProcedureType_Unknown;
                break;
            case RFID_ERROR_SESSION_PROCEDURE_TYPE_UNSUPPORTED:
                stringId = R.string.RFID_Error_Session_ProcedureType_Unsupported;
                break;
            case RFID_ERROR_SESSION_PROCEDURE_TYPE_NOT_SET:
                stringId = R.string.RFID_Error_Session_ProcedureType_NotSet;
                break;
            case RFID_ERROR_SESSION_ACCESS_KEY_UNKNOWN_TYPE:
                stringId = R.string.RFID_Error_Session_AccessKey_UnknownType;
                break;
            case RFID_ERROR_SESSION_ACCESS_KEY_UNSUPPORTED_SM_TYPE:
                stringId = R.string.RFID_Error_Session_AccessKey_UnsupportedSMType;
                break;
            case RFID_ERROR_SESSION_ACCESS_KEY_INCORRECT_SM_TYPE:
                stringId = R.string.RFID_Error_Session_AccessKey_IncorrectSMType;
                break;
            case RFID_ERROR_SESSION_ACCESS_KEY_RESTRICTED:
                stringId = R.string.RFID_Error_Session_AccessKey_Restricted;
                break;
            case RFID_ERROR_SESSION_ACCESS_KEY_INCORRECT_DATA:
                stringId = R.string.RFID_Error_Session_AccessKey_IncorrectData;
                break;
            case RFID_ERROR_SESSION_ACCESS_KEY_NOT_SET:
                stringId = R.string.RFID_Error_Session_AccessKey_NotSet;
                break;
            case RFID_ERROR_SESSION_PWD_MANAGEMENT_NOT_AUTHORIZED:
                stringId = R.string.RFID_Error_Session_PwdManagement_NotAuthorized;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_UNKNOWN_TYPE:
                stringId = R.string.RFID_Error_Session_AccessControl_UnknownType;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_SM:
                stringId = R.string.RFID_Error_Session_AccessControl_RequiresSM;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_PACE:
                stringId = R.string.RFID_Error_Session_AccessControl_RequiresPACE;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_CA_KEYS:
                stringId = R.string.RFID_Error_Session_AccessControl_RequiresCAKeys;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_TA:
                stringId = R.string.RFID_Error_Session_AccessControl_RequiresTA;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_REQUIRES_CA:
                stringId = R.string.RFID_Error_Session_AccessControl_RequiresCA;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_INCORRECT_OPTION_CA:
                stringId = R.string.RFID_Error_Session_AccessControl_IncorrectOptionCA;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_CA_FAILED:
                stringId = R.string.RFID_Error_Session_AccessControl_CA_Failed;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_TA_FAILED:
                stringId = R.string.RFID_Error_Session_AccessControl_TA_Failed;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_AA_FAILED:
                stringId = R.string.RFID_Error_Session_AccessControl_AA_Failed;
                break;
            case RFID_ERROR_SESSION_ACCESS_CONTROL_RI_FAILED:
                stringId = R.string.RFID_Error_Session_AccessControl_RI_Failed;
                break;
            case RFID_ERROR_SESSION_PA_SIGNATURE_CHECK_FAILED:
                stringId = R.string.RFID_Error_Session_PA_SignatureCheckFailed;
                break;
            case RFID_ERROR_SESSION_PA_HASH_CHECK_FAILED:
                stringId = R.string.RFID_Error_Session_PA_HashCheckFailed;
                break;
            case RFID_ERROR_SESSION_INVALID_AUX_DATA_DATE_OF_EXPIRY:
                stringId = R.string.RFID_Error_Session_InvalidAuxData_DateOfExpiry;
                break;
            case RFID_ERROR_SESSION_INVALID_AUX_DATA_DATE_OF_BIRTH:
                stringId = R.string.RFID_Error_Session_InvalidAuxData_DateOfBirth;
                break;
            case RFID_ERROR_SESSION_INVALID_AUX_DATA_COMMUNITY_ID:
                stringId = R.string.RFID_Error_Session_InvalidAuxData_CommunityID;
                break;
            case RFID_ERROR_SESSION_E_SIGN_REQUIRES_APP_SELECTION:
                stringId = R.string.RFID_Error_Session_eSign_RequiresAppSelection;
                break;
            case RFID_ERROR_SESSION_E_SIGN_PIN_NOT_SET:
                stringId = R.string.RFID_Error_Session_eSign_PIN_NotSet;
                break;
            case RFID_ERROR_SESSION_E_SIGN_PIN_NOT_VERIFIED:
                stringId = R.string.RFID_Error_Session_eSign_PIN_NotVerified;
                break;
            case RFID_ERROR_SESSION_INCORRECT_DATA:
                stringId = R.string.RFID_Error_Session_IncorrectData;
                break;
            // The session-file codes vary in their third byte instead of the low byte, which keeps
            // them clear of every 0x830000xx session code above.
            case RFID_ERROR_SESSION_FILE_NOT_ENOUGH_DATA:
                stringId = R.string.RFID_Error_Session_File_NotEnoughData;
                break;
            case RFID_ERROR_SESSION_FILE_INCORRECT_DATA:
                stringId = R.string.RFID_Error_Session_File_IncorrectData;
                break;
            case RFID_ERROR_SESSION_FILE_UNEXPECTED_DATA:
                stringId = R.string.RFID_Error_Session_File_UnexpectedData;
                break;
            case RFID_ERROR_SESSION_FILE_CONTENTS_UNEXPECTED_DATA:
                stringId = R.string.RFID_Error_Session_File_Contents_UnexpectedData;
                break;
            case RFID_ERROR_SESSION_FILE_WRONG_TAG:
                stringId = R.string.RFID_Error_Session_File_WrongTag;
                break;
            case RFID_ERROR_SESSION_FILE_CANT_USE_DATA:
                stringId = R.string.RFID_Error_Session_File_CantUseData;
                break;
            case RFID_ERROR_SESSION_FILE_CANT_READ_DATA:
                stringId = R.string.RFID_Error_Session_File_CantReadData;
                break;
            case RFID_ERROR_SESSION_FILE_ACCESS_DENIED:
                stringId = R.string.RFID_Error_Session_File_AccessDenied;
                break;
            // The LAYER6 security-manager codes in 0x8600 each map to a string resource with the
            // same name as the constant. A change to the constant's name therefore also needs a
            // matching resource name here.
            case RFID_LAYER6_SECURITY_MANAGER:
                stringId = R.string.RFID_LAYER6_SECURITY_MANAGER;
                break;
            case RFID_LAYER6_APP_SELECTION_FAILURE:
                stringId = R.string.RFID_LAYER6_APP_SELECTION_FAILURE;
                break;
            case RFID_LAYER6_MUTUAL_AUTH_MAC_FAIL:
                stringId = R.string.RFID_LAYER6_MUTUAL_AUTH_MAC_FAIL;
                break;
            case RFID_LAYER6_MUTUAL_AUTH_ENC_FAIL:
                stringId = R.string.RFID_LAYER6_MUTUAL_AUTH_ENC_FAIL;
                break;
            case RFID_LAYER6_MUTUAL_AUTH_FAILURE:
                stringId = R.string.RFID_LAYER6_MUTUAL_AUTH_FAILURE;
                break;
            case RFID_LAYER6_SM_DO8E_MISSING:
                stringId = R.string.RFID_LAYER6_SM_DO8E_MISSING;
                break;
            case RFID_LAYER6_SM_DO87_MISSING:
                stringId = R.string.RFID_LAYER6_SM_DO87_MISSING;
                break;
            case RFID_LAYER6_SM_DO99_MISSING:
                stringId = R.string.RFID_LAYER6_SM_DO99_MISSING;
                break;
            case RFID_LAYER6_SM_MAC_INCORRECT:
                stringId = R.string.RFID_LAYER6_SM_MAC_INCORRECT;
                break;
            case RFID_LAYER6_SM_DO87_INCORRECT:
                stringId = R.string.RFID_LAYER6_SM_DO87_INCORRECT;
                break;
            case RFID_LAYER6_NON_TLV_RESPONSE_DATA:
                stringId = R.string.RFID_LAYER6_NON_TLV_RESPONSE_DATA;
                break;
            case RFID_LAYER6_WRONG_RND_ICC_LENGTH:
                stringId = R.string.RFID_LAYER6_WRONG_RND_ICC_LENGTH;
                break;
            case RFID_LAYER6_INT_AUTH_FAILURE:
                stringId = R.string.RFID_LAYER6_INT_AUTH_FAILURE;
                break;
            case RFID_LAYER6_MSE_SET_KAT_FAILURE:
                stringId = R.string.RFID_LAYER6_MSE_SET_KAT_FAILURE;
                break;
            case RFID_LAYER6_MSE_SET_DST_FAILURE:
                stringId = R.string.RFID_LAYER6_MSE_SET_DST_FAILURE;
                break;
            case RFID_LAYER6_PSO_CERTIFICATE_FAILURE:
                stringId = R.string.RFID_LAYER6_PSO_CERTIFICATE_FAILURE;
                break;
            case RFID_LAYER6_MSE_SET_AT_FAILURE:
                stringId = R.string.RFID_LAYER6_MSE_SET_AT_FAILURE;
                break;
            case RFID_LAYER6_GET_CHALLENGE_FAILURE:
                stringId = R.string.RFID_LAYER6_GET_CHALLENGE_FAILURE;
                break;
            case RFID_LAYER6_EXT_AUTH_FAILURE:
                stringId = R.string.RFID_LAYER6_EXT_AUTH_FAILURE;
                break;
            case RFID_LAYER6_GENERAL_AUTH_FAILURE:
                stringId = R.string.RFID_LAYER6_GENERAL_AUTH_FAILURE;
                break;
            // The 0x9000 values are ntfLDS messages, which the resource names mark as
            // notifications and not as errors. They are still matched exactly, and any gap inside
            // the range, such as 0x90000007, returns decimal text.
            case 0x90000001:
                stringId = R.string.ntfLDS_ASN_Certificate_IncorrectVersion;
                break;
            case 0x90000002:
                stringId = R.string.ntfLDS_ASN_Certificate_NonMatchingSignatureAlgorithm;
                break;
            case 0x90000003:
                stringId = R.string.ntfLDS_ASN_Certificate_IncorrectTimeCoding;
                break;
            case 0x90000004:
                stringId = R.string.ntfLDS_ASN_Certificate_IncorrectUseOfGeneralizedTime;
                break;
            case 0x90000005:
                stringId = R.string.ntfLDS_ASN_Certificate_EmptyIssuer;
                break;
            case 0x90000006:
                stringId = R.string.ntfLDS_ASN_Certificate_EmptySubject;
                break;
            case 0x90000008:
                stringId = R.string.ntfLDS_ASN_Certificate_UnsupportedCriticalExtension;
                break;
            case 0x9000000E:
                stringId = R.string.ntfLDS_ASN_Certificate_ForcedDefaultCSCARole;
                break;
            case 0x9000000F:
                stringId = R.string.ntfLDS_ASN_Certificate_ForcedDefaultDSRole;
                break;
            case 0x90000010:
                stringId = R.string.ntfLDS_ASN_Certificate_IncorrectIssuerSubjectDS;
                break;
            case 0x90000017:
                stringId = R.string.ntfLDS_ASN_Certificate_DuplicatingExtensions;
                break;
            case 0x90000020:
                stringId = R.string.ntfLDS_ICAO_COM_LDS_Version_Incorrect;
                break;
            case 0x90000021:
                stringId = R.string.ntfLDS_ICAO_COM_LDS_Version_Missing;
                break;
            case 0x90000022:
                stringId = R.string.ntfLDS_ICAO_COM_Unicode_Version_Incorrect;
                break;
            case 0x90000023:
                stringId = R.string.ntfLDS_ICAO_COM_Unicode_Version_Missing;
                break;
            case 0x90000024:
                stringId = R.string.ntfLDS_ICAO_COM_DGPM_Incorrect;
                break;
            case 0x90000025:
                stringId = R.string.ntfLDS_ICAO_COM_DGPM_Missing;
                break;
            case 0x90000026:
                stringId = R.string.ntfLDS_ICAO_COM_DGPM_Unexpected;
                break;
            case 0x90000030:
                stringId = R.string.ntfLDS_ICAO_Application_LDSVersion_Unsupported;
                break;
            case 0x90000031:
                stringId = R.string.ntfLDS_ICAO_Application_UnicodeVersion_Unsupported;
                break;
            case 0x90000032:
                stringId = R.string.ntfLDS_ICAO_Application_LDSVersion_Inconsistent;
                break;
            case 0x90000033:
                stringId = R.string.ntfLDS_ICAO_Application_UnicodeVersion_Inconsistent;
                break;
            // From 0x90000100 the low bytes cover SignedData, LDS object and SignerInfo checks.
            // 0x90000113 and 0x90000114 have no case, so 0x90000112 and 0x90000115 sit next to
            // each other in the list.
            case 0x90000100:
                stringId = R.string.ntfLDS_ASN_SignedData_OID_Incorrect;
                break;
            case 0x90000101:
                stringId = R.string.ntfLDS_ICAO_SignedData_Version_Incorrect;
                break;
            case 0x90000102:
                stringId = R.string.ntfLDS_ICAO_SignedData_DigestAlgorithms_Empty;
                break;
            case 0x90000103:
                stringId = R.string.ntfLDS_ICAO_SignedData_DigestAlgorithms_Unsupported;
                break;
            case 0x90000104:
                stringId = R.string.ntfLDS_ICAO_LDSObject_IncorrectContentOID;
                break;
            case 0x90000105:
                stringId = R.string.ntfLDS_ICAO_LDSObject_DGNumber_Incorrect;
                break;
            case 0x90000106:
                stringId = R.string.ntfLDS_ICAO_LDSObject_DGHash_Missing;
                break;
            case 0x90000107:
                stringId = R.string.ntfLDS_ICAO_LDSObject_DGHash_Extra;
                break;
            case 0x90000108:
                stringId = R.string.ntfLDS_ICAO_LDSObject_Version_Incorrect;
                break;
            case 0x90000109:
                stringId = R.string.ntfLDS_ICAO_SignedData_SignerInfos_MultipleEntries;
                break;
            case 0x9000010A:
                stringId = R.string.ntfLDS_ASN_SignerInfo_Version_Incorrect;
                break;
            case 0x9000010B:
                stringId = R.string.ntfLDS_ASN_SignerInfo_SID_IncorrectChoice;
                break;
            case 0x9000010C:
                stringId = R.string.ntfLDS_ASN_SignerInfo_SID_DigestAlgorithmNotListed;
                break;
            case 0x9000010D:
                stringId = R.string.ntfLDS_ASN_SignerInfo_MessageDigestAttr_Missing;
                break;
            case 0x9000010E:
                stringId = R.string.ntfLDS_ASN_SignerInfo_MessageDigestAttr_Data;
                break;
            case 0x9000010F:
                stringId = R.string.ntfLDS_ASN_SignerInfo_MessageDigestAttr_Value;
                break;
            case 0x90000110:
                stringId = R.string.ntfLDS_ASN_SignerInfo_ContentTypeAttr_Missing;
                break;
            case 0x90000111:
                stringId = R.string.ntfLDS_ASN_SignerInfo_ContentTypeAttr_Data;
                break;
            case 0x90000112:
                stringId = R.string.ntfLDS_ASN_SignerInfo_ContentTypeAttr_Value;
                break;
            case 0x90000115:
                stringId = R.string.ntfLDS_Auth_SignerInfo_Certificate_Validity;
                break;
            case 0x90000116:
                stringId = R.string.ntfLDS_Auth_SignerInfo_Certificate_RootIsNotTrusted;
                break;
            case 0x90000117:
                stringId = R.string.ntfLDS_Auth_SignerInfo_Certificate_CantFindCSCA;
                break;
            case 0x90000118:
                stringId = R.string.ntfLDS_Auth_SignerInfo_Certificate_Revoked;
                break;
            case 0x90000119:
                stringId = R.string.ntfLDS_Auth_SignerInfo_Certificate_SignatureInvalid;
                break;
            case 0x9000011A:
                stringId = R.string.ntfLDS_UnsupportedImageFormat;
                break;
            case 0x9000011B:
                stringId = R.string.ntfLDS_ASN_SignerInfo_SigningTimeAttr_Missing;
                break;
            case 0x9000011C:
                stringId = R.string.ntfLDS_ASN_SignerInfo_SigningTimeAttr_Data;
                break;
            case 0x9000011D:
                stringId = R.string.ntfLDS_ASN_SignerInfo_SigningTimeAttr_Value;
                break;
            // The 0x900001Ax to 0x900001Cx values are single entries with wide gaps, for example
            // 0x900001A0 and then 0x900001B0. Any value in between returns as a number.
            case 0x900001A0:
                stringId = R.string.ntfLDS_ASN_SignedData_Version_Incorrect;
                break;
            case 0x900001B0:
                stringId = R.string.ntfLDS_ICAO_SignedData_Certificates_Missed;
                break;
            case 0x900001B1:
                stringId = R.string.ntfLDS_ICAO_SignedData_Certificates_Empty;
                break;
            case 0x900001B2:
                stringId = R.string.ntfLDS_ICAO_SignedData_CRLs_IncorrectUsage;
                break;
            case 0x900001C0:
                stringId = R.string.ntfLDS_ICAO_MasterList_Version_Incorrect;
                break;
            // The ICAO certificate checks run from 0x90000200 to 0x90000240. Gaps such as
            // 0x90000227, 0x90000228, 0x90000230 and 0x90000231 have no case.
            case 0x90000200:
                stringId = R.string.ntfLDS_ICAO_Certificate_Version_Missed;
                break;
            case 0x90000201:
                stringId = R.string.ntfLDS_ICAO_Certificate_Version_Incorrect;
                break;
            case 0x90000202:
                stringId = R.string.ntfLDS_ICAO_Certificate_Issuer_Country_Missed;
                break;
            case 0x90000203:
                stringId = R.string.ntfLDS_ICAO_Certificate_Issuer_CommonName_Missed;
                break;
            case 0x90000204:
                stringId = R.string.ntfLDS_ICAO_Certificate_Issuer_CountryNonCompliant;
                break;
            case 0x90000205:
                stringId = R.string.ntfLDS_ICAO_Certificate_Subject_Country_Missed;
                break;
            case 0x90000206:
                stringId = R.string.ntfLDS_ICAO_Certificate_Subject_CommonName_Missed;
                break;
            case 0x90000207:
                stringId = R.string.ntfLDS_ICAO_Certificate_Subject_CountryNonCompliant;
                break;
            case 0x90000208:
                stringId = R.string.ntfLDS_ICAO_Certificate_UsingNonCompliantData;
                break;
            case 0x90000209:
                stringId = R.string.ntfLDS_ICAO_Certificate_UnsupportedSignatureAlgorithm;
                break;
            case 0x9000020A:
                stringId = R.string.ntfLDS_ICAO_Certificate_UnsupportedPublicKeyAlgorithm;
                break;
            case 0x9000020B:
                stringId = R.string.ntfLDS_ICAO_Certificate_MissedExtensions;
                break;
            case 0x9000020C:
                stringId = R.string.ntfLDS_ICAO_Certificate_Validity;
                break;
            case 0x9000020D:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_UsingNonCompliantData;
                break;
            case 0x9000020E:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_KeyUsage_Missed;
                break;
            case 0x9000020F:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_KeyUsage_NotCritical;
                break;
            // Two values share one message through fall-through: 0x90000210 and 0x9000021A both
            // yield the ExtKeyUsage_IncorrectData string. That grouping is the only such sharing
            // in the switch, and a break between the two labels would leave 0x90000210 without an
            // assignment and fail to compile.
            case 0x90000210:
            case 0x9000021A:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_ExtKeyUsage_IncorrectData;
                break;
            case 0x90000211:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_BasicC_Missed;
                break;
            case 0x90000212:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_BasicC_IncorrectUsage1;
                break;
            case 0x90000213:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_BasicC_IncorrectUsage2;
                break;
            case 0x90000214:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_BasicC_NotCritical;
                break;
            case 0x90000215:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_BasicC_IncorrectData;
                break;
            case 0x90000216:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_BasicC_PathLenC_Missed;
                break;
            case 0x90000217:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_BasicC_PathLenC_Incorrect;
                break;
            // 0x90000218 and 0x90000219 sit between the two labels above that share a message.
            // Each keeps its own distinct string.
            case 0x90000218:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_ExtKeyUsage_NotCritical;
                break;
            case 0x90000219:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_ExtKeyUsage_IncorrectUsage;
                break;
            case 0x9000021B:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_AuthKeyID_Missed;
                break;
            case 0x9000021C:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_AuthKeyID_IncorrectData;
                break;
            case 0x9000021D:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_AuthKeyID_KeyID_Missed;
                break;
            case 0x9000021E:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectKeyID_Missed;
                break;
            case 0x9000021F:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectKeyID_IncorrectData;
                break;
            case 0x90000220:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_PrivateKeyUP_Missed;
                break;
            case 0x90000221:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_PrivateKeyUP_IncorrectData;
                break;
            case 0x90000222:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_PrivateKeyUP_Empty;
                break;
            case 0x90000223:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectAltName_Missed;
                break;
            case 0x90000224:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectAltName_IncorrectData;
                break;
            case 0x90000225:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectAltName_Empty;
                break;
            case 0x90000226:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectAltName_NonCompliant;
                break;
            case 0x90000229:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectAltName_DN_Empty;
                break;
            case 0x9000022A:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectAltName_DN_Incorrect;
                break;
            case 0x9000022B:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_SubjectAltName_DN_NonCompliant;
                break;
            case 0x9000022C:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_IssuerAltName_Missed;
                break;
            case 0x9000022D:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_IssuerAltName_IncorrectData;
                break;
            case 0x9000022E:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_IssuerAltName_Empty;
                break;
            case 0x9000022F:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_IssuerAltName_NonCompliant;
                break;
            case 0x90000232:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_IssuerAltName_DN_Empty;
                break;
            case 0x90000233:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_IssuerAltName_DN_Incorrect;
                break;
            case 0x90000234:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_IssuerAltName_DN_NonCompliant;
                break;
            case 0x90000235:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_DocTypeList_Missed;
                break;
            case 0x90000236:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_DocTypeList_IncorrectData;
                break;
            case 0x90000237:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_DocTypeList_Version;
                break;
            case 0x90000238:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_DocTypeList_DocTypes;
                break;
            case 0x90000239:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_DocTypeList_DocTypes_Empty;
                break;
            case 0x9000023A:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_CertPolicies_IncorrectData;
                break;
            case 0x9000023B:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_CertPolicies_Empty;
                break;
            case 0x9000023C:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_CertPolicies_PolicyID_Missed;
                break;
            case 0x9000023D:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_CRLDistPoint_Missed;
                break;
            case 0x9000023E:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_CRLDistPoint_IncorrectData;
                break;
            case 0x9000023F:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_CRLDistPoint_Empty;
                break;
            case 0x90000240:
                stringId = R.string.ntfLDS_ICAO_Certificate_Ext_CRLDistPoint_PointMissed;
                break;
            // The biometric codes vary in the third byte with zero low bits. They skip from
            // 0x900B0000 to 0x90100000, so 0x900C0000 through 0x900F0000 return decimal text.
            case 0x90010000:
                stringId = R.string.ntfLDS_Biometrics_FormatOwner_Missing;
                break;
            case 0x90020000:
                stringId = R.string.ntfLDS_Biometrics_FormatOwner_Incorrect;
                break;
            case 0x90030000:
                stringId = R.string.ntfLDS_Biometrics_FormatType_Missing;
                break;
            case 0x90040000:
                stringId = R.string.ntfLDS_Biometrics_FormatType_Incorrect;
                break;
            case 0x90050000:
                stringId = R.string.ntfLDS_Biometrics_Type_Incorrect;
                break;
            case 0x90060000:
                stringId = R.string.ntfLDS_Biometrics_SubType_Missing;
                break;
            case 0x90070000:
                stringId = R.string.ntfLDS_Biometrics_SubType_Incorrect;
                break;
            case 0x90080000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Image_Missing;
                break;
            case 0x90090000:
                stringId = R.string.ntfLDS_Biometrics_BDB_FormatID_Incorrect;
                break;
            case 0x900A0000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Version_Incorrect;
                break;
            case 0x900B0000:
                stringId = R.string.ntfLDS_Biometrics_BDB_DataLength_Incorrect;
                break;
            case 0x90100000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_Gender;
                break;
            case 0x90110000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_EyeColor;
                break;
            case 0x90120000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_HairColor;
                break;
            case 0x90130000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_PoseAngle_Yaw;
                break;
            case 0x90140000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_PoseAngle_Pitch;
                break;
            case 0x90150000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_PoseAngle_Roll;
                break;
            case 0x90160000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_PoseAngleU_Yaw;
                break;
            case 0x90170000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_PoseAngleU_Pitch;
                break;
            case 0x90180000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_PoseAngleU_Roll;
                break;
            case 0x90190000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_FaceImageType;
                break;
            case 0x901A0000:
                stringId = R.string.ntfLDS_Biometrics_BDB_Data_ImageDataType;
                break;
            // The 0x9100 values split by the second-lowest byte: 0x00xx for SecurityInfo contents,
            // 0x01xx for SecurityInfo storage, 0x02xx for CV certificate profile and 0x03xx for
            // the TA static binding entry.
            case 0x91000000:
                stringId = R.string.ntfLDS_SI_PACE_Info_UnsupportedStdParameters;
                break;
            case 0x91000001:
                stringId = R.string.ntfLDS_SI_PACE_Info_DeprecatedVersion;
                break;
            case 0x91000002:
                stringId = R.string.ntfLDS_SI_PACE_DomainParams_UsingStdRef;
                break;
            case 0x91000003:
                stringId = R.string.ntfLDS_SI_PACE_DomainParams_UnsupportedAlgorithm;
                break;
            case 0x91000004:
                stringId = R.string.ntfLDS_SI_CA_Info_IncorrectVersion;
                break;
            case 0x91000005:
                stringId = R.string.ntfLDS_SI_CA_PublicKey_UnsupportedAlgorithm;
                break;
            case 0x91000006:
                stringId = R.string.ntfLDS_SI_CA_DomainParams_UnsupportedAlgorithm;
                break;
            case 0x91000007:
                stringId = R.string.ntfLDS_SI_TA_Info_IncorrectVersion;
                break;
            case 0x91000008:
                stringId = R.string.ntfLDS_SI_TA_Info_FileIDForVersion2;
                break;
            case 0x91000009:
                stringId = R.string.ntfLDS_SI_eIDSecurity_UnsupportedDigestAlgorithm;
                break;
            case 0x9100000A:
                stringId = R.string.ntfLDS_SI_RI_Info_IncorrectVersion;
                break;
            case 0x9100000B:
                stringId = R.string.ntfLDS_SI_RI_DomainParams_UnsupportedAlgorithm;
                break;
            case 0x9100000C:
                stringId = R.string.ntfLDS_SI_AA_Info_IncorrectVersion;
                break;
            case 0x9100000D:
                stringId = R.string.ntfLDS_SI_AA_Info_UnsupportedAlgorithm;
                break;
            case 0x9100000E:
                stringId = R.string.ntfLDS_SI_AA_Info_InconsistentAlgorithmReference;
                break;
            case 0x91000100:
                stringId = R.string.ntfLDS_SI_Storage_PACE_Info_NotAvailable;
                break;
            case 0x91000101:
                stringId = R.string.ntfLDS_SI_Storage_PACE_Info_NoStdParameters;
                break;
            case 0x91000102:
                stringId = R.string.ntfLDS_SI_Storage_PACE_Info_NoMatchingDomainParams;
                break;
            case 0x91000103:
                stringId = R.string.ntfLDS_SI_Storage_CA_Info_NotAvailable;
                break;
            case 0x91000104:
                stringId = R.string.ntfLDS_SI_Storage_CA_DomainParams_NoRequiredOption;
                break;
            case 0x91000105:
                stringId = R.string.ntfLDS_SI_Storage_CA_DomainParams_NotAvailable;
                break;
            case 0x91000106:
                stringId = R.string.ntfLDS_SI_Storage_CA_AnonymousInfos;
                break;
            case 0x91000107:
                stringId = R.string.ntfLDS_SI_Storage_CA_Info_NoMatchingDomainParams;
                break;
            case 0x91000108:
                stringId = R.string.ntfLDS_SI_Storage_CA_Info_NoMatchingPublicKey;
                break;
            case 0x91000109:
                stringId = R.string.ntfLDS_SI_Storage_CA_IncorrectInfosQuantity;
                break;
            case 0x9100010A:
                stringId = R.string.ntfLDS_SI_Storage_TA_Info_NotAvailable;
                break;
            case 0x9100010B:
                stringId = R.string.ntfLDS_SI_Storage_CardInfoLocator_MultipleEntries;
                break;
            case 0x9100010C:
                stringId = R.string.ntfLDS_SI_Storage_eIDSecurityInfo_MultipleEntries;
                break;
            case 0x9100010D:
                stringId = R.string.ntfLDS_SI_Storage_PrivilegedTI_MultipleEntries;
                break;
            case 0x9100010E:
                stringId = R.string.ntfLDS_SI_Storage_PrivilegedTI_IncorrectUsage;
                break;
            case 0x9100010F:
                stringId = R.string.ntfLDS_SI_Storage_RI_DomainParams_MultipleEntries;
                break;
            case 0x91000110:
                stringId = R.string.ntfLDS_SI_Storage_PACEInfos_NonConsistant;
                break;
            // 0x91000200 has no case, so the CV certificate profile messages start at 0x91000201.
            case 0x91000201:
                stringId = R.string.ntfLDS_CVCertificate_Profile_IncorrectVersion;
                break;
            case 0x91000202:
                stringId = R.string.ntfLDS_CVCertificate_Validity;
                break;
            case 0x91000203:
                stringId = R.string.ntfLDS_CVCertificate_NonCVCADomainParameters;
                break;
            case 0x91000204:
                stringId = R.string.ntfLDS_CV_Certificate_PrivateKey_IncorrectVersion;
                break;
            case 0x91000300:
                stringId = R.string.ntfLDS_TA_PACEStaticBindingUsed;
                break;
            // The 0x9200 codes reuse the low halves 0x0115 to 0x0119 of the 0x9000 SignerInfo
            // certificate cases. They map to the MLSignerInfo variants instead, so the two sets
            // are told apart only by their high half.
            case 0x92000115:
                stringId = R.string.ntfLDS_Auth_MLSignerInfo_Certificate_Validity;
                break;
            case 0x92000116:
                stringId = R.string.ntfLDS_Auth_MLSignerInfo_Certificate_RootIsNotTrusted;
                break;
            case 0x92000117:
                stringId = R.string.ntfLDS_Auth_MLSignerInfo_Certificate_CantFindCSCA;
                break;
            case 0x92000118:
                stringId = R.string.ntfLDS_Auth_MLSignerInfo_Certificate_Revoked;
                break;
            case 0x92000119:
                stringId = R.string.ntfLDS_Auth_MLSignerInfo_Certificate_SignatureInvalid;
                break;
            // These MRZ codes are small positive ints in the 0x0002 high half, next to the PCSC
            // notification constants but equal to none of them. 0x0002200B and 0x0002200C have no
            // case and return "139275" and "139276".
            case 0x00022008:
                stringId = R.string.ntfLDS_MRZ_DocumentType_Unknown;
                break;
            case 0x00022009:
                stringId = R.string.ntfLDS_MRZ_IssuingState_SyntaxError;
                break;
            case 0x0002200A:
                stringId = R.string.ntfLDS_MRZ_Name_IsVoid;
                break;
            case 0x0002200D:
                stringId = R.string.ntfLDS_MRZ_Number_IncorrectChecksum;
                break;
            case 0x0002200E:
                stringId = R.string.ntfLDS_MRZ_Nationality_SyntaxError;
                break;
            case 0x0002200F:
                stringId = R.string.ntfLDS_MRZ_DOB_SyntaxError;
                break;
            case 0x00022010:
                stringId = R.string.ntfLDS_MRZ_DOB_Error;
                break;
            case 0x00022011:
                stringId = R.string.ntfLDS_MRZ_DOB_IncorrectChecksum;
                break;
            case 0x00022012:
                stringId = R.string.ntfLDS_MRZ_Sex_Incorrect;
                break;
            case 0x00022013:
                stringId = R.string.ntfLDS_MRZ_DOE_SyntaxError;
                break;
            case 0x00022014:
                stringId = R.string.ntfLDS_MRZ_DOE_Error;
                break;
            case 0x00022015:
                stringId = R.string.ntfLDS_MRZ_DOE_IncorrectChecksum;
                break;
            case 0x00022016:
                stringId = R.string.ntfLDS_MRZ_OptionalData_IncorrectChecksum;
                break;
            case 0x00022017:
                stringId = R.string.ntfLDS_MRZ_IncorrectChecksum;
                break;
            case 0x00022018:
                stringId = R.string.ntfLDS_MRZ_Incorrect;
                break;
            // Unmatched codes return without touching resources. This covers every notification
            // constant and any gap value, and the result is the signed decimal form: -1 style
            // negatives for top-bit codes, plain positives otherwise.
            default:
                return String.valueOf(code);
        }
        // getString throws Resources.NotFoundException if the id is absent from the resource
        // tables in use. That exception propagates through the Throwable clause like the
        // reflection failures above.
        return resources.getString(stringId);
    }

    /**
     * SOURCE retention means the compiler drops this annotation, so it leaves no trace in the
     * class file and has no effect at run time. The annotation declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeValues {}
}
