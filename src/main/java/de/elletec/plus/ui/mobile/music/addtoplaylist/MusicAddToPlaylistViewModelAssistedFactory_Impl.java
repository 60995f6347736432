/*
 * Implements the assisted factory by passing the runtime tab title and track IDs to
 * MusicAddToPlaylistViewModel_Factory, which supplies the injected use cases.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist;

import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
public final class MusicAddToPlaylistViewModelAssistedFactory_Impl implements MusicAddToPlaylistViewModelAssistedFactory {
  private MusicAddToPlaylistViewModel_Factory delegateFactory;

  MusicAddToPlaylistViewModelAssistedFactory_Impl(
      MusicAddToPlaylistViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MusicAddToPlaylistViewModel create(String tabTitle, List<String> trackIds) {
    return delegateFactory.get(tabTitle, trackIds);
  }
}
