package com.ts.coresdk

import android.app.Application
import android.content.Context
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
import com.ts.coresdk.db.CDatabase
import com.ts.coresdk.logger.db.DatabaseLogDataSource
import com.ts.coresdk.logger.db.TSLogEntity
import com.ts.coresdk.logger.network.ServerLogConverter
import com.ts.coresdk.logger.network.TSLogServerProvider
import com.ts.coresdk.network.ApiServiceFactory
import com.ts.coresdk.storage2.PreferencesManager
import com.ts.coresdk.work.WorkScheduler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        // Removing a scope not opened in this process opens its stored preferences to clear them.
        assertThrows(ClassNotFoundException::class.java) { PreferencesManager.remove(context, "unopened") }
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

    /** Job 9: the log columns are encrypted with the placeholder AES key, which the cipher refuses: no entry is stored, partly or at all. */
    @Test
    fun logDatabaseStoresOnlyEncryptedEntries() {
        val entry = TSLogEntity(3, "A", "b", "text", "p", DefaultLogger.subSystemName(), 1L)
        assertNull(CDatabase.holder.database(context).logEntityDao().encryptEntity(context, DefaultLogger, entry))
        val source = DatabaseLogDataSource(context)
        source.addData(entry, DefaultLogger)
        source.addData(listOf(TSLogEntity(4, "A", "b", "text", "p", DefaultLogger.subSystemName(), 2L)), DefaultLogger)
        assertTrue(source.isEmpty(DefaultLogger))
        assertFalse(source.isNotEmpty(DefaultLogger))
        assertEquals(emptyList<TSLogEntity>(), source.fetchAndRemove(DefaultLogger))
    }

    /**
     * Job 9: upload converts rows to the server's entries; sending asks the module for its URL blacklist, then gets
     * no service for the hidden (empty) base URL and stops before it reads the module's subsystem name.
     */
    @Test
    fun uploadConvertsEntriesAndStopsAtTheHiddenBaseUrl() {
        val entry = ServerLogConverter.convert(context, DefaultLogger, listOf(TSLogEntity(5, "Cls", "m", "boom", "p", "s", 9L)))[0]
        assertEquals(listOf(5, "boom", "all", "Cls", "m"), listOf(entry.severity, entry.text, entry.category, entry.className, entry.methodName))

        val asked = mutableListOf<String>()
        val module = object : ITSModuleInfo {
            override fun subSystemName() = "s".also { asked.add("subSystemName") }
            override fun tenantID() = "t".also { asked.add("tenantID") }
            override fun version() = "1"
            override fun endpointIgnoreList(context: Context): List<String>? = null.also { asked.add("endpointIgnoreList") }
        }
        TSLogServerProvider(context).sendDataToServer(TSLogEntity(5, "Cls", "m", "boom", "p", "s", 9L), null, module)
        assertEquals(listOf("endpointIgnoreList"), asked)
        assertNull(ApiServiceFactory.createService(context, module, "", null, TSLogServerProvider.TSLogApiService::class.java, false, null))
    }

    /** Job 9: background work hands WorkManager a context resolved through a hidden name. */
    @Test
    fun workSchedulingStopsAtTheHiddenContextLookup() {
        assertThrows(ClassNotFoundException::class.java) { WorkScheduler.enqueueWork(context, Worker::class.java, null) }
    }
}
