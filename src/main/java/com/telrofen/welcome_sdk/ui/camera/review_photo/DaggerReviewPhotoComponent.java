// The Dagger component of ReviewPhotoComponent, as Dagger's processor makes it (its presenter takes no view, so the
// module's view is not asked for).
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerReviewPhotoComponent {
    private DaggerReviewPhotoComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        @Deprecated
        public Builder reviewPhotoPresenterModule(ReviewPhotoPresenterModule reviewPhotoPresenterModule) {
            Preconditions.checkNotNull(reviewPhotoPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public ReviewPhotoComponent build() {
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new ReviewPhotoComponentImpl(incodeWelcomeRepositoryComponent);
        }
    }

    private static final class ReviewPhotoComponentImpl implements ReviewPhotoComponent {
        private final Provider<ReviewPhotoPresenter> reviewPhotoPresenterProvider;

        private ReviewPhotoComponentImpl(IncodeWelcomeRepositoryComponent component) {
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            this.reviewPhotoPresenterProvider = ReviewPhotoPresenter_Factory.create(repositoryProvider);
        }

        @Override
        public void inject(ReviewPhotoActivity activity) {
            ReviewPhotoActivity_MembersInjector.injectMReviewPhotoPresenter(activity, reviewPhotoPresenterProvider.get());
        }
    }
}
