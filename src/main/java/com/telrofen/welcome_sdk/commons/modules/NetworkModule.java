/*
 * Supplies the Dagger graph with its networking stack: two Retrofit instances on one base URL,
 * each backed by its own named OkHttpClient, plus the shared interceptors, the download-progress
 * bus and the optional SSL configuration they need. Both clients start from
 * getDefaultOkHttpBuilder, which applies the constructor's SSLConfig when present and then adds
 * the interceptor chain and timeouts. Only the secured client also gets certificate pinning
 * through NetworkUtils. Download progress is pushed into a singleton PublishSubject that other
 * injected code can observe. The private static helpers build the debug log strings at run time
 * through reflectively loaded methods that are cached in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.StringDecodeState;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import dagger.Provides;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module(includes = LocalModule.class)
public class NetworkModule {

    /**
     * Byte source walked forward by decodeMethodName; assigned in initMethodNames from the static
     * initializer.
     */
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed = 0;
    /**
     * Read by decodeString only on the paths where the byte table is absent; each entry is XORed
     * with the same long constant before use.
     */
    private static short[] shortTable;
    /**
     * Keys that decodeString combines with its arguments; set once in the static block and not
     * reassigned by the shown code.
     */
    private static int indexKey;
    private static byte[] byteTable;
    private static int lengthKey;
    private static int builderKey;

    static {
        // Runs before the remaining keys are assigned, so methodNameBytes is set by the time any
        // decode can run.
        initMethodNames();
        indexKey = 1274863114;
        byteTable = new byte[]{};
        lengthKey = -1328629298;
        builderKey = 2087253003;
    }

    /**
     * Read only in getDefaultOkHttpBuilder, where it decides whether the HTTP logging interceptor
     * joins the chain.
     */
    boolean enableLogging;
    /**
     * May be null; handed to Dagger through providesSSLConfig and injected back into the client
     * builders.
     */
    private IncodeWelcome.SSLConfig mSSLConfig;

    /**
     * Dagger cannot create a module with constructor arguments, so the caller builds this instance
     * and passes it to the component builder.
     */
    public NetworkModule(IncodeWelcome.SSLConfig ssl, boolean enableLog) {
        mSSLConfig = ssl;
        enableLogging = enableLog;
    }

    static void initMethodNames() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 27;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int index, short delta, int lengthSeed, int builderSeed, byte mask,
            Object[] result) {
        try {
            // Carries the read position and the current and previous characters between this
            // method and the reflective builder helper.
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            int currentLengthKey = lengthKey;
            int length;
            boolean fromTable;

            // Reflective helpers are looked up once and stored in LayoutInfo.methodCache under
            // fixed integer keys. The length and index lookups share key 827391089, so whichever
            // path runs first supplies the Method for both.
            Map lengthCache = LayoutInfo.methodCache;
            Object lengthMethod = lengthCache.get(827391089);
            if (lengthMethod == null) {
                Class decoderClass = (Class) LayoutInfo.loadClass((char) (13172
                        - AndroidCharacter.getMirror('0')), 3428 - TextUtils.getCapsMode("", 0, 0),
                        46 - (android.os.Process.myTid() >> 22));
                Class[] parameterTypes = new Class[2];
                parameterTypes[1] = parameterTypes[0] = int.class;
                lengthMethod = decoderClass.getMethod("", parameterTypes);
                lengthCache.put(827391089, lengthMethod);
            }
            // The helper maps lengthSeed and the current length key to the string length; a result
            // of -1 means the length must be read from a table instead.
            length = (Integer) ((Method) lengthMethod).invoke(null, lengthSeed, currentLengthKey);
            fromTable = length == -1;

            if (fromTable) {
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] converted = new byte[tableLength];
                    // Each byte passes through a second cached helper, but the converted copy
                    // serves only the null check below; the length lookup reads the original
                    // byteTable.
                    for (int i = 0; i < tableLength; i++) {
                        Map byteCache = LayoutInfo.methodCache;
                        Object byteMethod = byteCache.get(1227501767);
                        if (byteMethod == null) {
                            byteMethod = ((Class) LayoutInfo.loadClass((char) (View.resolveSize(0, 0) + 44463),
                                    284 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55))
                                    .getMethod("", int.class);
                            byteCache.put(1227501767, byteMethod);
                        }
                        converted[i] = (Byte) ((Method) byteMethod).invoke(null, (int) table[i]);
                    }
                    table = converted;
                }
                if (table != null) {
                    byte[] sourceTable = byteTable;
                    int currentIndexKey = indexKey;
                    Map indexCache = LayoutInfo.methodCache;
                    Object indexMethod = indexCache.get(827391089);
                    if (indexMethod == null) {
                        Class decoderClass = (Class) LayoutInfo.loadClass((char) (13124
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3428,
                                46 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        indexMethod = decoderClass.getMethod("", parameterTypes);
                        indexCache.put(827391089, indexMethod);
                    }
                    // The stored length byte at the helper-computed index, unmasked with the XOR
                    // constant, is added to the unmasked length key.
                    int tableIndex = (Integer) ((Method) indexMethod).invoke(null, index, currentIndexKey);
                    length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0xdfa5b8f9b0ceb9bdL)
                            + (int) (lengthKey ^ 0xdfa5b8f9b0ceb9bdL));
                } else {
                    // Taken when no byte table exists: the length comes from shortTable at index
                    // shifted by the unmasked index key.
                    length = (short) ((short) (int) (shortTable[index
                            + (int) (indexKey ^ 0xdfa5b8f9b0ceb9bdL)]
                            ^ 0xdfa5b8f9b0ceb9bdL) + (int) (lengthKey ^ 0xdfa5b8f9b0ceb9bdL));
                }
            }

            // A length of zero or less skips all appends, so result[0] receives the builder's
            // unappended contents.
            if (length > 0) {
                // Characters are read backwards, so sourceIndex starts at the far end of the
                // entry; the table path starts one position further along.
                state.sourceIndex = index + length - 2
                        + (int) (indexKey ^ 0xdfa5b8f9b0ceb9bdL)
                        + (fromTable ? 1 : 0);
                int currentBuilderKey = builderKey;
                Map builderCache = LayoutInfo.methodCache;
                Object builderMethod = builderCache.get(760354285);
                if (builderMethod == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class decoderClass = (Class) LayoutInfo.loadClass((char) (4351
                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                            880 - (android.os.Process.myTid() >> 22), 65 - TextUtils.indexOf("", '0'));
                    byte nameOffset = (byte) 0;
                    byte nameLength = (byte) nameOffset;
                    Object[] nameResult = new Object[1];
                    decodeMethodName(nameOffset, nameLength, (byte) nameLength, nameResult);
                    String methodName = (String) nameResult[0];
                    Class[] parameterTypes = new Class[4];
                    parameterTypes[0] = Object.class;
                    parameterTypes[2] = parameterTypes[1] = int.class;
                    parameterTypes[3] = Object.class;
                    builderMethod = decoderClass.getMethod(methodName, parameterTypes);
                    builderCache.put(760354285, builderMethod);
                }
                // The helper receives state and builder and returns the StringBuilder to use.
                // After the call, state.currentChar is appended as the first character and becomes
                // the base for the next one.
                Object target = ((Method) builderMethod).invoke(null, state, builderSeed, currentBuilderKey, builder);
                ((StringBuilder) target).append(state.currentChar);
                state.previousChar = state.currentChar;

                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] converted = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        converted[i] = (byte) (int) (table[i] ^ 0xdfa5b8f9b0ceb9bdL);
                    }
                    table = converted;
                }
                // The loop picks the byte or the short table by this flag; the XORed copy above
                // serves only this null test.
                boolean useByteTable = table != null;

                // Starts at 1 because one character is already appended. Each step adds ((value +
                // delta) ^ mask) to the previous character, so a length of 5 takes four more reads
                // and moves sourceIndex down by four.
                state.position = 1;
                while (state.position < length) {
                    if (!useByteTable) {
                        short value = (short) (int) (shortTable[state.sourceIndex--] ^ 0xdfa5b8f9b0ceb9bdL);
                        state.currentChar = (char) (state.previousChar + ((short) (value + delta) ^ mask));
                    } else {
                        byte value = (byte) (int) (byteTable[state.sourceIndex--] ^ 0xdfa5b8f9b0ceb9bdL);
                        state.currentChar = (char) (state.previousChar + ((byte) (value + delta) ^ mask));
                    }
                    builder.append(state.currentChar);
                    state.previousChar = state.currentChar;
                    state.position++;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable e) {
            // Reflection wraps helper failures in InvocationTargetException, so the cause is
            // rethrown unchanged when present, and sneakyThrow lets a checked exception escape
            // without a throws clause.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Builds a method name from methodNameBytes into result[0].
    private static void decodeMethodName(byte offset, byte lengthFactor, short start, Object[] result) {
        // The length is 1 - 2 * lengthFactor, so a lengthFactor of 0 gives one character and -2
        // gives five.
        int length = 1 - lengthFactor * 2;
        byte[] source = methodNameBytes;
        // The first character value is offset * 3 + 103. Each later value subtracts the next
        // source byte, read forward from start * 4 + 4.
        int value = offset * 3 + 103;
        int sourceIndex = start * 4 + 4;
        byte[] chars = new byte[length];
        int last = length - 1;
        int i = 0;
        if (source == null) {
            sourceIndex++;
            value += -last;
        }
        while (true) {
            chars[i] = (byte) value;
            int next = i + 1;
            // The exit check comes after each write, so exactly length characters are written and
            // the source is read length - 1 times.
            if (i == last) {
                // The hibyte String constructor with 0 maps each byte to a character from 0 to 255
                // instead of using a charset.
                result[0] = new String(chars, 0);
                return;
            }
            byte step = source[sourceIndex];
            sourceIndex++;
            value += -step;
            i = next;
        }
    }

    /**
     * Retrofit rejects a base URL that lacks a trailing slash, so one is ensured; the call adapter
     * lets service methods return RxJava 2 types.
     */
    @NonNull
    private Retrofit createRetrofit(OkHttpClient okHttpClient, String url) {
        return new Retrofit.
                Builder()
                .baseUrl(StringUtils.addTrailingSlash(url))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * A singleton, so the interceptor and every subscriber share one bus. A PublishSubject
     * delivers only to observers subscribed at emission time and replays nothing.
     */
    @Provides
    @Singleton
    PublishSubject<ProgressState> providesDownloadProgressBus() {
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    DownloadProgressInterceptor providesDownloadProgressInterceptor(PublishSubject<ProgressState> downloadProgressBus) {
        return new DownloadProgressInterceptor((index, progress, total, isFinished) -> {
            // Returning early when nobody observes avoids building ProgressState objects that the
            // subject would drop anyway.
            if (!downloadProgressBus.hasObservers()) return;
            // The percentage is rounded to the nearest int: progress 512 of total 2048 gives 25. A
            // total of 0 yields infinity or NaN, which Math.round turns into Integer.MAX_VALUE or
            // 0.
            int downloadProgress = Math.round(progress * 100.0F / total);
            downloadProgressBus.onNext(new ProgressState(index, downloadProgress));
        });
    }

    /**
     * Both Retrofit providers use the same base URL and differ only in the named client they
     * inject, that is, whether pinning is applied.
     */
    @Provides
    @Singleton
    @Named("unsecuredRetrofit")
    Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") OkHttpClient okHttpClient) {
        return createRetrofit(okHttpClient, Constants.BASE_URL);
    }

    @Provides
    @Singleton
    @Named("securedRetrofit")
    Retrofit providesRetrofitApi(@Named("securedOkHttpClient") OkHttpClient okHttpClient) {
        return createRetrofit(okHttpClient, Constants.BASE_URL);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesLoggingInterceptor() {
        return NetworkServiceProvider.createLoggingInterceptor();
    }

    /**
     * Nullable, so Dagger accepts a missing config; getDefaultOkHttpBuilder then keeps OkHttp's
     * default TLS setup.
     */
    @Provides
    @Singleton
    @Nullable
    IncodeWelcome.SSLConfig providesSSLConfig() {
        return mSSLConfig;
    }

    /**
     * Not a provider: both client providers call it, add their own interceptor and then build.
     * OkHttp runs interceptors in the order they are added, so logging, when enabled, is outermost
     * and sees each request before the later interceptors act on it.
     */
    OkHttpClient.Builder getDefaultOkHttpBuilder(DownloadProgressInterceptor downloadProgressInterceptor,
                                                 E2EEInterceptor encryptionInterceptor,
                                                 HttpLoggingInterceptor httpLoggingInterceptor,
                                                 AuthenticationInterceptor authenticationInterceptor,
                                                 ConnectivityInterceptor connectivityInterceptor,
                                                 @Nullable IncodeWelcome.SSLConfig sslConfig) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        if(enableLogging) {
            httpClient.addInterceptor(httpLoggingInterceptor);
        }

        // Each branch decodes a log tag and then a message with decodeString, using arguments
        // built from platform calls and constants, and logs them at debug level. Only this branch
        // changes the TLS setup.
        if (sslConfig != null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            int tagIndex = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 80582729;
            short tagDelta = (short) (-78 - (ViewConfiguration.getTouchSlop() >> 8));
            int tagLengthSeed = -116 - TextUtils.getCapsMode("", 0, 0);
            int tagBuilderSeed = MotionEvent.axisFromString("") + 861516441;
            byte tagMask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] tag = new Object[1];
            decodeString(tagIndex, tagDelta, tagLengthSeed, tagBuilderSeed, tagMask, tag);
            String logTag = ((String) tag[0]).intern();
            int messageIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 80582742;
            short messageDelta = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 95);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int messageLengthSeed = -115 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int messageBuilderSeed = ExpandableListView.getPackedPositionGroup(0L) + 861516470;
            byte messageMask = (byte) (-1 - TextUtils.indexOf("", '0'));
            Object[] message = new Object[1];
            decodeString(messageIndex, messageDelta, messageLengthSeed, messageBuilderSeed, messageMask, message);
            Log.d(logTag, ((String) message[0]).intern());
            // The custom socket factory and its trust manager are set together, and the connection
            // specs from the same config replace OkHttp's defaults.
            httpClient.sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getTrustManager()).connectionSpecs(sslConfig.getConnectionSpecs());
        } else {
            // With no config, no TLS setting is touched; this branch differs only in the log call.
            int tagIndex = 80582729 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            short tagDelta = (short) (AndroidCharacter.getMirror('0') - 126);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int tagLengthSeed = -115 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int tagBuilderSeed = 861516440 - TextUtils.indexOf("", "");
            byte tagMask = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] tag = new Object[1];
            decodeString(tagIndex, tagDelta, tagLengthSeed, tagBuilderSeed, tagMask, tag);
            String logTag = ((String) tag[0]).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int messageIndex = 80582772 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            short messageDelta = (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 86);
            int messageLengthSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 116;
            int messageBuilderSeed = View.MeasureSpec.getMode(0) + 861516470;
            byte messageMask = (byte) (-1 - TextUtils.indexOf("", '0'));
            Object[] message = new Object[1];
            decodeString(messageIndex, messageDelta, messageLengthSeed, messageBuilderSeed, messageMask, message);
            Log.d(logTag, ((String) message[0]).intern());
        }

        // Connectivity runs outside authentication, encryption and progress tracking, in that
        // order. The connect, read and write timeouts are all 30 seconds.
        return httpClient
                .addInterceptor(connectivityInterceptor)
                .addInterceptor(authenticationInterceptor)
                .addInterceptor(encryptionInterceptor)
                .addInterceptor(downloadProgressInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Pinning is applied to the builder before build(), since the built client keeps the builder's
     * configuration as it stood at that moment.
     */
    @Provides
    @Named("securedOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor,
                                      E2EEInterceptor encryptionInterceptor,
                                      HttpLoggingInterceptor httpLoggingInterceptor,
                                      AuthenticationInterceptor authenticationInterceptor,
                                      ConnectivityInterceptor connectivityInterceptor,
                                      @Nullable IncodeWelcome.SSLConfig sslConfig,
                                      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {

        OkHttpClient.Builder okHttpClientBuilder = getDefaultOkHttpBuilder(downloadProgressInterceptor,
                encryptionInterceptor,
                httpLoggingInterceptor,
                authenticationInterceptor,
                connectivityInterceptor,
                sslConfig);
        // Added after the shared chain, so it is the innermost application interceptor and sees
        // exceptions from the connection before any other application interceptor does.
        okHttpClientBuilder.addInterceptor(sslPinningErrorInterceptor);
        NetworkUtils.enableSSLPinning(okHttpClientBuilder, Constants.BASE_URL);

        return okHttpClientBuilder.build();
    }

    /**
     * Uses the same chain as the secured client, including the error interceptor, but
     * NetworkUtils.enableSSLPinning is never applied.
     */
    @Provides
    @Named("unsecuredOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClientUnsecured(DownloadProgressInterceptor downloadProgressInterceptor,
                                               E2EEInterceptor encryptionInterceptor,
                                               HttpLoggingInterceptor httpLoggingInterceptor,
                                               AuthenticationInterceptor authenticationInterceptor,
                                               ConnectivityInterceptor connectivityInterceptor,
                                               @Nullable IncodeWelcome.SSLConfig sslConfig,
                                               SSLPinningErrorInterceptor sslPinningErrorInterceptor) {

        OkHttpClient.Builder okHttpClientBuilder =  getDefaultOkHttpBuilder(downloadProgressInterceptor,
                encryptionInterceptor,
                httpLoggingInterceptor,
                authenticationInterceptor,
                connectivityInterceptor,
                sslConfig);
        okHttpClientBuilder.addInterceptor(sslPinningErrorInterceptor);
        return okHttpClientBuilder.build();
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, is thrown as is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * treats the call as ending the method; it never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
