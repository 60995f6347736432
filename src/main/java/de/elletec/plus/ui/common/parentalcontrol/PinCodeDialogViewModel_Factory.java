/*
 * Builds a new PinCodeDialogViewModel on every get() call. The constructor stores a provider for
 * the PIN check, and get() asks that provider for an IsPinCodeValidUseCase and hands it to
 * newInstance. The static create and newInstance let callers build the factory or the view model
 * directly.
 */
package de.elletec.plus.ui.common.parentalcontrol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.youthprotection.IsPinCodeValidUseCase;

/**
 * Dagger's factory of PinCodeDialogViewModel (the decompile lost it), as the processor writes it for its @Inject constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinCodeDialogViewModel_Factory implements Factory<PinCodeDialogViewModel> {
  private final Provider<IsPinCodeValidUseCase> isPinCodeValidUseCaseProvider;

  public PinCodeDialogViewModel_Factory(Provider<IsPinCodeValidUseCase> isPinCodeValidUseCaseProvider) {
    this.isPinCodeValidUseCaseProvider = isPinCodeValidUseCaseProvider;
  }

  @Override
  public PinCodeDialogViewModel get() {
    // The provider is asked again on each call, so every view model receives whatever instance the
    // provider returns at that moment.
    return newInstance(isPinCodeValidUseCaseProvider.get());
  }

  public static PinCodeDialogViewModel_Factory create(Provider<IsPinCodeValidUseCase> isPinCodeValidUseCaseProvider) {
    return new PinCodeDialogViewModel_Factory(isPinCodeValidUseCaseProvider);
  }

  public static PinCodeDialogViewModel newInstance(IsPinCodeValidUseCase isPinCodeValidUseCase) {
    return new PinCodeDialogViewModel(isPinCodeValidUseCase);
  }
}
