/*
 * Supplies Dagger with the TutorialContract.View that TutorialPresenterModule provides. get calls
 * getTutorialView, which passes the stored module to the static provideTutorialPresenterView. That
 * method calls the module's provider method and rejects a null result. The factory keeps no copy
 * of the view, so each get asks the module again. The static counters are shared across all
 * factory instances.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TutorialPresenterModule_ProvideTutorialPresenterViewFactory implements Factory<TutorialContract.View> {
   /**
    * The module whose provideTutorialPresenterView supplies every view this factory returns; set
    * once in the constructor and never replaced.
    */
   private final TutorialPresenterModule module;
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence = 1;
   private static int nextSequence;

   public TutorialPresenterModule_ProvideTutorialPresenterViewFactory(TutorialPresenterModule module) {
      this.module = module;
   }

   /**
    * Static entry point for generated components; it gives the same factory as calling the
    * constructor directly.
    */
   public static TutorialPresenterModule_ProvideTutorialPresenterViewFactory create(TutorialPresenterModule module) {
      TutorialPresenterModule_ProvideTutorialPresenterViewFactory factory = new TutorialPresenterModule_ProvideTutorialPresenterViewFactory(module);
      int step = sequence + 43;
      nextSequence = step % 128;
      step %= 2;
      return factory;
   }

   /**
    * Needs no factory instance, so a caller holding only the module can get the view directly.
    */
   public static TutorialContract.View provideTutorialPresenterView(TutorialPresenterModule module) {
      int step = sequence + 33;
      nextSequence = step % 128;
      step %= 2;
      // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
      // null view never reaches callers.
      TutorialContract.View view = Preconditions.checkNotNullFromProvides(module.provideTutorialPresenterView());
      step = nextSequence + 29;
      sequence = step % 128;
      boolean even;
      if (step % 2 == 0) {
         even = true;
      } else {
         even = false;
      }

      if (!even) {
         return view;
      } else {
         Object empty = null;
         int hash = empty.hashCode();
         return view;
      }
   }

   @Override
   public final TutorialContract.View get() {
      int step = nextSequence + 123;
      sequence = step % 128;
      boolean odd;
      if (step % 2 == 0) {
         odd = false;
      } else {
         odd = true;
      }

      if (!odd) {
         this.getTutorialView();
         Object empty = null;
         int hash = empty.hashCode();
      }

      TutorialContract.View view = this.getTutorialView();
      step = nextSequence + 125;
      sequence = step % 128;
      step %= 2;
      return view;
   }

   public final TutorialContract.View getTutorialView() {
      int step = sequence + 91;
      nextSequence = step % 128;
      boolean odd;
      if (step % 2 != 0) {
         odd = true;
      } else {
         odd = false;
      }

      if (odd) {
         provideTutorialPresenterView(this.module);
         Object empty = null;
         int hash = empty.hashCode();
      }

      // Calls the module afresh on each invocation; any reuse of one view object must come from
      // the module itself.
      TutorialContract.View view = provideTutorialPresenterView(this.module);
      step = sequence + 99;
      nextSequence = step % 128;
      step %= 2;
      return view;
   }
}
