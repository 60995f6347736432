package de.elletec.plus.ui.common.music.albumdetails;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicAlbumDetailsViewModelAssistedFactory_Impl implements MusicAlbumDetailsViewModelAssistedFactory {
  private MusicAlbumDetailsViewModel_Factory delegateFactory;

  // Passes both assisted arguments through in the order the delegate's get expects.
  @Override
  public MusicAlbumDetailsViewModel create(String albumId, boolean isExplicitPlaybackBlocked) {
    return delegateFactory.get(albumId, isExplicitPlaybackBlocked);
  }
}
