/*
 * Implements the artist details assisted factory by handing the artist id and two flags to
 * MusicArtistDetailsViewModel_Factory, which adds the injected dependencies.
 */
package de.elletec.plus.ui.common.music.artistdetails;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicArtistDetailsViewModelAssistedFactory_Impl implements MusicArtistDetailsViewModelAssistedFactory {
  private MusicArtistDetailsViewModel_Factory delegateFactory;

  MusicArtistDetailsViewModelAssistedFactory_Impl(MusicArtistDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MusicArtistDetailsViewModel create(String artistId, boolean isExplicitPlaybackBlocked,
      boolean isTvDevice) {
    // The two flags arrive in the opposite order to the one get expects. Both are boolean, so a
    // swap here would compile silently.
    return delegateFactory.get(artistId, isTvDevice, isExplicitPlaybackBlocked);
  }
}
