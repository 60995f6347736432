package de.elletec.plus.ui.mobile.core.profile;

import dagger.internal.DaggerGenerated;

/**
 * Forwards isOffline to the delegate factory, which supplies every other dependency.
 */
@DaggerGenerated
public final class ProfilesViewModelAssistedFactory_Impl implements ProfilesViewModelAssistedFactory {
  private ProfilesViewModel_Factory delegateFactory;

  @Override
  public ProfilesViewModel create(boolean isOffline) {
    return delegateFactory.get(isOffline);
  }
}
