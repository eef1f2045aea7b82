/*
 * Shows the result of a government identity validation: newInstance attaches a face image file and
 * a results object, then onCreateView inflates the binding and reads a numeric status code from
 * the results' status pair. Codes 2 to 9 route to showErrorState, which shows a matching error
 * message; any other code routes to showResults, which fills in the overall score, face-match
 * label, photo and one row per OCR entry. Row names and values are translated through
 * ResourceUtils using key strings built by decryptString, a 16-round block routine whose helpers
 * are found by reflection and cached in LayoutInfo.methodCache. The static counters are shared by
 * every instance and change as the methods run.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.CryptoState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentGovernmentValidationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class GovernmentValidationResultsFragment extends Fragment {
    /**
     * Byte table read by getObject; assigned by initCipherData from the static initializer before
     * any method can read it.
     */
    private static byte[] cipherData;
    private static int cipherSeed;
    // Rolling counters updated on each call
    private static int stepA = 0, stepB = 1;
    /**
     * Shared by all instances; each update stores a sum modulo 128, so both stay in 0..127.
     */
    private static int hintIndex = 0, baseIndex = 1;
    /**
     * Source words for decryptString's key schedule; both decode passes read this same array.
     */
    private static int[] encodedValues;
    /**
     * Face image shown by Glide in showResults; assigned only by newInstance.
     */
    private File file;
    /**
     * Created in onCreateView; showErrorState and showResults write into it, so they must run
     * after inflation.
     */
    private OnboardSdkResultsFragmentGovernmentValidationBinding binding;
    private GovernmentValidationResults results;

    static {
        initCipherData();
        encodedValues = new int[]{};
    }

    /**
     * Fields are assigned directly on the new instance rather than through an arguments Bundle.
     * With baseIndex at its initial 1, i is 70, hintIndex becomes 70, and the even branch returns
     * the fragment.
     */
    public static GovernmentValidationResultsFragment newInstance(File faceFile, GovernmentValidationResults ineValidationResults) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.file = faceFile;
        fragment.results = ineValidationResults;
        int i = baseIndex + 69;
        hintIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = OnboardSdkResultsFragmentGovernmentValidationBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // With null results, the root is returned with only the layout's default state.
        if (results != null) {
            int i = baseIndex + 113;
            hintIndex = i % 128;
            // Starts at 0, so a missing status, a missing inner pair or an empty code all end up
            // in showResults.
            int statusCode = 0;
            if (results.getStatus() != null && results.getStatus().second != null) {
                int i2 = baseIndex + 65;
                hintIndex = i2 % 128;
                if (!TextUtils.isEmpty(results.getStatus().second.first)) {
                    // Non-numeric text makes parseInt throw NumberFormatException, which
                    // propagates out of onCreateView.
                    statusCode = Integer.parseInt(results.getStatus().second.first);
                }
            }
            // Example: a code of "7" parses to 7 and shows the user-not-found message; 0, 1 or 10
            // show the results screen.
            switch (statusCode) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    showErrorState(statusCode);
                    break;
                default:
                    showResults(root.getContext());
                    break;
            }
        }
        return root;
    }

    // Decodes packed 32-bit words into a string of the given length, stored in result[0].
    private static void decryptString(int[] inputWords, int length, Object[] result) {
        // Every step is wrapped so that any Throwable, including checked exceptions from
        // reflection, is rethrown unchanged through sneakyThrow.
        try {
            CryptoState cryptoState = new CryptoState();
            // workBlock holds the four 16-bit halves of the current two-word block; outputBlock
            // reserves two chars per input word.
            char[] workBlock = new char[4];
            char[] outputBlock = new char[inputWords.length * 2];
            int[] originalKeys = encodedValues;
            // First pass maps each encodedValues word through a reflected int-to-int helper; its
            // result only decides the length of keyWords.
            if (originalKeys != null) {
                int count = originalKeys.length;
                int[] decoded = new int[count];
                int i = stepA + 87;
                stepB = i % 128;
                int i4 = 0;
                while (i4 < count) {
                    int i5 = stepA + 5;
                    stepB = i5 % 128;
                    if (i5 % 2 == 0) {
                        int encodedWord = originalKeys[i4];
                        int value;
                        try {
                            Object[] args = {encodedWord};
                            // The helper is looked up once under a fixed key in the shared
                            // LayoutInfo.methodCache, and later calls from any pass reuse the
                            // cached Method.
                            Map methodCache = LayoutInfo.methodCache;
                            Integer cacheKey = 346812283;
                            Object method = methodCache.get(cacheKey);
                            if (method == null) {
                                Class<?> keyClass = (Class<?>) LayoutInfo.resolveClass((char) (53942 - View.MeasureSpec.getSize(0)),
                                        751 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        65 - View.resolveSize(0, 0));
                                Object[] methodName = new Object[1];
                                getObject((byte) 0, (byte) 0, (byte) 0, methodName);
                                method = keyClass.getMethod((String) methodName[0], Integer.TYPE);
                                methodCache.put(cacheKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i4] = value;
                        i4 <<= 1;
                        continue;
                    }
                    int encodedWord = originalKeys[i4];
                    int value;
                    try {
                        Object[] args = {encodedWord};
                        Map methodCache = LayoutInfo.methodCache;
                        Integer cacheKey = 346812283;
                        Object method = methodCache.get(cacheKey);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> keyClass = (Class<?>) LayoutInfo.resolveClass((char) (53943
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    750 - android.os.Process.getGidForName(""),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 65);
                            Object[] methodName = new Object[1];
                            getObject((byte) 0, (byte) 0, (byte) 0, methodName);
                            method = keyClass.getMethod((String) methodName[0], Integer.TYPE);
                            methodCache.put(cacheKey, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i4] = value;
                    i4++;
                }
                originalKeys = decoded;
            }

            // keyWords is sized by the first pass but filled by the second; both passes decode the
            // same array, so the arraycopy stays in bounds.
            int keyCount = originalKeys.length;
            int[] keyWords = new int[keyCount];
            int[] encoded2 = encodedValues;
            // Second pass decodes encodedValues again with the same cached helper; these decoded
            // words become the key schedule.
            if (encoded2 != null) {
                int i13 = stepB + 117;
                stepA = i13 % 128;
                int count2 = encoded2.length;
                int[] decoded2 = new int[count2];
                for (int i16 = 0; i16 < count2; i16++) {
                    int i17 = stepB + 81;
                    stepA = i17 % 128;
                    int encodedWord = encoded2[i16];
                    int value2;
                    try {
                        Object[] args2 = {encodedWord};
                        Map methodCache2 = LayoutInfo.methodCache;
                        Integer cacheKey2 = 346812283;
                        Object method2 = methodCache2.get(cacheKey2);
                        if (method2 == null) {
                            Class<?> keyClass = (Class<?>) LayoutInfo.resolveClass((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 53942),
                                    ExpandableListView.getPackedPositionGroup(0L) + 751,
                                    65 - Color.argb(0, 0, 0, 0));
                            Object[] methodName = new Object[1];
                            getObject((byte) 0, (byte) 0, (byte) 0, methodName);
                            method2 = keyClass.getMethod((String) methodName[0], Integer.TYPE);
                            methodCache2.put(cacheKey2, method2);
                        }
                        value2 = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded2[i16] = value2;
                }
                int i22 = stepB + 67;
                stepA = i22 % 128;
                encoded2 = decoded2;
            }
            System.arraycopy(encoded2, 0, keyWords, 0, keyCount);

            // The index is reset here and is not advanced anywhere else in this method; each block
            // ends with the reflected step call that receives cryptoState, and the loop exits only
            // once the index reaches inputWords.length.
            cryptoState.index = 0;
            while (true) {
                int cryptoIndex = cryptoState.index;
                if (cryptoIndex < inputWords.length) {
                    // Each block consumes inputWords[index] and inputWords[index + 1], so the
                    // input is expected to hold an even number of words.
                    int word = inputWords[cryptoIndex];
                    char c0 = workBlock[0] = (char) (word >> 16);
                    char c1 = workBlock[1] = (char) word;
                    char c2 = workBlock[2] = (char) (inputWords[cryptoIndex + 1] >> 16);
                    char c3 = workBlock[3] = (char) inputWords[cryptoIndex + 1];
                    // Rebuilds each 32-bit half from its 16-bit parts; for example, a word
                    // 0x00030004 gives c0 = 3, c1 = 4 and left = (3 << 16) + 4 = 0x00030004.
                    cryptoState.left = (c0 << 16) + c1;
                    cryptoState.right = (c2 << 16) + c3;
                    // Paired with the call after the block, so keyWords goes through the same two
                    // calls for every block.
                    CryptoState.reverseKeys(keyWords);
                    // In each of the 16 rounds, left is XORed with keyWords[iter], passed through
                    // roundFunction and combined by the reflected helper; the halves then swap,
                    // with the old right becoming left and the helper result becoming right.
                    // keyWords therefore needs at least 18 entries, since indexes 16 and 17 are
                    // read afterwards.
                    for (int iter = 0; iter < 16; iter++) {
                        int feistel = CryptoState.roundFunction(cryptoState.left ^= keyWords[iter]);
                        int feistelResult;
                        try {
                            Object[] feistelArgs = {cryptoState, Integer.valueOf(feistel), cryptoState, cryptoState};
                            Map feistelMethodCache = LayoutInfo.methodCache;
                            Integer feistelCacheKey = 1128742273;
                            Object feistelMethod = feistelMethodCache.get(feistelCacheKey);
                            if (feistelMethod == null) {
                                Class<?> roundClass = (Class<?>) LayoutInfo.resolveClass((char) (51698 - MotionEvent.axisFromString("")),
                                        2897 - View.getDefaultSize(0, 0),
                                        29 - TextUtils.indexOf("", "", 0));
                                Object[] methodName = new Object[1];
                                getObject((byte) 0, (byte) 0, (byte) 2, methodName);
                                feistelMethod = roundClass.getMethod((String) methodName[0], Object.class, Integer.TYPE, Object.class, Object.class);
                                feistelMethodCache.put(feistelCacheKey, feistelMethod);
                            }
                            feistelResult = (Integer) ((Method) feistelMethod).invoke(null, feistelArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cryptoState.left = cryptoState.right;
                        cryptoState.right = feistelResult;
                    }
                    // The final step XORs with the last two key words and crosses the halves back,
                    // undoing the swap from the last round.
                    int feistelOut1 = cryptoState.left;
                    int feistelOut2 = cryptoState.right;
                    int newRight = feistelOut1 ^ keyWords[16];
                    cryptoState.right = newRight;
                    int newLeft = feistelOut2 ^ keyWords[17];
                    cryptoState.left = newLeft;
                    // Unsigned >>> here and signed >> on input give the same halves, because the
                    // char cast keeps only the low 16 bits either way.
                    workBlock[0] = (char) (newLeft >>> 16);
                    workBlock[1] = (char) newLeft;
                    workBlock[2] = (char) (newRight >>> 16);
                    workBlock[3] = (char) newRight;
                    CryptoState.reverseKeys(keyWords);
                    int outIndex = cryptoState.index;
                    // The block starting at word index n fills chars 2n to 2n+3, which matches two
                    // chars per input word.
                    outputBlock[outIndex * 2] = workBlock[0];
                    outputBlock[(outIndex * 2) + 1] = workBlock[1];
                    outputBlock[(outIndex * 2) + 2] = workBlock[2];
                    outputBlock[(outIndex * 2) + 3] = workBlock[3];
                    try {
                        Object[] stepArgs = {cryptoState, cryptoState};
                        Map stepMethodCache = LayoutInfo.methodCache;
                        Integer stepCacheKey = -446471101;
                        Object stepMethod = stepMethodCache.get(stepCacheKey);
                        if (stepMethod == null) {
                            Class<?> stepClass = (Class<?>) LayoutInfo.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3147,
                                    Color.blue(0) + 31);
                            Object[] methodName = new Object[1];
                            getObject((byte) 0, (byte) 0, (byte) 3, methodName);
                            stepMethod = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                            stepMethodCache.put(stepCacheKey, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // Drops any chars past length; length must not exceed outputBlock.length,
                    // otherwise the String constructor throws StringIndexOutOfBoundsException.
                    result[0] = new String(outputBlock, 0, length);
                    return;
                }
            }
        } catch (Throwable th) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself raises the
            // original Throwable.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a string of lengthCode * 2 + 1 chars, so lengthCode 2 gives 5 chars. The first byte
     * comes from startCode + 108, and each following byte is the previous byte minus the next data
     * byte, starting at offsetCode * 3 + 4.
     */
    private static void getObject(int lengthCode, int offsetCode, short startCode, Object[] result) {
        int length = lengthCode * 2 + 1;
        byte[] data = cipherData;
        int dataIdx = offsetCode * 3 + 4;
        int keyByte = startCode + 108;
        byte[] buf = new byte[length];
        int pos = 0;
        if (data == null) {
            keyByte = dataIdx + -keyByte;
            dataIdx++;
        }
        while (true) {
            buf[pos] = (byte) keyByte;
            if (++pos == length) {
                // The String(byte[], int) constructor uses the given value as the high byte, so
                // with 0 each char is the byte's unsigned value.
                result[0] = new String(buf, 0);
                return;
            }
            keyByte += -data[dataIdx];
            dataIdx++;
        }
    }

    /**
     * Replaces the status icon with the error drawable, reveals the message view and picks the
     * text by code; any code outside 2 to 9 gets the generic failure text.
     */
    private void showErrorState(int statusCode) {
        binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ine_error_small);
        binding.errorMessage.setVisibility(View.VISIBLE);
        int message;
        switch (statusCode) {
            case 2:
                message = R.string.onboard_sdk_ine_validation_connection_error;
                break;
            case 3:
                message = R.string.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;
            case 4:
                message = R.string.onboard_sdk_ine_validation_module_not_supported_error;
                break;
            case 5: {
                message = R.string.onboard_sdk_ine_validation_missing_document_identifier_error;
                // Only code 5 updates baseIndex, using (hintIndex + 73) % 128.
                int i = hintIndex + 73;
                baseIndex = i % 128;
                break;
            }
            case 6:
                message = R.string.onboard_sdk_ine_validation_missing_selfie_error;
                break;
            case 7:
                message = R.string.onboard_sdk_ine_validation_user_not_found_error;
                break;
            case 8:
                message = R.string.onboard_sdk_ine_validation_user_not_in_database;
                break;
            case 9:
                message = R.string.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;
            default:
                message = R.string.onboard_sdk_ine_validation_failure;
                break;
        }
        binding.errorMessage.setText(message);
        // Same parity check as newInstance, using the current baseIndex.
        int i3 = baseIndex + 23;
        hintIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called only from onCreateView after the null check, so results is non-null here.
     */
    private void showResults(Context context) {
        int i = baseIndex + 29;
        hintIndex = i % 128;
        View resultsContent = binding.resultsContent;
        resultsContent.setVisibility(View.VISIBLE);
        // Icon and colour come as resource ids from results; ContextCompat.getColor resolves the
        // colour against the view's context.
        binding.statusIcon.setImageResource(results.getOverallStatusIconResId());
        binding.overallScore.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.overallScore.setText(results.getOverallScore());

        // The face label is set only when a confidence pair exists; otherwise it keeps its layout
        // text.
        if (results.getRecognitionConfidence() != null) {
            int i2 = hintIndex + 95;
            baseIndex = i2 % 128;
            boolean faceMatched;
            // A match needs a non-null status whose isPositive is true; a null status counts as a
            // mismatch.
            if (results.getRecognitionConfidence().second != null && ((ResultsStatus) results.getRecognitionConfidence().second).isPositive()) {
                int i3 = hintIndex + 85;
                baseIndex = i3 % 128;
                faceMatched = true;
            } else {
                faceMatched = false;
            }

            binding.faceMatchLabel.setText(faceMatched
                    ? R.string.onboard_sdk_government_face_match
                    : R.string.onboard_sdk_government_face_mismatch);
            int i4 = baseIndex + 125;
            hintIndex = i4 % 128;
        }

        // Skipping both memory and disk caches makes Glide read the file on every load, so a new
        // image at the same path is not served stale.
        Glide.with(this)
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.onboard_sdk_placeholder_face)
                .into(binding.faceImage);
        // Receives the whole confidence pair, even when it is null.
        binding.confidenceProperty.setValue(results.getRecognitionConfidence());

        // Rows are added in the map's key iteration order.
        Iterator<String> ocrKeys = results.getOcrValidationMap().keySet().iterator();
        int i5 = baseIndex + 77;
        hintIndex = i5 % 128;
        int ocrIndex = 0;
        while (ocrKeys.hasNext()) {
            String ocrKey = ocrKeys.next();
            PropertyViewIcon propertyViewIcon = new PropertyViewIcon(getContext());
            // Incremented for every key, including entries skipped below. For example, with key A
            // holding a null value and key B valid, B's row gets index 2. The OCR section is
            // therefore hidden only when the map is empty.
            ocrIndex++;
            propertyViewIcon.setIndex(ocrIndex);
            Context nameContext = getContext();
            Object[] nameKey = new Object[1];
            // Produces the resource key string used to translate the OCR key into a row name; it
            // is interned before lookup.
            decryptString(new int[]{}, 21 - Color.alpha(0), nameKey);
            propertyViewIcon.setName(ResourceUtils.getTranslatedString(nameContext, ((String) nameKey[0]).intern(), ocrKey));
            Pair<String, ResultsStatus> ocrValue = results.getOcrValidationMap().get(ocrKey);
            if (ocrValue != null && ocrValue.first != null) {
                Context valueContext = getContext();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] valueKey = new Object[1];
                decryptString(new int[]{}, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27, valueKey);
                // Lowercasing with Locale.US keeps the translation key independent of the device
                // locale, where rules such as the Turkish dotless i could change it.
                String translatedString = ResourceUtils.getTranslatedString(valueContext, ((String) valueKey[0]).intern(), ((String) ocrValue.first).toLowerCase(Locale.US));
                ResultsStatus status = ocrValue.second;
                propertyViewIcon.setValue(new Pair<>(translatedString, status));
                // Appends at the end (index -1) with MATCH_PARENT width and WRAP_CONTENT height.
                binding.ocrContainer.addView(propertyViewIcon, -1, -2);
            }
        }

        // With no OCR keys, the title and the empty container are both removed from layout.
        if (ocrIndex == 0) {
            binding.ocrTitle.setVisibility(View.GONE);
            binding.ocrContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private and run from the static initializer, so cipherData is set before any
     * getObject call.
     */
    static void initCipherData() {
        cipherData = new byte[]{};
        cipherSeed = 118;
    }

    /**
     * The caller leaves T to inference, which picks RuntimeException, so checked throwables escape
     * without a throws clause. The return type lets callers write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
