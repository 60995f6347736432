/*
 * Implements the assisted factory by forwarding the runtime values isOnline and followUpCommand to
 * SelectProfileViewModel_Factory, which adds the injected dependencies.
 */
package de.elletec.plus.ui.mobile.core.profile.selection;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget;

@DaggerGenerated
public final class SelectProfileViewModelAssistedFactory_Impl implements
    SelectProfileViewModelAssistedFactory {
  private SelectProfileViewModel_Factory delegateFactory;

  public SelectProfileViewModelAssistedFactory_Impl(SelectProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectProfileViewModel createViewModel(boolean isOnline,
      NavigationTarget.Mobile.BackFromLogin.FollowUpCommand followUpCommand) {
    // Each call returns a newly constructed SelectProfileViewModel; nothing is cached here.
    return delegateFactory.get(isOnline, followUpCommand);
  }
}
