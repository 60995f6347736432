/*
 * Implements the chapter list assisted factory by forwarding the runtime audiobook id to
 * AudiobooksChapterListViewModelImpl_Factory, which supplies the injected use cases.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AudiobookChapterListViewModelAssistedFactory_Impl implements AudiobookChapterListViewModelAssistedFactory {
  private AudiobooksChapterListViewModelImpl_Factory delegateFactory;

  AudiobookChapterListViewModelAssistedFactory_Impl(
      AudiobooksChapterListViewModelImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AudiobooksChapterListViewModelImpl create(String audiobookId) {
    // Each call builds a new view model, and the id is passed on without checks.
    return delegateFactory.createViewModel(audiobookId);
  }
}
