/*
 * Builds UpsellDialogViewModel instances by combining nine provider-supplied use cases with four
 * values given at call time. Those values are a position id, the dialog texts, an optional icon
 * resource and a drop-profile flag. UpsellDialogViewModel_Factory_Impl calls get, which resolves
 * every provider and passes the results to newInstance, which calls the view model constructor.
 * The call-time values bypass the dependency graph, so they can differ per dialog while the use
 * cases come from Dagger.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase;
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase;
import de.elletec.plus.functionality.core.auth.LogInUseCase;
import de.elletec.plus.functionality.core.profile.SwitchToMainProfileUseCase;
import de.elletec.plus.functionality.player.deezerauth.ForceDeezerAuthTokenRefreshUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.core.upselling.GetUpsellDialogParamsUseCase;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;
import de.elletec.plus.ui.common.upselldialog.UpsellDialogTexts;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellDialogViewModel_Factory {
  /**
   * Every provider is queried on each get call, and whether it yields a shared or a new instance
   * depends on how that use case is bound.
   */
  private Provider<LogInUseCase> logInUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  private Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider;

  private Provider<GetUpsellDialogParamsUseCase> getUpsellDialogParamsUseCaseProvider;

  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider;

  private Provider<ForceDeezerAuthTokenRefreshUseCase> forceDeezerAuthTokenRefreshUseCaseProvider;

  private Provider<SwitchToMainProfileUseCase> switchToMainProfileUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  public UpsellDialogViewModel_Factory(Provider<LogInUseCase> logInUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider,
      Provider<GetLoginHandlerStateUseCase> getLoginHandlerStateUseCaseProvider,
      Provider<GetUpsellDialogParamsUseCase> getUpsellDialogParamsUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetVerifiedAccessTokenUseCase> getVerifiedAccessTokenUseCaseProvider,
      Provider<ForceDeezerAuthTokenRefreshUseCase> forceDeezerAuthTokenRefreshUseCaseProvider,
      Provider<SwitchToMainProfileUseCase> switchToMainProfileUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
    this.getLoginHandlerStateUseCaseProvider = getLoginHandlerStateUseCaseProvider;
    this.getUpsellDialogParamsUseCaseProvider = getUpsellDialogParamsUseCaseProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.getVerifiedAccessTokenUseCaseProvider = getVerifiedAccessTokenUseCaseProvider;
    this.forceDeezerAuthTokenRefreshUseCaseProvider = forceDeezerAuthTokenRefreshUseCaseProvider;
    this.switchToMainProfileUseCaseProvider = switchToMainProfileUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  /**
   * For example, get("home", texts, null, true) reads all nine providers and returns a view model
   * with positionId "home", no icon and dropProfile true. A null iconRes is accepted because it is
   * a boxed Integer.
   */
  public UpsellDialogViewModel get(String positionId, UpsellDialogTexts texts, Integer iconRes,
      boolean dropProfile) {
    // The order must match the view model constructor: eight use cases, then positionId, texts,
    // iconRes and dropProfile, then SendErrorLogUseCase last.
    return newInstance(logInUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), getLoginHandlerStateUseCaseProvider.get(), getUpsellDialogParamsUseCaseProvider.get(), getAuthStateUseCaseProvider.get(), getVerifiedAccessTokenUseCaseProvider.get(), forceDeezerAuthTokenRefreshUseCaseProvider.get(), switchToMainProfileUseCaseProvider.get(), positionId, texts, iconRes, dropProfile, sendErrorLogUseCaseProvider.get());
  }

  /**
   * Static, so code that already holds every dependency can build the view model without a factory
   * instance. It only forwards to the constructor.
   */
  public static UpsellDialogViewModel newInstance(LogInUseCase logInUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase,
      GetLoginHandlerStateUseCase getLoginHandlerStateUseCase,
      GetUpsellDialogParamsUseCase getUpsellDialogParamsUseCase,
      GetAuthStateUseCase getAuthStateUseCase,
      GetVerifiedAccessTokenUseCase getVerifiedAccessTokenUseCase,
      ForceDeezerAuthTokenRefreshUseCase forceDeezerAuthTokenRefreshUseCase,
      SwitchToMainProfileUseCase switchToMainProfileUseCase, String positionId,
      UpsellDialogTexts texts, Integer iconRes, boolean dropProfile,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new UpsellDialogViewModel(logInUseCase, trackAnalyticsEventUseCase, getLoginHandlerStateUseCase, getUpsellDialogParamsUseCase, getAuthStateUseCase, getVerifiedAccessTokenUseCase, forceDeezerAuthTokenRefreshUseCase, switchToMainProfileUseCase, positionId, texts, iconRes, dropProfile, sendErrorLogUseCase);
  }
}
