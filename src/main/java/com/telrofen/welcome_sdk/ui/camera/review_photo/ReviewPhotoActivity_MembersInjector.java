/*
 * Injects a ReviewPhotoPresenter into the mReviewPhotoPresenter field of a ReviewPhotoActivity.
 * The Object overload required by MembersInjector casts its argument and forwards to the typed
 * injectMembers. That method fetches a presenter from the stored provider and hands it to the
 * static injectMReviewPhotoPresenter, which does the plain field assignment. The counter and
 * otherCounter statics are shared by all instances and updated modulo 128 along the way.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReviewPhotoActivity_MembersInjector implements MembersInjector {
  private static int counter = 1;

  private static int otherCounter;

  private final Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider;

  public ReviewPhotoActivity_MembersInjector(
      Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider) {
    this.mReviewPhotoPresenterProvider = mReviewPhotoPresenterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<ReviewPhotoActivity>, although the class itself
   * implements the raw MembersInjector.
   */
  public static MembersInjector<ReviewPhotoActivity> create(
      Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider) {
    ReviewPhotoActivity_MembersInjector reviewPhotoActivity_MembersInjector = new ReviewPhotoActivity_MembersInjector(mReviewPhotoPresenterProvider);
    int i = counter + 89;
    otherCounter = i % 128;
    int i2 = i % 2;
    return reviewPhotoActivity_MembersInjector;
  }

  public void injectMembers(ReviewPhotoActivity instance) {
    int i = otherCounter + 101;
    counter = i % 128;
    int i2 = i % 2;
    // Calls get() once for each injection, so each activity receives whatever the provider yields
    // at that moment.
    injectMReviewPhotoPresenter(instance, mReviewPhotoPresenterProvider.get());
    int i3 = counter + 117;
    otherCounter = i3 % 128;
    int i4 = i3 % 2;
  }

  /**
   * The annotation names the target field by its fully qualified path. The assignment below writes
   * that field directly, so the field must stay accessible from this package.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity.mReviewPhotoPresenter")
  public static void injectMReviewPhotoPresenter(ReviewPhotoActivity instance,
      ReviewPhotoPresenter mReviewPhotoPresenter) {
    int i = counter + 101;
    int i1 = otherCounter = i % 128;
    int i2 = i % 2;
    instance.mReviewPhotoPresenter = mReviewPhotoPresenter;
    int i3 = i1 + 125;
    counter = i3 % 128;
    if ((i3 % 2 == 0 ? 0 : 1) != 1) {
      throw null;
    }
  }

  @Override
  public void injectMembers(Object instance) {
    int i = counter + 51;
    otherCounter = i % 128;
    boolean z = i % 2 != 0;
    // The cast throws ClassCastException for any object that is not a ReviewPhotoActivity. A null
    // passes the cast, but the provider is still queried and the later field write then throws
    // NullPointerException.
    injectMembers((ReviewPhotoActivity) instance);
    if (z) {
      throw null;
    }
    int i2 = otherCounter + 23;
    counter = i2 % 128;
    int i3 = i2 % 2;
  }
}
