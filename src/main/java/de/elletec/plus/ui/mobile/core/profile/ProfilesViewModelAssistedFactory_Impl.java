/*
 * Implements ProfilesViewModelAssistedFactory by forwarding each create call, with its isOffline
 * flag, to a single ProfilesViewModel_Factory that supplies the remaining dependencies.
 */
package de.elletec.plus.ui.mobile.core.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class ProfilesViewModelAssistedFactory_Impl implements ProfilesViewModelAssistedFactory {
  private ProfilesViewModel_Factory delegateFactory;

  ProfilesViewModelAssistedFactory_Impl(ProfilesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfilesViewModel create(boolean isOffline) {
    return delegateFactory.get(isOffline);
  }

  public static Provider<ProfilesViewModelAssistedFactory> createFactoryProvider(
      ProfilesViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same Impl on every get, so everyone using the provider shares
    // one delegate factory.
    return InstanceFactory.create(new ProfilesViewModelAssistedFactory_Impl(delegateFactory));
  }
}
