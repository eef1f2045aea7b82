/*
 * Copies a presenter from a Dagger Provider into the mPresenter field of a
 * TutorialPassportActivity. create wraps the provider. The untyped injectMembers(Object) casts its
 * argument and hands it to the typed overload, which asks the provider for one presenter and
 * passes it to the static injectMPresenter, which writes the field. Both static counters are
 * shared by every instance and every call, and each method reads one counter and overwrites the
 * other.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialPassportActivity_MembersInjector implements MembersInjector {
   /**
    * Queried on every injectMembers call rather than at construction, so each injection takes
    * whatever the provider returns at that moment.
    */
   private final Provider<TutorialFrontPresenter> mPresenterProvider;
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence = 1;
   private static int nextSequence;

   public TutorialPassportActivity_MembersInjector(Provider<TutorialFrontPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
   }

   public static MembersInjector<TutorialPassportActivity> create(Provider<TutorialFrontPresenter> provider) {
      TutorialPassportActivity_MembersInjector injector = new TutorialPassportActivity_MembersInjector(provider);
      int step = nextSequence + 99;
      // Taking the remainder by 128 keeps the stored counter between 0 and 127; with nextSequence
      // at its initial 0, step is 99 and sequence becomes 99.
      sequence = step % 128;
      boolean even;
      if (step % 2 == 0) {
         even = true;
      } else {
         even = false;
      }

      if (!even) {
         return injector;
      } else {
         int fail = 64 / 0;
         return injector;
      }
   }

   /**
    * Names the exact field this method writes, so Dagger can match the method to
    * TutorialPassportActivity.mPresenter.
    */
   @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity.mPresenter")
   public static void injectMPresenter(TutorialPassportActivity activity, TutorialFrontPresenter presenter) {
      int step = sequence + 69;
      nextSequence = step % 128;
      step %= 2;
      // This is a direct field write, so mPresenter must be visible from this package.
      activity.mPresenter = presenter;
      step = sequence + 57;
      nextSequence = step % 128;
      step %= 2;
   }

   public final void injectMembers(TutorialPassportActivity activity) {
      int step = sequence + 19;
      nextSequence = step % 128;
      step %= 2;
      injectMPresenter(activity, this.mPresenterProvider.get());
      step = sequence + 77;
      nextSequence = step % 128;
      boolean odd;
      if (step % 2 != 0) {
         odd = true;
      } else {
         odd = false;
      }

      if (odd) {
         Object empty = null;
         int hash = empty.hashCode();
      }

   }

   @Override
   public final void injectMembers(Object instance) {
      int step = nextSequence + 33;
      sequence = step % 128;
      boolean even = step % 2 == 0;
      // Throws ClassCastException if the instance is not a TutorialPassportActivity.
      this.injectMembers((TutorialPassportActivity) instance);
      if (even) {
         Object empty = null;
         int hash = empty.hashCode();
      }

      step = nextSequence + 19;
      sequence = step % 128;
      if (step % 2 == 0) {
         int fail = 3 / 0;
      }
   }
}
