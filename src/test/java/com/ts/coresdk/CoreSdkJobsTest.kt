package com.ts.coresdk

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.work.Worker
import com.ts.coresdk.crypto.api.BiometricKeyPairResult
import com.ts.coresdk.crypto.api.CryptographyBiometricError
import com.ts.coresdk.crypto.api.CryptographyError
import com.ts.coresdk.crypto.api.CryptographyManager
import com.ts.coresdk.crypto.api.RegularKeyPairResult
import com.ts.coresdk.crypto.api.IBiometricKeyPairSCryptographyCallback
import com.ts.coresdk.crypto.api.IKeyPairSCryptographyCallback
import com.ts.coresdk.crypto.logic.AuthenticatedSigner
import com.ts.coresdk.crypto.logic.CryptographyActionError
import com.ts.coresdk.crypto.logic.SignWithKeyResult
import com.ts.coresdk.logger.category.DefaultLogger
import com.ts.coresdk.logger.db.DatabaseLogDataSource
import com.ts.coresdk.logger.db.TSLogEntity
import com.ts.coresdk.logger.network.ServerLogConverter
import com.ts.coresdk.logger.network.TSLogServerProvider
import com.ts.coresdk.server.LogServerStandIn
import com.ts.coresdk.storage2.PreferencesManager
import com.ts.coresdk.work.WorkScheduler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreSdkJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** Job 6: each layer resolves its context through a hidden name, so storage stops there. */
    @Test
    fun preferencesStopAtTheHiddenContextLookup() {
        assertThrows(ClassNotFoundException::class.java) { TSSharedPreferencesSDK.putString(context, "prefs", "k", "v") }
        assertThrows(ClassNotFoundException::class.java) { PreferencesManager.getOrCreate(context, "prefs") }
    }

    /** Job 7: data encryption uses the first commit's AES placeholder key, which is no valid AES key. */
    @Test
    fun encryptionStopsAtThePlaceholderKey() {
        assertThrows(java.security.InvalidKeyException::class.java) { CryptographyManager.encrypt(context, "secret", DefaultLogger) }
    }

    /** Job 7: signing keys live in the Android Keystore, which the JVM lacks: each path reports its failure. */
    @Test
    fun keyLoadingAndSigningReportKeystoreFailures() {
        var regular: RegularKeyPairResult? = null
        CryptographyManager.loadKeyForSign(context, "alias", DefaultLogger, object : IKeyPairSCryptographyCallback {
            override fun onFetchKeyPair(result: RegularKeyPairResult) { regular = result }
        })
        assertTrue((regular as RegularKeyPairResult.Error).error is CryptographyError.LoadKeyFailed)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var biometric: BiometricKeyPairResult? = null
        CryptographyManager.loadKeyForSignWithBiometric(activity, "alias", DefaultLogger, object : IBiometricKeyPairSCryptographyCallback {
            override fun onFetchKeyPair(result: BiometricKeyPairResult) { biometric = result }
        })
        assertTrue((biometric as BiometricKeyPairResult.Error).error is CryptographyBiometricError.InternalError)

        val signed = runBlocking { AuthenticatedSigner.signWithKey(context, DefaultLogger, null, "alias", byteArrayOf(1)) }
        val error = (signed as SignWithKeyResult.Failure).error as CryptographyActionError.Other
        assertTrue(error.errorMsg!!.startsWith("Could not sign data!"))
    }

    /** Job 9: an entry that can't be encrypted is not stored, partly or at all; the table stays per subsystem. */
    @Test
    fun logDatabaseStoresOnlyEncryptedEntries() {
        val source = DatabaseLogDataSource(context)
        source.addData(TSLogEntity(3, "A", "b", "text", "p", DefaultLogger.subSystemName(), 1L), DefaultLogger)
        source.addData(listOf(TSLogEntity(4, "A", "b", "text", "p", DefaultLogger.subSystemName(), 2L)), DefaultLogger)
        assertTrue(source.isEmpty(DefaultLogger))
        assertFalse(source.isNotEmpty(DefaultLogger))
        assertEquals(emptyList<TSLogEntity>(), source.fetchAndRemove(DefaultLogger))
    }

    /** Job 9: upload converts rows to the server's entries; sending stops at the hidden base URL. */
    @Test
    fun uploadConvertsEntriesAndStopsAtTheHiddenBaseUrl() {
        val entry = ServerLogConverter.convert(context, DefaultLogger, listOf(TSLogEntity(5, "Cls", "m", "boom", "p", "s", 9L)))[0]
        assertEquals(listOf(5, "boom", "all", "Cls", "m"), listOf(entry.severity, entry.text, entry.category, entry.className, entry.methodName))

        val server = LogServerStandIn(0)
        try {
            TSLogServerProvider(context).sendDataToServer(TSLogEntity(5, "Cls", "m", "boom", "p", "s", 9L), null, DefaultLogger)
            assertTrue(server.received.isEmpty())
        } finally {
            server.stop()
        }
    }

    /** Job 9: background work hands WorkManager a context resolved through a hidden name. */
    @Test
    fun workSchedulingStopsAtTheHiddenContextLookup() {
        assertThrows(ClassNotFoundException::class.java) { WorkScheduler.enqueueWork(context, Worker::class.java, null) }
    }
}
