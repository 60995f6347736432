/*
 * Adapts SaveButtonViewModel_Factory to the SaveButtonViewModelAssistedFactory interface.
 * create(rrn) passes the caller-supplied rrn to delegateFactory.get, which combines it with
 * injected use cases to build a new view model.
 */
package de.elletec.plus.ui.common.savebutton;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveButtonViewModelAssistedFactory_Impl implements SaveButtonViewModelAssistedFactory {
  private SaveButtonViewModel_Factory delegateFactory;

  public SaveButtonViewModelAssistedFactory_Impl(SaveButtonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveButtonViewModel create(String rrn) {
    return delegateFactory.get(rrn);
  }
}
