/*
 * Assembles the delayed-onboarding repositories from a DelayedOnboardingRepositoryModule and a
 * BaseComponent. Builder collects both inputs; the BaseComponent is required and the module is
 * created by default in build(). The resulting DelayedOnboardingRepositoryComponentImpl wires its
 * providers once, in initialize(). The database and application providers defer to the
 * BaseComponent on every get(), while the five module-built repositories are wrapped in
 * DoubleCheck, so each is created once per component instance. The face match repository is built
 * fresh on every call, and each class keeps static counters that every call updates.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated entry point. Callers obtain a component only through builder(), because the
 * constructor is private.
 */
@DaggerGenerated
public final class DaggerDelayedOnboardingRepositoryComponent {
  // Counters driving the parity checks that guard each call.
  private static int branchState;
  private static int branchSeed = 1;

  private DaggerDelayedOnboardingRepositoryComponent() {
  }

  /**
   * A new Builder is created on every call, so configuration never leaks between builders.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int i2 = branchState + 121;
    branchSeed = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return builder;
  }

  public static final class Builder {
    // Counters driving the parity checks that guard each call.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Stays null until the setter supplies a module; otherwise build() fills in a default one.
     */
    private DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule;

    /**
     * Required input with no default: build() fails if it was never set.
     */
    private BaseComponent baseComponent;

    Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing BaseComponent surfaces
     * here rather than later inside a provider. Returns this, so setters can be chained.
     */
    public final Builder baseComponent(BaseComponent baseComponent) {
      int i2 = branchSeed + 43;
      branchState = i2 % 128;
      boolean z = false;
      if (i2 % 2 != 0) {
        z = true;
      }
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      if (z) {
        throw null;
      }
      return this;
    }

    /**
     * Each call yields a separate DelayedOnboardingRepositoryComponentImpl. The DoubleCheck
     * providers are instance fields, so two builds from one Builder hold two independent sets of
     * cached repositories, even though they share the same module object.
     */
    public final DelayedOnboardingRepositoryComponent build() {
      int i2 = branchSeed + 73;
      branchState = i2 % 128;
      int i3 = i2 % 2;
      // A default module is created only when none was supplied, so a module passed to
      // delayedOnboardingRepositoryModule(...) is kept as given.
      if (this.delayedOnboardingRepositoryModule == null) {
        this.delayedOnboardingRepositoryModule = new DelayedOnboardingRepositoryModule();
        int i4 = branchState + 53;
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
      }
      // Runs after the module default is filled, so only the BaseComponent can fail here.
      // checkBuilderRequirement throws IllegalStateException naming BaseComponent when the setter
      // was never called.
      Preconditions.checkBuilderRequirement(this.baseComponent, BaseComponent.class);
      return new DelayedOnboardingRepositoryComponentImpl(this.delayedOnboardingRepositoryModule, this.baseComponent);
    }

    /**
     * Optional override of the module; build() uses it instead of creating a default one. Null is
     * rejected immediately by checkNotNull.
     */
    public final Builder delayedOnboardingRepositoryModule(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule) {
      int i2 = branchState + 113;
      branchSeed = i2 % 128;
      int i3 = i2 % 2;
      this.delayedOnboardingRepositoryModule = Preconditions.checkNotNull(delayedOnboardingRepositoryModule);
      int i4 = branchSeed + 105;
      branchState = i4 % 128;
      if (i4 % 2 != 0) {
        throw null;
      }
      return this;
    }
  }

  /**
   * Component implementation holding one provider per repository type. The BaseComponent it is
   * given supplies the database and the Application.
   */
  public static final class DelayedOnboardingRepositoryComponentImpl implements DelayedOnboardingRepositoryComponent {
    // Counters driving the parity checks that guard each call.
    private static int branchState;
    private static int branchSeed = 1;
    private final BaseComponent baseComponent;

    private final DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl = this;

    /**
     * Delegates each get() to the BaseComponent and caches nothing here. Every repository factory
     * in initialize() receives this same instance.
     */
    private Provider<DelayedOnboardingDatabase> getDelayedOnboardingDatabaseProvider;

    private Provider<IdScanModuleRepository> getIdScanModuleRepositoryProvider;

    private Provider<SelfieScanModuleRepository> getSelfieScanModuleRepositoryProvider;

    private Provider<DocumentScanModuleRepository> getDocumentScanModuleRepositoryProvider;

    private Provider<ProcessIdModuleRepository> getProcessIdModuleRepositoryProvider;

    private Provider<Application> getApplicationProvider;

    /**
     * Memoized through DoubleCheck, so every getDelayedOnboardingRepository() call on one
     * component returns the same repository.
     */
    private Provider<DelayedOnboardingRepository> getDelayedOnboardingRepositoryProvider;

    /**
     * Static resolver invoked from getDelayedOnboardingRepository(). objArr[0] must be a
     * DelayedOnboardingRepositoryComponentImpl, or the cast throws ClassCastException. The
     * returned object comes from that component's memoized repository provider.
     */
    public static Object resolveRepository(Object[] objArr, int i2, int i3, int i4) {
        DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl = (DelayedOnboardingRepositoryComponentImpl) objArr[0];
        int i5 = branchState + 1;
        branchSeed = i5 % 128;
        int i6 = i5 % 2;
        DelayedOnboardingRepository delayedOnboardingRepository = delayedOnboardingRepositoryComponentImpl.getDelayedOnboardingRepositoryProvider.get();
        int i7 = branchState + 31;
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        return delayedOnboardingRepository;
    }

    /**
     * The baseComponent field is stored first because getFaceMatchModuleRepository() reads it
     * directly instead of going through a provider.
     */
    DelayedOnboardingRepositoryComponentImpl(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
        initialize(delayedOnboardingRepositoryModule, baseComponent);
    }

    /**
     * Order matters here. The factory create(...) calls receive the current values of the database
     * and application provider fields, so those two fields must be assigned before any factory is
     * built; otherwise the factories would capture null. DoubleCheck.provider creates the instance
     * on the first get() under a lock and returns that same instance afterwards.
     */
    private void initialize(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
        this.getDelayedOnboardingDatabaseProvider = new GetDelayedOnboardingDatabaseProvider(baseComponent);
        this.getApplicationProvider = new GetApplicationProvider(baseComponent);
        // The only repository that needs both the database and the Application; the other four
        // take just the database provider.
        this.getDelayedOnboardingRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(delayedOnboardingRepositoryModule, this.getDelayedOnboardingDatabaseProvider, this.getApplicationProvider));
        this.getSelfieScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.getDelayedOnboardingDatabaseProvider));
        this.getIdScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.getDelayedOnboardingDatabaseProvider));
        this.getProcessIdModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.getDelayedOnboardingDatabaseProvider));
        this.getDocumentScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.getDelayedOnboardingDatabaseProvider));
        int i2 = branchSeed + 3;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
    public final DelayedOnboardingRepository getDelayedOnboardingRepository() {
        // Passes this as the first array element, which is the only slot resolveRepository reads
        // as the component.
        return (DelayedOnboardingRepository) resolveRepository(new Object[]{this}, 51577057, -51577057, System.identityHashCode(this));
    }

    @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
    public final FaceMatchModuleRepository getFaceMatchModuleRepository() {
        // Not cached: each call builds a new FaceMatchModuleRepository around the database.
        // checkNotNullFromComponent throws NullPointerException if the BaseComponent returns a
        // null database.
        FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase()));
        int i2 = branchSeed + 19;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return faceMatchModuleRepository;
    }

    @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
    public final IdScanModuleRepository getIdScanModuleRepository() {
        int i2 = branchSeed + 23;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            this.getIdScanModuleRepositoryProvider.get();
            throw null;
        }
        // DoubleCheck returns the instance created on the first call, so repeated calls share one
        // IdScanModuleRepository.
        IdScanModuleRepository idScanModuleRepository = this.getIdScanModuleRepositoryProvider.get();
        int i3 = branchState + 11;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return idScanModuleRepository;
    }

    @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
    public final DocumentScanModuleRepository getDocumentScanModuleRepository() {
        int i2 = branchSeed + 85;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        // Same memoized-provider pattern as the id scan repository; the repository is built on
        // first access.
        DocumentScanModuleRepository documentScanModuleRepository = this.getDocumentScanModuleRepositoryProvider.get();
        int i4 = branchState + 121;
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return documentScanModuleRepository;
    }

    @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
    public final ProcessIdModuleRepository getProcessIdModuleRepository() {
        int i2 = branchState + 65;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        // Built lazily from the database provider on first access, then reused.
        ProcessIdModuleRepository processIdModuleRepository = this.getProcessIdModuleRepositoryProvider.get();
        int i4 = branchSeed + 95;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return processIdModuleRepository;
    }

    @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
    public final SelfieScanModuleRepository getSelfieScanModuleRepository() {
        int i2 = branchState + 35;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        // Built lazily from the database provider on first access, then reused.
        SelfieScanModuleRepository selfieScanModuleRepository = this.getSelfieScanModuleRepositoryProvider.get();
        int i4 = branchSeed + 39;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return selfieScanModuleRepository;
    }

    /**
     * Adapts BaseComponent.getApplication() to the javax.inject Provider interface, so factories
     * can take the Application as a provider. Raw Provider, so get() returns Object.
     */
    public static final class GetApplicationProvider implements Provider {
        // Counters driving the parity checks that guard each call.
        private static int branchSeed = 1;
        private static int branchState;
        private final BaseComponent baseComponent;

        GetApplicationProvider(BaseComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        private Application provideApplication() {
            int i2 = branchState + 51;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            // Fails with NullPointerException if the BaseComponent yields a null Application.
            Application application = Preconditions.checkNotNullFromComponent(this.baseComponent.getApplication());
            int i4 = branchSeed + 115;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return application;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            int i2 = branchSeed + 105;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            Application application = provideApplication();
            int i4 = branchSeed + 103;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return application;
        }
    }

    /**
     * Adapts BaseComponent.getDelayedOnboardingDatabase() to a Provider. It is shared by all five
     * memoized repository factories and asks the BaseComponent again on every get().
     */
    public static final class GetDelayedOnboardingDatabaseProvider implements Provider {
        // Counters driving the parity checks that guard each call.
        private static int branchSeed = 1;
        private static int branchState;
        private final BaseComponent baseComponent;

        GetDelayedOnboardingDatabaseProvider(BaseComponent baseComponent) {
            this.baseComponent = baseComponent;
        }

        private DelayedOnboardingDatabase provideDatabase() {
            int i2 = branchState + 19;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            // Fails with NullPointerException if the BaseComponent yields a null database.
            DelayedOnboardingDatabase delayedOnboardingDatabase = Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase());
            int i4 = branchState + 17;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
            return delayedOnboardingDatabase;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            int i2 = branchSeed + 19;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                provideDatabase();
                throw null;
            }
            DelayedOnboardingDatabase delayedOnboardingDatabase = provideDatabase();
            int i3 = branchState + 117;
            branchSeed = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return delayedOnboardingDatabase;
        }
    }
  }
}
