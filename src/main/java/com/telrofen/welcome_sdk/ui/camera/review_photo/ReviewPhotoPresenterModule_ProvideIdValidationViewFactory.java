/*
 * Provides the review-photo screen's ReviewPhotoContract.View by calling the module's
 * provideIdValidationView and rejecting a null result. get delegates to createView, which passes
 * the stored module to the static provideIdValidationView, and create builds a factory around a
 * module. The shared static counter and otherCounter are rewritten modulo 128 in each method, so
 * their values depend on earlier calls from any instance.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewPhotoPresenterModule_ProvideIdValidationViewFactory implements Factory {
  private static int counter = 1;

  private static int otherCounter;

  private final ReviewPhotoPresenterModule module;

  public ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(
      ReviewPhotoPresenterModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Unlike createView, get starts from otherCounter, which is 0 before any call, so it computes
    // 49 and stores 49 in counter.
    int i = otherCounter + 49;
    counter = i % 128;
    int i2 = i % 2;
    ReviewPhotoContract.View createView = createView();
    int i3 = otherCounter + 29;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return createView;
  }

  public ReviewPhotoContract.View createView() {
    int i = counter + 119;
    otherCounter = i % 128;
    int i2 = i % 2;
    ReviewPhotoContract.View view = provideIdValidationView(module);
    int i3 = otherCounter + 117;
    counter = i3 % 128;
    if ((i3 % 2 == 0 ? 1 : 0) != 0) {
      int i4 = 42 / 0;
    }
    return view;
  }

  public static ReviewPhotoPresenterModule_ProvideIdValidationViewFactory create(
      ReviewPhotoPresenterModule module) {
    ReviewPhotoPresenterModule_ProvideIdValidationViewFactory reviewPhotoPresenterModule_ProvideIdValidationViewFactory = new ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(module);
    int i = counter + 51;
    otherCounter = i % 128;
    int i2 = i % 2;
    return reviewPhotoPresenterModule_ProvideIdValidationViewFactory;
  }

  /**
   * The result is typed as the review-photo contract view, and the module method of the same name
   * supplies it.
   */
  public static ReviewPhotoContract.View provideIdValidationView(ReviewPhotoPresenterModule module) {
    int i = counter + 49;
    otherCounter = i % 128;
    int i2 = i % 2;
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    ReviewPhotoContract.View view = Preconditions.checkNotNullFromProvides(module.provideIdValidationView());
    int i3 = counter + 59;
    otherCounter = i3 % 128;
    if ((i3 % 2 != 0 ? 1 : 0) == 1) {
      throw null;
    }
    return view;
  }
}
