/*
 * Adapts the module's view provider to Dagger's Factory interface so the view can be fetched
 * through get(). create wraps a module instance, get delegates to getView, and getView calls the
 * static provideSignatureFormView, which asks the module for its view and passes it through
 * Preconditions.checkNotNullFromProvides.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory implements Factory {
  /**
   * Source of the view, fixed at construction.
   */
  private final BaseSignatureFormPresenterModule module;
  private static int sCheckIndex = 1;
  private static int sCounter;

  public BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(
      BaseSignatureFormPresenterModule module) {
    this.module = module;
  }
  public final BaseSignatureFormContract.View getView() {
    sCounter = (sCheckIndex + 35) % 128;
    if (!(sCounter % 2 != 0)) {
      return provideSignatureFormView(module);
    } else {
      BaseSignatureFormContract.View signatureFormView = provideSignatureFormView(module);
      int i = 96 / 0;
      return signatureFormView;
    }

  }

  /**
   * Declared as Object because the class implements the raw Factory type; the value handed back is
   * the view from getView.
   */
  @Override
  public final Object get() {
    sCheckIndex = (sCounter + 97) % 128;
    if (sCheckIndex % 2 == 0) {
      getView();
      throw null;
    } else {
      return getView();
    }

  }

  public static BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory create(
      BaseSignatureFormPresenterModule module) {
    BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory factory = new BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(module);
    sCheckIndex = (sCounter + 43) % 128;
    if (sCheckIndex % 2 == 0) {
      throw null;
    }
    return factory;

  }

  /**
   * Static, so a view can be taken from a module without creating a factory; a null from the
   * module raises an exception here rather than being returned.
   */
  public static BaseSignatureFormContract.View provideSignatureFormView(
      BaseSignatureFormPresenterModule instance) {
    sCheckIndex = (sCounter + 5) % 128;
    int i = sCheckIndex % 2;
    BaseSignatureFormContract.View view = Preconditions.checkNotNullFromProvides(instance.provideSignatureFormView());
    sCheckIndex = (sCounter + 125) % 128;
    int parity = sCheckIndex % 2;
    return view;
  }
}
