/*
 * Implements the assisted factory by passing the caller-supplied ContextMenuParams to
 * MusicContextMenuViewModel_Factory, which adds every other constructor argument from its
 * providers.
 */
package de.elletec.plus.ui.mobile.music.contextmenu;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.functionality.music.entities.ContextMenuParams;

@DaggerGenerated
public final class MusicContextMenuViewModelAssistedFactory_Impl implements MusicContextMenuViewModelAssistedFactory {
  private MusicContextMenuViewModel_Factory viewModelFactory;

  MusicContextMenuViewModelAssistedFactory_Impl(
      MusicContextMenuViewModel_Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public MusicContextMenuViewModel create(ContextMenuParams contextMenuParams) {
    // A new view model is built on each call, and nothing is cached here.
    return viewModelFactory.get(contextMenuParams);
  }
}
