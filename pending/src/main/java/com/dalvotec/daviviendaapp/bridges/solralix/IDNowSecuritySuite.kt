package com.dalvotec.daviviendaapp.bridges.solralix

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.solralix.sdk.idnowonboarding.model.config.IDNowOnboardingConfiguration
import com.solralix.sdk.idnowonboarding.model.customization.IDNowOnboardingCustomization
import com.solralix.sdk.idnowonboarding.onboarding.StartIdNowOnboarding
import com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.getface.controllers.IDGetFaceController
import com.solralix.sdk.idnowsecurity.api.IDSecurityApiImpl
import com.solralix.sdk.idnowsecurity.http.nodes.IDBaseUrl
import com.solralix.sdk.idnowsecurity.http.nodes.IDCredentials
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import guard.CodePointIterator
import guard.CodePointMapper
import guard.Guarded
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

@Guarded
class IDNowSecuritySuite(context: ReactApplicationContext?) : ReactContextBaseJavaModule(context), ActivityEventListener {

    companion object {
        lateinit var idnowCallback: Callback
    }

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
                val codePoint = typeNameIterator.next()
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
                method.isAccessible = true
                method.invoke(companion, *arguments)
            } catch (e: InvocationTargetException) {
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
                val codePoint = methodNameIterator.next()
                val mapper = CodePointMapper.of(codePoint)
                methodNameCodes[methodNameLength] =
                    mapper.fromIndex(mapper.toIndex(codePoint) - (methodKey + methodNameLength) + methodKeyOffset)
                methodNameLength++
            }
            val method: Method = companionClass.getMethod(String(methodNameCodes, 0, methodNameLength), *parameterTypes)
            try {
                method.isAccessible = true
                method.invoke(companion, *arguments)
            } catch (e: InvocationTargetException) {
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
                cpr.appId = appId
                cpr.forwaredIp = forwardedIp
                // Decodes the user agent
                val agentKey = (XorMask.value() xor (0x29d018dc xor 0x29d016f8)).toShort()
                val agentKeyStep = (XorMask.value() xor (0x9a199c6 xor 0x9a1b02b)).toShort()
                val agentCodes = IntArray("".length)
                val agentIterator = CodePointIterator("")
                var agentLength = 0
                while (agentIterator.hasNext()) {
                    val codePoint = agentIterator.next()
                    val mapper = CodePointMapper.of(codePoint)
                    agentCodes[agentLength] = mapper.fromIndex(
                        mapper.toIndex(codePoint) -
                                (KeyTable.KEYS[agentLength % KeyTable.KEYS.size].toInt() xor (agentLength * agentKeyStep + agentKey))
                    )
                    agentLength++
                }
                cpr.userAgent = String(agentCodes, 0, agentLength)
                // Decodes the location
                val locationKey = (MaskSource.value() xor (0x3bc059ad xor 0x3bc0080b)).toShort()
                val locationKeyStep = (MaskSource.value() xor (0x316a1e6b xor 0x316a2368)).toShort()
                val locationCodes = IntArray("".length)
                val locationIterator = CodePointIterator("")
                var locationLength = 0
                while (locationIterator.hasNext()) {
                    val codePoint = locationIterator.next()
                    val mapper = CodePointMapper.of(codePoint)
                    val shifted = mapper.toIndex(codePoint)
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
                idNowOnboardingConfiguration.maxBackAttemps = maxAttempts
                idNowOnboardingConfiguration.maxFrontAttemps = maxAttempts
                idNowOnboardingConfiguration.maxSelfieAttemps = maxAttempts
                idNowOnboardingConfiguration.commonParams = commonParamsRequest
                idNowOnboardingConfiguration.commonUserData = commonUserDataRequest
                idNowOnboardingConfiguration.country = country
                idNowOnboardingConfiguration.deviceData = null
                idNowOnboardingConfiguration.enrollType = enrollType
                idNowOnboardingConfiguration.notificationId = notificationId
                idNowOnboardingConfiguration.userId = userId
                idNowOnboardingConfiguration.userType = userType
                idNowOnboardingConfiguration.typeSegment = ""
                idNowOnboardingConfiguration.userData = null
                idNowOnboardingConfiguration.customization = IDNowOnboardingCustomization()
            }

            StartIdNowOnboarding.Builder(
                suite.reactApplicationContext.currentActivity!!,
                suite.reactApplicationContext.currentActivity!!
            )
                .config(configuration)
                .Build().Start()
        }

    init {
        System.loadLibrary(
            StringDecoder.decode(
                "",
                (XorSeed.value() xor (0x6dcf3ff7 xor 0x7c633aea xor 0x11ac7dc6)).toShort()
            )
        )
    }

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    override fun onNewIntent(p0: Intent?) {

    }

    override fun getName(): String = "IDNowSecuritySuite"

}
