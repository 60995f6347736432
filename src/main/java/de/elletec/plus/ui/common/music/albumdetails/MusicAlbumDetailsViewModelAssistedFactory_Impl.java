/*
 * Implements MusicAlbumDetailsViewModelAssistedFactory by forwarding the album id and the
 * explicit-playback flag to MusicAlbumDetailsViewModel_Factory.get, which adds the injected
 * dependencies.
 */
package de.elletec.plus.ui.common.music.albumdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicAlbumDetailsViewModelAssistedFactory_Impl implements MusicAlbumDetailsViewModelAssistedFactory {
  private MusicAlbumDetailsViewModel_Factory delegateFactory;

  MusicAlbumDetailsViewModelAssistedFactory_Impl(MusicAlbumDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MusicAlbumDetailsViewModel create(String albumId, boolean isExplicitPlaybackBlocked) {
    return delegateFactory.get(albumId, isExplicitPlaybackBlocked);
  }

  // Wraps a single implementation in an InstanceFactory, so every lookup through the returned
  // provider yields that same object rather than a new one.
  public static Provider<MusicAlbumDetailsViewModelAssistedFactory> createFactoryProvider(
      MusicAlbumDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MusicAlbumDetailsViewModelAssistedFactory_Impl(delegateFactory));
  }
}
