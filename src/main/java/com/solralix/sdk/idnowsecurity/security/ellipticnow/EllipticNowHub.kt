package com.solralix.sdk.idnowsecurity.security.ellipticnow

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement

/** ECDH on secp256r1: the device key pair (kept for the process) and the secret shared with a server key (X.509 bytes). */
internal object EllipticNowHub {
    private var keyPair: KeyPair? = null

    fun generateSecp256r1PublicKeyBytes(): ByteArray =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
            .generateKeyPair().also { keyPair = it }.public.encoded

    fun shsGen(serverPublicKey: ByteArray): ByteArray {
        val own = keyPair ?: throw IllegalStateException("No device key: generateSecp256r1PublicKeyBytes first")
        val server = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(serverPublicKey))
        return KeyAgreement.getInstance("ECDH").apply { init(own.private); doPhase(server, true) }.generateSecret()
    }
}
