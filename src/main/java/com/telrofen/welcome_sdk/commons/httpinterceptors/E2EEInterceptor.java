package com.telrofen.welcome_sdk.commons.httpinterceptors;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.data.secure.EncryptHelper;
import com.telrofen.welcome_sdk.data.secure.SecretKeyInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * End-to-end encryption of the JSON bodies sent and answered, with {@link EncryptHelper}'s keys: a request's body is
 * encrypted under one of the helper's keys and a new IV, and sent as the helper encodes the pair (the key's index goes
 * with it); an answer in that form is decrypted with the key its index names. Calls without a JSON body go as they are.
 */
public class E2EEInterceptor implements Interceptor {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    @Inject
    public E2EEInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        MediaType type = body == null ? null : body.contentType();
        if (type == null || !"json".equals(type.subtype())) {
            return chain.proceed(request);
        }
        EncryptHelper helper = new EncryptHelper();
        SecretKeyInfo key = helper.getSecretKeyInfo();
        byte[] iv = EncryptHelper.randomBytes16();
        Buffer plain = new Buffer();
        body.writeTo(plain);
        String sealed = helper.buildEncoded(crypt(Cipher.ENCRYPT_MODE, key.getKey(), iv, plain.readByteArray()), iv,
                key.getKeyIndex());
        Response response = chain.proceed(request.newBuilder()
                .method(request.method(), RequestBody.create(sealed, type)).build());
        ResponseBody answer = response.body();
        if (!response.isSuccessful() || answer == null) {
            return response;
        }
        String text = answer.string();
        byte[] opened = crypt(Cipher.DECRYPT_MODE, EncryptHelper.getKeyBytes(text), EncryptHelper.decodeFirstPart(text),
                EncryptHelper.decodeSecondPart(text));
        return response.newBuilder().body(ResponseBody.create(new String(opened, StandardCharsets.UTF_8),
                answer.contentType())).build();
    }

    private static byte[] crypt(int mode, byte[] key, byte[] iv, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
