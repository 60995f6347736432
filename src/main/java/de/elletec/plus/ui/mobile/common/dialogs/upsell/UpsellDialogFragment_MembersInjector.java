/*
 * Fills the view model assisted factory field of an UpsellDialogFragment from a Dagger provider.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UpsellDialogFragment_MembersInjector implements MembersInjector<UpsellDialogFragment> {
  private final Provider<UpsellDialogViewModel.Factory> factoryProvider;

  public UpsellDialogFragment_MembersInjector(Provider<UpsellDialogViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(UpsellDialogFragment instance) {
    // Takes a value from the provider on every injection and passes it to the static setter.
    injectViewModelAssistedFactory(instance, factoryProvider.get());
  }

  /**
   * Static so that the field can be assigned directly, which requires the field to be visible
   * within this package.
   */
  public static void injectViewModelAssistedFactory(UpsellDialogFragment instance,
      UpsellDialogViewModel.Factory factory) {
    instance.viewModelAssistedFactory = factory;
  }
}
