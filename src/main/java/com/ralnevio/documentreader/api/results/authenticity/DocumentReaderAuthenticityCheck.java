/*
 * Holds one authenticity check result (its type, page index and per-element details) and converts
 * it to and from JSON. fromJson(String) parses text and hands the object to fromJson(JSONObject),
 * which picks the element parser from the check type. toJson writes the same shape back, but takes
 * the status from getStatus rather than the stored field. getStatus folds the element statuses
 * through DocReaderStatusVerifier. getTypeName computes a class name and a method name for each
 * type at run time, then calls that method reflectively on the given Context with a string
 * resource id.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.R;
import com.ralnevio.documentreader.api.parser.DocReaderStatusVerifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import decoder.AmberKey;
import decoder.BronzeKey;
import decoder.CharDecoder;
import decoder.CobaltKey;
import decoder.CodePointIterator;
import decoder.DualKeyDecoder;
import decoder.DuneKey;
import decoder.EmberKey;
import decoder.FrostKey;
import decoder.GraniteKey;
import decoder.HarborKey;
import decoder.IdentifierDecoder;
import decoder.KeyTable;
import decoder.MemberNameDecoder;
import decoder.MethodNameDecoder;
import decoder.NameDecoder;
import decoder.PairKeyDecoder;
import decoder.ReflectionNameDecoder;
import decoder.SymbolDecoder;
import decoder.TypeNameDecoder;

/**
 * <p>Содержит в себе результаты проверок подлинности для указанного типа проверки и дополнительную информацию для нее.</p>
 */
public class DocumentReaderAuthenticityCheck {

    /**
     * Page the check refers to; read with optInt, so it is 0 when the JSON lacks it.
     */
    public int pageIndex;
    /**
     * <p>Тип проверки подлинности.</p>
     */
    public int type;
    /**
     * Список подробной информации по проверке подлинности.
     */
    @NonNull
    public List<DocumentReaderAuthenticityElement> elements = new ArrayList<>();
    /**
     * Raw status as read from JSON. toJson never writes this field back; it writes getStatus()
     * instead, so a changed value here is lost on a round trip.
     */
    @Deprecated
    public int status;

    @Nullable
    public static DocumentReaderAuthenticityCheck fromJson(@Nullable String jsonString) {
        // Null and empty text both give null before any parsing is tried, so callers must handle a
        // null result.
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        // Any parse failure is logged and turned into a null return instead of being thrown.
        try {
            JSONObject json = new JSONObject(jsonString);
            return fromJson(json);
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }

    @Nullable
    public static DocumentReaderAuthenticityCheck fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }

        DocumentReaderAuthenticityCheck authenticityCheck = new DocumentReaderAuthenticityCheck();

        // optInt yields 0 for a missing or non-numeric value, so an incomplete object still
        // produces a check with zeroed fields.
        authenticityCheck.status = json.optInt("");
        authenticityCheck.type = json.optInt("");
        authenticityCheck.pageIndex = json.optInt("");

        // Without an element array the check is returned with its empty elements list, not null.
        JSONArray elements = json.optJSONArray("");
        if (elements == null) {
            return authenticityCheck;
        }

        for (int i = 0; i < elements.length(); i++) {
            DocumentReaderAuthenticityElement element = null;
            // The element parser depends on the type read just above, so type must be set before
            // this loop runs. Types 0x1, 0x2, 0x8, 0x200, 0x1000, 0x2000 and 0x10000 parse as
            // security feature checks. Types 0x4, 0x20, 0x8000, 0x20000 and 0x80000 parse as ident
            // results. Type 0x80 parses as a photo ident result. Any other type leaves element
            // null, so for example a type of 0x10 yields a check whose list stays empty even when
            // the array has entries.
            switch (authenticityCheck.type) {
                case 0x2:
                case 0x1:
                    element = DocumentReaderSecurityFeatureCheck.fromJson(elements.optJSONObject(i));
                    break;
                case 0x8:
                case 0x200:
                case 0x1000:
                case 0x2000:
                case 0x10000:
                    element = DocumentReaderSecurityFeatureCheck.fromJson(elements.optJSONObject(i));
                    break;
                case 0x4:
                case 0x80000:
                case 0x20:
                case 0x8000:
                case 0x20000:
                    element = DocumentReaderIdentResult.fromJson(elements.optJSONObject(i));
                    break;
                case 0x80:
                    element = DocumentReaderPhotoIdentResult.fromJson(elements.optJSONObject(i));
                    break;
            }
            // Entries whose parser returned null are dropped, so elements may end up shorter than
            // the JSON array.
            if (element !=null) {
                authenticityCheck.elements.add(element);
            }
        }
        return authenticityCheck;
    }

    /**
     * Статус проверки подлинности.
     *
     */
    public int getStatus() {
        // Folding starts from 2, so an empty or null list reports 2. Each non-null element's
        // status is combined with the running value by DocReaderStatusVerifier, and the loop stops
        // as soon as the combined value is 0.
        int ret = 2;
        if (elements !=null) {
            for (DocumentReaderAuthenticityElement element : elements) {
                if (element !=null) {
                    ret = DocReaderStatusVerifier.verifyResultStatus(ret, element.status);
                    if (ret == 0) { return ret; }
                }
            }
        }
        return ret;
    }

    /**
     * Возвращает имя типа проверки подлинности.
     * @param context контекст приложения, в котором отображается текст.
     * @return имя типа для указанного {@linkplain #type}
     */
    public String getTypeName(Context context) throws Throwable {

        // Without a context no resources can be read, so the bare decimal type is returned
        // instead, for example "128" for type 0x80.
        if (context == null) {
            return String.valueOf(type);
        }

        // Each listed type yields a class name and a method name, either from a decoder helper or
        // from an inline loop, plus the matching string resource id. All three go to
        // invokeResourceGetter. Reflection and invocation errors are not caught here; they
        // propagate through the throws Throwable clause.
        switch (type) {
            case 0x0: {
                // Casting to short keeps only the low 16 bits of the XOR, so the key and offset
                // always fit in 16 bits.
                short key = (short) (HarborKey.value() ^ 0x3163);
                short offset = (short) (HarborKey.value() ^ 0x7d6);
                // The array is sized by char count, which is never less than the code point count,
                // so it always has room. The String is then built from the first index entries
                // only.
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // Each code point is turned into an offset by its CharDecoder, shifted by an
                    // amount that grows by one per position, and turned back into a code point by
                    // the same decoder.
                    codePoints[index] = decoder.fromOffset(decoder.toOffset(codePoint) - (key + index) - offset);
                    index++;
                }
                return invokeResourceGetter(context, new String(codePoints, 0, index),
                        MemberNameDecoder.decodeMethodName("", (short) (HarborKey.value() ^ 0x6bdc)),
                        R.string.TCT_Unknown);
            }
            case 0x1: {
                // Only one key is derived here. The shift also mixes in a KeyTable entry chosen
                // cyclically by position modulo the table length, so index never runs past the
                // table.
                short key = (short) (FrostKey.value() ^ 0xfffff163);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int offset = decoder.toOffset(codePoint);
                    codePoints[index] = decoder.fromOffset(
                            (KeyTable.values[index % KeyTable.values.length] ^ key + key + index) + offset);
                    index++;
                }
                return invokeResourceGetter(context, new String(codePoints, 0, index),
                        TypeNameDecoder.decodeMethodName("", (short) (CobaltKey.value() ^ 0xffff95ef)),
                        R.string.strUVLuminescence);
            }
            case 0x2:
                return invokeResourceGetter(context,
                        TypeNameDecoder.decodeClassName("", (short) (AmberKey.value() ^ 0xffff9103),
                                (short) (AmberKey.value() ^ 0xffffaa52)),
                        ReflectionNameDecoder.decodeMethodName("", (short) (CobaltKey.value() ^ 0xffffdf4b)),
                        R.string.strIRB900);
            case 0x4:
                return invokeResourceGetter(context,
                        NameDecoder.decodeClassName("", (short) (AmberKey.value() ^ 0xffffdc89),
                                (short) (AmberKey.value() ^ 0xffffe979)),
                        MethodNameDecoder.decodeMethodName("", (short) (BronzeKey.value() ^ 0x424b),
                                (short) (BronzeKey.value() ^ 0x2d19)),
                        R.string.strImagePattern);
            // Unlike the case for type 0x0, here the inline loop builds the method name, while the
            // class name comes from a decoder helper.
            case 0x8: {
                short key = (short) (DuneKey.value() ^ 0x448d);
                short offset = (short) (DuneKey.value() ^ 0x2a30);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[index] = decoder.fromOffset(decoder.toOffset(codePoint) - (key + index) + offset);
                    index++;
                }
                return invokeResourceGetter(context,
                        ReflectionNameDecoder.decodeClassName("", (short) (CobaltKey.value() ^ 0xffff9ef5)),
                        new String(codePoints, 0, index),
                        R.string.strAxialProtection);
            }
            case 0x10:
                return invokeResourceGetter(context,
                        SymbolDecoder.decodeClassName("", (short) (DuneKey.value() ^ 0x2549)),
                        IdentifierDecoder.decodeMethodName("", (short) (CobaltKey.value() ^ 0xffff8523)),
                        R.string.strUVFibers);
            case 0x20:
                return invokeResourceGetter(context,
                        PairKeyDecoder.decode("", (short) (EmberKey.value() ^ 0xffffa8e5),
                                (short) (EmberKey.value() ^ 0xffffcaac)),
                        DualKeyDecoder.decodeMethodName("", (short) (DuneKey.value() ^ 0x107a),
                                (short) (DuneKey.value() ^ 0x3a84)),
                        R.string.strIRVis);
            case 0x40:
                return invokeResourceGetter(context,
                        IdentifierDecoder.decodeClassName("", (short) (EmberKey.value() ^ 0xffff83e8)),
                        SymbolDecoder.decodeName("", (short) (BronzeKey.value() ^ 0x6055)),
                        R.string.strSecurityText);
            case 0x80: {
                short key = (short) (DuneKey.value() ^ 0x187c);
                short offset = (short) (DuneKey.value() ^ 0x7f39);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // The shift for each position is index times offset XOR key, so the first
                    // position uses key alone.
                    codePoints[index] = decoder.fromOffset((index * offset ^ key) + decoder.toOffset(codePoint));
                    index++;
                }
                return invokeResourceGetter(context,
                        NameDecoder.decodeSingleKeyClassName("", (short) (FrostKey.value() ^ 0xffffbc4f)),
                        new String(codePoints, 0, index),
                        R.string.strIPI);
            }
            case 0x200: {
                short key = (short) (FrostKey.value() ^ 0xffffbb05);
                short offset = (short) (FrostKey.value() ^ 0xffffd509);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[index] = decoder.fromOffset(decoder.toOffset(codePoint) - (key + index) - offset);
                    index++;
                }
                return invokeResourceGetter(context, new String(codePoints, 0, index),
                        MemberNameDecoder.decodeMethodName("", (short) (BronzeKey.value() ^ 0x5350)),
                        R.string.strPhotoEmbedType);
            }
            case 0x1000:
                return invokeResourceGetter(context,
                        MemberNameDecoder.decodeClassName("", (short) (FrostKey.value() ^ 0xffff93b0)),
                        TypeNameDecoder.decodeMethodName("", (short) (AmberKey.value() ^ 0xffffe6f1)),
                        R.string.strHolograms);
            case 0x2000:
                return invokeResourceGetter(context,
                        TypeNameDecoder.decodeClassName("", (short) (GraniteKey.value() ^ 0x520f),
                                (short) (GraniteKey.value() ^ 0x4ff6)),
                        ReflectionNameDecoder.decodeMethodName("", (short) (GraniteKey.value() ^ 0x812)),
                        R.string.strPhotoArea);
            case 0x8000:
                return invokeResourceGetter(context,
                        NameDecoder.decodeClassName("", (short) (FrostKey.value() ^ 0xffff95d1),
                                (short) (FrostKey.value() ^ 0xffffbb7f)),
                        MethodNameDecoder.decodeMethodName("", (short) (HarborKey.value() ^ 0x228f),
                                (short) (HarborKey.value() ^ 0x2a42)),
                        R.string.strPortraitComparison);
            case 0x10000: {
                // Both names are built inline here. The class loop subtracts three times the key
                // plus the position, and the method loop uses its own key and offset.
                short classKey = (short) (DuneKey.value() ^ 0x8cb);
                int[] classCodePoints = new int["".length()];
                CodePointIterator classIterator = new CodePointIterator("");
                int classIndex = 0;
                while (classIterator.hasNext()) {
                    int codePoint = classIterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    classCodePoints[classIndex] = decoder.fromOffset(
                            decoder.toOffset(codePoint) - (classKey + classKey + classKey + classIndex));
                    classIndex++;
                }
                String className = new String(classCodePoints, 0, classIndex);
                short methodKey = (short) (FrostKey.value() ^ 0xfffff3a3);
                short methodOffset = (short) (FrostKey.value() ^ 0xffff8fbe);
                int[] methodCodePoints = new int["".length()];
                CodePointIterator methodIterator = new CodePointIterator("");
                int methodIndex = 0;
                while (methodIterator.hasNext()) {
                    int codePoint = methodIterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    methodCodePoints[methodIndex] = decoder.fromOffset(
                            decoder.toOffset(codePoint) - (methodKey + methodIndex) + methodOffset);
                    methodIndex++;
                }
                return invokeResourceGetter(context, className,
                        new String(methodCodePoints, 0, methodIndex),
                        R.string.strBarcodeFormatCheck);
            }
            case 0x80000:
                return invokeResourceGetter(context,
                        SymbolDecoder.decodeClassName("", (short) (GraniteKey.value() ^ 0x4206)),
                        IdentifierDecoder.decodeMethodName("", (short) (FrostKey.value() ^ 0xffffa2e9)),
                        R.string.strHologramDetection);
            // Unlisted types first fetch a generic label through the same reflective path. A
            // format string is then built inline, and String.format fills it with that label and
            // the numeric type.
            default: {
                String authentification = invokeResourceGetter(context,
                        SymbolDecoder.decodeName("", (short) (FrostKey.value() ^ 0xffff990d)),
                        PairKeyDecoder.decode("", (short) (AmberKey.value() ^ 0xffffb3af),
                                (short) (AmberKey.value() ^ 0xfffffe91)),
                        R.string.strAuthentification);
                short key = (short) (FrostKey.value() ^ 0xffffdb57);
                short offset = (short) (FrostKey.value() ^ 0xffffb9ac);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[index] = decoder.fromOffset(key + index + decoder.toOffset(codePoint) + offset);
                    index++;
                }
                // Formatting depends on the built pattern accepting the label and the int type in
                // order. Otherwise String.format throws, and the exception propagates.
                return String.format(new String(codePoints, 0, index), authentification, type);
            }
        }
    }

    /**
     * Получает строковый ресурс через метод контекста, найденный по имени через рефлексию.
     */
    private static String invokeResourceGetter(Context context, String className, String methodName,
                                               int resourceId) throws Throwable {
        // A missing class or method surfaces as ClassNotFoundException or NoSuchMethodException to
        // the caller. getMethod only finds public methods that take a single int.
        Class<?> contextClass = Class.forName(className);
        Method method = contextClass.getMethod(methodName, int.class);
        Object result;
        try {
            method.setAccessible(true);
            // The resource id is boxed and passed as the single int argument, with the context as
            // the receiver.
            result = method.invoke(context, resourceId);
        } catch (InvocationTargetException e) {
            // Unwrapping the cause rethrows the exception the target method itself raised, so
            // callers see that error rather than the reflection wrapper.
            throw e.getCause();
        }
        // The cast throws ClassCastException if the invoked method returns something other than a
        // String.
        return (String) result;
    }

    /**
     * Конвертирует проверку подлинности в JSON-строку.
     *
     */
    @Nullable
    public String toJson() {
        try {
            JSONObject json = new JSONObject();

            // Status is recomputed from the elements through getStatus rather than copied from the
            // deprecated field.
            json.put("", getStatus());
            json.put("", type);
            json.put("", pageIndex);

            if (elements != null) {
                JSONArray elementsArray = new JSONArray();
                for (DocumentReaderAuthenticityElement element : elements) {
                    if (element != null) {
                        // Each element serializes itself to text, which is parsed back into a
                        // JSONObject so it nests as an object rather than a quoted string.
                        // Elements that return null are skipped.
                        String elementString = element.toJson();
                        if (elementString != null) {
                            elementsArray.put(new JSONObject(elementString));
                        }
                    }
                }
                json.put("", elementsArray);
            }

            return json.toString();
        } catch (Exception e) {
            RegulaLog.d(e);
            return null;
        }
    }
}
