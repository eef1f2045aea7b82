package com.telrofen.welcome_sdk.data.remote

import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * RemoteDataSource over the stand-in server, made by the modules the repository's component uses, with Retrofit
 * built as NetworkModule builds it (whose own set-up stops at hidden names).
 */
fun standInRemote(server: OnboardingServer): RemoteDataSource {
    val retrofit = Retrofit.Builder().baseUrl(server.url())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(OkHttpClient()).build()
    val services = RetrofitRestApiModule()
    return IncodeWelcomeRepositoryModule(false).provideRemoteDataSource(
        services.providesSmileToOnboardService(retrofit), services.providesVideoConferenceService(retrofit),
        services.providesSmileToOnboardServiceUnsecure(retrofit), services.providesVideoConferenceServiceUnsecure(retrofit))
}

/** The remote tests' set-up: a stand-in server for each test and RemoteDataSource over it. */
abstract class StandInRemote {
    protected lateinit var server: OnboardingServer
    protected lateinit var remote: RemoteDataSource

    @Before
    fun startServer() {
        server = OnboardingServer(0).start()
        remote = standInRemote(server)
    }

    @After
    fun stopServer() {
        server.stop()
    }
}
