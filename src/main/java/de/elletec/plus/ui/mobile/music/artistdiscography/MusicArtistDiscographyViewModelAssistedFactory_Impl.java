/*
 * Implements the assisted factory by passing the caller's artistId on to
 * MusicArtistDiscographyViewModel_Factory.get, which adds the injected dependencies. Each create
 * call therefore builds a new view model.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MusicArtistDiscographyViewModelAssistedFactory_Impl implements MusicArtistDiscographyViewModelAssistedFactory {
  private MusicArtistDiscographyViewModel_Factory delegateFactory;

  MusicArtistDiscographyViewModelAssistedFactory_Impl(
      MusicArtistDiscographyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MusicArtistDiscographyViewModel create(String artistId) {
    return delegateFactory.get(artistId);
  }
}
