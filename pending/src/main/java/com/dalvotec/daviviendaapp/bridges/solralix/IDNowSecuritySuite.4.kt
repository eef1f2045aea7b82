package com.dalvotec.daviviendaapp.bridges.solralix

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.IllegalViewOperationException
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import java.lang.reflect.InvocationTargetException
import security.CharDecoder
import security.CodePointIterator
import security.KeyTable
import security.LabelDecoder
import security.LiteralDecoder
import security.NameDecoder
import security.PhraseDecoder
import app.security.RetainedMarker
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderZ
import security.SymbolDecoder
import security.TextDecoder
import security.TokenDecoder
import app.security.XorKeyProviderQY

// React Native module that builds IDNow security SDK enrollment requests and returns them as JSON
// through callbacks held by the companion object.
@RetainedMarker
class IDNowSecuritySuite(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext), ActivityEventListener {
    @ReactMethod
    fun generateInitEnrollmentRequest(
      channel: String,
      appId: String,
      forwaredIp: String,
      userAgent: String,
      userId: String,
      userType: String,
      enterpriseCode: String,
      userName: String,
      userLast: String,
      callback: Callback
    ) {
      // Hands the callback to the companion; class and method names are decoded at run time
      val classSeed = (SeedProviderJ.seed() xor (0x2b2e77e6 xor 0x64219b93 xor 0x4f0ffe83)).toShort()
      val classStep = (SeedProviderJ.seed() xor (0x281ef7c7 xor 0x281e85a4)).toShort()
      val classChars = IntArray("".length)
      val classIterator = CodePointIterator("")
      var classLength = 0
      while (classIterator.hasNext()) {
        val codePoint = classIterator.next()
        val decoder = CharDecoder.of(codePoint)
        val code = decoder.toCode(codePoint)
        classChars[classLength] = decoder.fromCode((KeyTable.keys[classLength % KeyTable.keys.size] xor (classSeed + classSeed + classLength * classStep)) + code)
        classLength++
      }
      val classCap = Class.forName(String(classChars, 0, classLength))
      val param = arrayOfNulls<Class<*>>(1)
      val paramKey = SeedProviderA.seed() xor 0x47fdc133
      param[0] = Class.forName(SymbolDecoder.decode("", (SeedProviderE.seed() xor paramKey).toShort()))
      val args = arrayOf<Any>(callback)
      val methodKey = SeedProviderZ.seed() xor 0xa010d193.toInt()
      val methodCapt = classCap.getMethod(LabelDecoder.decode("", (SeedProviderN.seed() xor methodKey).toShort()), *param)

      try {
        methodCapt.isAccessible = true
        methodCapt.invoke(Companion, *args)
      } catch (ite: InvocationTargetException) {
        throw ite.cause!!
      }

      try {
        val service = IDSecurityApiImpl()
        val paramReq = CommonParamsRequest()
        paramReq.setAppId(appId)
        paramReq.setChannel(channel)
        paramReq.setForwaredIp(forwaredIp)
        paramReq.setUserAgent(userAgent)
        val userData = CommonUserDataRequest()
        userData.setEnterpriseCode(enterpriseCode)
        userData.setUserId(userId)
        userData.setUserType(userType)
        val context = reactApplicationContext.getCurrentActivity()
        val inflater = reactApplicationContext.getCurrentActivity()
        val resp = service.generateInitEnrollmentRequest(context!!, inflater!!, paramReq, userData, null, null, userName, userLast, null)
        val gson = Gson()
        val result = gson.toJson(resp.getInitEnrollmentRequest())

        // Fetches the success callback from the companion and passes it the JSON
        val resultSeed = (SeedProviderE.seed() xor (0x67dc645b xor 0x498eed2a xor 0x2e52927e)).toShort()
        val resultChars = IntArray("".length)
        val resultIterator = CodePointIterator("")
        var resultLength = 0
        while (resultIterator.hasNext()) {
          val codePoint = resultIterator.next()
          val decoder = CharDecoder.of(codePoint)
          resultChars[resultLength] = decoder.fromCode(resultSeed + resultSeed + resultSeed + resultLength + decoder.toCode(codePoint))
          resultLength++
        }
        val classCapt = Class.forName(String(resultChars, 0, resultLength))
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        val methodNameCapt = PhraseDecoder.decode("",
          (SeedProviderZ.seed() xor (0xe82bab6 xor 0xe82d68b)).toShort(),
          (SeedProviderZ.seed() xor (0x61f7cdf0 xor 0x61f7b9a0)).toShort())
        val captMethod = classCapt.getMethod(methodNameCapt, *paramCapt)

        val successCallback = try {
          captMethod.isAccessible = true
          captMethod.invoke(Companion, *argsCapt)
        } catch (ite: InvocationTargetException) {
          throw ite.cause!!
        }
        (successCallback as Callback).invoke(result)
      } catch (e: IllegalViewOperationException) {
        // Fetches the error callback from the companion and passes it the error message
        val classCapt = Class.forName(LabelDecoder.unmask("",
          (SeedProviderZ.seed() xor (0x39b9442 xor 0x541bcea1 xor 0x57806d01)).toShort()))
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        val methodNameCapt = TokenDecoder.decode("",
          (SeedProviderA.seed() xor (0x76215a96 xor 0x4a671b2d xor 0xc3b9cd86.toInt())).toShort())
        val captMethod = classCapt.getMethod(methodNameCapt, *paramCapt)

        val errorCallback = try {
          captMethod.isAccessible = true
          captMethod.invoke(Companion, *argsCapt)
        } catch (ite: InvocationTargetException) {
          throw ite.cause!!
        }
        (errorCallback as Callback).invoke(LiteralDecoder.decode("",
          (SeedProviderA.seed() xor (0x46332ec7 xor 0xb9ccfc68.toInt())).toShort(),
          (SeedProviderA.seed() xor (0x31c970c1 xor 0xce36d062.toInt())).toShort()))
      }
    }

    @ReactMethod
    fun generateOmittingEnrollStepRequest(
      channel: String,
      appId: String,
      forwaredIp: String,
      userAgent: String,
      userId: String,
      userType: String,
      enterpriseCode: String,
      enrollStepToOmmit: String,
      callback: Callback
    ) {
      // Hands the callback to the companion; class and method names are decoded at run time
      val classKey = SeedProviderN.seed() xor (0x7a3d86eb xor 0xb44b7653.toInt())
      val classCap = Class.forName(NameDecoder.decode("",
        (SeedProviderE.seed() xor (0x1e6ca70 xor 0x1e6e9c9)).toShort(),
        (SeedProviderE.seed() xor classKey).toShort()))
      val param = arrayOfNulls<Class<*>>(1)
      val paramSeedKey = SeedProviderZ.seed() xor (0x6adfb937 xor 0xcacf74a9.toInt())
      val paramStepKey = SeedProviderV.seed() xor 0x74510019
      val paramSeed = (XorKeyProviderQY.seed() xor paramSeedKey).toShort()
      val paramStep = (XorKeyProviderQY.seed() xor paramStepKey).toShort()
      val paramChars = IntArray("".length)
      val paramIterator = CodePointIterator("")
      var paramLength = 0
      while (paramIterator.hasNext()) {
        val codePoint = paramIterator.next()
        val decoder = CharDecoder.of(codePoint)
        val code = decoder.toCode(codePoint)
        paramChars[paramLength] = decoder.fromCode((KeyTable.keys[paramLength % KeyTable.keys.size] xor (paramSeed + paramSeed + paramLength * paramStep)) + code)
        paramLength++
      }
      param[0] = Class.forName(String(paramChars, 0, paramLength))
      val args = arrayOf<Any>(callback)
      val methodKey = SeedProviderA.seed() xor (0x7595e4fc xor 0x32680ecd)
      val methodCapt = classCap.getMethod(SymbolDecoder.decode("", (SeedProviderE.seed() xor methodKey).toShort()), *param)

      try {
        methodCapt.isAccessible = true
        methodCapt.invoke(Companion, *args)
      } catch (ite: InvocationTargetException) {
        throw ite.cause!!
      }

      try {
        val service = IDSecurityApiImpl()
        val paramReq = CommonParamsRequest()
        paramReq.setAppId(appId)
        paramReq.setChannel(channel)
        paramReq.setForwaredIp(forwaredIp)
        paramReq.setUserAgent(userAgent)
        val userData = CommonUserDataRequest()
        userData.setEnterpriseCode(enterpriseCode)
        userData.setUserId(userId)
        userData.setUserType(userType)
        val context = reactApplicationContext.getCurrentActivity()
        val inflater = reactApplicationContext.getCurrentActivity()
        val resp = service.generateOmmittingEnrollStepRequest(context!!, inflater!!, paramReq, userData, enrollStepToOmmit)
        val gson = Gson()
        val result = gson.toJson(resp.getOmmitingEnrollRequest())

        // Fetches the success callback from the companion and passes it the JSON
        val resultSeed = (SeedProviderN.seed() xor (0x11ce27cc xor 0x2026efef xor 0xce175b15.toInt())).toShort()
        val resultChars = IntArray("".length)
        val resultIterator = CodePointIterator("")
        var resultLength = 0
        while (resultIterator.hasNext()) {
          val codePoint = resultIterator.next()
          val decoder = CharDecoder.of(codePoint)
          val code = decoder.toCode(codePoint)
          resultChars[resultLength] = decoder.fromCode((KeyTable.keys[resultLength % KeyTable.keys.size] xor (resultSeed + resultSeed + resultLength)) + code)
          resultLength++
        }
        val classCapt = Class.forName(String(resultChars, 0, resultLength))
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        val methodNameCapt = TextDecoder.decode("",
          (XorKeyProviderQY.seed() xor (0x2c4e05ba xor 0xd3b195c2.toInt())).toShort())
        val captMethod = classCapt.getMethod(methodNameCapt, *paramCapt)

        val successCallback = try {
          captMethod.isAccessible = true
          captMethod.invoke(Companion, *argsCapt)
        } catch (ite: InvocationTargetException) {
          throw ite.cause!!
        }
        (successCallback as Callback).invoke(result)
      } catch (e: IllegalViewOperationException) {
        // Fetches the error callback from the companion and passes it the error message
        val classCapt = Class.forName(PhraseDecoder.decode("",
          (SeedProviderA.seed() xor (0x24477d0a xor 0xdbb8e9d7.toInt())).toShort(),
          (SeedProviderA.seed() xor (0x3528dc52 xor 0x219deb8c xor 0xeb4acd72.toInt())).toShort()))
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        val methodNameCapt = LabelDecoder.unmask("",
          (SeedProviderA.seed() xor (0xae3e688 xor 0x45deefa5 xor 0xb0c28719.toInt())).toShort())
        val captMethod = classCapt.getMethod(methodNameCapt, *paramCapt)

        val errorCallback = try {
          captMethod.isAccessible = true
          captMethod.invoke(Companion, *argsCapt)
        } catch (ite: InvocationTargetException) {
          throw ite.cause!!
        }
        (errorCallback as Callback).invoke(TokenDecoder.decode("",
          (SeedProviderJ.seed() xor (0x7644e1dc xor 0x4d1049eb xor 0x3b54c51a)).toShort()))
      }
    }
}
