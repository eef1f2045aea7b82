package com.telrofen.welcome_sdk.ui

import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.results.IdScanResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

// The repository as its component wires it, over the stand-in server: the component itself stops at a hidden
// name, and so does LocalDataSource, whose session token, interview id and ID scans are given here in its place.
open class ScreenRepository(val server: OnboardingServer, private val token: String) :
    IncodeWelcomeRepository(null, remote(server)) {

    override fun getToken(): String = token

    override fun getInterviewId(): String? = null

    var idFront: IdScanResult? = null
    var idBack: IdScanResult? = null

    override fun getIdFrontResult(): IdScanResult? = idFront

    override fun getIdBackResult(): IdScanResult? = idBack

    companion object {
        // The screens' work runs at once on the test's thread.
        fun runAtOnce() {
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        }

        private fun remote(server: OnboardingServer) = Provider<Retrofit> {
            Retrofit.Builder().baseUrl(server.url()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpClient()).build()
        }.let { retrofit ->
            val api = RetrofitRestApiModule()
            IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(
                IncodeWelcomeRepositoryModule(false),
                RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(api, retrofit),
                RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(api, retrofit),
                RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(api, retrofit),
                RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(api, retrofit)
            ).get() as RemoteDataSource
        }
    }
}
