package de.elletec.plus.ui.common.podcasts.followbutton;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The assisted factory's implementation, as Dagger's processor writes it (the decompile lacks it): hands the
 * content id and the add-to-favourite flag to the view model's factory.
 */
@DaggerGenerated
public final class FollowButtonViewModelAssistedFactory_Impl implements FollowButtonViewModelAssistedFactory {
  private final FollowButtonViewModel_Factory delegateFactory;

  FollowButtonViewModelAssistedFactory_Impl(FollowButtonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FollowButtonViewModel create(String contentId, boolean addToFavorite) {
    return delegateFactory.get(contentId, addToFavorite);
  }

  public static Provider<FollowButtonViewModelAssistedFactory> createFactoryProvider(
      FollowButtonViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FollowButtonViewModelAssistedFactory_Impl(delegateFactory));
  }
}
