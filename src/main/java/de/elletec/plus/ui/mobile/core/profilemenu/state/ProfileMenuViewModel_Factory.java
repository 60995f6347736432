/*
 * Builds ProfileMenuViewModel for dependency injection. The constructor or create stores seventeen
 * providers, one for each view model dependency. get resolves all seventeen at call time and hands
 * the results to newInstance, which calls the view model constructor. Nothing is resolved when the
 * factory is built, so a failing dependency surfaces only when get runs. newInstance can also be
 * called directly with ready instances, bypassing the providers.
 */
package de.elletec.plus.ui.mobile.core.profilemenu.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase;
import de.elletec.plus.functionality.core.auth.HasPurSubscriptionUseCase;
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.core.auth.LogInUseCase;
import de.elletec.plus.functionality.core.auth.LogOutUseCase;
import de.elletec.plus.functionality.core.braze.GetBrazeUnreadCardsCountUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase;
import de.elletec.plus.functionality.core.settings.ResetAppUseCase;
import de.elletec.plus.functionality.core.settings.SetDarkModeSettingUseCase;
import de.elletec.plus.functionality.core.youthprotection.IsYouthProtectionPinCodeSetUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.shared.core.telekom.ssi.GetTelekomSsiAvailabilityStateUseCase;
import de.elletec.plus.functionality.shared.core.telekom.ssi.LoginWithTelekomSsiUseCase;
import de.elletec.plus.functionality.tracking.consent.ClearUserConsentUseCase;
import de.elletec.plus.functionality.tracking.consent.ShowPrivacyCenterUseCase;
import de.elletec.plus.ui.common.settings.UIThemeModeApplier;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileMenuViewModel_Factory implements Factory<ProfileMenuViewModel> {
  /**
   * The providers are held rather than their values, so each get call asks them again. Whether
   * that yields new or shared use-case instances depends on each provider's own binding, not on
   * this class.
   */
  private Provider<IsUserLoggedInUseCase> isUserLoggedInProvider;

  private Provider<LogInUseCase> logInProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileProvider;

  private Provider<GetBrazeUnreadCardsCountUseCase> brazeUnreadCardsCountProvider;

  private Provider<LogOutUseCase> logOutProvider;

  private Provider<ShowPrivacyCenterUseCase> showPrivacyCenterProvider;

  private Provider<GetLoginHandlerStateUseCase> loginHandlerStateProvider;

  private Provider<ClearUserConsentUseCase> clearUserConsentProvider;

  private Provider<GetTelekomSsiAvailabilityStateUseCase> telekomSsiAvailabilityStateProvider;

  private Provider<LoginWithTelekomSsiUseCase> loginWithTelekomSsiProvider;

  private Provider<IsYouthProtectionPinCodeSetUseCase> youthProtectionPinCodeSetProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleProvider;

  private Provider<GetDarkModeSettingUseCase> darkModeSettingProvider;

  private Provider<SetDarkModeSettingUseCase> setDarkModeSettingProvider;

  private Provider<UIThemeModeApplier> themeModeApplierProvider;

  private Provider<ResetAppUseCase> resetAppProvider;

  /**
   * The fields follow the same order as the parameters of the constructor, create, get and
   * newInstance. Adding a dependency means inserting it at the same position in all of these and
   * in the ProfileMenuViewModel constructor.
   */
  private Provider<HasPurSubscriptionUseCase> hasPurSubscriptionProvider;

  /**
   * Stores the providers exactly as given, without null checks. A null provider fails with a
   * NullPointerException only later, when get calls it.
   */
  public ProfileMenuViewModel_Factory(Provider<IsUserLoggedInUseCase> isUserLoggedInProvider,
      Provider<LogInUseCase> logInProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileProvider,
      Provider<GetBrazeUnreadCardsCountUseCase> brazeUnreadCardsCountProvider,
      Provider<LogOutUseCase> logOutProvider,
      Provider<ShowPrivacyCenterUseCase> showPrivacyCenterProvider,
      Provider<GetLoginHandlerStateUseCase> loginHandlerStateProvider,
      Provider<ClearUserConsentUseCase> clearUserConsentProvider,
      Provider<GetTelekomSsiAvailabilityStateUseCase> telekomSsiAvailabilityStateProvider,
      Provider<LoginWithTelekomSsiUseCase> loginWithTelekomSsiProvider,
      Provider<IsYouthProtectionPinCodeSetUseCase> youthProtectionPinCodeSetProvider,
      Provider<GetFeatureToggleUseCase> featureToggleProvider,
      Provider<GetDarkModeSettingUseCase> darkModeSettingProvider,
      Provider<SetDarkModeSettingUseCase> setDarkModeSettingProvider,
      Provider<UIThemeModeApplier> themeModeApplierProvider,
      Provider<ResetAppUseCase> resetAppProvider,
      Provider<HasPurSubscriptionUseCase> hasPurSubscriptionProvider) {
    // Each field is written only in this constructor, so after construction the factory's set of
    // providers stays fixed.
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.logInProvider = logInProvider;
    this.getSelectedProfileProvider = getSelectedProfileProvider;
    this.brazeUnreadCardsCountProvider = brazeUnreadCardsCountProvider;
    this.logOutProvider = logOutProvider;
    this.showPrivacyCenterProvider = showPrivacyCenterProvider;
    this.loginHandlerStateProvider = loginHandlerStateProvider;
    this.clearUserConsentProvider = clearUserConsentProvider;
    this.telekomSsiAvailabilityStateProvider = telekomSsiAvailabilityStateProvider;
    this.loginWithTelekomSsiProvider = loginWithTelekomSsiProvider;
    this.youthProtectionPinCodeSetProvider = youthProtectionPinCodeSetProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.darkModeSettingProvider = darkModeSettingProvider;
    this.setDarkModeSettingProvider = setDarkModeSettingProvider;
    this.themeModeApplierProvider = themeModeApplierProvider;
    this.resetAppProvider = resetAppProvider;
    this.hasPurSubscriptionProvider = hasPurSubscriptionProvider;
  }

  /**
   * Static entry point that mirrors the constructor argument for argument. It adds no caching, so
   * each call returns a separate factory holding the same providers.
   */
  public static ProfileMenuViewModel_Factory create(
      Provider<IsUserLoggedInUseCase> isUserLoggedInProvider,
      Provider<LogInUseCase> logInProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileProvider,
      Provider<GetBrazeUnreadCardsCountUseCase> brazeUnreadCardsCountProvider,
      Provider<LogOutUseCase> logOutProvider,
      Provider<ShowPrivacyCenterUseCase> showPrivacyCenterProvider,
      Provider<GetLoginHandlerStateUseCase> loginHandlerStateProvider,
      Provider<ClearUserConsentUseCase> clearUserConsentProvider,
      Provider<GetTelekomSsiAvailabilityStateUseCase> telekomSsiAvailabilityStateProvider,
      Provider<LoginWithTelekomSsiUseCase> loginWithTelekomSsiProvider,
      Provider<IsYouthProtectionPinCodeSetUseCase> youthProtectionPinCodeSetProvider,
      Provider<GetFeatureToggleUseCase> featureToggleProvider,
      Provider<GetDarkModeSettingUseCase> darkModeSettingProvider,
      Provider<SetDarkModeSettingUseCase> setDarkModeSettingProvider,
      Provider<UIThemeModeApplier> themeModeApplierProvider,
      Provider<ResetAppUseCase> resetAppProvider,
      Provider<HasPurSubscriptionUseCase> hasPurSubscriptionProvider) {
    return new ProfileMenuViewModel_Factory(isUserLoggedInProvider, logInProvider, getSelectedProfileProvider, brazeUnreadCardsCountProvider, logOutProvider, showPrivacyCenterProvider, loginHandlerStateProvider, clearUserConsentProvider, telekomSsiAvailabilityStateProvider, loginWithTelekomSsiProvider, youthProtectionPinCodeSetProvider, featureToggleProvider, darkModeSettingProvider, setDarkModeSettingProvider, themeModeApplierProvider, resetAppProvider, hasPurSubscriptionProvider);
  }

  @Override
  public ProfileMenuViewModel get() {
    // Java evaluates the provider calls left to right in declared order. If one throws, the
    // providers after it are not called and no view model is built. For example, if the first
    // provider fails, none of the other sixteen is asked and the exception propagates out of get.
    return newInstance(isUserLoggedInProvider.get(), logInProvider.get(), getSelectedProfileProvider.get(), brazeUnreadCardsCountProvider.get(), logOutProvider.get(), showPrivacyCenterProvider.get(), loginHandlerStateProvider.get(), clearUserConsentProvider.get(), telekomSsiAvailabilityStateProvider.get(), loginWithTelekomSsiProvider.get(), youthProtectionPinCodeSetProvider.get(), featureToggleProvider.get(), darkModeSettingProvider.get(), setDarkModeSettingProvider.get(), themeModeApplierProvider.get(), resetAppProvider.get(), hasPurSubscriptionProvider.get());
  }

  /**
   * Takes already-built dependencies and passes them to the view model constructor in the same
   * order. Every parameter type here is distinct, so swapping two arguments fails to compile
   * instead of silently wiring the wrong use case.
   */
  public static ProfileMenuViewModel newInstance(IsUserLoggedInUseCase isUserLoggedIn,
      LogInUseCase logIn, GetSelectedProfileUseCase getSelectedProfile,
      GetBrazeUnreadCardsCountUseCase brazeUnreadCardsCount, LogOutUseCase logOut,
      ShowPrivacyCenterUseCase showPrivacyCenter, GetLoginHandlerStateUseCase loginHandlerState,
      ClearUserConsentUseCase clearUserConsent,
      GetTelekomSsiAvailabilityStateUseCase telekomSsiAvailabilityState,
      LoginWithTelekomSsiUseCase loginWithTelekomSsiUseCase,
      IsYouthProtectionPinCodeSetUseCase youthProtectionPinCodeSet,
      GetFeatureToggleUseCase featureToggleUseCase,
      GetDarkModeSettingUseCase getDarkModeSetting,
      SetDarkModeSettingUseCase setDarkModeSetting, UIThemeModeApplier themeModeApplier,
      ResetAppUseCase resetApp, HasPurSubscriptionUseCase hasPurSubscription) {
    return new ProfileMenuViewModel(isUserLoggedIn, logIn, getSelectedProfile, brazeUnreadCardsCount, logOut, showPrivacyCenter, loginHandlerState, clearUserConsent, telekomSsiAvailabilityState, loginWithTelekomSsiUseCase, youthProtectionPinCodeSet, featureToggleUseCase, getDarkModeSetting, setDarkModeSetting, themeModeApplier, resetApp, hasPurSubscription);
  }
}
