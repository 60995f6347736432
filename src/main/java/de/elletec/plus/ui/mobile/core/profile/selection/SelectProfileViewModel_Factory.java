/*
 * Builds SelectProfileViewModel instances by combining seven injected dependencies, each taken
 * from its own provider, with two values supplied by the caller at creation time. get resolves
 * every provider on each call and passes everything to newInstance, which calls the constructor in
 * a fixed argument order. SelectProfileViewModelAssistedFactory_Impl reaches this class through
 * get.
 */
package de.elletec.plus.ui.mobile.core.profile.selection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetMaxAmountOfProfilesUseCase;
import de.elletec.plus.functionality.core.auth.IsSingleProfileAccountUseCase;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget;
import de.elletec.plus.functionality.core.profile.GetProfilesUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.core.profile.SetSelectedProfileUseCase;
import de.elletec.plus.ui.common.utils.ProfileHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectProfileViewModel_Factory {
  private Provider<GetProfilesUseCase> getProfilesUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<SetSelectedProfileUseCase> setSelectedProfileUseCaseProvider;

  private Provider<GetMaxAmountOfProfilesUseCase> getMaxAmountOfProfilesUseCaseProvider;

  private Provider<IsSingleProfileAccountUseCase> isSingleProfileAccountUseCaseProvider;

  private Provider<ProfileHelper> profileHelperProvider;

  private Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  /**
   * isOnline and followUpCommand pass through unchanged. The seven providers are queried in
   * constructor order, so a provider that throws stops the call before any ViewModel exists.
   */
  public SelectProfileViewModel get(boolean isOnline,
      NavigationTarget.Mobile.BackFromLogin.FollowUpCommand followUpCommand) {
    return newInstance(getProfilesUseCaseProvider.get(), getSelectedProfileUseCaseProvider.get(), setSelectedProfileUseCaseProvider.get(), getMaxAmountOfProfilesUseCaseProvider.get(), isSingleProfileAccountUseCaseProvider.get(), profileHelperProvider.get(), getConnectivityStateUseCaseProvider.get(), isOnline, followUpCommand);
  }

  /**
   * Static constructor call whose argument order must match SelectProfileViewModel's constructor.
   * Any change to that constructor has to be mirrored here and in get.
   */
  public static SelectProfileViewModel newInstance(GetProfilesUseCase getProfilesUseCase,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      SetSelectedProfileUseCase setSelectedProfileUseCase,
      GetMaxAmountOfProfilesUseCase getMaxAmountOfProfilesUseCase,
      IsSingleProfileAccountUseCase isSingleProfileAccountUseCase, ProfileHelper profileHelper,
      GetConnectivityStateUseCase getConnectivityStateUseCase, boolean isOnline,
      NavigationTarget.Mobile.BackFromLogin.FollowUpCommand followUpCommand) {
    return new SelectProfileViewModel(getProfilesUseCase, getSelectedProfileUseCase, setSelectedProfileUseCase, getMaxAmountOfProfilesUseCase, isSingleProfileAccountUseCase, profileHelper, getConnectivityStateUseCase, isOnline, followUpCommand);
  }
}
