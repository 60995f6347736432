package de.elletec.plus.ui.mobile.audiobooks.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * The assisted factory's implementation, as Dagger's processor writes it (the decompile lacks it): hands the
 * slug, audiobook id and add-to-favourites flag to the view model's factory.
 */
@DaggerGenerated
public final class AudiobooksDetailViewModelAssistedFactory_Impl implements AudiobooksDetailViewModelAssistedFactory {
  private final AudiobookDetailsViewModelImpl_Factory delegateFactory;

  AudiobooksDetailViewModelAssistedFactory_Impl(AudiobookDetailsViewModelImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AudiobookDetailsViewModelImpl create(String slug, String audiobookId, Boolean addToFavorites) {
    return delegateFactory.get(slug, audiobookId, addToFavorites);
  }

  public static Provider<AudiobooksDetailViewModelAssistedFactory> createFactoryProvider(
      AudiobookDetailsViewModelImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AudiobooksDetailViewModelAssistedFactory_Impl(delegateFactory));
  }
}
