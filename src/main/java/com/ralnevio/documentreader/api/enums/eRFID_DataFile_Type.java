/*
 * Maps the integer RFID data file type codes declared in this class to display labels for a given
 * context. getTranslation returns an empty string when the context is null or the code has no
 * case. For some codes it returns a string built by one of the imported decoder classes. For the
 * others it loads a class by a decoded name, looks up a one-int method on it by a decoded name,
 * and invokes that method on the context with an int from R.string; the ID data group codes also
 * append a decoded suffix to that result. No state is kept between calls, so the class loading and
 * method lookup are repeated on every call.
 */
package com.ralnevio.documentreader.api.enums;

import android.content.Context;

import com.ralnevio.documentreader.api.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.BiasSource;
import strings.CharDecoder;
import strings.KeySource;
import strings.LabelDecoder;
import strings.LiteralDecoder;
import strings.MaskSource;
import strings.NameDecoder;
import strings.OffsetSource;
import strings.PadSource;
import strings.PhraseDecoder;
import strings.SaltSource;
import strings.SeedSource;
import strings.ShiftSource;
import strings.StringDecoder;
import strings.SymbolDecoder;
import strings.TextDecoder;
import strings.TokenDecoder;
import strings.WordDecoder;

/**
 * Enumeration, specifying type of RFID chip data file.
 */
public class eRFID_DataFile_Type {

    /**
     * Annotation interface for indicating RFID data file type value
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataFileTypeValues {}

    /**
     * Void object
     */
    public static final int DFT_UNSPECIFIED = 0x00;

    /**
     * Passport data group 1
     */
    public static final int DFT_PASSPORT_DG1 = 0x01;

    /**
     * Passport data group 2
     */
    public static final int DFT_PASSPORT_DG2 = 0x02;

    /**
     * Passport data group 3
     */
    public static final int DFT_PASSPORT_DG3 = 0x03;

    /**
     * Passport data group 4
     */
    public static final int DFT_PASSPORT_DG4 = 0x04;

    /**
     * Passport data group 5
     */
    public static final int DFT_PASSPORT_DG5 = 0x05;

    /**
     * Passport data group 6
     */
    public static final int DFT_PASSPORT_DG6 = 0x06;

    /**
     * Passport data group 7
     */
    public static final int DFT_PASSPORT_DG7 = 0x07;

    /**
     * Passport data group 8
     */
    public static final int DFT_PASSPORT_DG8 = 0x08;

    /**
     * Passport data group 9
     */
    public static final int DFT_PASSPORT_DG9 = 0x09;

    /**
     * Passport data group 10
     */
    public static final int DFT_PASSPORT_DG10 = 0x0A;

    /**
     * Passport data group 11
     */
    public static final int DFT_PASSPORT_DG11 = 0x0B;

    /**
     * Passport data group 12
     */
    public static final int DFT_PASSPORT_DG12 = 0x0C;

    /**
     * Passport data group 13
     */
    public static final int DFT_PASSPORT_DG13 = 0x0D;

    /**
     * Passport data group 14
     */
    public static final int DFT_PASSPORT_DG14 = 0x0E;

    /**
     * Passport data group 15
     */
    public static final int DFT_PASSPORT_DG15 = 0x0F;

    /**
     * Passport data group 16
     */
    public static final int DFT_PASSPORT_DG16 = 0x10;

    /**
     * Passport data group 17
     */
    public static final int DFT_PASSPORT_DG17 = 0x11;

    /**
     * Passport data group 18
     */
    public static final int DFT_PASSPORT_DG18 = 0x12;

    /**
     * Passport data group 19
     */
    public static final int DFT_PASSPORT_DG19 = 0x13;

    /**
     * Passport data group 20
     */
    public static final int DFT_PASSPORT_DG20 = 0x14;

    /**
     * Passport EF.CVCA file
     */
    public static final int DFT_PASSPORT_CVCA = 0x16;

    /**
     * Passport Security Object
     */
    public static final int DFT_PASSPORT_SOD = 0x15;

    /**
     * Passport  Common Data File
     */
    public static final int DFT_PASSPORT_COM = 0x17;

    /**
     * ID data group 1 file
     */
    public static final int DFT_ID_DG1 = 0x65;

    /**
     * ID data group 2 file
     */
    public static final int DFT_ID_DG2 = 0x66;

    /**
     * ID data group 3 file
     */
    public static final int DFT_ID_DG3 = 0x67;

    /**
     * ID data group 4 file
     */
    public static final int DFT_ID_DG4 = 0x68;

    /**
     * ID data group 5 file
     */
    public static final int DFT_ID_DG5 = 0x69;

    /**
     * ID data group 6 file
     */
    public static final int DFT_ID_DG6 = 0x6A;

    /**
     * ID data group 7 file
     */
    public static final int DFT_ID_DG7 = 0x6B;

    /**
     * ID data group 8 file
     */
    public static final int DFT_ID_DG8 = 0x6C;

    /**
     * ID data group 9 file
     */
    public static final int DFT_ID_DG9 = 0x6D;

    /**
     * ID data group 10 file
     */
    public static final int DFT_ID_DG10 = 0x6E;

    /**
     * ID data group 11 file
     */
    public static final int DFT_ID_DG11 = 0x6F;

    /**
     * ID data group 12 file
     */
    public static final int DFT_ID_DG12 = 0x70;

    /**
     * ID data group 13 file
     */
    public static final int DFT_ID_DG13 = 0x71;

    /**
     * ID data group 14 file
     */
    public static final int DFT_ID_DG14 = 0x72;

    /**
     * ID data group 15 file
     */
    public static final int DFT_ID_DG15 = 0x73;

    /**
     * ID data group 16 file
     */
    public static final int DFT_ID_DG16 = 0x74;

    /**
     * ID data group 17 file
     */
    public static final int DFT_ID_DG17 = 0x75;

    /**
     * ID data group 18 file
     */
    public static final int DFT_ID_DG18 = 0x76;

    /**
     * ID data group 19 file
     */
    public static final int DFT_ID_DG19 = 0x77;

    /**
     * ID data group 20 file
     */
    public static final int DFT_ID_DG20 = 0x78;

    /**
     * ID data group 21 file
     */
    public static final int DFT_ID_DG21 = 0x79;

    /**
     * PACE card access file
     */
    public static final int DFT_PACE_CARDACCESS = 0xC8;

    /**
     * PACE card security file
     */
    public static final int DFT_PACE_CARDSECURITY = 0xC9;

    /**
     * PACE chip security file
     */
    public static final int DFT_PACE_CHIPSECURITY = 0xCA;

    /**
     * MIFARE data
     */
    public static final int DFT_MIFARE_DATA = 0x12C;

    /**
     * MIFARE validity
     */
    public static final int DFT_MIFARE_VALIDITY = 0x12D;

    /**
     * ATR data
     */
    public static final int DFT_ATR = 0x190;

    /**
     * Authenticity check data
     */
    public static final int DFT_AUTHENTICITYV2 = 0x12E;

    /**
     * Private key for electronic signature
     */
    public static final int DFT_ESIGN_PK = 0x1F4;

    /**
     * Signed data for electronic signature
     */
    public static final int DFT_ESIGN_SIGNEDDATA = 0x1F5;

    /**
     * Certificate
     */
    public static final int DFT_CERTIFICATE = 0x258;

    /**
     * Master list
     */
    public static final int DFT_MASTERLIST = 0x259;

    /**
     * Defect list
     */
    public static final int DFT_DEFECTLIST = 0x25A;

    /**
     * Deviation list
     */
    public static final int DFT_DEVIATIONLIST = 0x25B;

    /**
     * Application directory file
     */
    public static final int DFT_APP_DIRECTORY = 0x2BC;

    /**
     * Session file
     */
    public static final int DFT_SESSION = 0x2BD;

    /**
     * Log data file
     */
    public static final int DFT_LOGDATA = 0x2BE;

    /**
     * Common Data Elements
     */
    public static final int DFT_DL_COM = 0x96;

    /**
     * Driving License Data Group 1 file
     */
    public static final int DFT_DL_DG1 = 0x97;

    /**
     * Driving License Data Group 2 file
     */
    public static final int DFT_DL_DG2 = 0x98;

    /**
     * Driving License Data Group 3 file
     */
    public static final int DFT_DL_DG3 = 0x99;

    /**
     * Driving License Data Group 4 file
     */
    public static final int DFT_DL_DG4 = 0x9A;

    /**
     * Driving License Data Group 5 file
     */
    public static final int DFT_DL_DG5 = 0x9B;

    /**
     * Driving License Data Group 6 file
     */
    public static final int DFT_DL_DG6 = 0x9C;

    /**
     * Driving License Data Group 7 file
     */
    public static final int DFT_DL_DG7 = 0x9D;

    /**
     * Driving License Data Group 8 file
     */
    public static final int DFT_DL_DG8 = 0x9E;

    /**
     * Driving License Data Group 9 file
     */
    public static final int DFT_DL_DG9 = 0x9F;

    /**
     * Driving License Data Group 10 file
     */
    public static final int DFT_DL_DG10 = 0xA0;

    /**
     * Driving License Data Group 11 file
     */
    public static final int DFT_DL_DG11 = 0xA1;

    /**
     * Driving License Data Group 12 file
     */
    public static final int DFT_DL_DG12 = 0xA2;

    /**
     * Driving License Data Group 13 file
     */
    public static final int DFT_DL_DG13 = 0xA3;

    /**
     * Driving License Data Group 14 file
     */
    public static final int DFT_DL_DG14 = 0xA4;

    /**
     * Driving License Document Security Object
     */
    public static final int DFT_DL_SOD = 0xA5;

    /**
     * Driving License EF.CE file
     */
    public static final int DFT_DL_CE = 0xA6;

    /**
     * Driving License EF.CVCA file
     */
    public static final int DFT_DL_CVCA = 0xA7;

    /**
     * Chip properties file
     */
    public static final int DFT_CHIP_PROPERTIES = 0x2BF;

    /**
     * User-defined file
     */
    public static final int DFT_USERDEFINED = 0x3E8;


    /**
     * Returns a readable name for the given data file type; labels are
     * resolved reflectively on the context from their string resource ids.
     */
    public static String getTranslation(Context context, int fileType) throws Throwable {
        // A null context returns before the switch, so no class loading or reflection takes place
        // and the caller gets an empty string. This holds for every code, including the ones
        // further down whose label is a decoded literal and that never use the context.
        if (context == null) {
            return "";
        }
        // Dispatch is by exact int value, and every case returns, so no case falls through into
        // the next. Because the case labels are the constants above, two constants sharing a value
        // and both used as labels would stop the switch from compiling, so any new code needs an
        // unused value. Example: fileType 0x0A matches DFT_PASSPORT_DG10, while 0x12E
        // (DFT_AUTHENTICITYV2) has no case and reaches default.
        switch (fileType) {
            // Code 0, DFT_UNSPECIFIED, is answered straight from LiteralDecoder with no resource
            // lookup and no reflective call, so its result does not depend on what the context can
            // resolve.
            case DFT_UNSPECIFIED:
                // Each decoder argument is a key() result XORed with a constant and then cast to
                // short. The cast keeps only the low 16 bits, so the 0xffff prefix on constants
                // such as 0xffffe6dd has no effect on the value that is passed; only the low half
                // of each constant matters.
                return LiteralDecoder.decode("", (short) (MaskSource.key() ^ 0xffffe6dd),
                        (short) (MaskSource.key() ^ 0xfffff3df));
            // Passport data group 1 (0x01) sets the pattern used by every single-resource case:
            // the label is exactly the String that one reflective call returns for
            // R.string.strDG1, with nothing added before or after it.
            case DFT_PASSPORT_DG1: {
                // resId is boxed into args below, so the invoked method receives this value as its
                // one int argument.
                int resId = R.string.strDG1;
                // Class.forName loads the class named by the decoder's result on every call. If no
                // class of that name exists, ClassNotFoundException leaves getTranslation
                // unchanged, because the catch below handles only InvocationTargetException.
                Class<?> targetClass = Class.forName(TokenDecoder.decode("", (short) (MaskSource.key() ^ 0xffffa3e0)));
                // Because paramTypes names the primitive int, getMethod matches only a public
                // method, declared or inherited, whose sole parameter is int; an overload taking
                // Integer or two arguments would not be chosen.
                Class[] paramTypes = {int.class};
                // Method.invoke unboxes the Integer held in args to fill the int parameter; a
                // different element type here would make invoke throw IllegalArgumentException.
                Object[] args = {resId};
                // getMethod resolves the method by the decoded name plus the int signature. If no
                // public method matches, NoSuchMethodException reaches the caller directly, since
                // it is thrown outside the try.
                Method method = targetClass.getMethod(TextDecoder.decode("", (short) (OffsetSource.key() ^ 0x1995)), paramTypes);
                Object result;
                try {
                    // setAccessible(true) turns off Java language access checks for this Method
                    // object before invoke runs, so the call does not fail with
                    // IllegalAccessException on access grounds. Any exception it throws itself is
                    // not an InvocationTargetException and passes through the catch.
                    method.setAccessible(true);
                    // The context is passed as the receiver, so the loaded class must be the
                    // context's own class or one of its supertypes. Otherwise invoke throws
                    // IllegalArgumentException, which is not caught here either.
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping rethrows whatever the invoked method itself threw, so callers see
                    // that original exception rather than the reflection wrapper. getCause returns
                    // a Throwable, which is why getTranslation declares throws Throwable.
                    throw e.getCause();
                }
                // If the invoked method returned null, the cast yields null and the caller
                // receives null instead of an empty string. If it returned anything other than a
                // String, ClassCastException is thrown.
                return (String) result;
            }
            // 0x02 runs the same load, lookup, invoke and cast sequence with R.string.strDG2. Only
            // the decoder classes and key sources used to build the class and method names differ;
            // the steps and their failure modes are those described for data group 1.
            case DFT_PASSPORT_DG2: {
                int resId = R.string.strDG2;
                Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (KeySource.key() ^ 0xffffb0fd)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(SymbolDecoder.decode("", (short) (KeySource.key() ^ 0xffffb2ef),
                        (short) (KeySource.key() ^ 0xffffee27)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x03 (decimal 3) resolves R.string.strDG3 through the same path. An exception raised
            // inside the invoked method is unwrapped and rethrown exactly as in the data group 1
            // case.
            case DFT_PASSPORT_DG3: {
                int resId = R.string.strDG3;
                Class<?> targetClass = Class.forName(WordDecoder.decode("", (short) (PadSource.key() ^ 0x7507)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TokenDecoder.unmask("", (short) (OffsetSource.key() ^ 0x6180)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x04 uses R.string.strDG4. Here both the class name and the method name come from
            // decoder calls that take two shorts, and each pair of shorts is derived from one key
            // source: BiasSource for the class and MaskSource for the method.
            case DFT_PASSPORT_DG4: {
                int resId = R.string.strDG4;
                Class<?> targetClass = Class.forName(NameDecoder.decode("", (short) (BiasSource.key() ^ 0x4fa1),
                        (short) (BiasSource.key() ^ 0x3cb4)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LabelDecoder.unmask("", (short) (MaskSource.key() ^ 0xffff86e6),
                        (short) (MaskSource.key() ^ 0xfffff602)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x05 returns the String produced for R.string.strDG5. Nothing is cached, so a second
            // call with 0x05 repeats the class load and the method lookup instead of reusing the
            // earlier result.
            case DFT_PASSPORT_DG5: {
                int resId = R.string.strDG5;
                Class<?> targetClass = Class.forName(NameDecoder.unmask("", (short) (KeySource.key() ^ 0xffff8fd0),
                        (short) (KeySource.key() ^ 0xffffc736)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffc7bb),
                        (short) (ShiftSource.key() ^ 0xffff8695)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x06 resolves R.string.strDG6. A null returned by the invoked method is passed back
            // as null here, unlike the null-context path at the top of the method, which returns
            // an empty string.
            case DFT_PASSPORT_DG6: {
                int resId = R.string.strDG6;
                Class<?> targetClass = Class.forName(StringDecoder.decode("", (short) (SeedSource.key() ^ 0x6930)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(WordDecoder.unmask("", (short) (PadSource.key() ^ 0x54a1)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x07 resolves R.string.strDG7. The class name comes from a two-short CharDecoder
            // call and the method name from a one-short PhraseDecoder call; the number of shorts
            // does not change the reflective steps that follow.
            case DFT_PASSPORT_DG7: {
                int resId = R.string.strDG7;
                Class<?> targetClass = Class.forName(CharDecoder.decode("", (short) (MaskSource.key() ^ 0xffffbdc9),
                        (short) (MaskSource.key() ^ 0xffff8166)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(PhraseDecoder.decode("", (short) (OffsetSource.key() ^ 0x294e)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x08 resolves R.string.strDG8 and returns the invoked method's String unchanged,
            // with no suffix and no trimming.
            case DFT_PASSPORT_DG8: {
                int resId = R.string.strDG8;
                Class<?> targetClass = Class.forName(PhraseDecoder.unmask("", (short) (SeedSource.key() ^ 0x2cf5)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.unmask("", (short) (MaskSource.key() ^ 0xffffdbb2),
                        (short) (MaskSource.key() ^ 0xffffaa3b)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x09 resolves R.string.strDG9. Like the other passport cases, it fails with
            // ClassCastException if the invoked method returns something other than a String.
            case DFT_PASSPORT_DG9: {
                int resId = R.string.strDG9;
                Class<?> targetClass = Class.forName(LiteralDecoder.decode("", (short) (KeySource.key() ^ 0xffff963a),
                        (short) (KeySource.key() ^ 0xffffc553)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.unmask("", (short) (SeedSource.key() ^ 0x6b40)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x0A is decimal 10, so getTranslation(context, 10) lands here and returns the String
            // for R.string.strDG10.
            case DFT_PASSPORT_DG10: {
                int resId = R.string.strDG10;
                Class<?> targetClass = Class.forName(TokenDecoder.decode("", (short) (KeySource.key() ^ 0xffffa2ab)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.decode("", (short) (KeySource.key() ^ 0xffffc081)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x0B, decimal 11, resolves R.string.strDG11. Its class name uses SaltSource and its
            // method name uses MaskSource, so the two names do not share a key source in this
            // case.
            case DFT_PASSPORT_DG11: {
                int resId = R.string.strDG11;
                Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (SaltSource.key() ^ 0xfffffdb0)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(SymbolDecoder.decode("", (short) (MaskSource.key() ^ 0xffff92b1),
                        (short) (MaskSource.key() ^ 0xffff8cc2)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x0C, decimal 12, resolves R.string.strDG12 through the same single-resource path.
            case DFT_PASSPORT_DG12: {
                int resId = R.string.strDG12;
                Class<?> targetClass = Class.forName(WordDecoder.decode("", (short) (OffsetSource.key() ^ 0x8f8)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TokenDecoder.unmask("", (short) (PadSource.key() ^ 0x2ff1)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x0D, decimal 13, resolves R.string.strDG13. Here the class name and the method name
            // each come from a two-short decoder call.
            case DFT_PASSPORT_DG13: {
                int resId = R.string.strDG13;
                Class<?> targetClass = Class.forName(NameDecoder.decode("", (short) (OffsetSource.key() ^ 0x7b8e),
                        (short) (OffsetSource.key() ^ 0x6d23)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LabelDecoder.unmask("", (short) (PadSource.key() ^ 0x2488),
                        (short) (PadSource.key() ^ 0x35b1)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x0E, decimal 14, resolves R.string.strDG14. All four shorts in this case are
            // derived from KeySource.
            case DFT_PASSPORT_DG14: {
                int resId = R.string.strDG14;
                Class<?> targetClass = Class.forName(NameDecoder.unmask("", (short) (KeySource.key() ^ 0xffffbba5),
                        (short) (KeySource.key() ^ 0xffffb566)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (KeySource.key() ^ 0xffffae2d),
                        (short) (KeySource.key() ^ 0xffff8797)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x0F, decimal 15, resolves R.string.strDG15. It is the last code below 0x10, where
            // the passport range continues past the single hex digit.
            case DFT_PASSPORT_DG15: {
                int resId = R.string.strDG15;
                Class<?> targetClass = Class.forName(StringDecoder.decode("", (short) (OffsetSource.key() ^ 0x70ce)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(WordDecoder.unmask("", (short) (MaskSource.key() ^ 0xffffc2f5)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x10 is decimal 16, not 10: getTranslation(context, 16) selects this case and
            // returns the String for R.string.strDG16, while a call with 10 selects data group 10.
            case DFT_PASSPORT_DG16: {
                int resId = R.string.strDG16;
                Class<?> targetClass = Class.forName(CharDecoder.decode("", (short) (ShiftSource.key() ^ 0xfffffeae),
                        (short) (ShiftSource.key() ^ 0xffffe594)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(PhraseDecoder.decode("", (short) (SeedSource.key() ^ 0x759a)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x11, decimal 17, resolves R.string.strDG17 and returns that String as it is.
            case DFT_PASSPORT_DG17: {
                int resId = R.string.strDG17;
                Class<?> targetClass = Class.forName(PhraseDecoder.unmask("", (short) (PadSource.key() ^ 0x77eb)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.unmask("", (short) (MaskSource.key() ^ 0xffffca10),
                        (short) (MaskSource.key() ^ 0xffff931f)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x12, decimal 18, resolves R.string.strDG18.
            case DFT_PASSPORT_DG18: {
                int resId = R.string.strDG18;
                Class<?> targetClass = Class.forName(LiteralDecoder.decode("", (short) (KeySource.key() ^ 0xffffd924),
                        (short) (KeySource.key() ^ 0xfffffb41)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.unmask("", (short) (BiasSource.key() ^ 0x12dc)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x13, decimal 19, resolves R.string.strDG19.
            case DFT_PASSPORT_DG19: {
                int resId = R.string.strDG19;
                Class<?> targetClass = Class.forName(TokenDecoder.decode("", (short) (BiasSource.key() ^ 0x251)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.decode("", (short) (MaskSource.key() ^ 0xffffa9b1)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x14, decimal 20, resolves R.string.strDG20 and closes the contiguous passport data
            // group run 0x01 to 0x14. Codes 0x15 to 0x17 are the security object, CVCA and common
            // file cases.
            case DFT_PASSPORT_DG20: {
                int resId = R.string.strDG20;
                Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (ShiftSource.key() ^ 0xffffce44)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(SymbolDecoder.decode("", (short) (KeySource.key() ^ 0xffffc27e),
                        (short) (KeySource.key() ^ 0xffffbbb5)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x17, the passport common data file, resolves R.string.strEFCOM. Its decoder calls
            // for both the class and the method name use the same arguments as the DFT_DL_COM
            // case, so both codes yield the same label; changing one without the other would make
            // them differ.
            case DFT_PASSPORT_COM: {
                int resId = R.string.strEFCOM;
                Class<?> targetClass = Class.forName(NameDecoder.unmask("", (short) (PadSource.key() ^ 0x29ec),
                        (short) (PadSource.key() ^ 0x24da)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (BiasSource.key() ^ 0x65e9),
                        (short) (BiasSource.key() ^ 0x68e3)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x15 resolves R.string.strEFSOD with exactly the decoder arguments of the DFT_DL_SOD
            // case, so both security object codes give one label. The cases here are not in
            // numeric order (0x17, 0x15, 0x16); that has no effect because every case returns.
            case DFT_PASSPORT_SOD: {
                int resId = R.string.strEFSOD;
                Class<?> targetClass = Class.forName(WordDecoder.decode("", (short) (SeedSource.key() ^ 0x33d7)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TokenDecoder.unmask("", (short) (MaskSource.key() ^ 0xffff9eb0)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x16 resolves R.string.strEFCVCA through the context, whereas the driving licence
            // CVCA code 0xA7 returns a decoded literal. Only this one depends on the reflective
            // lookup, and the two labels are produced independently.
            case DFT_PASSPORT_CVCA: {
                int resId = R.string.strEFCVCA;
                Class<?> targetClass = Class.forName(NameDecoder.decode("", (short) (MaskSource.key() ^ 0xffffd0fc),
                        (short) (MaskSource.key() ^ 0xffffc1e8)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LabelDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffba90),
                        (short) (ShiftSource.key() ^ 0xffffdc00)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xC8 (decimal 200) is the first of the three PACE codes, 200 to 202, and resolves
            // R.string.strEFCardAccess through the single-resource path.
            case DFT_PACE_CARDACCESS: {
                int resId = R.string.strEFCardAccess;
                Class<?> targetClass = Class.forName(LiteralDecoder.unmask("", (short) (BiasSource.key() ^ 0x451f),
                        (short) (BiasSource.key() ^ 0x7260)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(CharDecoder.decode("", (short) (OffsetSource.key() ^ 0xc57),
                        (short) (OffsetSource.key() ^ 0x410)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xC9 (201) resolves R.string.strEFCardSecurity. Both of its names come from
            // one-short decoder calls.
            case DFT_PACE_CARDSECURITY: {
                int resId = R.string.strEFCardSecurity;
                Class<?> targetClass = Class.forName(StringDecoder.unmask("", (short) (MaskSource.key() ^ 0xffffb174)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(PhraseDecoder.unmask("", (short) (ShiftSource.key() ^ 0xfffffa2a)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xCA (202) resolves R.string.strEFChipSecurity and is the last PACE code; 0xCB and
            // above up to 0x12B have no case except the driving licence range 0x96 to 0xA7.
            case DFT_PACE_CHIPSECURITY: {
                int resId = R.string.strEFChipSecurity;
                Class<?> targetClass = Class.forName(TextDecoder.decode("", (short) (KeySource.key() ^ 0xfffff623)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.decode("", (short) (BiasSource.key() ^ 0x531c),
                        (short) (BiasSource.key() ^ 0x5cb9)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }

            // The ID data groups 0x65 to 0x79 (101 to 121) differ from the other resource cases:
            // the String for a resource is followed by a decoded suffix, and the joined text is
            // returned. Example: fileType 101 selects this case and returns the text for
            // R.string.strRecognizedDocumentType with that suffix appended.
            case DFT_ID_DG1: {
                // A new StringBuilder is created on each call to hold the two parts, so concurrent
                // or repeated calls never share a buffer.
                StringBuilder builder = new StringBuilder();
                // This int is the only input to the invoked method; the suffix appended below does
                // not depend on it.
                int resId = R.string.strRecognizedDocumentType;
                Class<?> targetClass = Class.forName(PhraseDecoder.decode("", (short) (SeedSource.key() ^ 0x2295)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.decode("", (short) (ShiftSource.key() ^ 0xffffcd79)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // StringBuilder.append appends the four characters null when given a null String,
                // so here a null result from the invoked method becomes part of the label instead
                // of a null return. The suffix decoder runs only after the reflective call has
                // succeeded, because the append receiver is evaluated first.
                return builder.append((String) result)
                        .append(WordDecoder.unmask("", (short) (SeedSource.key() ^ 0x6307)))
                        .toString();
            }
            // 0x66 (102) appends a suffix to the text for R.string.strIssuingStateName. This
            // suffix comes from a two-short CharDecoder call, where most ID cases use a single
            // short.
            case DFT_ID_DG2: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strIssuingStateName;
                Class<?> targetClass = Class.forName(PhraseDecoder.unmask("", (short) (KeySource.key() ^ 0xfffff579)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.unmask("", (short) (MaskSource.key() ^ 0xfffff672),
                        (short) (MaskSource.key() ^ 0xffff8e8d)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(CharDecoder.decode("", (short) (BiasSource.key() ^ 0x784),
                                (short) (BiasSource.key() ^ 0x337a)))
                        .toString();
            }
            // 0x67 (103) joins the text for R.string.strDateofExpiry with a suffix from
            // StringDecoder.unmask.
            case DFT_ID_DG3: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strDateofExpiry;
                Class<?> targetClass = Class.forName(TextDecoder.decode("", (short) (OffsetSource.key() ^ 0x6d8e)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.decode("", (short) (OffsetSource.key() ^ 0x7ca6),
                        (short) (OffsetSource.key() ^ 0x10b2)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(StringDecoder.unmask("", (short) (ShiftSource.key() ^ 0xfffffe9b)))
                        .toString();
            }
            // 0x68 (104) joins the text for R.string.strGivenNames with its suffix. The method
            // name here comes from SymbolDecoder with two BiasSource-derived shorts.
            case DFT_ID_DG4: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strGivenNames;
                Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (ShiftSource.key() ^ 0xffffa923)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(SymbolDecoder.decode("", (short) (BiasSource.key() ^ 0x1127),
                        (short) (BiasSource.key() ^ 0x720)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(TokenDecoder.decode("", (short) (SaltSource.key() ^ 0xffff9ddb)))
                        .toString();
            }
            // 0x69 (105) joins the text for R.string.strFamilyName with a suffix whose short comes
            // from ShiftSource, the same source used for the class name in this case.
            case DFT_ID_DG5: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strFamilyName;
                Class<?> targetClass = Class.forName(LabelDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffe7a7),
                        (short) (ShiftSource.key() ^ 0xffff94be)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(WordDecoder.decode("", (short) (KeySource.key() ^ 0xffffd5ad)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(TokenDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffc57d)))
                        .toString();
            }
            // 0x6A (106) joins the text for R.string.strArtisticName with a two-short NameDecoder
            // suffix.
            case DFT_ID_DG6: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strArtisticName;
                Class<?> targetClass = Class.forName(NameDecoder.unmask("", (short) (PadSource.key() ^ 0x4ab0),
                        (short) (PadSource.key() ^ 0xf74)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (BiasSource.key() ^ 0x7628),
                        (short) (BiasSource.key() ^ 0x2b6a)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(NameDecoder.decode("", (short) (SaltSource.key() ^ 0xffffa7e9),
                                (short) (SaltSource.key() ^ 0xffffc978)))
                        .toString();
            }
            // 0x6B (107) joins the text for R.string.strAcademicTitle with its suffix.
            case DFT_ID_DG7: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strAcademicTitle;
                Class<?> targetClass = Class.forName(PhraseDecoder.decode("", (short) (SaltSource.key() ^ 0xffff8762)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.decode("", (short) (OffsetSource.key() ^ 0x3a95)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(WordDecoder.unmask("", (short) (SeedSource.key() ^ 0x4b3b)))
                        .toString();
            }
            // 0x6C (108) joins the text for R.string.strDateofBirth with a two-short CharDecoder
            // suffix derived from SeedSource.
            case DFT_ID_DG8: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strDateofBirth;
                Class<?> targetClass = Class.forName(PhraseDecoder.unmask("", (short) (OffsetSource.key() ^ 0x2fca)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.unmask("", (short) (KeySource.key() ^ 0xffffb1a4),
                        (short) (KeySource.key() ^ 0xffffc180)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(CharDecoder.decode("", (short) (SeedSource.key() ^ 0x13aa),
                                (short) (SeedSource.key() ^ 0x229e)))
                        .toString();
            }
            // 0x6D (109) joins the text for R.string.strPlaceofBirth with its suffix.
            case DFT_ID_DG9: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strPlaceofBirth;
                Class<?> targetClass = Class.forName(TextDecoder.decode("", (short) (MaskSource.key() ^ 0xffff8655)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.decode("", (short) (BiasSource.key() ^ 0x1cf0),
                        (short) (BiasSource.key() ^ 0x6679)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(StringDecoder.unmask("", (short) (PadSource.key() ^ 0x3dc1)))
                        .toString();
            }
            // 0x6E (110) joins the text for R.string.strNationality with a TokenDecoder suffix.
            case DFT_ID_DG10: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strNationality;
                Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (ShiftSource.key() ^ 0xffffc28e)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(SymbolDecoder.decode("", (short) (KeySource.key() ^ 0xffff895d),
                        (short) (KeySource.key() ^ 0xffff8126)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(TokenDecoder.decode("", (short) (SaltSource.key() ^ 0xffff857a)))
                        .toString();
            }
            // 0x6F (111) joins the text for R.string.strSex with a suffix. Both the suffix and the
            // class name derive their shorts from SeedSource.
            case DFT_ID_DG11: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strSex;
                Class<?> targetClass = Class.forName(LabelDecoder.unmask("", (short) (SeedSource.key() ^ 0x13c3),
                        (short) (SeedSource.key() ^ 0x2743)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(WordDecoder.decode("", (short) (BiasSource.key() ^ 0x2128)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(TokenDecoder.unmask("", (short) (SeedSource.key() ^ 0x14fd)))
                        .toString();
            }
            // 0x70 (112) uses R.string.strOptionalDetails, the same int as DFT_ID_DG21 (0x79). The
            // two labels can only differ through their appended suffixes, which are built from
            // different decoder arguments.
            case DFT_ID_DG12: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strOptionalDetails;
                Class<?> targetClass = Class.forName(NameDecoder.unmask("", (short) (ShiftSource.key() ^ 0xfffff7fe),
                        (short) (ShiftSource.key() ^ 0xffff972a)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (SaltSource.key() ^ 0xffffd2a9),
                        (short) (SaltSource.key() ^ 0xffffe383)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(NameDecoder.decode("", (short) (MaskSource.key() ^ 0xfffffaf5),
                                (short) (MaskSource.key() ^ 0xffff9706)))
                        .toString();
            }
            // 0x71 (113) uses R.string.strNotDefined. Codes 0x71 to 0x74 all resolve this same
            // int, so for these four the appended suffix is the only part that can tell them
            // apart.
            case DFT_ID_DG13: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strNotDefined;
                Class<?> targetClass = Class.forName(PhraseDecoder.decode("", (short) (OffsetSource.key() ^ 0x4714)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.decode("", (short) (SaltSource.key() ^ 0xffff911d)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(WordDecoder.unmask("", (short) (OffsetSource.key() ^ 0x7a65)))
                        .toString();
            }
            // 0x72 (114) also resolves R.string.strNotDefined and appends a two-short CharDecoder
            // suffix.
            case DFT_ID_DG14: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strNotDefined;
                Class<?> targetClass = Class.forName(PhraseDecoder.unmask("", (short) (PadSource.key() ^ 0xc3a)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.unmask("", (short) (KeySource.key() ^ 0xffffc9d5),
                        (short) (KeySource.key() ^ 0xffff80ab)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(CharDecoder.decode("", (short) (ShiftSource.key() ^ 0xffffb036),
                                (short) (ShiftSource.key() ^ 0xffffc2eb)))
                        .toString();
            }
            // 0x73 (115) again resolves R.string.strNotDefined; its suffix comes from
            // StringDecoder.unmask with a SaltSource-derived short.
            case DFT_ID_DG15: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strNotDefined;
                Class<?> targetClass = Class.forName(TextDecoder.decode("", (short) (PadSource.key() ^ 0x2afd)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.decode("", (short) (BiasSource.key() ^ 0x4e90),
                        (short) (BiasSource.key() ^ 0x7688)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(StringDecoder.unmask("", (short) (SaltSource.key() ^ 0xffffa327)))
                        .toString();
            }
            // 0x74 (116) is the last of the four strNotDefined codes, with a TokenDecoder suffix.
            case DFT_ID_DG16: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strNotDefined;
                Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (KeySource.key() ^ 0xffff9390)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(SymbolDecoder.decode("", (short) (KeySource.key() ^ 0xffff9ef0),
                        (short) (KeySource.key() ^ 0xffffc0e6)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(TokenDecoder.decode("", (short) (SaltSource.key() ^ 0xffffb08f)))
                        .toString();
            }
            // 0x75 (117) uses R.string.strPlaceofRegistration, which DFT_ID_DG18 (0x76) also uses;
            // each has its own suffix.
            case DFT_ID_DG17: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strPlaceofRegistration;
                Class<?> targetClass = Class.forName(LabelDecoder.unmask("", (short) (SaltSource.key() ^ 0xffff98d9),
                        (short) (SaltSource.key() ^ 0xffff8363)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(WordDecoder.decode("", (short) (OffsetSource.key() ^ 0x202b)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(TokenDecoder.unmask("", (short) (SeedSource.key() ^ 0x5c74)))
                        .toString();
            }
            // 0x76 (118) shares R.string.strPlaceofRegistration with 0x75 and appends a two-short
            // NameDecoder suffix derived from KeySource.
            case DFT_ID_DG18: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strPlaceofRegistration;
                Class<?> targetClass = Class.forName(NameDecoder.unmask("", (short) (SaltSource.key() ^ 0xffff847c),
                        (short) (SaltSource.key() ^ 0xffffd265)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffc74b),
                        (short) (ShiftSource.key() ^ 0xffff8e4a)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(NameDecoder.decode("", (short) (KeySource.key() ^ 0xffffe1a4),
                                (short) (KeySource.key() ^ 0xffff97f9)))
                        .toString();
            }
            // 0x77 (119) joins the text for R.string.streIDResidencePermit1 with its suffix.
            case DFT_ID_DG19: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.streIDResidencePermit1;
                Class<?> targetClass = Class.forName(PhraseDecoder.decode("", (short) (SaltSource.key() ^ 0xffff8a2e)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.decode("", (short) (PadSource.key() ^ 0x3d6e)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(WordDecoder.unmask("", (short) (PadSource.key() ^ 0x6bb1)))
                        .toString();
            }
            // 0x78 (120) joins the text for R.string.streIDResidencePermit2 with a two-short
            // CharDecoder suffix.
            case DFT_ID_DG20: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.streIDResidencePermit2;
                Class<?> targetClass = Class.forName(PhraseDecoder.unmask("", (short) (PadSource.key() ^ 0x214a)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.unmask("", (short) (BiasSource.key() ^ 0x4a0d),
                        (short) (BiasSource.key() ^ 0x38d0)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(CharDecoder.decode("", (short) (BiasSource.key() ^ 0x3dc9),
                                (short) (BiasSource.key() ^ 0x3185)))
                        .toString();
            }
            // 0x79 (121), the last ID code, shares R.string.strOptionalDetails with 0x70 and
            // appends its own StringDecoder suffix.
            case DFT_ID_DG21: {
                StringBuilder builder = new StringBuilder();
                int resId = R.string.strOptionalDetails;
                Class<?> targetClass = Class.forName(TextDecoder.decode("", (short) (PadSource.key() ^ 0x1015)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.decode("", (short) (OffsetSource.key() ^ 0x7ead),
                        (short) (OffsetSource.key() ^ 0xf7a)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return builder.append((String) result)
                        .append(StringDecoder.unmask("", (short) (SaltSource.key() ^ 0xffffa1c4)))
                        .toString();
            }
            // 0x12C (300) goes back to the plain single-resource path: the String for
            // R.string.strMifareData is returned with nothing appended.
            case DFT_MIFARE_DATA: {
                int resId = R.string.strMifareData;
                Class<?> targetClass = Class.forName(WordDecoder.unmask("", (short) (BiasSource.key() ^ 0xfdb)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(NameDecoder.unmask("", (short) (BiasSource.key() ^ 0x3554),
                        (short) (BiasSource.key() ^ 0x3132)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x12D (301) returns the String for R.string.strMifareValidity. The next value, 0x12E
            // (DFT_AUTHENTICITYV2), has no case and gets an empty string from default.
            case DFT_MIFARE_VALIDITY: {
                int resId = R.string.strMifareValidity;
                Class<?> targetClass = Class.forName(PhraseDecoder.decode("", (short) (SaltSource.key() ^ 0xffffd18e)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.decode("", (short) (BiasSource.key() ^ 0x2375)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x190 (400) returns a decoded literal with no reflection. It still needs a non-null
            // context, because the null check at the top returns first.
            case DFT_ATR:
                // CharDecoder.decode takes two shorts here, both derived from SeedSource; no
                // exception handling surrounds this call, so anything it throws reaches the
                // caller.
                return CharDecoder.decode("", (short) (SeedSource.key() ^ 0x3004), (short) (SeedSource.key() ^ 0x7694));
            // 0x1F4 (500) returns a PhraseDecoder literal directly.
            case DFT_ESIGN_PK:
                return PhraseDecoder.unmask("", (short) (MaskSource.key() ^ 0xffffd206));
            // 0x1F5 (501) returns a StringDecoder literal directly; neither e-signature code
            // touches the context.
            case DFT_ESIGN_SIGNEDDATA:
                return StringDecoder.unmask("", (short) (BiasSource.key() ^ 0x7ad3));
            // 0x258 (600) resolves R.string.strDFTCertificate through the reflective path. It is
            // the only one of the codes 600 to 603 that uses the context; the other three return
            // literals.
            case DFT_CERTIFICATE: {
                int resId = R.string.strDFTCertificate;
                Class<?> targetClass = Class.forName(SymbolDecoder.decode("", (short) (PadSource.key() ^ 0x2ef4),
                        (short) (PadSource.key() ^ 0x6445)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TokenDecoder.decode("", (short) (PadSource.key() ^ 0x11b1)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x259 (601) returns a LabelDecoder literal.
            case DFT_MASTERLIST:
                return LabelDecoder.decode("", (short) (KeySource.key() ^ 0xffffd5b2));
            // 0x25A (602) returns a TokenDecoder literal.
            case DFT_DEFECTLIST:
                return TokenDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffac23));
            // 0x25B (603) returns a WordDecoder literal.
            case DFT_DEVIATIONLIST:
                return WordDecoder.decode("", (short) (ShiftSource.key() ^ 0xffffa7a0));
            // 0x2BC (700) resolves R.string.strDFTAppDirectory reflectively; the neighbouring
            // codes 701 to 703 are literals.
            case DFT_APP_DIRECTORY: {
                int resId = R.string.strDFTAppDirectory;
                Class<?> targetClass = Class.forName(NameDecoder.decode("", (short) (SeedSource.key() ^ 0x5749),
                        (short) (SeedSource.key() ^ 0x5e3e)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LabelDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffd2bc),
                        (short) (ShiftSource.key() ^ 0xffff8796)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x2BD (701) returns a two-short TextDecoder literal built from SaltSource.
            case DFT_SESSION:
                return TextDecoder.unmask("", (short) (SaltSource.key() ^ 0xfffff843),
                        (short) (SaltSource.key() ^ 0xffff8430));
            // 0x2BE (702) returns a two-short NameDecoder literal built from ShiftSource.
            case DFT_LOGDATA:
                return NameDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffff95ef),
                        (short) (ShiftSource.key() ^ 0xffffa744));

            // 0x96 (150) is the first driving licence code. It repeats the DFT_PASSPORT_COM case
            // exactly, with the same resource int and decoder arguments, so both common data codes
            // produce the same label.
            case DFT_DL_COM: {
                int resId = R.string.strEFCOM;
                Class<?> targetClass = Class.forName(NameDecoder.unmask("", (short) (PadSource.key() ^ 0x29ec),
                        (short) (PadSource.key() ^ 0x24da)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (BiasSource.key() ^ 0x65e9),
                        (short) (BiasSource.key() ^ 0x68e3)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x97 (151) resolves R.string.strEDLDG1. The driving licence data groups 1 to 14
            // occupy 0x97 to 0xA4 (151 to 164) and each uses its own R.string.strEDLDG int with no
            // suffix.
            case DFT_DL_DG1: {
                int resId = R.string.strEDLDG1;
                Class<?> targetClass = Class.forName(SymbolDecoder.decode("", (short) (SeedSource.key() ^ 0x31b0),
                        (short) (SeedSource.key() ^ 0x3bb5)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TokenDecoder.decode("", (short) (KeySource.key() ^ 0xffff93d5)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x98 (152) resolves R.string.strEDLDG2.
            case DFT_DL_DG2: {
                int resId = R.string.strEDLDG2;
                Class<?> targetClass = Class.forName(TokenDecoder.unmask("", (short) (KeySource.key() ^ 0xffffb682)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LabelDecoder.decode("", (short) (SeedSource.key() ^ 0x39a4)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x99 (153) resolves R.string.strEDLDG3. All four shorts in this case are derived
            // from KeySource.
            case DFT_DL_DG3: {
                int resId = R.string.strEDLDG3;
                Class<?> targetClass = Class.forName(LabelDecoder.unmask("", (short) (KeySource.key() ^ 0xffffec23),
                        (short) (KeySource.key() ^ 0xffffcb83)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(WordDecoder.decode("", (short) (KeySource.key() ^ 0xffffcb2d)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x9A (154) resolves R.string.strEDLDG4.
            case DFT_DL_DG4: {
                int resId = R.string.strEDLDG4;
                Class<?> targetClass = Class.forName(TextDecoder.unmask("", (short) (PadSource.key() ^ 0x2b09),
                        (short) (PadSource.key() ^ 0x2346)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(NameDecoder.decode("", (short) (BiasSource.key() ^ 0x5965),
                        (short) (BiasSource.key() ^ 0x54d2)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x9B (155) resolves R.string.strEDLDG5.
            case DFT_DL_DG5: {
                int resId = R.string.strEDLDG5;
                Class<?> targetClass = Class.forName(WordDecoder.unmask("", (short) (SeedSource.key() ^ 0x2668)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(NameDecoder.unmask("", (short) (BiasSource.key() ^ 0x566b),
                        (short) (BiasSource.key() ^ 0x3bd4)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x9C (156) resolves R.string.strEDLDG6.
            case DFT_DL_DG6: {
                int resId = R.string.strEDLDG6;
                Class<?> targetClass = Class.forName(PhraseDecoder.decode("", (short) (PadSource.key() ^ 0xa65)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(StringDecoder.decode("", (short) (KeySource.key() ^ 0xffffe37b)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x9D (157) resolves R.string.strEDLDG7; both of its names come from two-short
            // decoder calls derived from ShiftSource.
            case DFT_DL_DG7: {
                int resId = R.string.strEDLDG7;
                Class<?> targetClass = Class.forName(LiteralDecoder.unmask("", (short) (ShiftSource.key() ^ 0xffffac13),
                        (short) (ShiftSource.key() ^ 0xffffec65)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(CharDecoder.decode("", (short) (ShiftSource.key() ^ 0xffffe0e1),
                        (short) (ShiftSource.key() ^ 0xffffe9c3)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x9E (158) resolves R.string.strEDLDG8.
            case DFT_DL_DG8: {
                int resId = R.string.strEDLDG8;
                Class<?> targetClass = Class.forName(StringDecoder.unmask("", (short) (SaltSource.key() ^ 0xffffca2f)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(PhraseDecoder.unmask("", (short) (KeySource.key() ^ 0xffff8f39)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0x9F (159) resolves R.string.strEDLDG9.
            case DFT_DL_DG9: {
                int resId = R.string.strEDLDG9;
                Class<?> targetClass = Class.forName(TextDecoder.decode("", (short) (SaltSource.key() ^ 0xffffc394)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LiteralDecoder.decode("", (short) (SaltSource.key() ^ 0xffff8287),
                        (short) (SaltSource.key() ^ 0xfffffe6b)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xA0 (160) resolves R.string.strEDLDG10.
            case DFT_DL_DG10: {
                int resId = R.string.strEDLDG10;
                Class<?> targetClass = Class.forName(SymbolDecoder.decode("", (short) (SaltSource.key() ^ 0xffff880b),
                        (short) (SaltSource.key() ^ 0xffffee71)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TokenDecoder.decode("", (short) (BiasSource.key() ^ 0x72a7)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xA1 (161) resolves R.string.strEDLDG11.
            case DFT_DL_DG11: {
                int resId = R.string.strEDLDG11;
                Class<?> targetClass = Class.forName(TokenDecoder.unmask("", (short) (BiasSource.key() ^ 0x253)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(LabelDecoder.decode("", (short) (MaskSource.key() ^ 0xffff965c)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xA2 (162) resolves R.string.strEDLDG12; both of its names derive from MaskSource.
            case DFT_DL_DG12: {
                int resId = R.string.strEDLDG12;
                Class<?> targetClass = Class.forName(LabelDecoder.unmask("", (short) (MaskSource.key() ^ 0xffffb4fd),
                        (short) (MaskSource.key() ^ 0xffffce90)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(WordDecoder.decode("", (short) (MaskSource.key() ^ 0xffffa9ce)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xA3 (163) resolves R.string.strEDLDG13.
            case DFT_DL_DG13: {
                int resId = R.string.strEDLDG13;
                Class<?> targetClass = Class.forName(TextDecoder.unmask("", (short) (PadSource.key() ^ 0x6fcd),
                        (short) (PadSource.key() ^ 0xcb)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(NameDecoder.decode("", (short) (KeySource.key() ^ 0xffff950c),
                        (short) (KeySource.key() ^ 0xffffe776)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xA4 (164) resolves R.string.strEDLDG14, the last driving licence data group.
            case DFT_DL_DG14: {
                int resId = R.string.strEDLDG14;
                Class<?> targetClass = Class.forName(WordDecoder.unmask("", (short) (SaltSource.key() ^ 0xfffff03c)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(NameDecoder.unmask("", (short) (KeySource.key() ^ 0xffffddc9),
                        (short) (KeySource.key() ^ 0xfffff7e0)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }
            // 0xA6 (166) returns a StringDecoder literal rather than a resource string.
            case DFT_DL_CE:
                return StringDecoder.decode("", (short) (BiasSource.key() ^ 0xcf0));
            // 0xA7 (167) returns a PhraseDecoder literal, independent of the R.string.strEFCVCA
            // lookup that the passport CVCA code 0x16 performs.
            case DFT_DL_CVCA:
                return PhraseDecoder.decode("", (short) (OffsetSource.key() ^ 0x63a8));
            // 0xA5 (165) duplicates the DFT_PASSPORT_SOD case exactly, with the same resource int
            // and decoder arguments, so both security object codes return the same label.
            case DFT_DL_SOD: {
                int resId = R.string.strEFSOD;
                Class<?> targetClass = Class.forName(WordDecoder.decode("", (short) (SeedSource.key() ^ 0x33d7)));
                Class[] paramTypes = {int.class};
                Object[] args = {resId};
                Method method = targetClass.getMethod(TokenDecoder.unmask("", (short) (MaskSource.key() ^ 0xffff9eb0)), paramTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return (String) result;
            }

            // 0x2BF (703) returns a WordDecoder literal. It follows log data (0x2BE) numerically
            // even though its case sits here; case position has no effect on matching.
            case DFT_CHIP_PROPERTIES:
                return WordDecoder.unmask("", (short) (KeySource.key() ^ 0xffffd9be));
            // 0x3E8 (1000), the highest declared code, returns a two-short LiteralDecoder literal
            // built from PadSource.
            case DFT_USERDEFINED:
                return LiteralDecoder.unmask("", (short) (PadSource.key() ^ 0x3f79), (short) (PadSource.key() ^ 0x4e0));
            // Any other value, including negative numbers, 0x12E and gaps such as 0x18 to 0x64,
            // returns an empty string. A null context gives the same result, so callers cannot
            // tell an unknown code from a missing context by the return value.
            default:
                return "";
        }
    }
}
