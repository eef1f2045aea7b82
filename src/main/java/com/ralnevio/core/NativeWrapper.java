/*
 * Loads the native AndroidSdk library once and exposes its native entry points through public
 * methods, most of which catch failures and return null instead of throwing. initNativeWrapper
 * must succeed before getNativeWrapper returns anything, because the singleton is stored only when
 * the library loads. SetSender wraps any caller object in a RequestResponseTransceiver and hands
 * it to native code. When native code later calls send, reflection looks up a method named send
 * taking Object on the caller's class and invokes it with the request.
 */
package com.ralnevio.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.ralnevio.core.utils.RegulaLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Keep
public class NativeWrapper {

    /**
     * Process-wide singleton shared by getNativeWrapper and initNativeWrapper; null until a load
     * has succeeded.
     */
    private static NativeWrapper instance;
    private final String DEBUG = "NativeWrapper";

    /**
     * Returns null until initNativeWrapper has succeeded.
     */
    public static NativeWrapper getNativeWrapper() {
        return instance;
    }

    @SuppressWarnings("WeakerAccess")
    public static NativeWrapper initNativeWrapper() {
        if (instance == null) {
            NativeWrapper wrapper = new NativeWrapper();
            // A failed load leaves instance null, so a later initNativeWrapper call builds a fresh
            // wrapper and tries the load again.
            boolean result = wrapper.init();
            if (result) {
                instance = wrapper;
            } else {
                instance = null;
            }
        }
        return instance;
    }

    private native static String process(Context ctx, int cmd, byte[] data, String meta1);

    private native static String processImgContainer(Context ctx, int cmd, ImageResult[] data, String meta1, byte[] meta2);

    private native static Bitmap[] getDocumentImages(Context ctx);

    private native static Bitmap getImageResults(Context ctx);

    private native static ImageResult[] getRichDocumentImages(Context ctx);

    private native String readRfid(String param);

    private native void setSender(RequestResponseTransceiver sender);

    private native void addPKDCertificates(PKDCertificate[] certificates);

    private native void clearPKDCertificates();

    public void AddPKDCertificates(PKDCertificate[] certificates) {
        addPKDCertificates(certificates);
    }

    public void ClearPKDCertificates() {
        clearPKDCertificates();
    }

    /**
     * Native failures come back as null after the stack trace is printed; only Exception is caught
     * here, while Process catches any Throwable, including errors such as a missing native method.
     */
    public Bitmap[] GetDocumentImages(Context ctx){
        try {
            return getDocumentImages(ctx);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap GetImageResults(Context ctx) {
        try {
            return getImageResults(ctx);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ImageResult[] GetRichDocumentImages(Context ctx) {
        try {
            return getRichDocumentImages(ctx);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the native result string, or null if the native call throws anything; the failing
     * command number is logged through RegulaLog, which honours isEnableLog.
     */
    public String Process(Context ctx, int cmd, byte[] data, String meta1) {
        try {
            return process(ctx, cmd, data, meta1);
        } catch (Throwable throwable) {
            RegulaLog.d(DEBUG, "Failed on command:" + cmd);
            throwable.printStackTrace();
        }
        return null;
    }

    public String Process(Context ctx, int cmd, ImageResult[] imgContainer, String meta1, byte[] metadata) {
        try {
            return processImgContainer(ctx, cmd, imgContainer, meta1, metadata);
        } catch (Throwable throwable) {
            RegulaLog.d(DEBUG, "Failed on command:" + cmd);
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the other wrappers, exceptions from native code reach the caller here.
     */
    public String ReadRFID(String params) {
        return readRfid(params);
    }

    /**
     * The caller needs a send(Object) method declared on its own class that returns a
     * RequestResponse; the lookup runs on each send, not here, so a missing method only shows up
     * when native code calls back.
     */
    public void SetSender(Object caller) {
        this.setSender(new RequestResponseTransceiver(caller));
    }

    /**
     * Sets the static flag that every RegulaLog call in this package reads.
     */
    public void setEnableLogs(boolean isEnableLog) {
        RegulaLog.isEnableLog = isEnableLog;
    }

    private boolean init()  {
        try {
            System.loadLibrary("AndroidSdk");
            RegulaLog.d(DEBUG, "Native wrapper created v.5.6.5137");
            return true;
        } catch (Throwable e) {
            RegulaLog.d(DEBUG, "NativeWrapper creating failed!");
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reflection failures are logged and turned into null; an exception thrown by the callback
     * itself arrives wrapped in InvocationTargetException and is not rethrown.
     */
    private Object executeCallback(Object instance, Method method, Object... args) {
        try {
            return method.invoke(instance, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            RegulaLog.d(DEBUG, "callback method has not been called: " + e.getMessage());
        }

        return null;
    }

    /**
     * getDeclaredMethod sees only methods declared on the object's own class, not inherited ones,
     * so send must be declared directly there; lookup failures are rethrown as
     * NullPointerException with a hint message.
     */
    private Method getExecutionCallbackMethod(Object instance, String methodName, Class<?>... parameterTypes) {
        Method returnPass;
        try {
            Class<?> clazz = Class.forName(instance.getClass().getName());
            returnPass = clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (ClassNotFoundException ex) {
            throw new NullPointerException("Make sure that class '" + instance.getClass().getName() + "' is exist");
        } catch (NoSuchMethodException e) {
            throw new NullPointerException("Make sure that called method '" + methodName + "' is implemented");
        }
        return returnPass;
    }

    @Keep
    private class RequestResponseTransceiver {

        Object callback;

        RequestResponseTransceiver(Object in) {
            callback = in;
        }

        /**
         * The callback's return value is cast to RequestResponse, so any other return type throws
         * ClassCastException here, while a failed invocation yields null.
         */
        RequestResponse send(RequestResponse data) {
            Method sendMethod = getExecutionCallbackMethod(callback, "send", Object.class);
            return (RequestResponse) executeCallback(callback, sendMethod, data);
        }

    }

}
