/*
 * Exposes an identity-enrollment and device-security SDK to React Native JavaScript. Each
 * @ReactMethod builds SDK request objects from its string arguments, serializes the SDK result
 * with Gson, and answers through a Callback. Most methods first hand the incoming callback to a
 * one-argument companion method resolved by reflection. They later fetch a callback back through a
 * reflected no-argument getter and invoke it with either the JSON or a decoded message. The class
 * and method names used for reflection, and the reply messages, are rebuilt at run time from
 * 16-bit keys taken from seed, mask and key providers. Onboarding and face-capture screens are
 * launched on the UI thread, and their outcome arrives later in onActivityResult, which acts only
 * once idnowCallback holds a value and then unregisters the module as an activity listener.
 */
package com.dalvotec.daviviendaapp.bridges.solralix

import android.app.Activity
import android.content.Intent
import app.security.AppUtils
import app.security.ByteSocketUtils
import app.security.ByteUtils
import app.security.CertificateLoader
import app.security.CharDecoder
import app.security.CipherUtils
import app.security.ClassNameDecoder
import app.security.CryptoUtils
import app.security.DataUtils
import app.security.DualKeyDecoder
import app.security.KeyProvider
import app.security.LabelDecoder
import app.security.MaskProvider
import app.security.MemberDecoder
import app.security.MessageDecoder
import app.security.MethodNameDecoder
import app.security.NameDecoder
import app.security.NetworkHelper
import app.security.NonceSource
import app.security.OffsetProvider
import app.security.OffsetSource
import app.security.PadProvider
import app.security.PadSource
import app.security.PairKeyDecoder
import app.security.RetainedMarker
import app.security.SaltProvider
import app.security.SeedProvider
import app.security.SeedProviderA
import app.security.SeedProviderE
import app.security.SeedProviderJ
import app.security.SeedProviderN
import app.security.SeedProviderV
import app.security.SeedProviderX
import app.security.SeedProviderZ
import app.security.SeedSource
import app.security.ShiftProvider
import app.security.ShiftSource
import app.security.SigningUtils
import app.security.StringDecipher
import app.security.StringDemangler
import app.security.StringDeobfuscator
import app.security.StringDescrambler
import app.security.StringRestorer
import app.security.StringRevealer
import app.security.StringUnmasker
import app.security.StringUnscrambler
import app.security.StringUnwrapper
import app.security.TweakSource
import app.security.TypeNameDecoder
import app.security.XorKeyProvider
import app.security.XorKeyProviderQY
import app.security.ZipUtil
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.IllegalViewOperationException
import com.google.gson.Gson
import com.solralix.sdk.idnowonboarding.enrollresult.IDNowEnrollmentResult
import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration
import com.solralix.sdk.idnowonboarding.model.customization.IDNowOnboardingCustomization
import com.solralix.sdk.idnowonboarding.onboarding.StartIdNowOnboarding
import com.solralix.sdk.idnowonboarding.steps.helper.IDRetrievedData
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.getface.controllers.IDGetFaceController
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.http.nodes.IDBaseUrl
import com.solralix.sdk.idnowsecurity.http.nodes.IDCredentials
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import com.solralix.sdk.idnowsecurity.http.request.UpdateNotificationIdRequest
import com.solralix.sdk.idnowsecurity.http.response.FinishEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.InitEnrollmentResponse
import com.solralix.sdk.idnowsecurity.http.response.PushMessageResponse
import com.solralix.sdk.idnowsecurity.security.notifications.IDTransactionPersistence
import guard.CodePointIterator
import guard.CodePointMapper
import guard.Guarded
import guard.KeyDecoder
import guard.KeyMask
import guard.KeySeed
import guard.KeySource
import guard.KeyTable
import guard.MaskSource
import guard.SaltSource
import guard.ShiftDecoder
import guard.StringDecoder
import guard.SymbolDecoder
import guard.TextDecoder
import guard.XorMask
import guard.XorSeed
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import protection.CharMapper
import protection.OffsetDecoder
import protection.PrimarySeed
import protection.ProtectedClass
import protection.QuaternarySeed
import protection.QuinarySeed
import protection.RotationDecoder
import protection.SecondarySeed
import protection.TertiarySeed
import security.LiteralDecoder
import security.PhraseDecoder
import security.TokenDecoder

@Guarded
class IDNowSecuritySuite(context: ReactApplicationContext?) : ReactContextBaseJavaModule(context), ActivityEventListener {

    /**
     * Every reflective invoke in this class passes Companion, or null for static targets, as the
     * receiver, and idnowCallback lives here. State held in the companion is therefore shared by
     * all module instances rather than kept per request.
     */
    companion object {
        /**
         * Stays unset until something assigns it. Reading it earlier throws
         * UninitializedPropertyAccessException, which onActivityResult catches so that it ignores
         * results arriving while no callback is stored.
         */
        lateinit var idnowCallback: Callback
    }

    /**
     * Function value taking a callback, the module and five strings. It passes the callback to a
     * reflected companion method and re-registers the module so later activity results reach
     * onActivityResult. It then starts an IDGetFaceController on the current activity, configured
     * from the licence key, licence text, public key and URL, plus intents parsed with toInt.
     * Non-numeric intents text throws NumberFormatException, and a detached activity makes either
     * currentActivity!! throw.
     */
    private var retrieveZoomAuthDataLambda1:
            (
        callback: Callback,
        suite: IDNowSecuritySuite,
        licenceKey: String,
        licenceText: String,
        publicKey: String,
        url: String,
        intents: String
    ) -> Unit =
        { callback: Callback,
          suite: IDNowSecuritySuite,
          licenceKey: String,
          licenceText: String,
          publicKey: String,
          url: String,
          intents: String ->
            // Hands the callback to a companion method looked up by reflection
            val companion = Companion
            val companionClass = Class.forName(
                SymbolDecoder.decode(
                    "",
                    (KeySeed.value() xor (0x568fef18 xor 0x5118bf8d xor 0xf868e8af.toInt())).toShort(),
                    (KeySeed.value() xor (0x258802 xor 0x13b03b90 xor 0xec6a149f.toInt())).toShort()
                )
            )
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeKeySeed = KeySeed.value() xor (0x36b633f5 xor 0x42e711e3)
            val typeKeyMask = MaskSource.value() xor 0xa010dc2a.toInt()
            val typeKey = (KeyMask.value() xor typeKeySeed).toShort()
            val typeKeyStep = (KeyMask.value() xor typeKeyMask).toShort()
            val typeNameCodes = IntArray("".length)
            val typeNameIterator = CodePointIterator("")
            var typeNameLength = 0
            while (typeNameIterator.hasNext()) {
                // Each code point is shifted back by (index * typeKeyStep) xor typeKey, so the
                // amount depends on its position. With typeKey 5 and typeKeyStep 2, index 3 moves
                // down by 6 xor 5 = 3. The code buffer is sized by the encoded text's char count,
                // which is never smaller than its code point count, so every decoded code point
                // fits.
                val codePoint = typeNameIterator.next()
                // The mapper is chosen per code point, and toIndex and fromIndex convert to and
                // from the space in which the shift is applied.
                val mapper = CodePointMapper.of(codePoint)
                typeNameCodes[typeNameLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - ((typeNameLength * typeKeyStep) xor typeKey.toInt()))
                typeNameLength++
            }
            parameterTypes[0] = Class.forName(String(typeNameCodes, 0, typeNameLength))
            val arguments = arrayOf<Any>(callback)
            val methodKeySeed = KeySeed.value() xor 0x745142ef
            val methodKeyMask = KeySource.value() xor 0xfbd4fdaf.toInt()
            val method: Method = companionClass.getMethod(
                SymbolDecoder.unmask(
                    "",
                    (KeyMask.value() xor methodKeySeed).toShort(),
                    (KeyMask.value() xor methodKeyMask).toShort()
                ),
                *parameterTypes
            )
            try {
                // Accessibility is forced before the call so that Java language access checks
                // cannot stop it.
                method.isAccessible = true
                // Companion is the receiver, so the resolved method must be an instance method of
                // the companion's class or a static one. For a static method, reflection ignores
                // the receiver.
                method.invoke(companion, *arguments)
            } catch (e: InvocationTargetException) {
                // InvocationTargetException wraps whatever the target threw. Rethrowing its cause
                // gives the React Native caller the original exception instead of the reflection
                // wrapper.
                throw e.cause!!
            }
            suite.reactApplicationContext.addActivityEventListener(suite)
            IDGetFaceController.Builder(
                suite.reactApplicationContext.currentActivity!!,
                suite.reactApplicationContext.currentActivity!!
            )
                .zoomLicenceKey(licenceKey)
                .zoomLicenceText(licenceText)
                .zoomPublicKey(publicKey)
                .zoomUrl(url)
                .Intents(intents.toInt())
                .Build().Start()
        }

    /**
     * Function value that starts the enrollment flow. After the reflected callback hand-off and
     * listener registration, it initialises IDSecurityApiImpl with the caller's userName and
     * password and with a base URL whose dns is replaced by the argument. It then builds common
     * params, user data and an onboarding configuration, and starts StartIdNowOnboarding on the
     * current activity. country, enrollType, notificationId, userId and userType are copied into
     * the configuration unchanged.
     */
    private var startOnboardingLambda0:
            (
        callback: Callback,
        suite: IDNowSecuritySuite,
        userName: String,
        password: String,
        dns: String,
        channel: String,
        appId: String,
        forwardedIp: String,
        userId: String,
        userType: String,
        country: String,
        enrollType: String,
        notificationId: String
    ) -> Unit =
        {
                callback: Callback,
                suite: IDNowSecuritySuite,
                userName: String,
                password: String,
                dns: String,
                channel: String,
                appId: String,
                forwardedIp: String,
                userId: String,
                userType: String,
                country: String,
                enrollType: String,
                notificationId: String
            ->

            // Hands the callback to a companion method looked up by reflection
            val companion = Companion
            val companionClass = Class.forName(
                ShiftDecoder.decode(
                    "",
                    (KeyMask.value() xor (0x3116e795 xor 0xcee963b9.toInt())).toShort()
                )
            )
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeKeySeed = KeySeed.value() xor (0x4e623e7a xor 0xc5cc9e21.toInt())
            parameterTypes[0] = Class.forName(
                StringDecoder.unmask(
                    "",
                    (KeySource.value() xor typeKeySeed).toShort()
                )
            )
            val arguments = arrayOf<Any>(callback)
            val methodKeySeed = XorSeed.value() xor (0x796271a8 xor 0x17260540)
            val methodKeyMask = SaltSource.value() xor 0xbc64f642.toInt()
            val methodKey = (XorMask.value() xor methodKeySeed).toShort()
            val methodKeyOffset = (XorMask.value() xor methodKeyMask).toShort()
            val methodNameCodes = IntArray("".length)
            val methodNameIterator = CodePointIterator("")
            var methodNameLength = 0
            while (methodNameIterator.hasNext()) {
                // Each code point moves down by methodKey plus its index and back up by
                // methodKeyOffset. With methodKey 10 and methodKeyOffset 4, the character at index
                // 2 moves down 12 and up 4, a net shift of -8, so each character's shift depends
                // on its position in the name.
                val codePoint = methodNameIterator.next()
                val mapper = CodePointMapper.of(codePoint)
                methodNameCodes[methodNameLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - (methodKey + methodNameLength) + methodKeyOffset)
                // The running count serves both as the write position and as the position term in
                // the shift, so both must advance together.
                methodNameLength++
            }
            val method: Method = companionClass.getMethod(String(methodNameCodes, 0, methodNameLength), *parameterTypes)
            try {
                // As in the other hand-offs, access checks are switched off before invoking the
                // companion method.
                method.isAccessible = true
                // The single argument is the callback this lambda received. The decoded parameter
                // type must accept it, or invoke throws IllegalArgumentException before the target
                // runs.
                method.invoke(companion, *arguments)
            } catch (e: InvocationTargetException) {
                // Method.invoke always sets the target exception as the cause, so the non-null
                // assertion holds for exceptions raised by the invoked method itself.
                throw e.cause!!
            }
            suite.reactApplicationContext.addActivityEventListener(suite)

            val idSecurityApiImpl = IDSecurityApiImpl()

            val credentials = IDCredentials(userName, password)
            val baseUrl =
                IDBaseUrl(
                    TextDecoder.decode(
                        "",
                        (SaltSource.value() xor (0x573f17fa xor 0xa8c0934c.toInt())).toShort(),
                        (SaltSource.value() xor (0x31d26adb xor 0x4ab18adb xor 0x849c00fb.toInt())).toShort()
                    )
                )
            baseUrl.dns = dns
            idSecurityApiImpl.initSDK(
                suite.reactApplicationContext.currentActivity!!,
                suite.reactApplicationContext.currentActivity!!,
                credentials,
                baseUrl
            )

            val commonParamsRequest = CommonParamsRequest().also { cpr ->
                cpr.channel = channel
                // channel, appId and forwaredIp are copied from the lambda's arguments. The user
                // agent and location below are decoded here and do not come from the caller.
                cpr.appId = appId
                cpr.forwaredIp = forwardedIp
                // Decodes the user agent
                val agentKey = (XorMask.value() xor (0x29d018dc xor 0x29d016f8)).toShort()
                // Both agent keys xor the same XorMask value with different constants and keep
                // only the low 16 bits through toShort. For example, 0x1_8005.toShort() is 0x8005,
                // which reads as -32763.
                val agentKeyStep = (XorMask.value() xor (0x9a199c6 xor 0x9a1b02b)).toShort()
                val agentCodes = IntArray("".length)
                val agentIterator = CodePointIterator("")
                var agentLength = 0
                while (agentIterator.hasNext()) {
                    val codePoint = agentIterator.next()
                    val mapper = CodePointMapper.of(codePoint)
                    // The amount subtracted is a KeyTable entry, cycled with index % size, xor-ed
                    // with index * agentKeyStep + agentKey. With a four-entry table, index 5
                    // reuses entry 1 but with a different step term.
                    agentCodes[agentLength] = mapper.fromIndex(
                        mapper.toIndex(codePoint) -
                                (KeyTable.KEYS[agentLength % KeyTable.KEYS.size].toInt() xor (agentLength * agentKeyStep + agentKey))
                    )
                    agentLength++
                }
                // The decoded agent is fixed for every onboarding started here, unlike the request
                // builders further down, which take the agent string from JavaScript.
                cpr.userAgent = String(agentCodes, 0, agentLength)
                // Decodes the location
                val locationKey = (MaskSource.value() xor (0x3bc059ad xor 0x3bc0080b)).toShort()
                // locationKeyStep is derived from MaskSource rather than XorMask, so the location
                // uses a separate key pair from the user agent.
                val locationKeyStep = (MaskSource.value() xor (0x316a1e6b xor 0x316a2368)).toShort()
                val locationCodes = IntArray("".length)
                val locationIterator = CodePointIterator("")
                var locationLength = 0
                while (locationIterator.hasNext()) {
                    val codePoint = locationIterator.next()
                    val mapper = CodePointMapper.of(codePoint)
                    val shifted = mapper.toIndex(codePoint)
                    // The location loop adds the key instead of subtracting it: the new index is
                    // (KeyTable entry xor (2 * locationKey + index * locationKeyStep)) + shifted.
                    // The direction matters, so swapping the sign would produce different text.
                    locationCodes[locationLength] = mapper.fromIndex(
                        (KeyTable.KEYS[locationLength % KeyTable.KEYS.size].toInt() xor
                                (locationKey + locationKey + locationLength * locationKeyStep)) + shifted
                    )
                    locationLength++
                }
                cpr.location = String(locationCodes, 0, locationLength)
                cpr.deviceBehSign = ""
            }

            val commonUserDataRequest = CommonUserDataRequest().also { cudr ->
                cudr.userId = userId
                cudr.userType = userType
                cudr.enterpriseCode = ""
            }

            val configuration = IDNowOnboardingConfiguration().also { idNowOnboardingConfiguration ->
                val maxAttempts = 0x5e7de753 xor 0x5e7de750
                // maxAttempts is 3, because 0x5e7de753 xor 0x5e7de750 cancels every byte but the
                // last, where 0x53 xor 0x50 = 3. The same limit is applied to back, front and
                // selfie capture.
                idNowOnboardingConfiguration.maxBackAttemps = maxAttempts
                idNowOnboardingConfiguration.maxFrontAttemps = maxAttempts
                idNowOnboardingConfiguration.maxSelfieAttemps = maxAttempts
                // The configuration holds the two request objects built just above, so they must
                // be fully populated before this block runs.
                idNowOnboardingConfiguration.commonParams = commonParamsRequest
                idNowOnboardingConfiguration.commonUserData = commonUserDataRequest
                idNowOnboardingConfiguration.country = country
                // deviceData and userData are set to null explicitly. The SDK receives only the
                // common params and common user data for this flow.
                idNowOnboardingConfiguration.deviceData = null
                idNowOnboardingConfiguration.enrollType = enrollType
                idNowOnboardingConfiguration.notificationId = notificationId
                idNowOnboardingConfiguration.userId = userId
                idNowOnboardingConfiguration.userType = userType
                idNowOnboardingConfiguration.typeSegment = ""
                idNowOnboardingConfiguration.userData = null
                // A freshly constructed customization is attached, with none of its fields set by
                // this module.
                idNowOnboardingConfiguration.customization = IDNowOnboardingCustomization()
            }

            StartIdNowOnboarding.Builder(
                suite.reactApplicationContext.currentActivity!!,
                suite.reactApplicationContext.currentActivity!!
            )
                .config(configuration)
                .Build().Start()
        }

    /**
     * Runs each time a module instance is constructed and loads a native library whose name is
     * decoded from an XorSeed-derived key. Java's Runtime.loadLibrary ignores later calls for a
     * library already loaded by the same class loader. A missing library throws
     * UnsatisfiedLinkError, and the module then fails to construct.
     */
    init {
        System.loadLibrary(
            StringDecoder.decode(
                "",
                (XorSeed.value() xor (0x6dcf3ff7 xor 0x7c633aea xor 0x11ac7dc6)).toShort()
            )
        )
    }


    /**
     * Required by ActivityEventListener. New intents delivered to the activity cause no action in
     * this module.
     */
    override fun onNewIntent(p0: Intent?) {

    }

    /**
     * JavaScript finds the module under this name in NativeModules, so changing the string breaks
     * every caller on that side.
     */
    override fun getName(): String = "IDNowSecuritySuite"


  /**
   * Builds a commit-generic-step request. The callback first goes to a reflected companion method.
   * IDSecurityApiImpl then turns common params, user data, an empty KeyValue list and tid into a
   * result whose commitGenericStepRequest is sent back as Gson JSON, through a callback fetched by
   * a reflected getter. If the SDK work throws IllegalViewOperationException, a second reflected
   * getter supplies the callback, and a decoded message is sent instead. Any other exception
   * propagates to React Native.
   */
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
    // The owner class is resolved with Class.forName before any SDK work. A name matching no
    // loadable class throws ClassNotFoundException at this point, so nothing is sent back to
    // JavaScript.
    val companionClass = Class.forName(LabelDecoder.decode("",
        (app.security.SaltSource.value() xor seedKey).toShort()))
    // The decoded class is the one parameter type used for the lookup. getMethod needs an exact
    // match of name and parameter types.
    val parameterTypes = arrayOf<Class<*>>(Class.forName(NameDecoder.decode("",
        (app.security.SaltSource.value() xor (0x7f9c3b4d xor 0x75e38908 xor 0xf58007ad.toInt())).toShort())))
    val arguments = arrayOf<Any?>(callback)
    // tweakKey feeds only firstShift. secondShift mixes ShiftSource with fixed constants, and both
    // are cut to 16-bit Shorts that widen back to Int in the arithmetic below.
    val tweakKey = TweakSource.value() xor 0xcc75adcd.toInt()
    val firstShift = (ShiftSource.value() xor tweakKey).toShort()
    val secondShift = (ShiftSource.value() xor (0x716d2897 xor 0x69d3d8a6 xor 0xe7416e9a.toInt())).toShort()
    val setterCodes = IntArray("".length)
    val setterIterator = app.security.CodePointIterator("")
    var setterIndex = 0
    while (setterIterator.hasNext()) {
      val codePoint = setterIterator.nextCodePoint()
      val decoder = CharDecoder.forCodePoint(codePoint)
      // Each code point loses firstShift plus its index, then secondShift. With firstShift 7 and
      // secondShift 3, index 4 moves down by 7 + 4 + 3 = 14.
      setterCodes[setterIndex] = decoder.fromValue(decoder.toValue(codePoint) - (firstShift + setterIndex) - secondShift)
      setterIndex++
    }
    // A decoded name that no public method with this parameter list carries throws
    // NoSuchMethodException here, before the callback is handed over.
    val setter: Method = companionClass.getMethod(String(setterCodes, 0, setterIndex), *parameterTypes)
    try {
      setter.isAccessible = true
      // The callback is the sole argument, passed on Companion. Any exception from the target is
      // unwrapped on the next lines.
      setter.invoke(Companion, *arguments)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }

    // Only IllegalViewOperationException is caught. A null activity, a failing SDK call or a
    // failed reflective lookup in this block propagates instead of reaching the error reply.
    try {
      val idSecurityApi = IDSecurityApiImpl()
      // The four common params come straight from the arguments, with forwaredIp taking the
      // forwarededIp argument and userAgent taking agent.
      val commonParams = CommonParamsRequest().apply {
        this.appId = appId
        this.channel = channel
        forwaredIp = forwarededIp
        userAgent = agent

      }

      // User data carries the caller's enterpriseCode, userId and userType unchanged.
      val userData = CommonUserDataRequest().apply {
        this.enterpriseCode = enterpriseCode
        this.userId = userId
        this.userType = userType
      }
      // currentActivity is read twice and both reads go to the SDK. If no activity is attached,
      // the !! below throws NullPointerException, which the handler for
      // IllegalViewOperationException does not catch.
      val activity: Activity? = reactApplicationContext.currentActivity
      val context: Activity? = reactApplicationContext.currentActivity
      // An empty, mutable KeyValue list is passed, so this module adds no key-value entries to the
      // request.
      val bytesList = arrayListOf<KeyValue>()
      // tid is forwarded unchanged as the final argument.
      val result = idSecurityApi.generateCommitGenericStepRequest(activity!!, context!!, commonParams, userData, bytesList, tid)
      // Only the commitGenericStepRequest field of the SDK result is serialized. Gson turns a null
      // field into the text null rather than failing.
      val response = Gson().toJson(result.commitGenericStepRequest)

      // Reads the stored callback back from the companion object
      val offsetKey = (OffsetSource.value() xor (0x6528c7a1 xor 0x9ad720ca.toInt())).toShort()
      // The class name for the callback getter is decoded with a separate, OffsetSource-derived
      // key.
      val classCodes = IntArray("".length)
      val classIterator = app.security.CodePointIterator("")
      var classIndex = 0
      while (classIterator.hasNext()) {
        val codePoint = classIterator.nextCodePoint()
        val decoder = CharDecoder.forCodePoint(codePoint)
        // Each code point gains twice offsetKey plus its index. With offsetKey 6, the character at
        // index 2 moves up by 14.
        classCodes[classIndex] = decoder.fromValue(offsetKey + offsetKey + classIndex + decoder.toValue(codePoint))
        classIndex++
      }
      val callbackClass = Class.forName(String(classCodes, 0, classIndex))
      // The getter is looked up with no parameter types, so it must be a public method that takes
      // no arguments.
      val getter: Method = callbackClass.getMethod(MemberDecoder.decode("",
          (PadSource.value() xor (0x20964f0d xor 0x6205096a xor 0x42930224)).toShort()))
      // The getter's return value is cast to Callback below, so a null or non-Callback result
      // throws before any reply is sent.
      val storedCallback = try {
        getter.isAccessible = true
        getter.invoke(Companion)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      (storedCallback as Callback).invoke(response)
      // Returning here keeps the error reply below from running after a successful answer. React
      // Native accepts only one invocation per Callback.
      return
    } catch (e: IllegalViewOperationException) {
      // falls through to the error callback below
    }

    // Reached only after the SDK block threw IllegalViewOperationException. The error callback is
    // found through class and getter names decoded with their own keys, separate from the success
    // path.
    val errorClass = Class.forName(ClassNameDecoder.decode("",
        (app.security.MaskSource.value() xor (0x1189d185 xor 0xee763f6b.toInt())).toShort(),
        (app.security.MaskSource.value() xor (0x1ad1c537 xor 0xe52e1d40.toInt())).toShort()))
    // MethodNameDecoder gets a single TweakSource-derived key. The getter again takes no
    // arguments.
    val errorGetter: Method = errorClass.getMethod(MethodNameDecoder.decode("",
        (TweakSource.value() xor (0xd8a3b4c xor 0x743b2933 xor 0x79b13666)).toShort()))
    // Exceptions raised by the error getter are unwrapped the same way as elsewhere, so a failure
    // here replaces the intended error reply with the original exception.
    val errorCallback = try {
      errorGetter.isAccessible = true
      errorGetter.invoke(Companion)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    (errorCallback as Callback).invoke(MessageDecoder.decode("",
        (PadSource.value() xor (0x64b52ca4 xor 0x64b51159)).toShort()))
  }

  /**
   * Builds a finish-enrollment request with the same flow as generateCommitGenericStepRequest, but
   * without a tid and with null for the byte-list argument. The SDK result's
   * finishEnrollmentRequest is sent as Gson JSON through the callback fetched back from the
   * companion. An IllegalViewOperationException switches the reply to a decoded message built
   * character by character at the end of the method.
   */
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
    val maskKey = app.security.MaskSource.value() xor (0x723f27ab xor 0x31a44d56)
    // decodePair receives two 16-bit keys, both based on OffsetSource.value(). The second also
    // folds in maskKey, which is computed from MaskSource just above.
    val companionClass = Class.forName(NameDecoder.decodePair("",
        (OffsetSource.value() xor (0x4f913fa2 xor 0x41ccbbfa xor 0xf1a202aa.toInt())).toShort(),
        (OffsetSource.value() xor maskKey).toShort()))
    // seedKey mixes SeedSource into the key used to decode the setter's parameter type, so three
    // sources feed the names in this hand-off.
    val seedKey = SeedSource.value() xor (0x21bc2165 xor 0x81acf3e7.toInt())
    val parameterTypes = arrayOf<Class<*>>(Class.forName(TypeNameDecoder.decode("",
        (app.security.MaskSource.value() xor seedKey).toShort())))
    val arguments = arrayOf<Any?>(callback)
    // The setter name is decoded inline from a SeedSource key, and the decoded parameter type
    // fixes which overload is found.
    val setter: Method = companionClass.getMethod(LabelDecoder.decode("",
        (SeedSource.value() xor (0x7a403d37 xor 0x65f9495b xor 0x1fb90317)).toShort()), *parameterTypes)
    try {
      setter.isAccessible = true
      setter.invoke(Companion, *arguments)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }

    // As in the commit-step method, only IllegalViewOperationException is turned into the error
    // reply.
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
      // Declared as a bare null, so its type is Nothing?. The SDK therefore receives null for this
      // argument, whereas the commit-step request gets an empty list.
      val bytesList = null
      val result = idSecurityApi.generateFinishEnrollmentRequest(activity!!,
          context!!, commonParams, userData,bytesList)
      // Only finishEnrollmentRequest is serialized and sent; the rest of the SDK result stays on
      // the native side.
      val response = Gson().toJson(result.finishEnrollmentRequest)

      // Reads the stored callback back from the companion object
      val callbackClass = Class.forName(NameDecoder.decode("",
          (NonceSource.value() xor (0x759a774e xor 0x759a74db)).toShort()))
      // PairKeyDecoder takes two ShiftSource-derived keys for the getter name.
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

    // The error reply's owner class uses decodeLabel with a NonceSource key, unlike the success
    // path, which uses NameDecoder.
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
    // The cast happens before the message is decoded, so a wrong getter result fails without any
    // decoding work.
    val errorResult = errorCallback as Callback
    // Both message keys come from the same SaltSource value with different constants, truncated to
    // 16 bits.
    val firstKey = (app.security.SaltSource.value() xor (0x399dd02d xor 0x1753058e xor 0xd1313fe5.toInt())).toShort()
    val secondKey = (app.security.SaltSource.value() xor (0x5c2d680a xor 0xa3d2ef15.toInt())).toShort()
    val messageCodes = IntArray("".length)
    val messageIterator = app.security.CodePointIterator("")
    var messageIndex = 0
    while (messageIterator.hasNext()) {
      val codePoint = messageIterator.nextCodePoint()
      val decoder = CharDecoder.forCodePoint(codePoint)
      // Each code point gains (index * secondKey) xor firstKey. With secondKey 3 and firstKey 5,
      // index 2 gains 6 xor 5 = 3, and index 0 gains exactly firstKey.
      messageCodes[messageIndex] = decoder.fromValue(((messageIndex * secondKey) xor firstKey.toInt()) + decoder.toValue(codePoint))
      messageIndex++
    }
    // The decoded message is the only reply on this path. No JSON is produced when the SDK step
    // failed with IllegalViewOperationException.
    errorResult.invoke(String(messageCodes, 0, messageIndex))
  }


    /**
     * Registers the module for activity results when React Native initialises it. The matching
     * removal is in onCatalystInstanceDestroy, and onActivityResult also removes the listener
     * after it passes its callback check.
     */
    override fun initialize() {
        super.initialize()
        reactApplicationContext.addActivityEventListener(this)
    }

    /**
     * Unregisters on teardown so the destroyed context no longer delivers results to this
     * instance.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        reactApplicationContext.removeActivityEventListener(this)
    }



    /**
     * Builds a get-register-path request. The promise callback is handed to a reflected companion
     * method, then IDSecurityApiImpl receives common params, user data, codClient, transCode and a
     * null final argument. The resulting registerPathRequest goes back as JSON through a reflected
     * getter's callback. This method decodes its names with the protection package helpers. An
     * IllegalViewOperationException leads to a decoded reply through a separately decoded error
     * getter.
     */
    @ReactMethod
    fun generateGetRegisterPathRequest(
        channel: String,
        appId: String,
        forwarderIp: String,
        userAgent: String,
        userId: String,
        userType: String,
        enterpriseCode: String,
        codClient: String,
        transCode: String,
        promise: Callback
    ) {
        // Pass the callback to a companion method resolved by reflection
        val companion = Companion
        // classKeyA and classKeyB both start from the same SecondarySeed value and differ only in
        // the constants mixed in, then keep 16 bits.
        val classKeyA = (SecondarySeed.value() xor (0x1723e243 xor 0x1723836c)).toShort()
        val classKeyB = (SecondarySeed.value() xor (0x344da9a0 xor 0x20f0e4fa xor 0x14bd161f)).toShort()
        val classNameCodes = IntArray("".length)
        val classNameIterator = protection.CodePointIterator("")
        var classNameLength = 0
        while (classNameIterator.hasNextCodePoint()) {
            val codePoint = classNameIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            val code = mapper.toCode(codePoint)
            // The new code is (KeyTable entry xor (2 * classKeyA + index * classKeyB)) + code,
            // with entries cycled by index % size. With a three-entry table, index 4 uses entry 1.
            classNameCodes[classNameLength] = mapper.fromCode(
                (protection.KeyTable.KEYS[classNameLength % protection.KeyTable.KEYS.size].toInt() xor
                        (classKeyA + classKeyA + classNameLength * classKeyB)) + code
            )
            classNameLength++
        }
        // If the decoded text names no loadable class, Class.forName throws before the callback is
        // handed over.
        val companionClass = Class.forName(String(classNameCodes, 0, classNameLength))
        // parameterSeed mixes SecondarySeed into the key, and TertiarySeed is applied on top, so
        // two seed sources shape the parameter type name.
        val parameterSeed = SecondarySeed.value() xor 0xa0108b53.toInt()
        val parameterKey = (TertiarySeed.value() xor parameterSeed).toShort()
        val parameterCodes = IntArray("".length)
        val parameterIterator = protection.CodePointIterator("")
        var parameterLength = 0
        while (parameterIterator.hasNextCodePoint()) {
            val codePoint = parameterIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            // Each code point loses (KeyTable entry xor (parameterKey + index)). With parameterKey
            // 9, index 2 subtracts the entry xor 11.
            parameterCodes[parameterLength] = mapper.fromCode(
                mapper.toCode(codePoint) -
                        (protection.KeyTable.KEYS[parameterLength % protection.KeyTable.KEYS.size].toInt() xor (parameterKey + parameterLength))
            )
            parameterLength++
        }
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(parameterCodes, 0, parameterLength)))
        // The method name key combines QuaternarySeed, through methodSeed, with PrimarySeed before
        // ShiftDecoder uses it.
        val methodSeed = QuaternarySeed.value() xor 0xcc75c3ce.toInt()
        val companionMethod: Method = companionClass.getMethod(
            protection.ShiftDecoder.decode("", (PrimarySeed.value() xor methodSeed).toShort()),
            *parameterTypes
        )
        try {
            companionMethod.isAccessible = true
            // promise is a Callback despite its name. It is passed as the sole vararg element, so
            // it must match the one decoded parameter type.
            companionMethod.invoke(companion, promise)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Only IllegalViewOperationException is caught. A null activity or any other exception
        // from the SDK or the reflective lookups escapes to the caller.
        try {
            val impl = IDSecurityApiImpl()
            val request = CommonParamsRequest()
            request.appId = appId
            request.channel = channel
            request.forwaredIp = forwarderIp
            request.userAgent = userAgent
            val userData = CommonUserDataRequest()
            userData.enterpriseCode = enterpriseCode
            userData.userId = userId
            userData.userType = userType
            val currentActivity = reactApplicationContext.currentActivity
            val sameActivity = reactApplicationContext.currentActivity
            // codClient and transCode are forwarded unchanged, and null is passed as the last
            // argument.
            val result = impl.generateGetRegisterPathRequest(
                currentActivity!!,
                sameActivity!!,
                request,
                userData,
                codClient,
                transCode,
                null
            )
            // Only registerPathRequest is serialized. A null field becomes the text null.
            val json = Gson().toJson(result.registerPathRequest)

            // Fetch the stored callback from the companion by reflection and answer with the JSON
            val holderClass = Class.forName(
                OffsetDecoder.decode("", (QuaternarySeed.value() xor (0x1a1ee58a xor 0x1a1edaf1)).toShort())
            )
            // getterKeyA and getterKeyB both derive from PrimarySeed with different constants,
            // giving the subtractive and fixed parts of the shift.
            val getterKeyA = (PrimarySeed.value() xor (0x31f247d8 xor 0xce0d80f3.toInt())).toShort()
            val getterKeyB = (PrimarySeed.value() xor (0x694c3a43 xor 0x602582f1 xor 0xf696606f.toInt())).toShort()
            val getterNameCodes = IntArray("".length)
            val getterNameIterator = protection.CodePointIterator("")
            var getterNameLength = 0
            while (getterNameIterator.hasNextCodePoint()) {
                val codePoint = getterNameIterator.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                getterNameCodes[getterNameLength] =
                    mapper.fromCode(mapper.toCode(codePoint) - (getterKeyA + getterNameLength) - getterKeyB)
                getterNameLength++
            }
            val getterName = String(getterNameCodes, 0, getterNameLength)
            // The getter name is looked up with no parameter types, so only a public no-argument
            // method matches.
            val callbackLookup: Method = holderClass.getMethod(getterName)
            val storedCallback: Any?
            try {
                callbackLookup.isAccessible = true
                // The getter runs on the companion, and its result is cast to Callback below. A
                // null result throws NullPointerException at the cast.
                storedCallback = callbackLookup.invoke(companion)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (storedCallback as Callback).invoke(json)
        } catch (e: IllegalViewOperationException) {
            // Error path: the owner class and getter are decoded with QuinarySeed keys, and the
            // reply is a decoded message rather than JSON.
            val errorCompanion = Companion
            val errorClassKey = (QuinarySeed.value() xor (0x1ca88114 xor 0xe35721b1.toInt())).toShort()
            val errorClassCodes = IntArray("".length)
            val errorClassIterator = protection.CodePointIterator("")
            var errorClassLength = 0
            while (errorClassIterator.hasNextCodePoint()) {
                val codePoint = errorClassIterator.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                errorClassCodes[errorClassLength] =
                    mapper.fromCode(errorClassKey + errorClassKey + errorClassLength + mapper.toCode(codePoint))
                errorClassLength++
            }
            val errorHolderClass = Class.forName(String(errorClassCodes, 0, errorClassLength))
            // RotationDecoder gets one QuinarySeed key for the error getter's name.
            val errorCallbackLookup: Method = errorHolderClass.getMethod(
                RotationDecoder.decode(
                    "",
                    (QuinarySeed.value() xor (0x7fceba5 xor 0x47068a63 xor 0xbf05d5f4.toInt())).toShort()
                )
            )
            // Declared outside the try so that the value assigned inside it can be used after it.
            val errorCallback: Any?
            try {
                errorCallbackLookup.isAccessible = true
                errorCallback = errorCallbackLookup.invoke(errorCompanion)
            } catch (invocationError: InvocationTargetException) {
                // A failure inside the error getter surfaces as its own exception. In that case no
                // reply reaches JavaScript on this path.
                throw invocationError.cause!!
            }
            (errorCallback as Callback).invoke(
                protection.PairKeyDecoder.decode(
                    "",
                    (QuaternarySeed.value() xor (0x7b0d822c xor 0x50139878 xor 0x2b1e422c)).toShort(),
                    (QuaternarySeed.value() xor (0x5d99c22a xor 0x5d999e16)).toShort()
                )
            )
        }
    }

    /**
     * Builds an init-enrollment request. After the reflected callback hand-off, IDSecurityApiImpl
     * receives common params, user data, userName and userLast, with null in three other
     * positions, and its initEnrollmentRequest is sent as JSON through a callback returned by a
     * reflected no-argument companion method. This method uses the security package decoders and
     * the SeedProvider family for its keys.
     */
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
      // classSeed and classStep both come from SeedProviderJ with different constants, and both
      // are truncated to 16 bits.
      val classStep = (SeedProviderJ.seed() xor (0x281ef7c7 xor 0x281e85a4)).toShort()
      val classChars = IntArray("".length)
      val classIterator = security.CodePointIterator("")
      var classLength = 0
      while (classIterator.hasNext()) {
        val codePoint = classIterator.next()
        val decoder = security.CharDecoder.of(codePoint)
        val code = decoder.toCode(codePoint)
        // The new code is (keys entry xor (2 * classSeed + index * classStep)) + code. The
        // security table's entries are already Ints, so no widening call is needed.
        classChars[classLength] = decoder.fromCode((security.KeyTable.keys[classLength % security.KeyTable.keys.size] xor (classSeed + classSeed + classLength * classStep)) + code)
        classLength++
      }
      // The owner class must load under the decoded name, or ClassNotFoundException stops the
      // method before any SDK work.
      val classCap = Class.forName(String(classChars, 0, classLength))
      val param = arrayOfNulls<Class<*>>(1)
      // paramKey is built from SeedProviderA but applied to SeedProviderE's value, so two
      // providers decide the parameter type name.
      val paramKey = SeedProviderA.seed() xor 0x47fdc133
      param[0] = Class.forName(security.SymbolDecoder.decode("", (SeedProviderE.seed() xor paramKey).toShort()))
      val args = arrayOf<Any>(callback)
      // methodKey comes from SeedProviderZ and is applied to SeedProviderN's value for the setter
      // name.
      val methodKey = SeedProviderZ.seed() xor 0xa010d193.toInt()
      val methodCapt = classCap.getMethod(security.LabelDecoder.decode("", (SeedProviderN.seed() xor methodKey).toShort()), *param)

      try {
        methodCapt.isAccessible = true
        // The hand-off passes the callback as the only argument. Any exception it throws is
        // unwrapped and rethrown.
        methodCapt.invoke(Companion, *args)
      } catch (ite: InvocationTargetException) {
        throw ite.cause!!
      }

      // Only IllegalViewOperationException leads to the error reply. Everything else, including a
      // null activity, propagates.
      try {
        val service = IDSecurityApiImpl()
        val commonParams = CommonParamsRequest()
        // The Java-style setters here set the same properties that other methods assign with
        // property syntax, because Kotlin maps that syntax onto these setters.
        commonParams.setAppId(appId)
        commonParams.setChannel(channel)
        commonParams.setForwaredIp(forwaredIp)
        commonParams.setUserAgent(userAgent)
        val userData = CommonUserDataRequest()
        userData.enterpriseCode = enterpriseCode
        userData.userId = userId
        userData.userType = userType
        val context = reactApplicationContext.getCurrentActivity()
        val activity = reactApplicationContext.getCurrentActivity()
        // The SDK gets both activities, the two request objects, null twice, userName, userLast,
        // and a final null, in that order. The positions must match the SDK signature.
        val response = service.generateInitEnrollmentRequest(context!!, activity!!, commonParams, userData, null, null, userName, userLast, null)
        val gson = Gson()
        // Only initEnrollmentRequest is serialized for the reply.
        val result = gson.toJson(response.initEnrollmentRequest)

        // Fetches the success callback from the companion and passes it the JSON
        val resultSeed = (SeedProviderE.seed() xor (0x67dc645b xor 0x498eed2a xor 0x2e52927e)).toShort()
        // resultSeed is one SeedProviderE-derived key, used three times in the shift below.
        val resultChars = IntArray("".length)
        val resultIterator = security.CodePointIterator("")
        var resultLength = 0
        while (resultIterator.hasNext()) {
          val codePoint = resultIterator.next()
          val decoder = security.CharDecoder.of(codePoint)
          // Each code point gains three times resultSeed plus its index. With resultSeed 2, index
          // 4 moves up by 10.
          resultChars[resultLength] = decoder.fromCode(resultSeed + resultSeed + resultSeed + resultLength + decoder.toCode(codePoint))
          resultLength++
        }
        val classCapt = Class.forName(String(resultChars, 0, resultLength))
        // Zero-length parameter and argument arrays mean getMethod looks for a public no-argument
        // method and invoke passes nothing.
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        // PhraseDecoder takes two SeedProviderZ keys for the getter name.
        val methodNameCapt = PhraseDecoder.decode("",
          (SeedProviderZ.seed() xor (0xe82bab6 xor 0xe82d68b)).toShort(),
          (SeedProviderZ.seed() xor (0x61f7cdf0 xor 0x61f7b9a0)).toShort())
        val captMethod = classCapt.getMethod(methodNameCapt, *paramCapt)

        // The getter runs on Companion, and its result is cast to Callback on the next line.
        val successCallback = try {
          captMethod.isAccessible = true
          captMethod.invoke(Companion, *argsCapt)
        } catch (ite: InvocationTargetException) {
          throw ite.cause!!
        }
        (successCallback as Callback).invoke(result)
      } catch (e: IllegalViewOperationException) {
        // Fetches the error callback from the companion and passes it the error message
        val classCapt = Class.forName(security.LabelDecoder.unmask("",
          (SeedProviderZ.seed() xor (0x39b9442 xor 0x541bcea1 xor 0x57806d01)).toShort()))
        // Same zero-argument lookup as the success path, but on a class and name decoded with
        // different keys.
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        // TokenDecoder gets one SeedProviderA key. LiteralDecoder below gets two for the message
        // text.
        val methodNameCapt = TokenDecoder.decode("",
          (SeedProviderA.seed() xor (0x76215a96 xor 0x4a671b2d xor 0xc3b9cd86.toInt())).toShort())
        val captMethod = classCapt.getMethod(methodNameCapt, *paramCapt)

        // An exception from the error getter replaces the error reply with that exception.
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

    /**
     * Builds a request to omit an enrollment step. The flow matches generateInitEnrollmentRequest:
     * callback hand-off, SDK call, JSON of ommitingEnrollRequest through a fetched callback, or a
     * decoded message through a separately fetched callback when IllegalViewOperationException
     * occurs. enrollStepToOmmit is forwarded unchanged as the SDK's last argument.
     */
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
      // NameDecoder takes two SeedProviderE-based keys, the second mixed with classKey from
      // SeedProviderN.
      val classCap = Class.forName(security.NameDecoder.decode("",
        (SeedProviderE.seed() xor (0x1e6ca70 xor 0x1e6e9c9)).toShort(),
        (SeedProviderE.seed() xor classKey).toShort()))
      val param = arrayOfNulls<Class<*>>(1)
      // The seed and step for the parameter type come from SeedProviderZ and SeedProviderV and are
      // both applied to XorKeyProviderQY's value.
      val paramSeedKey = SeedProviderZ.seed() xor (0x6adfb937 xor 0xcacf74a9.toInt())
      val paramStepKey = SeedProviderV.seed() xor 0x74510019
      val paramSeed = (XorKeyProviderQY.seed() xor paramSeedKey).toShort()
      val paramStep = (XorKeyProviderQY.seed() xor paramStepKey).toShort()
      val paramChars = IntArray("".length)
      val paramIterator = security.CodePointIterator("")
      var paramLength = 0
      while (paramIterator.hasNext()) {
        val codePoint = paramIterator.next()
        val decoder = security.CharDecoder.of(codePoint)
        val code = decoder.toCode(codePoint)
        // The new code is (keys entry xor (2 * paramSeed + index * paramStep)) + code, the same
        // additive scheme as the init-enrollment class name but with different keys.
        paramChars[paramLength] = decoder.fromCode((security.KeyTable.keys[paramLength % security.KeyTable.keys.size] xor (paramSeed + paramSeed + paramLength * paramStep)) + code)
        paramLength++
      }
      // The decoded parameter type fills the only slot of param, so the setter must take exactly
      // one argument.
      param[0] = Class.forName(String(paramChars, 0, paramLength))
      val args = arrayOf<Any>(callback)
      val methodKey = SeedProviderA.seed() xor (0x7595e4fc xor 0x32680ecd)
      // SymbolDecoder gets a SeedProviderE key mixed with a SeedProviderA-derived methodKey.
      val methodCapt = classCap.getMethod(security.SymbolDecoder.decode("", (SeedProviderE.seed() xor methodKey).toShort()), *param)

      try {
        methodCapt.isAccessible = true
        // The callback goes to the companion before the SDK is touched, so the reply path below
        // can look it up again.
        methodCapt.invoke(Companion, *args)
      } catch (ite: InvocationTargetException) {
        throw ite.cause!!
      }

      // Only IllegalViewOperationException leads to the decoded error reply.
      try {
        val service = IDSecurityApiImpl()
        val commonParams = CommonParamsRequest()
        commonParams.setAppId(appId)
        commonParams.setChannel(channel)
        commonParams.setForwaredIp(forwaredIp)
        commonParams.setUserAgent(userAgent)
        val userData = CommonUserDataRequest()
        userData.enterpriseCode = enterpriseCode
        userData.userId = userId
        userData.userType = userType
        val context = reactApplicationContext.getCurrentActivity()
        val activity = reactApplicationContext.getCurrentActivity()
        // enrollStepToOmmit is forwarded unchanged after the activities and request objects.
        val response = service.generateOmmittingEnrollStepRequest(context!!, activity!!, commonParams, userData, enrollStepToOmmit)
        val gson = Gson()
        // Only ommitingEnrollRequest is serialized for the reply.
        val result = gson.toJson(response.ommitingEnrollRequest)

        // Fetches the success callback from the companion and passes it the JSON
        val resultSeed = (SeedProviderN.seed() xor (0x11ce27cc xor 0x2026efef xor 0xce175b15.toInt())).toShort()
        val resultChars = IntArray("".length)
        val resultIterator = security.CodePointIterator("")
        var resultLength = 0
        while (resultIterator.hasNext()) {
          val codePoint = resultIterator.next()
          val decoder = security.CharDecoder.of(codePoint)
          val code = decoder.toCode(codePoint)
          // Here the xor operand has no step term: keys entry xor (2 * resultSeed + index). With
          // resultSeed 4, index 1 uses the entry xor 9.
          resultChars[resultLength] = decoder.fromCode((security.KeyTable.keys[resultLength % security.KeyTable.keys.size] xor (resultSeed + resultSeed + resultLength)) + code)
          resultLength++
        }
        val classCapt = Class.forName(String(resultChars, 0, resultLength))
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        // security.TextDecoder takes one XorKeyProviderQY key for the getter name.
        val methodNameCapt = security.TextDecoder.decode("",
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
        // The error class name uses PhraseDecoder with two SeedProviderA keys.
        val paramCapt = arrayOfNulls<Class<*>>(0)
        val argsCapt = arrayOfNulls<Any>(0)
        // The error getter name uses LabelDecoder.unmask with one SeedProviderA key.
        val methodNameCapt = security.LabelDecoder.unmask("",
          (SeedProviderA.seed() xor (0xae3e688 xor 0x45deefa5 xor 0xb0c28719.toInt())).toShort())
        val captMethod = classCapt.getMethod(methodNameCapt, *paramCapt)

        // As in the success path, the error getter takes no arguments and runs on Companion.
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


    /**
     * Builds an update-notification-id request and replies with the whole request as JSON. After
     * the callback hand-off, a labelled run block does the SDK call and the reply. A successful
     * reply returns from the whole method. An IllegalViewOperationException inside the block jumps
     * out with return@fallback, so control reaches the fixed error reply after the block.
     */
    @ReactMethod
    @Throws(Throwable::class)
    fun generateUpdateNotificationIdRequest(
        notificationId: String,
        callback: Callback
    ) {
        // Hands the callback to the companion through reflection
        val companion = Companion
        // CryptoUtils decodes the owner class with a SaltProvider key.
        val companionClass = Class.forName(
            CryptoUtils.decode("", (SaltProvider.seed() xor (0x59805f3f xor 0x598070af)).toShort())
        )
        // paramKey from OffsetProvider is applied to ShiftProvider's value, so two providers
        // decide the parameter type.
        val paramKey = OffsetProvider.seed() xor 0xcc759d4c.toInt()
        val paramTypes = arrayOf<Class<*>>(
            Class.forName(
                SigningUtils.reveal(
                    "",
                    (ShiftProvider.seed() xor (0x421759d4 xor 0xbde8d260.toInt())).toShort(),
                    (ShiftProvider.seed() xor paramKey).toShort()
                )
            )
        )
        val args = arrayOf<Any?>(callback)
        // The two name keys come from SeedProvider and SaltProvider constants, and each is xor-ed
        // with SeedProvider.seed() again when passed to ByteSocketUtils.
        val nameKey = SeedProvider.seed() xor (0x805898b xor 0x398cbcd3)
        val nameKey1 = SaltProvider.seed() xor (0x67b4b6e6 xor 0xf60f466a.toInt())
        val method: Method = companionClass.getMethod(
            ByteSocketUtils.decode("", (SeedProvider.seed() xor nameKey).toShort(), (SeedProvider.seed() xor nameKey1).toShort()),
            *paramTypes
        )
        // The hand-off must finish before the run block, which looks the callback up again by
        // reflection.
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Builds the request and answers with its JSON through the callback held by the companion
        run fallback@{
            // The try expression yields a one-element argument array on success. On
            // IllegalViewOperationException, it leaves the whole run block through
            // return@fallback.
            val responseArgs = try {
                val result = arrayOfNulls<Any>(1)
                val api = IDSecurityApiImpl()
                val currentActivity: Activity? = reactApplicationContext.currentActivity
                val contextActivity: Activity? = reactApplicationContext.currentActivity
                val request: UpdateNotificationIdRequest = api.generateUpdateNotificationIdRequest(
                    currentActivity!!,
                    contextActivity!!,
                    notificationId
                )
                // The entire UpdateNotificationIdRequest object is serialized here, not a field of
                // it as in the other request builders.
                result[0] = Gson().toJson(request)
                result
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            // The holder class name is decoded with a MaskProvider key, separate from the owner
            // class used in the hand-off.
            val holderClassName = CryptoUtils.reveal(
                "",
                (MaskProvider.seed() xor (0x1bc9a44f xor 0x3dc2c90 xor 0xe7ea5ffe.toInt())).toShort()
            )
            val holderClass = try {
                Class.forName(holderClassName)
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            // ByteUtils decodes the getter name with one KeyProvider key.
            val getterName = ByteUtils.decode("", (KeyProvider.seed() xor (0xa7a59e0 xor 0xa7a161e)).toShort())
            try {
                val getter: Method = holderClass.getMethod(getterName, *noParams)
                // The getter is invoked on companion with no arguments, and its result is later
                // cast to Callback.
                val pendingCallback: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(companion, *noArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (pendingCallback as Callback).invoke(*responseArgs)
                // This return leaves generateUpdateNotificationIdRequest itself, so the error
                // reply after the run block is skipped once the success reply has gone out.
                return
            } catch (e: IllegalViewOperationException) {
                // falls through to the error answer below
            }
        }
        // Answers with a fixed error message
        val errorCompanion = Companion
        // Reached only when the run block was left through return@fallback or through the inner
        // catch. The error holder class is decoded with CertificateLoader and a KeyProvider key.
        val errorHolderClass = Class.forName(
            CertificateLoader.decode("", (KeyProvider.seed() xor (0x1e9558c4 xor 0x7f740ca0 xor 0x61e154c8)).toShort())
        )
        val errorParams = arrayOf<Class<*>>()
        val errorArgs = arrayOf<Any?>()
        // ZipUtil decodes the error getter name from two PadProvider keys.
        val errorGetter: Method = errorHolderClass.getMethod(
            ZipUtil.decode(
                "",
                (PadProvider.seed() xor (0x3edf430e xor 0x3edf5fcc)).toShort(),
                (PadProvider.seed() xor (0x6f7db4bc xor 0x6f7dc4c2)).toShort()
            ),
            *errorParams
        )
        // The error getter takes no arguments. Its result must be a Callback or the cast below
        // throws.
        val errorCallback: Any? = try {
            errorGetter.isAccessible = true
            errorGetter.invoke(errorCompanion, *errorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (errorCallback as Callback).invoke(
            AppUtils.decode(
                "",
                (XorKeyProvider.seed() xor (0x5d66523d xor 0xa299e767.toInt())).toShort(),
                (XorKeyProvider.seed() xor (0x1de4f6b7 xor 0xe21b0db8.toInt())).toShort()
            )
        )
    }

    /**
     * Builds a device-status request with the same run-block structure as
     * generateUpdateNotificationIdRequest. Common params and user data come from the arguments,
     * the SDK's fifth argument is null, and only the result's deviceStatusRequest is sent as JSON.
     * On IllegalViewOperationException, a fixed decoded message goes through a separately fetched
     * callback.
     */
    @ReactMethod
    @Throws(Throwable::class)
    fun getDeviceStatusRequest(
        channel: String,
        appId: String,
        forwardedIp: String,
        userAgent: String,
        userId: String,
        userType: String,
        enterpriseCode: String,
        callback: Callback
    ) {
        // Hands the callback to the companion through reflection
        val companion = Companion
        // SigningUtils decodes the owner class from two KeyProvider keys.
        val companionClass = Class.forName(
            SigningUtils.decode(
                "",
                (KeyProvider.seed() xor (0x6eb8e4ba xor 0x3ed325b3 xor 0x506b86ae)).toShort(),
                (KeyProvider.seed() xor (0x63938ba7 xor 0x639391fe)).toShort()
            )
        )
        // The single parameter type is decoded with ByteUtils.reveal and a SaltProvider key.
        val paramTypes = arrayOf<Class<*>>(
            Class.forName(
                ByteUtils.reveal("", (SaltProvider.seed() xor (0x676795d1 xor 0x67882971 xor 0xefd248)).toShort())
            )
        )
        val args = arrayOf<Any?>(callback)
        val nameKey = ShiftProvider.seed() xor (0x39fa3740 xor 0x7e07906e)
        // nameKey from ShiftProvider is applied to PadProvider's value for the setter name.
        val method: Method = companionClass.getMethod(
            CryptoUtils.decode("", (PadProvider.seed() xor nameKey).toShort()),
            *paramTypes
        )
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Builds the request and answers with its JSON through the callback held by the companion
        run fallback@{
            // The try expression produces the reply arguments or exits the run block through
            // return@fallback.
            val responseArgs = try {
                val result = arrayOfNulls<Any>(1)
                val api = IDSecurityApiImpl()
                val commonParams = CommonParamsRequest()
                commonParams.setAppId(appId)
                commonParams.setChannel(channel)
                commonParams.setForwaredIp(forwardedIp)
                commonParams.setUserAgent(userAgent)
                val userData = CommonUserDataRequest()
                userData.enterpriseCode = enterpriseCode
                userData.userId = userId
                userData.userType = userType
                val currentActivity: Activity? = reactApplicationContext.currentActivity
                val contextActivity: Activity? = reactApplicationContext.currentActivity
                // The result is typed as IDSecurityApiImpl.GenerateDeviceStatusRequestResult. null
                // is passed as the last SDK argument.
                val statusResult: IDSecurityApiImpl.GenerateDeviceStatusRequestResult = api.generateDeviceStatusRequest(
                    currentActivity!!,
                    contextActivity!!,
                    commonParams,
                    userData,
                    null
                )
                // Only deviceStatusRequest is serialized. A null field becomes the text null.
                result[0] = Gson().toJson(statusResult.deviceStatusRequest)
                result
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            // The holder class name takes two KeyProvider keys, different from those of the owner
            // class.
            val holderClassName = SigningUtils.reveal(
                "",
                (KeyProvider.seed() xor (0x603d9c10 xor 0x4adec06c xor 0x2ae30ad6)).toShort(),
                (KeyProvider.seed() xor (0x69912aab xor 0x17f47125 xor 0x7e6547df)).toShort()
            )
            val holderClass = try {
                Class.forName(holderClassName)
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            // The getter name takes two MaskProvider keys.
            val getterName = ByteSocketUtils.decode(
                "",
                (MaskProvider.seed() xor (0x7a7685e6 xor 0x168e2f24 xor 0x93077a5f.toInt())).toShort(),
                (MaskProvider.seed() xor (0x68dfa286 xor 0x97203b5b.toInt())).toShort()
            )
            try {
                val getter: Method = holderClass.getMethod(getterName, *noParams)
                val pendingCallback: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(companion, *noArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (pendingCallback as Callback).invoke(*responseArgs)
                // Leaves the method after the success reply, so the error reply below never runs
                // on top of it.
                return
            } catch (e: IllegalViewOperationException) {
                // falls through to the error answer below
            }
        }
        // Answers with a fixed error message
        val errorCompanion = Companion
        // The error holder class is decoded with CryptoUtils.reveal and a ShiftProvider key.
        val errorHolderClass = Class.forName(
            CryptoUtils.reveal("", (ShiftProvider.seed() xor (0x5a58c6b7 xor 0x27e06f62 xor 0x82472ace.toInt())).toShort())
        )
        val errorParams = arrayOf<Class<*>>()
        val errorArgs = arrayOf<Any?>()
        // The error getter name is decoded with ByteUtils and a MaskProvider key.
        val errorGetter: Method = errorHolderClass.getMethod(
            ByteUtils.decode("", (MaskProvider.seed() xor (0x24b8b0d8 xor 0x217d3a59 xor 0xfa3a7fb9.toInt())).toShort()),
            *errorParams
        )
        val errorCallback: Any? = try {
            errorGetter.isAccessible = true
            errorGetter.invoke(errorCompanion, *errorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (errorCallback as Callback).invoke(
            CertificateLoader.decode("", (PadProvider.seed() xor (0x52815547 xor 0x5ae14f7d xor 0x860063e)).toShort())
        )
    }

    /**
     * Fetches a push message for messageSdk and replies with the whole PushMessageResponse as
     * JSON. The structure matches generateUpdateNotificationIdRequest: reflected hand-off, then a
     * labelled run block that returns from the method on success, then a fixed decoded message
     * when the block is left early.
     */
    @ReactMethod
    @Throws(Throwable::class)
    fun getMessage(
        messageSdk: String,
        callback: Callback
    ) {
        // Hands the callback to the companion through reflection
        val companion = Companion
        // classKey from XorKeyProvider is applied to SaltProvider's value as the first ZipUtil
        // key.
        val classKey = XorKeyProvider.seed() xor (0x121e9a6b xor 0xae7a2190.toInt())
        val companionClass = Class.forName(
            ZipUtil.reveal(
                "",
                (SaltProvider.seed() xor classKey).toShort(),
                (SaltProvider.seed() xor (0x4dcc7497 xor 0x4dcc7443)).toShort()
            )
        )
        // The two parameter type keys come from SaltProvider and PadProvider and are both applied
        // to OffsetProvider's value.
        val paramKey = SaltProvider.seed() xor 0x6e447c20
        val paramKey1 = PadProvider.seed() xor 0x5fef003b
        val paramTypes = arrayOf<Class<*>>(
            Class.forName(
                DataUtils.decode("", (OffsetProvider.seed() xor paramKey).toShort(), (OffsetProvider.seed() xor paramKey1).toShort())
            )
        )
        val args = arrayOf<Any?>(callback)
        // Decodes the method name with the shared key table
        val methodNameShift = (SaltProvider.seed() xor (0x666e835f xor 0x666e9f86)).toShort()
        // The method name's shift is one SaltProvider-derived value combined with the position and
        // a shared key table.
        val methodNameCodes = IntArray("".length)
        val methodNameIterator = app.security.CodePointIterator("")
        var methodNameLength = 0
        while (methodNameIterator.hasNext()) {
            val codePoint = methodNameIterator.next()
            val decoder = CharDecoder.of(codePoint)
            // Each code point loses (keys entry xor (methodNameShift + index)). With
            // methodNameShift 8, index 2 subtracts the entry xor 10, and the entry itself cycles
            // with index % size.
            methodNameCodes[methodNameLength] = decoder.fromIndex(
                decoder.toIndex(codePoint) -
                    (app.security.KeyTable.keys[methodNameLength % app.security.KeyTable.keys.size] xor (methodNameShift + methodNameLength))
            )
            methodNameLength++
        }
        // If the decoded name and parameter type match no public method, NoSuchMethodException is
        // thrown before the callback is handed over.
        val method: Method = companionClass.getMethod(String(methodNameCodes, 0, methodNameLength), *paramTypes)
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Fetches the message and answers with its JSON through the callback held by the companion
        run fallback@{
            // As in the other run-block methods, the try yields a one-element argument array or
            // leaves the block with return@fallback.
            val responseArgs = try {
                val result = arrayOfNulls<Any>(1)
                val api = IDSecurityApiImpl()
                val currentActivity: Activity? = reactApplicationContext.currentActivity
                val contextActivity: Activity? = reactApplicationContext.currentActivity
                // messageSdk is passed unchanged as the third argument, after the two activity
                // references.
                val messageResponse: PushMessageResponse = api.getMessage(currentActivity!!, contextActivity!!, messageSdk)
                // The whole PushMessageResponse is serialized.
                result[0] = Gson().toJson(messageResponse)
                result
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            // CipherUtils decodes the holder class with one XorKeyProvider key.
            val holderClassName = CipherUtils.decode(
                "",
                (XorKeyProvider.seed() xor (0x66f3bc5e xor 0xe138df xor 0x99ed283f.toInt())).toShort()
            )
            val holderClass = try {
                Class.forName(holderClassName)
            } catch (e: IllegalViewOperationException) {
                return@fallback
            }
            val noParams = arrayOf<Class<*>>()
            val noArgs = arrayOf<Any?>()
            // DataUtils.reveal decodes the getter name with one ShiftProvider key.
            val getterName = DataUtils.reveal("", (ShiftProvider.seed() xor (0x29b13b79 xor 0xd64ec28b.toInt())).toShort())
            try {
                val getter: Method = holderClass.getMethod(getterName, *noParams)
                val pendingCallback: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(companion, *noArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (pendingCallback as Callback).invoke(*responseArgs)
                // Ends the method after the success reply.
                return
            } catch (e: IllegalViewOperationException) {
                // falls through to the error answer below
            }
        }
        // Answers with a fixed error message
        val errorCompanion = Companion
        // NetworkHelper decodes the error holder class from two SaltProvider keys.
        val errorHolderClass = Class.forName(
            NetworkHelper.decode(
                "",
                (SaltProvider.seed() xor (0x3760f065 xor 0x2305f1f7 xor 0x146556f2)).toShort(),
                (SaltProvider.seed() xor (0x52a2c431 xor 0x20ec1b xor 0x52824990)).toShort()
            )
        )
        val errorParams = arrayOf<Class<*>>()
        val errorArgs = arrayOf<Any?>()
        // CipherUtils.reveal decodes the error getter name with a MaskProvider key.
        val errorGetter: Method = errorHolderClass.getMethod(
            CipherUtils.reveal("", (MaskProvider.seed() xor (0x6ea8a1d3 xor 0x91576c31.toInt())).toShort()),
            *errorParams
        )
        val errorCallback: Any? = try {
            errorGetter.isAccessible = true
            errorGetter.invoke(errorCompanion, *errorArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (errorCallback as Callback).invoke(
            AppUtils.reveal("", (SeedProvider.seed() xor (0x13c4ef64 xor 0x1eb8fd xor 0xec25ea96.toInt())).toShort())
        )
    }




    // GET Pending Transactions
    @ReactMethod
    @Throws(Throwable::class)
    fun getPendingBackgroundTransactions(callback: Callback) {
        // Replies with the transaction data held by IDTransactionPersistence. The callback is
        // handed to a reflected companion method, the persistence result is serialized with Gson,
        // and the JSON goes through a callback fetched by a reflected getter. On
        // IllegalViewOperationException, a fallback class and getter supply a callback that
        // receives a decoded message.
        val companion = Companion
        // Passes the callback to a companion method looked up by reflection
        val ownerSeed = SeedProviderZ.value() xor 0x5fef0c8a
        // The owner class key comes from SeedProviderZ, through ownerSeed, and SeedProviderE.
        val ownerClass = Class.forName(
            app.security.StringDecoder.decode("", (SeedProviderE.value() xor ownerSeed).toShort())
        )
        val paramTypes = arrayOfNulls<Class<*>>(1)
        // The two parameter type keys both start from SeedProviderE and are then applied to
        // SeedProviderA's value.
        val typeFirstSeed = SeedProviderE.value() xor 0x91bbb0b1.toInt()
        val typeSecondSeed = SeedProviderE.value() xor 0x91bb865c.toInt()
        paramTypes[0] = Class.forName(
            StringDecipher.unmask(
                "",
                (SeedProviderA.value() xor typeFirstSeed).toShort(),
                (SeedProviderA.value() xor typeSecondSeed).toShort()
            )
        )
        val args = arrayOf<Any?>(callback)
        val nameSeed = XorKeyProviderQY.value() xor 0xbc64d76b.toInt()
        // nameOffset and nameStep both derive from SeedProviderE. nameStep also folds in
        // XorKeyProviderQY through nameSeed.
        val nameOffset = (SeedProviderE.value() xor (0x3de3b705 xor 0x2e0e43ae xor 0x13ede244)).toShort()
        val nameStep = (SeedProviderE.value() xor nameSeed).toShort()
        val nameCodePoints = IntArray("".length)
        val nameIterator = app.security.CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNext()) {
            val codePoint = nameIterator.next()
            val decoder = CharDecoder.of(codePoint)
            nameCodePoints[nameLength] =
                decoder.fromValue(nameOffset + nameLength + decoder.toValue(codePoint) + nameStep)
            nameLength++
        }
        // The decoded name and the single parameter type must match a public method of the owner
        // class.
        val method: Method = ownerClass.getMethod(String(nameCodePoints, 0, nameLength), *paramTypes)
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Only IllegalViewOperationException is caught. Other failures from persistence, Gson or
        // reflection propagate.
        try {
            val currentActivity = reactApplicationContext.currentActivity
            reactApplicationContext.currentActivity
            val persistence = IDTransactionPersistence()
            // currentActivity is passed as read, and Gson serializes whatever getTransactionsJson
            // returns into the reply text.
            val transactionsJson = Gson().toJson(persistence.getTransactionsJson(currentActivity))
            // Answers through the callback handed out by the companion
            val holderClass = Class.forName(
                app.security.StringDecoder.unmask(
                    "",
                    (SeedProviderE.value() xor (0x2fa966f6 xor 0x5d08c788 xor 0x72a1ba7d)).toShort()
                )
            )
            // StringDemangler decodes the getter name with an XorKeyProviderQY key. The empty
            // parameter array requests a no-argument method.
            val getter: Method = holderClass.getMethod(
                StringDemangler.decode(
                    "",
                    (XorKeyProviderQY.value() xor (0x66d9a516 xor 0x99261e14.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            // The getter is invoked on companion with no arguments, and its result is cast to
            // Callback on the next line.
            val result: Any? = try {
                getter.isAccessible = true
                getter.invoke(companion, *arrayOfNulls<Any>(0))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (result as Callback).invoke(transactionsJson)
        } catch (e: IllegalViewOperationException) {
            // Falls back to a decoded message when the view operation fails
            val holderSeed = (SeedProviderE.value() xor (0xdffc0c1 xor 0x17f5c3fb xor 0x1a0a6a5c)).toShort()
            // The fallback class name is decoded inline, with a subtractive shift built from
            // holderSeed.
            val holderCodePoints = IntArray("".length)
            val holderIterator = app.security.CodePointIterator("")
            var holderLength = 0
            while (holderIterator.hasNext()) {
                val codePoint = holderIterator.next()
                val decoder = CharDecoder.of(codePoint)
                holderCodePoints[holderLength] =
                    decoder.fromValue(decoder.toValue(codePoint) - (holderSeed + holderSeed + holderSeed + holderLength))
                holderLength++
            }
            val fallbackClass = Class.forName(String(holderCodePoints, 0, holderLength))
            val fallbackGetter: Method = fallbackClass.getMethod(
                StringDeobfuscator.decode(
                    "",
                    (SeedProviderV.value() xor (0x48a32db1 xor 0x22827acc xor 0x95de993d.toInt())).toShort(),
                    (SeedProviderV.value() xor (0x64b0be33 xor 0x9b4f4c58.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            // The fallback getter runs on Companion with no arguments.
            val fallbackResult: Any? = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion, *arrayOfNulls<Any>(0))
            } catch (e2: InvocationTargetException) {
                throw e2.cause!!
            }
            (fallbackResult as Callback).invoke(
                StringDescrambler.decode(
                    "",
                    (SeedProviderJ.value() xor (0x6cfdb713 xor 0x6cfdc00a)).toShort(),
                    (SeedProviderJ.value() xor (0x7648f9fd xor 0x6588300a xor 0x13c0e703)).toShort()
                )
            )
        }
    }

    // GET Transactions
    @ReactMethod
    @Throws(Throwable::class)
    fun getTransactions(callback: Callback) {
        // Replies with the same IDTransactionPersistence data as getPendingBackgroundTransactions,
        // through the same hand-off and fetch steps. The class names, getter names and keys
        // differ.
        val companion = Companion
        // Passes the callback to a companion method looked up by reflection
        val ownerSeed = SeedProviderV.value() xor (0x6c5f5530 xor 0x180e02f4)
        // StringUnmasker decodes the owner class from two SeedProviderA keys, the first mixed with
        // SeedProviderV through ownerSeed.
        val ownerClass = Class.forName(
            StringUnmasker.decode(
                "",
                (SeedProviderA.value() xor ownerSeed).toShort(),
                (SeedProviderA.value() xor (0x3359289b xor 0xcca6a060.toInt())).toShort()
            )
        )
        val paramTypes = arrayOfNulls<Class<*>>(1)
        // typeSeed comes from SeedProviderN and is the only key of the parameter type loop below.
        val typeSeed = (SeedProviderN.value() xor (0x779003b3 xor 0x886ffed7.toInt())).toShort()
        val typeCodePoints = IntArray("".length)
        val typeIterator = app.security.CodePointIterator("")
        var typeLength = 0
        while (typeIterator.hasNext()) {
            val codePoint = typeIterator.next()
            val decoder = CharDecoder.of(codePoint)
            // Each code point loses (keys entry xor (typeSeed + index)). With typeSeed 6, index 2
            // subtracts the entry xor 8.
            typeCodePoints[typeLength] = decoder.fromValue(
                decoder.toValue(codePoint) - (app.security.KeyTable.keys[typeLength % app.security.KeyTable.keys.size] xor (typeSeed + typeLength))
            )
            typeLength++
        }
        paramTypes[0] = Class.forName(String(typeCodePoints, 0, typeLength))
        val args = arrayOf<Any?>(callback)
        // StringUnscrambler decodes the setter name from one XorKeyProviderQY key.
        val method: Method = ownerClass.getMethod(
            StringUnscrambler.decode(
                "",
                (XorKeyProviderQY.value() xor (0x1e634db0 xor 0xe19cbb5b.toInt())).toShort()
            ),
            *paramTypes
        )
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // As in the pending-transaction method, only IllegalViewOperationException switches to the
        // fallback reply.
        try {
            val currentActivity = reactApplicationContext.currentActivity
            reactApplicationContext.currentActivity
            val persistence = IDTransactionPersistence()
            // The persistence result is serialized with Gson before any reflective lookup, so a
            // serialization failure stops the method before the callback is fetched.
            val transactionsJson = Gson().toJson(persistence.getTransactionsJson(currentActivity))
            // Answers through the callback handed out by the companion
            val holderSeed = (SeedProviderJ.value() xor (0x64087fc5 xor 0x640846bc)).toShort()
            // The holder class name is decoded inline with a SeedProviderJ-derived key.
            val holderCodePoints = IntArray("".length)
            val holderIterator = app.security.CodePointIterator("")
            var holderLength = 0
            while (holderIterator.hasNext()) {
                val codePoint = holderIterator.next()
                val decoder = CharDecoder.of(codePoint)
                holderCodePoints[holderLength] =
                    decoder.fromValue(holderSeed + holderSeed + holderSeed + holderLength + decoder.toValue(codePoint))
                holderLength++
            }
            val holderClass = Class.forName(String(holderCodePoints, 0, holderLength))
            // StringRestorer decodes the getter name from two SeedProviderZ keys.
            val getter: Method = holderClass.getMethod(
                StringRestorer.decode(
                    "",
                    (SeedProviderZ.value() xor (0x69238967 xor 0x6923f627)).toShort(),
                    (SeedProviderZ.value() xor (0x4eabfc31 xor 0x254a36d8 xor 0x6be1803c)).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            // The fetched value must be a Callback, or the cast below throws.
            val result: Any? = try {
                getter.isAccessible = true
                getter.invoke(companion, *arrayOfNulls<Any>(0))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (result as Callback).invoke(transactionsJson)
        } catch (e: IllegalViewOperationException) {
            // Falls back to a decoded message when the view operation fails
            val fallbackClass = Class.forName(
                StringUnscrambler.unmask(
                    "",
                    (SeedProviderN.value() xor (0x689e4bd8 xor 0x9761b30c.toInt())).toShort()
                )
            )
            // StringDescrambler.unmask decodes the fallback getter name with one SeedProviderV
            // key.
            val fallbackGetter: Method = fallbackClass.getMethod(
                StringDescrambler.unmask(
                    "",
                    (SeedProviderV.value() xor (0x54ad89ac xor 0x67f10a65 xor 0xcca302a8.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            // The fallback getter runs on Companion with no arguments.
            val fallbackResult: Any? = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion, *arrayOfNulls<Any>(0))
            } catch (e2: InvocationTargetException) {
                throw e2.cause!!
            }
            (fallbackResult as Callback).invoke(
                StringDecipher.decode(
                    "",
                    (SeedProviderJ.value() xor (0x397fe119 xor 0xde47694 xor 0x349baaf2)).toShort(),
                    (SeedProviderJ.value() xor (0x38479b8e xor 0x3847ff5d)).toShort()
                )
            )
        }
    }

    // GET UUID Device
    // Returns the device UUID from the IDNow security SDK
    @ReactMethod
    @Throws(Throwable::class)
    fun getUUIDDevice(callback: Callback) {
        // After the reflected hand-off, getDeviceUUID is called with the current activity twice.
        // Its return value goes to the fetched callback as is, without Gson serialization.
        val companion = Companion
        // Passes the callback to a companion method looked up by reflection
        val ownerSeed = SeedProviderJ.value() xor (0x1892c5bf xor 0x1cb9e034)
        // The owner class key mixes SeedProviderJ, through ownerSeed, with SeedProviderX.
        val ownerClass = Class.forName(
            app.security.StringDecoder.decode("", (SeedProviderX.value() xor ownerSeed).toShort())
        )
        val paramTypes = arrayOfNulls<Class<*>>(1)
        // typeSeed from SeedProviderA is applied to SeedProviderV's value as the first of two
        // unmask keys.
        val typeSeed = SeedProviderA.value() xor (0x12fd8a77 xor 0xaafffe94.toInt())
        paramTypes[0] = Class.forName(
            StringDecipher.unmask(
                "",
                (SeedProviderV.value() xor typeSeed).toShort(),
                (SeedProviderV.value() xor (0x6420e58c xor 0x9bdf03f4.toInt())).toShort()
            )
        )
        val args = arrayOf<Any?>(callback)
        // nameSeed from SeedProviderZ is applied to SeedProviderN's value as the first
        // StringRevealer key.
        val nameSeed = SeedProviderZ.value() xor (0x4e6a9233 xor 0xee7a3c08.toInt())
        val method: Method = ownerClass.getMethod(
            StringRevealer.decode(
                "",
                (SeedProviderN.value() xor nameSeed).toShort(),
                (SeedProviderN.value() xor (0x112dd63c xor 0xeed23822.toInt())).toShort()
            ),
            *paramTypes
        )
        try {
            method.isAccessible = true
            method.invoke(companion, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Only IllegalViewOperationException is caught. A null activity makes !! throw past the
        // handler.
        try {
            val idSecuritySDKAPI = IDSecurityApiImpl()
            val currentActivity = reactApplicationContext.currentActivity
            val secondActivity = reactApplicationContext.currentActivity
            // Whatever getDeviceUUID returns is handed straight to Callback.invoke, so it must be
            // a type the React Native bridge can pass to JavaScript.
            val additionalData = idSecuritySDKAPI.getDeviceUUID(currentActivity!!, secondActivity!!)
            // Answers through the callback handed out by the companion
            val holderClass = Class.forName(
                app.security.StringDecoder.unmask(
                    "",
                    (XorKeyProviderQY.value() xor (0x4e42bd5c xor 0x5fdde90f xor 0xee60edee.toInt())).toShort()
                )
            )
            // StringDemangler decodes the getter name with one SeedProviderZ key.
            val getter: Method = holderClass.getMethod(
                StringDemangler.decode(
                    "",
                    (SeedProviderZ.value() xor (0x1274accb xor 0xbea9532 xor 0x199e2d7e)).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val result: Any? = try {
                getter.isAccessible = true
                getter.invoke(companion, *arrayOfNulls<Any>(0))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (result as Callback).invoke(additionalData)
        } catch (e: IllegalViewOperationException) {
            // Falls back to a decoded message when the view operation fails
            val fallbackClass = Class.forName(
                StringUnwrapper.decode(
                    "",
                    (SeedProviderX.value() xor (0x2bfcffd6 xor 0x490bf21d xor 0x62f70883)).toShort()
                )
            )
            // The fallback getter name takes two SeedProviderA keys.
            val fallbackGetter: Method = fallbackClass.getMethod(
                StringDeobfuscator.decode(
                    "",
                    (SeedProviderA.value() xor (0x34be761a xor 0x36092785 xor 0xfd489b38.toInt())).toShort(),
                    (SeedProviderA.value() xor (0x5685618e xor 0xa97ad637.toInt())).toShort()
                ),
                *arrayOfNulls<Class<*>>(0)
            )
            val fallbackResult: Any? = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion, *arrayOfNulls<Any>(0))
            } catch (e2: InvocationTargetException) {
                throw e2.cause!!
            }
            (fallbackResult as Callback).invoke(
                StringDescrambler.decode(
                    "",
                    (SeedProviderX.value() xor (0x6c9b0ed2 xor 0x5d210ec3 xor 0x31ba7dc5)).toShort(),
                    (SeedProviderX.value() xor (0x1f741562 xor 0x1f742307)).toShort()
                )
            )
        }
    }




    /**
     * Passes an init-enrollment server response back into the SDK. The four strings fill an
     * InitEnrollmentResponse, processInitEnrollmentResponse returns a result that is serialized
     * with Gson, and the JSON goes through a callback fetched by a reflected getter. The callback
     * is handed over first through a setter whose parameter type is itself decoded. On
     * IllegalViewOperationException, a fallback getter's callback receives a decoded message.
     */
    @ReactMethod
    fun processInitEnrollmentResponse(
        code: String,
        descriptionStr: String,
        uuidTransaction: String,
        serverEnrollmentKey: String,
        callback: Callback
    ) {
        // Hands the callback to the companion object through reflection
        val companionClass = Class.forName(
            app.security.StringDecoder.decode(
                "",
                (SeedProviderE.seed() xor (0x36d21d9f xor 0x26b99a78 xor 0x106b8303)).toShort()
            )
        )
        // The callback's class is decoded separately and later passed as the setter's exact
        // parameter type.
        val callbackClass = Class.forName(
            NameDecoder.decode(
                "",
                (SeedProviderE.seed() xor (0x6948d74d xor 0x325550cc xor 0x5b1dd38e)).toShort()
            )
        )
        // setterOffset and setterShift are both SeedProviderA.seed() xor-ed with keys built from
        // XorKeyProvider and SeedProviderA, respectively, then truncated to 16 bits.
        val setterSeed = XorKeyProvider.key() xor 0x439b4a26
        val setterShiftSeed = SeedProviderA.seed() xor (0x17fb2d39 xor 0xaff92595.toInt())
        val setterOffset = (SeedProviderA.seed() xor setterSeed).toShort()
        val setterShift = (SeedProviderA.seed() xor setterShiftSeed).toShort()
        // Decodes the setter's name
        val setterChars = IntArray("".length)
        val setterIterator = app.security.CodePointIterator("")
        var setterLength = 0
        while (setterIterator.hasNext()) {
            val codePoint = setterIterator.next()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Each code point loses setterOffset plus its index and gains setterShift. With 5 and
            // 2, index 3 moves down by 6.
            setterChars[setterLength] =
                decoder.fromValue(decoder.toValue(codePoint) - (setterOffset + setterLength) + setterShift)
            setterLength++
        }
        // getMethod receives callbackClass directly, so the setter must declare exactly that type
        // as its single parameter.
        val setter = companionClass.getMethod(String(setterChars, 0, setterLength), callbackClass)
        try {
            setter.isAccessible = true
            // The callback is passed directly as the argument on Companion.
            setter.invoke(Companion, callback)
        } catch (invocation: InvocationTargetException) {
            throw invocation.cause!!
        }

        try {
            val idSecurityApi = IDSecurityApiImpl()
            // The SDK result is serialized in full. Both activity arguments are the current
            // activity, and a detached activity makes !! throw past the handler.
            val result = Gson().toJson(
                idSecurityApi.processInitEnrollmentResponse(
                    reactApplicationContext.currentActivity!!,
                    reactApplicationContext.currentActivity!!,
                    InitEnrollmentResponse().apply {
                        // The four arguments map one to one onto the response's setters. The order
                        // of these calls does not affect the result.
                        setCode(code)
                        setDescriptionStr(descriptionStr)
                        setServerEnrollmentKey(serverEnrollmentKey)
                        setUuidTransaction(uuidTransaction)
                    }
                )
            )
            // Fetches the callback held by the companion object
            val getterClass = Class.forName(
                StringUnscrambler.decode(
                    "",
                    (SeedProviderV.seed() xor (0x775784f0 xor 0xdd2e4d4 xor 0x857a81ec.toInt())).toShort(),
                    (SeedProviderV.seed() xor (0x63f51543 xor 0x9c0ab7a1.toInt())).toShort()
                )
            )
            // getterOffset and getterStep both come from SeedProviderA with different
            // three-constant mixes.
            val getterOffset = (SeedProviderA.seed() xor (0x6d7ba75b xor 0x73caec2b xor 0xe14ed11b.toInt())).toShort()
            val getterStep = (SeedProviderA.seed() xor (0x6b52404c xor 0x4c7f87f9 xor 0xd8d250bb.toInt())).toShort()
            // Decodes the getter's name
            val getterChars = IntArray("".length)
            val getterIterator = app.security.CodePointIterator("")
            var getterLength = 0
            while (getterIterator.hasNext()) {
                val codePoint = getterIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // Each code point loses (KEYS entry xor (index * getterStep + getterOffset)). With
                // getterStep 2 and getterOffset 1, index 3 subtracts the entry xor 7.
                getterChars[getterLength] = decoder.fromValue(
                    decoder.toValue(codePoint) -
                        (app.security.KeyTable.KEYS[getterLength % app.security.KeyTable.KEYS.size].toInt() xor
                            (getterLength * getterStep + getterOffset))
                )
                getterLength++
            }
            // The getter takes no parameters, so only a public no-argument method matches.
            val getter = getterClass.getMethod(String(getterChars, 0, getterLength))
            val storedCallback = try {
                getter.isAccessible = true
                getter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            (storedCallback as Callback).invoke(result)
        } catch (e: IllegalViewOperationException) {
            // ClassNameDecoder decodes the fallback class from two SeedProviderX keys.
            val fallbackClass = Class.forName(
                ClassNameDecoder.decode(
                    "",
                    (SeedProviderX.seed() xor (0x3d619e6c xor 0x26af119b xor 0x1bcecbbe)).toShort(),
                    (SeedProviderX.seed() xor (0x5514c774 xor 0x55148eb3)).toShort()
                )
            )
            // NameDecoder.unmask decodes the fallback getter with one XorKeyProvider key.
            val fallbackGetter = fallbackClass.getMethod(
                NameDecoder.unmask(
                    "",
                    (XorKeyProvider.key() xor (0x92401a xor 0xff6d8fc0.toInt())).toShort()
                )
            )
            // The fallback getter runs on Companion, and its result is cast to Callback for the
            // decoded message.
            val fallbackCallback = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            (fallbackCallback as Callback).invoke(
                MessageDecoder.decode(
                    "",
                    (SeedProviderN.seed() xor (0x69c9c037 xor 0x96365ffc.toInt())).toShort()
                )
            )
        }
    }

    /**
     * Passes a finish-enrollment server response back into the SDK. The five strings fill a
     * FinishEnrollmentResponse, and the result of processFinishEnrollmentResponse is sent as JSON
     * through a reflected getter's callback. The callback hand-off uses a setter whose parameter
     * type is decoded separately. On IllegalViewOperationException, a fallback callback receives a
     * message decoded character by character.
     */
    @ReactMethod
    fun processfinishEnrollmentResponse(
        code: String,
        descriptionStr: String,
        finalScoring: String,
        seed: String,
        serverEnrollmentKey2: String,
        callback: Callback
    ) {
        // Hands the callback to the companion object through reflection
        val companionClass = Class.forName(
            app.security.LiteralDecoder.unmask(
                "",
                (SeedProviderJ.seed() xor (0x237ae8f7 xor 0x237aa724)).toShort()
            )
        )
        // callbackSeed from SeedProviderV becomes the second key for the callback class, applied
        // to SeedProviderE's value.
        val callbackSeed = SeedProviderV.seed() xor 0x8baefb2e.toInt()
        val callbackClass = Class.forName(
            PairKeyDecoder.decode(
                "",
                (SeedProviderE.seed() xor (0x53c6575d xor 0x53c678cd)).toShort(),
                (SeedProviderE.seed() xor callbackSeed).toShort()
            )
        )
        // setterSeed from SeedProviderX becomes the second TextDecoder key, applied to
        // SeedProviderA's value.
        val setterSeed = SeedProviderX.seed() xor 0xcc75a9f8.toInt()
        val setter = companionClass.getMethod(
            app.security.TextDecoder.decode(
                "",
                (SeedProviderA.seed() xor (0xad1d099 xor 0xf52e2986.toInt())).toShort(),
                (SeedProviderA.seed() xor setterSeed).toShort()
            ),
            callbackClass
        )
        // The hand-off must succeed before the SDK call. A failure here rethrows the target's own
        // exception.
        try {
            setter.isAccessible = true
            setter.invoke(Companion, callback)
        } catch (invocation: InvocationTargetException) {
            throw invocation.cause!!
        }

        try {
            // A new IDSecurityApiImpl is created for this call, and the current activity is passed
            // twice.
            val result = Gson().toJson(
                IDSecurityApiImpl().processFinishEnrollmentResponse(
                    reactApplicationContext.currentActivity!!,
                    reactApplicationContext.currentActivity!!,
                    FinishEnrollmentResponse().apply {
                        // Each argument sets the matching response field. seed and finalScoring
                        // are passed as strings, as received.
                        setCode(code)
                        setDescriptionStr(descriptionStr)
                        setServerEnrollmentKey2(serverEnrollmentKey2)
                        setSeed(seed)
                        setFinalScoring(finalScoring)
                    }
                )
            )
            // Fetches the callback held by the companion object
            val getterClass = Class.forName(
                app.security.LiteralDecoder.decode(
                    "",
                    (SeedProviderN.seed() xor (0x4a8f4b5c xor 0x408e7691 xor 0xf5feec34.toInt())).toShort()
                )
            )
            // The getter name is decoded with one XorKeyProvider key, and the lookup takes no
            // parameter types.
            val getter = getterClass.getMethod(
                app.security.StringDecoder.decode(
                    "",
                    (XorKeyProvider.key() xor (0x6b8fde37 xor 0x94707e92.toInt())).toShort()
                )
            )
            val storedCallback = try {
                getter.isAccessible = true
                getter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            (storedCallback as Callback).invoke(result)
        } catch (e: IllegalViewOperationException) {
            // NameDecoder decodes the fallback class with one SeedProviderA key.
            val fallbackClass = Class.forName(
                NameDecoder.decode(
                    "",
                    (SeedProviderA.seed() xor (0x4330a231 xor 0xbccf3c3b.toInt())).toShort()
                )
            )
            // MethodNameDecoder takes two SeedProviderX keys for the fallback getter.
            val fallbackGetter = fallbackClass.getMethod(
                MethodNameDecoder.decode(
                    "",
                    (SeedProviderX.seed() xor (0x62533948 xor 0x79c08714 xor 0x1b9380a3)).toShort(),
                    (SeedProviderX.seed() xor (0x54055c7f xor 0x54056195)).toShort()
                )
            )
            val fallbackResult = try {
                fallbackGetter.isAccessible = true
                fallbackGetter.invoke(Companion)
            } catch (invocation: InvocationTargetException) {
                throw invocation.cause!!
            }
            // The cast happens before the message is decoded, so a wrong getter result fails
            // before any decoding work.
            val fallbackCallback = fallbackResult as Callback
            // messageOffset and messageStep both derive from SeedProviderE with different
            // three-constant mixes.
            val messageOffset = (SeedProviderE.seed() xor (0xbf8ed9b xor 0x6bb09d67 xor 0x6048146e)).toShort()
            val messageStep = (SeedProviderE.seed() xor (0x7d3941e8 xor 0x61a32fb6 xor 0x1c9a2fdd)).toShort()
            // Decodes the error message
            val messageChars = IntArray("".length)
            val messageIterator = app.security.CodePointIterator("")
            var messageLength = 0
            while (messageIterator.hasNext()) {
                val codePoint = messageIterator.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                messageChars[messageLength] =
                    decoder.fromValue(decoder.toValue(codePoint) - (messageLength * messageStep xor messageOffset.toInt()))
                messageLength++
            }
            // The decoded message is the only reply on this path.
            fallbackCallback.invoke(String(messageChars, 0, messageLength))
        }
    }


    /**
     * Resolves the ZoOm auth-data routine by reflection and runs it on the UI thread.
     */
    @ReactMethod
    fun retrieveZoomAuthData(
        clientId: String,
        sessionToken: String,
        deviceId: String,
        mobileNumber: String,
        userId: String,
        callback: Callback
    ) {
        // currentActivity is read before posting to the UI thread. If no activity is attached, !!
        // throws on the calling thread and nothing is posted.
        val currentActivity = reactApplicationContext.currentActivity!!
        val suite = this
        // Activity.runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. Exceptions thrown inside are raised on the UI thread and never reach
        // JavaScript.
        currentActivity.runOnUiThread {
            val classSeed = SeedProviderN.seed() xor 0xce769f7e.toInt()
            // NetworkHelper decodes the target class from two SeedProviderZ keys, the second mixed
            // with SeedProviderN through classSeed.
            val targetClass = Class.forName(
                NetworkHelper.decodeOffsetString(
                    "",
                    (SeedProviderZ.seed() xor (0x3fdb1f74 xor 0x3fdb7d27)).toShort(),
                    (SeedProviderZ.seed() xor classSeed).toShort()
                )
            )

            // Parameter types of the target method, decoded one by one
            val parameterTypes = arrayOfNulls<Class<*>>(0x6f5fcab3 xor 0x6f5fcab4)
            // The parameter array built just above has seven slots, because 0x6f5fcab3 xor
            // 0x6f5fcab4 = 0xb3 xor 0xb4 = 7. That matches the seven arguments assembled later.
            val firstTypeSeed = SeedProviderV.seed() xor 0x745122c1
            val firstTypeKey = (SeedProviderV.seed() xor (0x5199682e xor 0x12185bba xor 0xbc7ee2fd.toInt())).toShort()
            val firstTypeStep = (SeedProviderV.seed() xor firstTypeSeed).toShort()
            val firstTypeCodePoints = IntArray("".length)
            val firstTypeIterator = CodePointIterator("")
            var firstTypeLength = 0
            while (firstTypeIterator.hasNext()) {
                val codePoint = firstTypeIterator.next()
                val decoder = guard.CharDecoder.forCodePoint(codePoint)
                val offset = decoder.toValue(codePoint)
                // The new code is (KEYS entry xor (2 * firstTypeKey + index * firstTypeStep)) +
                // the code point's value. With firstTypeKey 3 and firstTypeStep 1, index 2 uses
                // the entry xor 8.
                firstTypeCodePoints[firstTypeLength] = decoder.fromValue(
                    (KeyTable.KEYS[firstTypeLength % KeyTable.KEYS.size] xor (firstTypeKey + firstTypeKey + firstTypeLength * firstTypeStep)) + offset
                )
                firstTypeLength++
            }
            // Slots 0 and 1 are filled at fixed positions. The other slot positions are partly
            // computed from seeds at run time.
            parameterTypes[0] = Class.forName(String(firstTypeCodePoints, 0, firstTypeLength))
            parameterTypes[1] = Class.forName(
                CertificateLoader.decodeKeyed("", (SeedProviderA.seed() xor (0x4a253ebc xor 0xb5daab6e.toInt())).toShort())
            )
            // thirdTypeIndex is computed from SeedProviderA, so which slot it fills depends on
            // that provider's value.
            val thirdTypeIndex = SeedProviderA.seed() xor 0x47fd9457
            val thirdTypeSeed = guard.XorKeyProvider.seed() xor 0xbc64c877.toInt()
            parameterTypes[thirdTypeIndex] = Class.forName(
                CipherUtils.decodeWithKey("", (SeedProviderX.seed() xor thirdTypeSeed).toShort())
            )
            // fourthTypeIndex comes from SeedProviderN. Its key, fourthTypeKey, comes from
            // SeedProviderA.
            val fourthTypeIndex = SeedProviderN.seed() xor (0x651393e xor 0xc827d2dc.toInt())
            val fourthTypeKey = (SeedProviderA.seed() xor (0x519063e1 xor 0xae6feaa0.toInt())).toShort()
            val fourthTypeCodePoints = IntArray("".length)
            val fourthTypeIterator = CodePointIterator("")
            var fourthTypeLength = 0
            while (fourthTypeIterator.hasNext()) {
                val codePoint = fourthTypeIterator.next()
                val decoder = guard.CharDecoder.forCodePoint(codePoint)
                // Each code point gains three times fourthTypeKey plus its index. With
                // fourthTypeKey 2, index 1 moves up by 7.
                fourthTypeCodePoints[fourthTypeLength] = decoder.fromValue(
                    fourthTypeKey + fourthTypeKey + fourthTypeKey + fourthTypeLength + decoder.toValue(codePoint)
                )
                fourthTypeLength++
            }
            parameterTypes[fourthTypeIndex] = Class.forName(String(fourthTypeCodePoints, 0, fourthTypeLength))
            // This slot's index and both decoder keys all come from SeedProviderN.
            parameterTypes[SeedProviderN.seed() xor 0xce76ebe5.toInt()] = Class.forName(
                SigningUtils.decodeString(
                    "",
                    (SeedProviderN.seed() xor (0xe18e526 xor 0x518b2354 xor 0xa06c38c1.toInt())).toShort(),
                    (SeedProviderN.seed() xor (0x39a774e2 xor 0x4fb4152d xor 0x89ecd342.toInt())).toShort()
                )
            )
            parameterTypes[SeedProviderA.seed() xor (0x45236b34 xor 0x2deff64)] = Class.forName(
                CipherUtils.decodeWithAltKey("", (SeedProviderA.seed() xor (0xbad7711 xor 0xf452f1b6.toInt())).toShort())
            )
            // lastTypeIndex is 6, since the three constants cancel to 0x44082a88 xor 0x44082a8e.
            val lastTypeIndex = 0x3abbd789 xor 0x7eb3fd01 xor 0x44082a8e
            val lastTypeKey = (SeedProviderJ.seed() xor (0x2a4593a1 xor 0x2a45d9d0)).toShort()
            val lastTypeCodePoints = IntArray("".length)
            val lastTypeIterator = CodePointIterator("")
            var lastTypeLength = 0
            while (lastTypeIterator.hasNext()) {
                val codePoint = lastTypeIterator.next()
                val decoder = guard.CharDecoder.forCodePoint(codePoint)
                // Each code point loses twice lastTypeKey plus its index. With lastTypeKey 3,
                // index 4 moves down by 10.
                lastTypeCodePoints[lastTypeLength] = decoder.fromValue(
                    decoder.toValue(codePoint) - (lastTypeKey + lastTypeKey + lastTypeLength)
                )
                lastTypeLength++
            }
            // Every slot must hold a class before getDeclaredMethod runs. A slot left null, or two
            // indices that collide, changes the signature looked up.
            parameterTypes[lastTypeIndex] = Class.forName(String(lastTypeCodePoints, 0, lastTypeLength))

            // Arguments in the target method's order: callback, module, then the five strings
            val arguments = arrayOfNulls<Any>(0x2c29900c xor 0x1fb2d132 xor 0x339b4139)
            // The argument array has seven slots, because the three constants cancel to 0x7. The
            // callback goes first and the module second.
            arguments[0] = callback
            // suite is the module instance captured outside the UI-thread block.
            arguments[1] = suite
            // clientId's slot index comes from SeedProviderN, so its position is fixed only at run
            // time.
            arguments[SeedProviderN.seed() xor (0x34cf7ebd xor 0xfab9955e.toInt())] = clientId
            // sessionToken goes in slot 3, because the three constants cancel to 0x212b564e xor
            // 0x212b564d = 3.
            arguments[0x1ca9941b xor 0x3d82c255 xor 0x212b564d] = sessionToken
            // deviceId goes in slot 4 (0x08 xor 0x0c).
            arguments[0x7e398008 xor 0x7e39800c] = deviceId
            // mobileNumber and userId take seed-derived slots from SeedProviderJ and
            // SeedProviderV.
            arguments[SeedProviderJ.seed() xor 0x42b08ed] = mobileNumber
            arguments[SeedProviderV.seed() xor 0x8bae9bcd.toInt()] = userId

            val methodNameSeed = SeedProviderV.seed() xor (0x1cb8790b xor 0x68e95fc3)
            // getDeclaredMethod also finds non-public methods declared directly in the target
            // class, but not inherited ones. The parameter types must match the seven decoded
            // classes exactly.
            val declaredMethod = targetClass.getDeclaredMethod(
                guard.PairKeyDecoder.decode(
                    "",
                    (SeedProviderV.seed() xor (0x79019da7 xor 0x86fe7a1e.toInt())).toShort(),
                    (SeedProviderV.seed() xor methodNameSeed).toShort()
                ),
                *parameterTypes
            )
            try {
                declaredMethod.setAccessible(true)
                // The receiver is null, so the target must be static. For an instance method,
                // reflection throws NullPointerException.
                declaredMethod.invoke(null, *arguments)
            } catch (targetException: InvocationTargetException) {
                throw targetException.cause!!
            }
        }
    }


    /**
     * Starts an onboarding entry point resolved by reflection, on the UI thread, passing the
     * callback, the module and the eleven string arguments. The entry point's class, name and
     * parameter types are all decoded at run time. Any exception it throws is rethrown on the UI
     * thread rather than reported through the callback.
     */
    @ReactMethod
    fun startOnboarding(firstName: String,lastName: String,email: String,
                        language: String,companyId :String, autoIdentAws :String,
                        companyName :String, serviceId :String,
                        primaryColor :String, secondaryColor :String, additionalParameter :String,
                        callback: Callback){
        val context = reactApplicationContext
        // The activity is required before posting; without one, !! throws on the calling thread.
        val activity = context.currentActivity!!
        activity.runOnUiThread() {
            // CipherUtils.decodeWithKey decodes the target class with one SeedProviderJ key.
            val clazz:Class<*> = Class.forName(CipherUtils.decodeWithKey("", (SeedProviderJ.seed() xor (0x145ce0e5 xor 0x4c7a8d76 xor 0x58264a7e)).toShort()))
            // The parameter array's length is computed from XorKeyProviderQY at run time. It must
            // cover every slot index used below, or an ArrayIndexOutOfBoundsException follows.
            val parameterTypes = arrayOfNulls<Class<*>>(XorKeyProviderQY.seed() xor (0x5f79d9f2 xor 0xe31d4113.toInt()))
            val firstTypeKey = SeedProviderV.seed() xor 0x7451569d
            // Slot 0's type key mixes SeedProviderV, through firstTypeKey, with SeedProviderN.
            parameterTypes[0] = Class.forName(DataUtils.decodeString("", (SeedProviderN.seed() xor firstTypeKey).toShort()))

            // Each of the following loops decodes a parameter type name one code point at a time.
            val offsetSeed1 = SeedProviderJ.seed() xor 0x42b21be
            val offset1 = (SeedProviderJ.seed() xor offsetSeed1).toShort()
            val shift1 = (SeedProviderJ.seed() xor (0x6263083a xor 0x62636862)).toShort()
            val codes1 = IntArray("".length)
            val iterator1 = app.security.CodePointIterator("")
            var length1 = 0
            while (iterator1.hasNext()) {
                val codePoint = iterator1.nextInt()
                val decoder = CharDecoder.of(codePoint)
                // Each code point loses offset1 plus its index, then shift1. With offset1 4 and
                // shift1 1, index 2 moves down by 7.
                codes1[length1] = decoder.fromOffset(decoder.offsetOf(codePoint) - (offset1 + length1) - shift1)
                length1++
            }
            parameterTypes[1] = Class.forName(String(codes1, 0, length1))

            val keySeed2 = SeedProviderN.seed() xor (0x25301ef5 xor 0xeb46c716.toInt())
            // This writes slot 2, because 0x3929382f xor 0x3929382d = 2.
            parameterTypes[0x1bfd8b43 xor 0x22d4b36c xor 0x3929382d] = Class.forName(CipherUtils.decodeWithKeyAlt("", (SeedProviderE.seed() xor keySeed2).toShort()))
            // This slot's index and its AppUtils key both come from SeedProviderN.
            parameterTypes[SeedProviderN.seed() xor 0xce76ebe2.toInt()] = Class.forName(AppUtils.decodeString("", (SeedProviderN.seed() xor (0xaa4222a xor 0xf55bb5cf.toInt())).toShort()))

            // slot4 is computed from SeedProviderE, while the loop keys come from SeedProviderZ.
            val slot4 = SeedProviderE.seed() xor 0x6e4413de
            val key4 = (SeedProviderZ.seed() xor (0x50e7db52 xor 0x45377a14 xor 0x15d0822e)).toShort()
            val step4 = (SeedProviderZ.seed() xor (0x2e431040 xor 0x2e430240)).toShort()
            val codes4 = IntArray("".length)
            val iterator4 = app.security.CodePointIterator("")
            var length4 = 0
            while (iterator4.hasNext()) {
                val codePoint = iterator4.nextInt()
                val decoder = CharDecoder.of(codePoint)
                // Each code point gains (index * step4) xor key4. With step4 3 and key4 2, index 1
                // gains 3 xor 2 = 1.
                codes4[length4] = decoder.fromOffset(((length4 * step4) xor key4.toInt()) + decoder.offsetOf(codePoint))
                length4++
            }
            parameterTypes[slot4] = Class.forName(String(codes4, 0, length4))

            // This writes slot 5, since the three constants cancel to 0x169e614c xor 0x169e6149 =
            // 5.
            parameterTypes[0xe6b0d46 xor 0x18f56c0a xor 0x169e6149] = Class.forName(CryptoUtils.decryptStringXor("", (SeedProviderZ.seed() xor (0x31fb9017 xor 0xfbc844a xor 0x3e474d7a)).toShort()))
            // The slot index comes from SeedProviderX. StringUnmasker decodes the class with a
            // SeedProviderJ key.
            parameterTypes[SeedProviderX.seed() xor 0x338a3ef6] = Class.forName(StringUnmasker.unmask("", (SeedProviderJ.seed() xor (0x1a3680e9 xor 0x198af2b3 xor 0x3bc3367)).toShort()))
            // This writes slot 7, since the constants cancel to 0x17e89107 xor 0x17e89100 = 7.
            // DualKeyDecoder takes two SeedProviderV keys.
            parameterTypes[0x4fad98cf xor 0x584509c8 xor 0x17e89100] = Class.forName(DualKeyDecoder.decodeWithKeys("",
                    (SeedProviderV.seed() xor (0x464c493e xor 0xb9b3e903.toInt())).toShort(),
                    (SeedProviderV.seed() xor (0x111a2531 xor 0x5cf79159 xor 0xb212518f.toInt())).toShort()))

            // slot8 is computed from SeedProviderZ. Its offset and shift are both based on
            // SeedProviderX.
            val slot8 = SeedProviderZ.seed() xor (0x239913d6 xor 0x7c767ced)
            val offsetSeed8 = SeedProviderA.seed() xor 0x47fdf363
            val offset8 = (SeedProviderX.seed() xor offsetSeed8).toShort()
            val shift8 = (SeedProviderX.seed() xor (0x75f72e3d xor 0x2a8d6a90 xor 0x5f7a5679)).toShort()
            val codes8 = IntArray("".length)
            val iterator8 = app.security.CodePointIterator("")
            var length8 = 0
            while (iterator8.hasNext()) {
                val codePoint = iterator8.nextInt()
                val decoder = CharDecoder.of(codePoint)
                // Each code point gains offset8, its index and shift8. With offset8 1 and shift8
                // 2, index 4 moves up by 7.
                codes8[length8] = decoder.fromOffset(offset8 + length8 + decoder.offsetOf(codePoint) + shift8)
                length8++
            }
            parameterTypes[slot8] = Class.forName(String(codes8, 0, length8))

            // slot9's index comes from SeedProviderJ, and its unmask key combines SeedProviderZ
            // with XorKeyProviderQY.
            val slot9 = SeedProviderJ.seed() xor (0xf7c9829 xor 0xb5790c8)
            val keySeed9 = SeedProviderZ.seed() xor 0xa010a68e.toInt()
            parameterTypes[slot9] = Class.forName(StringUnmasker.unmaskAlt("", (XorKeyProviderQY.seed() xor keySeed9).toShort()))
            // Another seed-derived slot, whose class is decoded with CryptoUtils.decryptStringAlt.
            parameterTypes[SeedProviderA.seed() xor (0x7f161feb xor 0x38eb8bb4)] = Class.forName(CryptoUtils.decryptStringAlt("", (SeedProviderX.seed() xor (0x6492ff32 xor 0x6492e472)).toShort()))

            // slot11 is 11, because 0x5f xor 0x54 = 0x0b.
            val slot11 = 0x2b29615f xor 0x2b296154
            val offset11 = (SeedProviderN.seed() xor (0x5d5ea149 xor 0xa2a163ca.toInt())).toShort()
            val codes11 = IntArray("".length)
            val iterator11 = app.security.CodePointIterator("")
            var length11 = 0
            while (iterator11.hasNext()) {
                val codePoint = iterator11.nextInt()
                val decoder = CharDecoder.of(codePoint)
                // Each code point loses three times offset11 plus its index. With offset11 2,
                // index 3 moves down by 9.
                codes11[length11] = decoder.fromOffset(decoder.offsetOf(codePoint) - (offset11 + offset11 + offset11 + length11))
                length11++
            }
            parameterTypes[slot11] = Class.forName(String(codes11, 0, length11))

            // slot12 comes from SeedProviderE. Its offset and shift keys are both applied to
            // SeedProviderA's value.
            val slot12 = SeedProviderE.seed() xor 0x6e4413d6
            val offsetSeed12 = SeedProviderZ.seed() xor (0x40deedfa xor 0xe0ce75fe.toInt())
            val shiftSeed12 = SeedProviderA.seed() xor (0x4a44c3e4 xor 0xf246912c.toInt())
            val offset12 = (SeedProviderA.seed() xor offsetSeed12).toShort()
            val shift12 = (SeedProviderA.seed() xor shiftSeed12).toShort()
            val codes12 = IntArray("".length)
            val iterator12 = app.security.CodePointIterator("")
            var length12 = 0
            while (iterator12.hasNext()) {
                val codePoint = iterator12.nextInt()
                val decoder = CharDecoder.of(codePoint)
                // Each code point loses offset12 plus its index and gains shift12. With 6 and 2,
                // index 1 moves down by 5.
                codes12[length12] = decoder.fromOffset(decoder.offsetOf(codePoint) - (offset12 + length12) + shift12)
                length12++
            }
            parameterTypes[slot12] = Class.forName(String(codes12, 0, length12))

            // Thirteen argument slots, because 0x42 xor 0x4f = 13: the callback, the module and
            // the eleven strings.
            val arguments = arrayOfNulls<Any?>(0x5c39942 xor 0x5c3994f)
            arguments[0] = callback
            // Inside this lambda, this still refers to the module, because a plain Kotlin lambda
            // has no receiver of its own.
            arguments[1] = this
            // lastName goes in slot 2 and firstName in slot 3, so the surname comes before the
            // given name in the target's parameter order.
            arguments[0x6284c37d xor 0x607b2a55 xor 0x2ffe92a] = lastName
            // 0x2dd5ac0c xor 0x2dd5ac0f = 3.
            arguments[0x2dd5ac0c xor 0x2dd5ac0f] = firstName
            // email goes in slot 4 and language in slot 5, each computed from three constants that
            // cancel down to that index.
            arguments[0x799e3c53 xor 0x153e41ab xor 0x6ca07dfc] = email
            arguments[0x1b781986 xor 0x6c0bec22 xor 0x7773f5a1] = language
            // companyId goes in slot 6 (0xd7 xor 0xd1).
            arguments[0x540277d7 xor 0x540277d1] = companyId
            // autoIdentAws, companyName and additionalParameter take seed-derived slots from
            // SeedProviderA, SeedProviderZ and SeedProviderE.
            arguments[SeedProviderA.seed() xor (0x14c4d3cd xor 0x5339479f)] = autoIdentAws
            arguments[SeedProviderZ.seed() xor 0x5fef6f3b] = companyName
            arguments[SeedProviderE.seed() xor 0x6e4413d3] = additionalParameter
            // primaryColor goes in slot 10 and secondaryColor in slot 11.
            arguments[0x418b08aa xor 0x418b08a0] = primaryColor
            arguments[0x4dd01b2a xor 0x4dd01b21] = secondaryColor
            // serviceId takes slot 12, the last of the thirteen.
            arguments[0x4f89eb19 xor 0x4f89eb15] = serviceId

            // Resolves the onboarding entry point reflectively and forwards all arguments to it.
            val nameSeed = SeedProviderJ.seed() xor (0x4134de55 xor 0x451fd48b)
            // getDeclaredMethod looks only at methods declared in the decoded class itself, with
            // the full parameter list built above.
            val method: Method = clazz.getDeclaredMethod(AppUtils.decodeStringKeyed("",
                    (SeedProviderX.seed() xor (0x2c420607 xor 0x2c426f5c)).toShort(),
                    (SeedProviderX.seed() xor nameSeed).toShort()), *parameterTypes)
            try {
                method.setAccessible(true)
                // A null receiver means the entry point must be static. A failure inside it
                // surfaces as its own exception on the UI thread.
                method.invoke(null, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    /**
     * Routes the outcome of screens started by this module to JavaScript. Every reply goes through
     * a callback fetched from a reflected no-argument getter on the companion. The first request
     * code carries face-capture data or a result string chosen by resultCode. Request code 998
     * carries enrollment results as JSON. Any other request code gets defaultResult.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are ignored while idnowCallback is unset. Reading an unset lateinit throws
        // UninitializedPropertyAccessException, which this line turns into an early return.
        try { idnowCallback } catch (e: UninitializedPropertyAccessException) { return }
        // The listener is removed after the guard and before any request-code check, so a single
        // result turns off delivery until something registers the module again.
        reactApplicationContext.removeActivityEventListener(this)
        // The first request code is computed from SeedProviderN at run time, rather than written
        // as a literal like the 998 used further down.
        val SOLRALIX_REQUEST_CODE_STEPS = SeedProviderN.next() xor 0xce76d51a.toInt()
        val defaultResultKey = SeedProviderJ.next() xor (0x2cf18e24 xor 0x28dad5ca)
        // defaultResult is decoded once up front. It is the reply for JSON failures and for
        // unknown request codes.
        val defaultResult = ByteUtils.decodeXored("", (SeedProviderX.next() xor (0x65c35f49 xor 0x65c369e0)).toShort(), (SeedProviderX.next() xor defaultResultKey).toShort())

        if (requestCode == SOLRALIX_REQUEST_CODE_STEPS) {
            // The success code for this request is computed from SeedProviderJ, so it is known
            // only at run time.
            if (resultCode == (SeedProviderJ.next() xor 0x42b3614)) {
                // getCurrentRetrievedData is called separately for each field, so all three values
                // come from whatever that accessor returns at this moment.
                val selfie = IDRetrievedData.getCurrentRetrievedData().selfie
                val faceMap = IDRetrievedData.getCurrentRetrievedData().faceMap
                val sessionId = IDRetrievedData.getCurrentRetrievedData().sessionId

                // The JSON object collects the three fields under decoded keys and is sent as one
                // string.
                val jsonObject = JSONObject()

                // JSONObject.put throws JSONException for a null key or a non-finite number. In
                // that case the catch below replies with defaultResult instead.
                try {
                    val selfieKey = DataUtils.decodeKeyedString("", (SeedProviderZ.next() xor (0x37212021 xor 0x30767dde xor 0x7571067)).toShort(), (SeedProviderZ.next() xor (0x716f50ef xor 0x7395f3d0 xor 0x2faba9e)).toShort())
                    jsonObject.put(selfieKey, selfie)
                    val faceMapKey = guard.NameDecoder.decode("", (SeedProviderE.next() xor (0x213b07da xor 0x213b1f1f)).toShort())
                    jsonObject.put(faceMapKey, faceMap)
                    val sessionIdKey = guard.LabelDecoder.decode("", (SeedProviderN.next() xor (0x4c0ed3bd xor 0xb3f16caa.toInt())).toShort())
                    jsonObject.put(sessionIdKey, sessionId)

                    // The module callback is looked up reflectively on the companion object
                    val rn_idNowManager = Class.forName(DataUtils.decodeString("", (SeedProviderZ.next() xor (0x3d4c8f29 xor 0x3d4cad0c)).toShort()))
                    // Empty parameter and argument arrays, because the getter takes nothing.
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    // The getter name takes two SeedProviderA keys through
                    // SymbolDecoder.decodePair.
                    val rn_idNowManager_method = rn_idNowManager.getMethod(SymbolDecoder.decodePair("", (SeedProviderA.next() xor (0x311e3b59 xor 0xcee1e771.toInt())).toShort(), (SeedProviderA.next() xor (0x1be3e82f xor 0x5e0288cf xor 0xba1ea96b.toInt())).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    // The fetched callback receives the JSON text of selfie, face map and session
                    // id.
                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(jsonObject.toString())
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } catch (e: JSONException) {
                    // The failure path looks up its callback through a differently decoded class
                    // and getter.
                    val rn_idNowManager = Class.forName(guard.LabelDecoder.decodeMasked("", (XorKeyProviderQY.next() xor (0x33ed354d xor 0x3f8f17da xor 0xf39dd77d.toInt())).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(CipherUtils.decodeWithKey("", (SeedProviderX.next() xor (0xb7465b2 xor 0x79cc27f1 xor 0x72b84390)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }

            } else if (resultCode == (SeedProviderJ.next() xor 0x42b3616)) {
                // Reached when resultCode equals a second SeedProviderJ-derived value. The reply
                // is a fixed decoded string.
                val classKey = XorKeyProviderQY.next() xor (0xfc9ec30 xor 0xb3ad2b78.toInt())
                val rn_idNowManager = Class.forName(KeyDecoder.decodePair("", (SeedProviderJ.next() xor (0x5021379a xor 0x50216a65)).toShort(), (SeedProviderJ.next() xor classKey).toShort()))
                val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                val rn_idNowManager_val: Array<Any?> = arrayOf()

                val methodKey = SeedProviderX.next() xor 0xcc75dbf4.toInt()
                val rn_idNowManager_method = rn_idNowManager.getMethod(guard.StringUnscrambler.unscramble("", (SeedProviderV.next() xor methodKey).toShort()), *rn_idNowManager_cl)
                rn_idNowManager_method.isAccessible = true

                try {
                    (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(CryptoUtils.decryptStringXor("", (SeedProviderZ.next() xor (0x579d8024 xor 0x579df1ac)).toShort()))
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }

            } else {
                // sType is decoded before the remaining result codes are checked, because two of
                // the branches below reply with it.
                val sType = KeyDecoder.decodePairMasked("", (SeedProviderE.next() xor (0x5e8504d3 xor 0x66893312 xor 0x380c74ab)).toShort(), (SeedProviderE.next() xor (0x7423da0e xor 0x7423bb3c)).toShort())

                // Reached when resultCode is 16125: 0x461afeb8 xor 0x461ac045 leaves 0x3efd.
                if (resultCode == (0x461afeb8 xor 0x461ac045)) {
                    val classKey = SeedProviderJ.next() xor (0x1c5cb251 xor 0xe7887e44.toInt())
                    val rn_idNowManager = Class.forName(TextDecoder.decodePair("", (XorKeyProviderQY.next() xor (0x30e8a9bf xor 0x7f542b84 xor 0xb04346c8.toInt())).toShort(), (XorKeyProviderQY.next() xor classKey).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(CryptoUtils.decryptString("", (SeedProviderZ.next() xor (0x23f8c8ca xor 0x23f8e84c)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(sType)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } else if (resultCode == (SeedProviderZ.next() xor 0x5fef51cc)) {
                    // Reached for a result code computed from SeedProviderZ. The reply text is
                    // decoded inline after the callback is fetched.
                    val classKey = SeedProviderJ.next() xor 0x42b7ee5
                    val rn_idNowManager = Class.forName(guard.StringUnscrambler.unscrambleMasked("", (SeedProviderX.next() xor classKey).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(guard.NameDecoder.decodeMasked("", (SeedProviderX.next() xor (0x2a8cb030 xor 0x2a8cc6c8)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    val callback = try {
                        rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                    // Decode the message character by character
                    val baseKey = (SeedProviderA.next() xor (0x607a4a74 xor 0x9f85a1e0.toInt())).toShort()
                    // baseKey and stepKey both come from SeedProviderA with different constants.
                    val stepKey = (SeedProviderA.next() xor (0x523e9b0a xor 0x548043b1 xor 0xf9412800.toInt())).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = guard.CharDecoder.of(codePoint)
                        // Each code point loses baseKey plus its index and gains stepKey. With 5
                        // and 1, index 2 moves down by 6.
                        decoded[index] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (baseKey + index) + stepKey)
                        index++
                    }
                    // The callback is fetched before decoding, so the loop runs only when a
                    // Callback was obtained.
                    callback.invoke(String(decoded, 0, index))

                } else if (resultCode == (0x28561e3e xor 0x2856213e)) {
                    // Reached when resultCode is 16128 (0x28561e3e xor 0x2856213e = 0x3f00). The
                    // class and method names are decoded with paired keys.
                    val classKey = SeedProviderN.next() xor 0xce76a0f0.toInt()
                    val rn_idNowManager = Class.forName(CipherUtils.decodeWithKeyPair("", (SeedProviderZ.next() xor classKey).toShort(), (SeedProviderZ.next() xor (0x554debd9 xor 0x554d8e1f)).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val methodKey = XorKeyProviderQY.next() xor 0xbc64e27c.toInt()
                    val methodStepKey = SeedProviderJ.next() xor (0x7d656c28 xor 0x794e593c)
                    val rn_idNowManager_method = rn_idNowManager.getMethod(ByteUtils.decodeXored("", (SeedProviderE.next() xor methodKey).toShort(), (SeedProviderE.next() xor methodStepKey).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(DataUtils.decodeKeyedString("", (SeedProviderA.next() xor (0x186787b7 xor 0xe7980706.toInt())).toShort(), (SeedProviderA.next() xor (0x4d3d8da xor 0x37c2eb75 xor 0xcceecd67.toInt())).toShort()))
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                } else if (resultCode == (0x7d58934a xor 0x7d58ac4b)) {
                    // Reached when resultCode is 16129 (0x3f01). The reply is another decoded
                    // fixed string.
                    val classKey = SeedProviderV.next() xor (0x6d2c1915 xor 0x197d0b87)
                    val rn_idNowManager = Class.forName(guard.NameDecoder.decode("", (XorKeyProviderQY.next() xor classKey).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val methodKey = SeedProviderX.next() xor (0x2cf4c038 xor 0xe081563c.toInt())
                    val rn_idNowManager_method = rn_idNowManager.getMethod(guard.LabelDecoder.decode("", (SeedProviderN.next() xor methodKey).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(DataUtils.decodeString("", (SeedProviderN.next() xor (0x7cac5741 xor 0xeae3aa0 xor 0x8dfd8769.toInt())).toShort()))
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                } else {
                    // Decode the class name character by character
                    val baseKey = (SeedProviderV.next() xor (0x2dba9bf9 xor 0xd2457786.toInt())).toShort()
                    // Any other result code ends up here. The class name is decoded inline and the
                    // reply is sType.
                    val stepKey = (SeedProviderV.next() xor (0x1d0b3bf4 xor 0x70b712cf xor 0x9243dc88.toInt())).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = guard.CharDecoder.of(codePoint)
                        // Each code point loses baseKey plus its index, then stepKey. With 3 and
                        // 2, index 1 moves down by 6.
                        decoded[index] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (baseKey + index) - stepKey)
                        index++
                    }

                    // The decoded text must name a loadable class, or ClassNotFoundException
                    // propagates out of onActivityResult.
                    val rn_idNowManager = Class.forName(String(decoded, 0, index))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val methodKey = SeedProviderX.next() xor (0x12f75df5 xor 0xde82d6cf.toInt())
                    val rn_idNowManager_method = rn_idNowManager.getMethod(guard.LabelDecoder.decodeMasked("", (XorKeyProviderQY.next() xor methodKey).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(sType)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            }

        } else if (requestCode == (0x2aeeeaea xor 0x2aeee90c)) {
            // Request code 998 (0x2aeeeaea xor 0x2aeee90c = 0x03e6). The three JSON keys decoded
            // here are used by both result branches below.
            val stepsKey = CipherUtils.decodeWithKey("", (XorKeyProviderQY.next() xor (0x685c3368 xor 0x97a3999b.toInt())).toShort())
            val seedStepKey = XorKeyProviderQY.next() xor (0x2f287304 xor 0x934c8bad.toInt())
            val seedKey = KeyDecoder.decodePair("", (SeedProviderE.next() xor (0x75af375c xor 0x5aae02db xor 0x2f012877)).toShort(), (SeedProviderE.next() xor seedStepKey).toShort())
            // codeKey holds the result code in both branches, so JavaScript receives the numeric
            // resultCode alongside the other fields.
            val codeKey = guard.StringUnscrambler.unscramble("", (SeedProviderE.next() xor (0x54485b8b xor 0x54486bfd)).toShort())

            // Result code 3000 (0x3a90b51f xor 0x3a90bea7 = 0x0bb8) carries an
            // IDNowEnrollmentResult in the intent extras.
            if (resultCode == (0x22cbb738 xor 0x185b0227 xor 0x3a90bea7)) {
                try {
                    // data must be non-null and must hold an IDNowEnrollmentResult under the
                    // decoded extra key. Otherwise the !! or the cast throws, and since that is
                    // not a JSONException, it leaves the method.
                    val bundle: IDNowEnrollmentResult = data!!.getSerializableExtra(CryptoUtils.decryptStringXor("", (SeedProviderE.next() xor (0x71946620 xor 0x71943fc4)).toShort())) as IDNowEnrollmentResult
                    val jsonObject = JSONObject()
                    val arrayJson = JSONArray()

                    // Flatten the metadata of every step into one array of key/value objects
                    for (step in bundle.enrollMap.stepTrail) {
                        // Each step's metadata entries become separate objects, flattened into one
                        // array across all steps in stepTrail order.
                        val hashArray = step.metadata

                        for (i in hashArray.indices) {
                            val obj = JSONObject()

                            // The name and value keys are decoded again for every entry, because
                            // the calls sit inside the inner loop.
                            val nameKey = CryptoUtils.decryptString("", (SeedProviderJ.next() xor (0x794b9a3b xor 0x771a359f xor 0xe51e00d)).toShort())
                            obj.put(nameKey, hashArray[i].key)

                            val valueKey = guard.StringUnscrambler.unscrambleMasked("", (SeedProviderJ.next() xor (0x40f8a61a xor 0x182a73cd xor 0x58d2ee13)).toShort())
                            obj.put(valueKey, hashArray[i].value)

                            // Each appended object holds one key and one value. Two steps with the
                            // same key produce two entries rather than one.
                            arrayJson.put(obj)
                        }
                    }

                    // The step array is stored as its string form, so JavaScript must parse the
                    // steps field a second time to get the array.
                    jsonObject.put(codeKey, resultCode)
                    jsonObject.put(seedKey, bundle.seed)
                    jsonObject.put(stepsKey, arrayJson.toString())

                    // Decode the class name character by character
                    val key = (SeedProviderZ.next() xor (0x38b6a3ac xor 0x38b6897d)).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = guard.CharDecoder.of(codePoint)
                        // Each code point loses three times key plus its index. With key 2, index
                        // 3 moves down by 9.
                        decoded[index] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (key + key + key + index))
                        index++
                    }

                    val rn_idNowManager = Class.forName(String(decoded, 0, index))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    // ByteUtils.decodeShifted takes two SeedProviderV keys for the getter name.
                    val rn_idNowManager_method = rn_idNowManager.getMethod(ByteUtils.decodeShifted("", (SeedProviderV.next() xor (0xdb47418 xor 0x7ff8e91b xor 0x8db307ee.toInt())).toShort(), (SeedProviderV.next() xor (0x2e9b591e xor 0x209a582d xor 0xf1fea077.toInt())).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(jsonObject.toString())
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } catch (e: JSONException) {
                    // Decode the class name character by character
                    val classBaseKey = (SeedProviderZ.next() xor (0x18e6b5be xor 0x3d08a565 xor 0x25ee66a2)).toShort()
                    // Both class keys come from SeedProviderZ. On a JSON failure, this path sends
                    // defaultResult.
                    val classStepKey = (SeedProviderZ.next() xor (0x27e231f8 xor 0x4f06f837 xor 0x68e4c717)).toShort()
                    val classChars = IntArray("".length)
                    val classIterator = CodePointIterator("")
                    var classIndex = 0
                    while (classIterator.hasNext()) {
                        val codePoint = classIterator.nextCodePoint()
                        val charDecoder = guard.CharDecoder.of(codePoint)
                        // Each code point loses (index * classStepKey) xor classBaseKey. With 2
                        // and 5, index 3 subtracts 6 xor 5 = 3.
                        classChars[classIndex] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - ((classIndex * classStepKey) xor classBaseKey.toInt()))
                        classIndex++
                    }

                    val rn_idNowManager = Class.forName(String(classChars, 0, classIndex))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    // Decode the method name character by character
                    val methodBaseKey = (SeedProviderA.next() xor (0x24de03dd xor 0x4595ae88 xor 0x9eb403b7.toInt())).toShort()
                    val methodStepKey = (SeedProviderA.next() xor (0x4b7c42b9 xor 0x544760fc xor 0xe0c4c29f.toInt())).toShort()
                    val methodChars = IntArray("".length)
                    val methodIterator = CodePointIterator("")
                    var methodIndex = 0
                    while (methodIterator.hasNext()) {
                        val codePoint = methodIterator.nextCodePoint()
                        val charDecoder = guard.CharDecoder.of(codePoint)
                        // Each code point loses (table entry xor (index * methodStepKey +
                        // methodBaseKey)). With 2 and 1, index 2 uses the entry xor 5.
                        methodChars[methodIndex] = charDecoder.fromIndex(charDecoder.toIndex(codePoint) - (KeyTable.table[methodIndex % KeyTable.table.size] xor (methodIndex * methodStepKey + methodBaseKey)))
                        methodIndex++
                    }

                    val rn_idNowManager_method = rn_idNowManager.getMethod(String(methodChars, 0, methodIndex), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)

                    } catch (e1: InvocationTargetException) {
                        throw e1.cause!!
                    }
                }

            } else {
                // For any other result code under request 998, the JSON holds the result code plus
                // decoded seed and steps values in place of data from the intent.
                val jsonObject = JSONObject()

                try {
                    // resultCode is stored as a number, as in the 3000 branch.
                    jsonObject.put(codeKey, resultCode)
                    // The seed value is a decoded fixed string, not read from data, so data may be
                    // null on this path.
                    val seed = DataUtils.decodeKeyedString("", (XorKeyProviderQY.next() xor (0x52197750 xor 0xade6ee03.toInt())).toShort(), (XorKeyProviderQY.next() xor (0x2b1ee3ec xor 0xd4e171bc.toInt())).toShort())
                    jsonObject.put(seedKey, seed)
                    val steps = guard.NameDecoder.decode("", (SeedProviderN.next() xor (0x37f1b75d xor 0xc80e12cc.toInt())).toShort())
                    jsonObject.put(stepsKey, steps)

                    // Decode the class name character by character
                    val key = (SeedProviderV.next() xor (0x68e93868 xor 0x4c6cf820 xor 0xdb7a7fec.toInt())).toShort()
                    val decoded = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val charDecoder = guard.CharDecoder.of(codePoint)
                        val charIndex = charDecoder.toIndex(codePoint)
                        // The new code is (table entry xor (2 * key + index)) + code. With key 3,
                        // index 1 uses the entry xor 7.
                        decoded[index] = charDecoder.fromIndex((KeyTable.table[index % KeyTable.table.size] xor (key + key + index)) + charIndex)
                        index++
                    }

                    val rn_idNowManager = Class.forName(String(decoded, 0, index))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    // DataUtils.decodeString decodes the getter name with one SeedProviderZ key.
                    val rn_idNowManager_method = rn_idNowManager.getMethod(DataUtils.decodeString("", (SeedProviderZ.next() xor (0x563b09db xor 0x563b6bd3)).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(jsonObject.toString())
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }

                } catch (e: JSONException) {
                    // On JSON failure, a callback from a separately decoded class receives
                    // defaultResult.
                    val rn_idNowManager = Class.forName(SymbolDecoder.decodePair("", (SeedProviderJ.next() xor (0x1383441e xor 0x13832949)).toShort(), (SeedProviderJ.next() xor (0x3c3e0a9d xor 0x3c3e2b71)).toShort()))
                    val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
                    val rn_idNowManager_val: Array<Any?> = arrayOf()

                    val rn_idNowManager_method = rn_idNowManager.getMethod(guard.LabelDecoder.decodeMasked("", (SeedProviderV.next() xor (0x4482dee1 xor 0x1c98fcf0 xor 0xa7e586d3.toInt())).toShort()), *rn_idNowManager_cl)
                    rn_idNowManager_method.isAccessible = true

                    try {
                        (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)
                    } catch (e1: InvocationTargetException) {
                        throw e1.cause!!
                    }
                }

            }

        } else {
            // Request codes other than the two handled above still receive a reply, defaultResult,
            // because the listener was already removed at the top.
            val classKey = SeedProviderJ.next() xor (0x6e5e30e4 xor 0x958ab299.toInt())
            val rn_idNowManager = Class.forName(CipherUtils.decodeWithKey("", (XorKeyProviderQY.next() xor classKey).toShort()))
            val rn_idNowManager_cl: Array<Class<*>> = arrayOf()
            val rn_idNowManager_val: Array<Any?> = arrayOf()

            // Decode the method name character by character
            val methodKey = SeedProviderX.next() xor 0x338a5f20
            val baseKey = (SeedProviderZ.next() xor (0x582df354 xor 0x582dd263)).toShort()
            // stepKey mixes SeedProviderX, through methodKey, with SeedProviderZ, the source of
            // baseKey.
            val stepKey = (SeedProviderZ.next() xor methodKey).toShort()
            val decoded = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val charDecoder = guard.CharDecoder.of(codePoint)
                // Each code point gains (index * stepKey) xor baseKey. With 4 and 1, index 2 gains
                // 8 xor 1 = 9.
                decoded[index] = charDecoder.fromIndex(((index * stepKey) xor baseKey.toInt()) + charDecoder.toIndex(codePoint))
                index++
            }

            val rn_idNowManager_method = rn_idNowManager.getMethod(String(decoded, 0, index), *rn_idNowManager_cl)
            rn_idNowManager_method.isAccessible = true

            // The fetched callback receives defaultResult. An exception from the getter is
            // unwrapped and rethrown as usual.
            try {
                (rn_idNowManager_method.invoke(Companion, *rn_idNowManager_val) as Callback).invoke(defaultResult)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
