package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.Module;
import dagger.Provides;

/** The delayed onboarding's repositories, each over the SDK's delayed onboarding database. */
@Module
public class DelayedOnboardingRepositoryModule {
    @Provides
    @ApplicationScope
    DelayedOnboardingRepository providesDelayedOnboardingRepository(DelayedOnboardingDatabase db, Application application) {
        return new DelayedOnboardingRepository(db, application);
    }

    @Provides
    @ApplicationScope
    IdScanModuleRepository providesIdScanModuleRepository(DelayedOnboardingDatabase db) {
        return new IdScanModuleRepository(db);
    }

    @Provides
    @ApplicationScope
    SelfieScanModuleRepository providesSelfieScanModuleRepository(DelayedOnboardingDatabase db) {
        return new SelfieScanModuleRepository(db);
    }

    @Provides
    @ApplicationScope
    ProcessIdModuleRepository providesProcessIdModuleRepository(DelayedOnboardingDatabase db) {
        return new ProcessIdModuleRepository(db);
    }

    @Provides
    @ApplicationScope
    DocumentScanModuleRepository providesDocumentScanModuleRepository(DelayedOnboardingDatabase db) {
        return new DocumentScanModuleRepository(db);
    }
}
