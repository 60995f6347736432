/*
 * Builds CreditRedeemDialogViewModelImpl from three dependencies. The providers are captured once
 * through create. Each get call then asks every provider for a value in turn (redeem use case,
 * environment, error-log use case) and hands them to newInstance, which calls the constructor in
 * that same order. Whether those values are shared or new on each call depends entirely on the
 * providers passed to create.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.interactor.usecases.audiobooks.RedeemAudiobookUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditRedeemDialogViewModelImpl_Factory implements Factory<CreditRedeemDialogViewModelImpl> {
  private Provider<RedeemAudiobookUseCase> redeemAudiobookUseCaseProvider;

  private Provider<Environment> environmentProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Private, so create is the only way to build this factory.
   */
  private CreditRedeemDialogViewModelImpl_Factory(
      Provider<RedeemAudiobookUseCase> redeemAudiobookUseCaseProvider,
      Provider<Environment> environmentProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.redeemAudiobookUseCaseProvider = redeemAudiobookUseCaseProvider;
    this.environmentProvider = environmentProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  public static CreditRedeemDialogViewModelImpl_Factory create(
      Provider<RedeemAudiobookUseCase> redeemAudiobookUseCaseProvider,
      Provider<Environment> environmentProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    return new CreditRedeemDialogViewModelImpl_Factory(redeemAudiobookUseCaseProvider, environmentProvider, sendErrorLogUseCaseProvider);
  }

  @Override
  public CreditRedeemDialogViewModelImpl get() {
    // The providers are resolved on every call, so each get yields a new view model backed by
    // whatever the providers return at that moment.
    return newInstance(redeemAudiobookUseCaseProvider.get(), environmentProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * any providers.
   */
  public static CreditRedeemDialogViewModelImpl newInstance(
      RedeemAudiobookUseCase redeemAudiobookUseCase, Environment environment,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new CreditRedeemDialogViewModelImpl(redeemAudiobookUseCase, environment, sendErrorLogUseCase);
  }
}
