/*
 * Builds AddProfileViewModel for Dagger from three providers, one per constructor argument. create
 * and the constructor only store the providers. get resolves each provider at call time and passes
 * the results to newInstance, so each get call constructs a new view model from whatever instances
 * the providers return at that moment.
 */
package de.elletec.plus.ui.mobile.core.profile.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.AddProfileUseCase;
import de.elletec.plus.functionality.core.profile.GetProfilesUseCase;
import de.elletec.plus.ui.common.utils.ProfileHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddProfileViewModel_Factory implements Factory<AddProfileViewModel> {
  private Provider<AddProfileUseCase> addProfileUseCaseProvider;

  private Provider<GetProfilesUseCase> getProfilesUseCaseProvider;

  private Provider<ProfileHelper> profileHelperProvider;

  public AddProfileViewModel_Factory(Provider<AddProfileUseCase> addProfileUseCaseProvider,
      Provider<GetProfilesUseCase> getProfilesUseCaseProvider,
      Provider<ProfileHelper> profileHelperProvider) {
    this.addProfileUseCaseProvider = addProfileUseCaseProvider;
    this.getProfilesUseCaseProvider = getProfilesUseCaseProvider;
    this.profileHelperProvider = profileHelperProvider;
  }

  public static AddProfileViewModel_Factory create(
      Provider<AddProfileUseCase> addProfileUseCaseProvider,
      Provider<GetProfilesUseCase> getProfilesUseCaseProvider,
      Provider<ProfileHelper> profileHelperProvider) {
    return new AddProfileViewModel_Factory(addProfileUseCaseProvider, getProfilesUseCaseProvider, profileHelperProvider);
  }

  @Override
  public AddProfileViewModel get() {
    // Providers are read in constructor-argument order: the add-profile use case, then the
    // profiles use case, then ProfileHelper.
    return newInstance(addProfileUseCaseProvider.get(), getProfilesUseCaseProvider.get(), profileHelperProvider.get());
  }

  /**
   * Takes ready instances instead of providers, so the view model is built without any lookup; get
   * routes through this method.
   */
  public static AddProfileViewModel newInstance(AddProfileUseCase addProfileUseCase,
      GetProfilesUseCase getProfilesUseCase, ProfileHelper profileHelper) {
    return new AddProfileViewModel(addProfileUseCase, getProfilesUseCase, profileHelper);
  }
}
