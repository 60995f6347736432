/*
 * Dagger assisted factory that builds a MusicContextMenuViewModel, passing the runtime
 * ContextMenuParams alongside injected dependencies.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import dagger.assisted.AssistedFactory

import de.elletec.plus.functionality.music.entities.ContextMenuParams

@AssistedFactory
interface MusicContextMenuViewModelAssistedFactory {
    fun create(params: ContextMenuParams): MusicContextMenuViewModel
}
