package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Module
public class FaceRecogModule {
    @Provides
    @Singleton
    RecogManager providesRecogKitManager(Application application, SharedPreferences sharedPreferences) {
        return new RecogManager(application, sharedPreferences);
    }

    @Provides
    @Singleton
    Observable<RecogManager> providesRecogKitManagerObservable(Lazy<RecogManager> recogManager) {
        return Observable.fromCallable(recogManager::get);
    }
}
