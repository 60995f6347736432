/*
 * Fills the assistedFactory field of ProfilesFragment for Dagger from a
 * ProfilesViewModelAssistedFactory provider held since construction.
 */
package de.elletec.plus.ui.mobile.core.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProfilesFragment_MembersInjector implements MembersInjector<ProfilesFragment> {
  private final Provider<ProfilesViewModelAssistedFactory> viewModelAssistedFactoryProvider;

  public ProfilesFragment_MembersInjector(
      Provider<ProfilesViewModelAssistedFactory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  @Override
  public void injectMembers(ProfilesFragment instance) {
    // Reads the provider on every call, so each injected fragment gets whatever instance that
    // binding returns at that moment.
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  /**
   * The static form lets a caller set the field from an object it already has, without any
   * provider.
   */
  public static void injectViewModelAssistedFactory(ProfilesFragment instance,
      ProfilesViewModelAssistedFactory viewModelAssistedFactory) {
    instance.assistedFactory = viewModelAssistedFactory;
  }
}
