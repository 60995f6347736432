/*
 * Adapts MusicVideoPlayerViewModelAssistedFactory to the generated factory: create hands the
 * runtime radio station id to the delegate, which adds the injected use cases.
 */
package de.elletec.plus.ui.common.videoplayer;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MusicVideoPlayerViewModelAssistedFactory_Impl implements MusicVideoPlayerViewModelAssistedFactory {
  private MusicVideoPlayerViewModel_Factory delegateFactory;

  MusicVideoPlayerViewModelAssistedFactory_Impl(MusicVideoPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MusicVideoPlayerViewModel create(String radioStationId) {
    return delegateFactory.get(radioStationId);
  }
}
