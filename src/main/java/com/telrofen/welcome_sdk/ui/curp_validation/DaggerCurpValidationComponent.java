// The Dagger component of CurpValidationComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.curp_validation;


import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerCurpValidationComponent {
    private DaggerCurpValidationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CurpValidationModule curpValidationModule;

        private Builder() {
        }

        public Builder curpValidationModule(CurpValidationModule curpValidationModule) {
            this.curpValidationModule = Preconditions.checkNotNull(curpValidationModule);
            return this;
        }

        public CurpValidationComponent build() {
            Preconditions.checkBuilderRequirement(curpValidationModule, CurpValidationModule.class);
            return new CurpValidationComponentImpl(curpValidationModule);
        }
    }

    private static final class CurpValidationComponentImpl implements CurpValidationComponent {
        private final Provider<CurpValidationPresenter> curpValidationPresenterProvider;

        private CurpValidationComponentImpl(CurpValidationModule module) {
            this.curpValidationPresenterProvider = CurpValidationPresenter_Factory.create(CurpValidationModule_ProvideCurpValidationViewFactory.create(module));
        }

        @Override
        public void inject(CurpValidationActivity activity) {
            CurpValidationActivity_MembersInjector.injectPresenter(activity, curpValidationPresenterProvider.get());
        }
    }
}
