package com.dalvotec.daviviendaapp.bridges.solralix

import android.app.Activity

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.IllegalViewOperationException
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import app.security.CharDecoder
import app.security.ClassNameDecoder
import app.security.CodePointIterator
import app.security.LabelDecoder
import app.security.MaskSource
import app.security.MemberDecoder
import app.security.MessageDecoder
import app.security.MethodNameDecoder
import app.security.NameDecoder
import app.security.NonceSource
import app.security.OffsetSource
import app.security.PadSource
import app.security.PairKeyDecoder
import app.security.RetainedMarker
import app.security.SaltSource
import app.security.SeedSource
import app.security.ShiftSource
import app.security.TweakSource
import app.security.TypeNameDecoder

@RetainedMarker
class IDNowSecuritySuite(reactContext : ReactApplicationContext) :
ReactContextBaseJavaModule(
    reactContext), ActivityEventListener {

  @ReactMethod
  @Throws(Throwable::class)
  fun generateCommitGenericStepRequest(channel: String,
          appId: String,
          forwarededIp: String,
          agent: String,
          userId: String,
          userType: String,
          enterpriseCode: String,
          tid: String, callback: Callback) {
    // Hands the callback over to the companion object
    val seedKey = SeedSource.value() xor (0x26a9c9b0 xor 0x86b90249.toInt())
    val companionClass = Class.forName(LabelDecoder.decode("",
        (SaltSource.value() xor seedKey).toShort()))
    val parameterTypes = arrayOf<Class<*>>(Class.forName(NameDecoder.decode("",
        (SaltSource.value() xor (0x7f9c3b4d xor 0x75e38908 xor 0xf58007ad.toInt())).toShort())))
    val arguments = arrayOf<Any?>(callback)
    val tweakKey = TweakSource.value() xor 0xcc75adcd.toInt()
    val firstShift = (ShiftSource.value() xor tweakKey).toShort()
    val secondShift = (ShiftSource.value() xor (0x716d2897 xor 0x69d3d8a6 xor 0xe7416e9a.toInt())).toShort()
    val setterCodes = IntArray("".length)
    val setterIterator = CodePointIterator("")
    var setterIndex = 0
    while (setterIterator.hasNext()) {
      val codePoint = setterIterator.nextCodePoint()
      val decoder = CharDecoder.forCodePoint(codePoint)
      setterCodes[setterIndex] = decoder.fromValue(decoder.toValue(codePoint) - (firstShift + setterIndex) - secondShift)
      setterIndex++
    }
    val setter: Method = companionClass.getMethod(String(setterCodes, 0, setterIndex), *parameterTypes)
    try {
      setter.isAccessible = true
      setter.invoke(Companion, *arguments)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }

    try {
      val idSecurityApi = IDSecurityApiImpl()
      val commonParams = CommonParamsRequest().apply {
        this.appId = appId
        this.channel = channel
        forwaredIp = forwarededIp
        userAgent = agent

      }

      val userData = CommonUserDataRequest().apply {
        this.enterpriseCode = enterpriseCode
        this.userId = userId
        this.userType = userType
      }
      val activity: Activity? = reactApplicationContext.currentActivity
      val context: Activity? = reactApplicationContext.currentActivity
      val bytesList = arrayListOf<KeyValue>()
      val result = idSecurityApi.generateCommitGenericStepRequest(activity!!, context!!, commonParams, userData, bytesList, tid)
      val response = Gson().toJson(result.commitGenericStepRequest)

      // Reads the stored callback back from the companion object
      val offsetKey = (OffsetSource.value() xor (0x6528c7a1 xor 0x9ad720ca.toInt())).toShort()
      val classCodes = IntArray("".length)
      val classIterator = CodePointIterator("")
      var classIndex = 0
      while (classIterator.hasNext()) {
        val codePoint = classIterator.nextCodePoint()
        val decoder = CharDecoder.forCodePoint(codePoint)
        classCodes[classIndex] = decoder.fromValue(offsetKey + offsetKey + classIndex + decoder.toValue(codePoint))
        classIndex++
      }
      val callbackClass = Class.forName(String(classCodes, 0, classIndex))
      val getter: Method = callbackClass.getMethod(MemberDecoder.decode("",
          (PadSource.value() xor (0x20964f0d xor 0x6205096a xor 0x42930224)).toShort()))
      val storedCallback = try {
        getter.isAccessible = true
        getter.invoke(Companion)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      (storedCallback as Callback).invoke(response)
      return
    } catch (e: IllegalViewOperationException) {
      // falls through to the error callback below
    }

    val errorClass = Class.forName(ClassNameDecoder.decode("",
        (MaskSource.value() xor (0x1189d185 xor 0xee763f6b.toInt())).toShort(),
        (MaskSource.value() xor (0x1ad1c537 xor 0xe52e1d40.toInt())).toShort()))
    val errorGetter: Method = errorClass.getMethod(MethodNameDecoder.decode("",
        (TweakSource.value() xor (0xd8a3b4c xor 0x743b2933 xor 0x79b13666)).toShort()))
    val errorCallback = try {
      errorGetter.isAccessible = true
      errorGetter.invoke(Companion)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    (errorCallback as Callback).invoke(MessageDecoder.decode("",
        (PadSource.value() xor (0x64b52ca4 xor 0x64b51159)).toShort()))
  }

  @ReactMethod
  @Throws(Throwable::class)
  fun generateFinishEnrollmentRequest(channel: String,
          appId: String,
          forwarededIp: String,
          agent: String,
          userId: String,
          userType: String,
          enterpriseCode: String,
          callback: Callback) {
    // Hands the callback over to the companion object
    val maskKey = MaskSource.value() xor (0x723f27ab xor 0x31a44d56)
    val companionClass = Class.forName(NameDecoder.decodePair("",
        (OffsetSource.value() xor (0x4f913fa2 xor 0x41ccbbfa xor 0xf1a202aa.toInt())).toShort(),
        (OffsetSource.value() xor maskKey).toShort()))
    val seedKey = SeedSource.value() xor (0x21bc2165 xor 0x81acf3e7.toInt())
    val parameterTypes = arrayOf<Class<*>>(Class.forName(TypeNameDecoder.decode("",
        (MaskSource.value() xor seedKey).toShort())))
    val arguments = arrayOf<Any?>(callback)
    val setter: Method = companionClass.getMethod(LabelDecoder.decode("",
        (SeedSource.value() xor (0x7a403d37 xor 0x65f9495b xor 0x1fb90317)).toShort()), *parameterTypes)
    try {
      setter.isAccessible = true
      setter.invoke(Companion, *arguments)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }

    try {
      val idSecurityApi = IDSecurityApiImpl()
      val commonParams = CommonParamsRequest().apply {
        this.appId = appId
        this.channel = channel
        forwaredIp = forwarededIp
        userAgent = agent
      }
      val userData = CommonUserDataRequest().apply {
        this.enterpriseCode = enterpriseCode
        this.userId = userId
        this.userType = userType
      }
      val activity: Activity? = reactApplicationContext.currentActivity
      val context: Activity? = reactApplicationContext.currentActivity
      val bytesList = null
      val result = idSecurityApi.generateFinishEnrollmentRequest(activity!!,
          context!!, commonParams, userData,bytesList)
      val response = Gson().toJson(result.finishEnrollmentRequest)

      // Reads the stored callback back from the companion object
      val callbackClass = Class.forName(NameDecoder.decode("",
          (NonceSource.value() xor (0x759a774e xor 0x759a74db)).toShort()))
      val getter: Method = callbackClass.getMethod(PairKeyDecoder.decode("",
          (ShiftSource.value() xor (0x2ff3b72d xor 0xd00c274e.toInt())).toShort(),
          (ShiftSource.value() xor (0xc78d24d xor 0xf3877eab.toInt())).toShort()))
      val storedCallback = try {
        getter.isAccessible = true
        getter.invoke(Companion)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      (storedCallback as Callback).invoke(response)
      return
    } catch (e: IllegalViewOperationException) {
      // falls through to the error callback below
    }

    val errorClass = Class.forName(LabelDecoder.decodeLabel("",
        (NonceSource.value() xor (0x19c6668e xor 0x19c67b31)).toShort()))
    val errorGetter: Method = errorClass.getMethod(MemberDecoder.decode("",
        (TweakSource.value() xor (0x4e069f7a xor 0x4e06a2d3)).toShort()))
    val errorCallback = try {
      errorGetter.isAccessible = true
      errorGetter.invoke(Companion)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    val errorResult = errorCallback as Callback
    val firstKey = (SaltSource.value() xor (0x399dd02d xor 0x1753058e xor 0xd1313fe5.toInt())).toShort()
    val secondKey = (SaltSource.value() xor (0x5c2d680a xor 0xa3d2ef15.toInt())).toShort()
    val messageCodes = IntArray("".length)
    val messageIterator = CodePointIterator("")
    var messageIndex = 0
    while (messageIterator.hasNext()) {
      val codePoint = messageIterator.nextCodePoint()
      val decoder = CharDecoder.forCodePoint(codePoint)
      messageCodes[messageIndex] = decoder.fromValue(((messageIndex * secondKey) xor firstKey.toInt()) + decoder.toValue(codePoint))
      messageIndex++
    }
    errorResult.invoke(String(messageCodes, 0, messageIndex))
  }

}
