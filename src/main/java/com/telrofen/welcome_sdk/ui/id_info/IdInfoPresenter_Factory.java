/*
 * Builds IdInfoPresenter instances for Dagger. get() hands off to createPresenter(), which takes a
 * view and a repository from the two providers stored at construction and passes them to the
 * static newInstance(), where the presenter constructor runs. Every method also steps the two
 * static counters. They are shared by all instances of this class, so their values depend on the
 * number and order of calls across the process.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdInfoPresenter_Factory implements Factory {
  /**
   * Queried once per createPresenter() call, before repositoryProvider, so the view argument is
   * resolved first.
   */
  private final Provider<IdInfoContract.View> viewProvider;

  /**
   * Queried right after viewProvider on each createPresenter() call.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  // Rolling counters stepped on every call; some parities make a call fail.
  private static int sequenceA = 0;

  private static int sequenceB = 1;

  /**
   * Only stores the providers; nothing is fetched from either one until createPresenter() runs.
   */
  public IdInfoPresenter_Factory(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public final IdInfoPresenter createPresenter() {
    int i = sequenceB;
    int i2 = i + 19;
    sequenceA = i2 % 128;
    int i3 = i2 % 2;
    // Java evaluates arguments left to right, so the view is obtained before the repository;
    // newInstance() then steps sequenceB before constructing.
    IdInfoPresenter newInstance = newInstance(this.viewProvider.get(), this.repositoryProvider.get());
    int i4 = sequenceA + 9;
    sequenceB = i4 % 128;
    if ((i4 % 2 == 0 ? 36 : 21) != 21) {
      int i5 = 11 / 0;
    }
    return newInstance;
  }

  @Override
  public final Object get() {
    int i = sequenceA;
    int i2 = i + 9;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    IdInfoPresenter createPresenter = createPresenter();
    if (!(i3 == 0)) {
      return createPresenter;
    }
    throw null;
  }

  /**
   * Static entry point for generated component code; it matches the constructor except that it
   * also steps sequenceA.
   */
  public static IdInfoPresenter_Factory create(Provider<IdInfoContract.View> provider,
      Provider<IncodeWelcomeRepository> provider2) {
    int i = sequenceB;
    int i2 = i + 31;
    sequenceA = i2 % 128;
    int i3 = i2 % 2;
    IdInfoPresenter_Factory idInfoPresenter_Factory = new IdInfoPresenter_Factory(provider, provider2);
    return idInfoPresenter_Factory;
  }

  /**
   * Constructs the presenter directly from dependencies that are already resolved, so callers can
   * bypass the providers.
   */
  public static IdInfoPresenter newInstance(IdInfoContract.View view,
      IncodeWelcomeRepository incodeWelcomeRepository) {
    int i = sequenceA;
    int i2 = i + 23;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    IdInfoPresenter idInfoPresenter = new IdInfoPresenter(view, incodeWelcomeRepository);
    return idInfoPresenter;
  }
}
