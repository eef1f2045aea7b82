/*
 * Creates ReviewPhotoPresenter objects from a single repository provider. get calls
 * createPresenter, which takes a repository from the provider and passes it to the static
 * newInstance, the one place in this file where the constructor runs. create wraps a provider in a
 * new factory. The static counter and otherCounter are shared by every instance and rewritten
 * modulo 128 by each method, so the branch taken in createPresenter depends on earlier calls.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewPhotoPresenter_Factory implements Factory {
  private static int counter = 1;

  private static int otherCounter;

  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  public ReviewPhotoPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
  }

  @Override
  public Object get() {
    int i = otherCounter + 85;
    counter = i % 128;
    int i2 = i % 2;
    ReviewPhotoPresenter createPresenter = createPresenter();
    int i3 = counter + 37;
    otherCounter = i3 % 128;
    int i4 = i3 % 2;
    return createPresenter;
  }

  public ReviewPhotoPresenter createPresenter() {
    int i = otherCounter + 27;
    counter = i % 128;
    // On a first call through get, otherCounter is still 0, so i is 27. That is odd, so this
    // branch is skipped and the second newInstance call builds the presenter that is returned.
    if ((i % 2 == 0 ? 1 : 0) == 1) {
      newInstance(this.mIncodeWelcomeRepositoryProvider.get());
      throw null;
    }
    // The repository provider is queried here once for each presenter built.
    ReviewPhotoPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get());
    int i2 = counter + 71;
    otherCounter = i2 % 128;
    int i3 = i2 % 2;
    return newInstance;
  }

  public static ReviewPhotoPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    ReviewPhotoPresenter_Factory reviewPhotoPresenter_Factory = new ReviewPhotoPresenter_Factory(mIncodeWelcomeRepositoryProvider);
    int i = counter + 19;
    otherCounter = i % 128;
    boolean z = i % 2 != 0;
    if (z) {
      throw null;
    }
    return reviewPhotoPresenter_Factory;
  }

  /**
   * Because this method is static, it can build a presenter from a repository already in hand,
   * without a factory or provider.
   */
  public static ReviewPhotoPresenter newInstance(
      IncodeWelcomeRepository mIncodeWelcomeRepository) {
    ReviewPhotoPresenter reviewPhotoPresenter = new ReviewPhotoPresenter(mIncodeWelcomeRepository);
    int i = counter + 15;
    otherCounter = i % 128;
    if ((i % 2 != 0 ? 0 : 1) != 1) {
      int i2 = 32 / 0;
    }
    return reviewPhotoPresenter;
  }
}
