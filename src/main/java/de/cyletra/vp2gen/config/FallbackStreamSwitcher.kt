/*
 * Moves the current playlist item on to the next source of its selected manifest, as a fallback
 * stream. It reads the current item and the playlist from the controller. It then rebuilds the
 * playlist, recreating only the selected manifest of the entry with the current item's id through
 * the controller's factory at the next source index. The result is stored back with the current
 * index unchanged. It returns true only when a switch happened, and otherwise leaves the stored
 * playlist untouched.
 */
package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.model.source.Manifest
import timber.log.Timber

internal class FallbackStreamSwitcher(
    private val controller: PlayerVideoConfigController,
) {
    suspend operator fun invoke(): Boolean {
        val currentPlaylistItem = controller.getCurrentPlaylistItemLocked()
        // Without a current item there is nothing to switch, so it returns false before the
        // playlist is read.
        val itemTobeUpdated = currentPlaylistItem?.id ?: return false


        var switchToFallbackStreamWasSuccessful = false
        val playlistWithUpdatedItem = controller
            .getPlaylistLocked()
            .map { listItem ->
                if (listItem.id == itemTobeUpdated) {
                    val selectedManifest = listItem.selectedManifest
                    val currentManifest: Manifest? = selectedManifest?.manifest
                    if (currentManifest == null) {
                        Timber.d("::switchToFallbackStream but no manifest available")
                        switchToFallbackStreamWasSuccessful = false
                        return@map listItem
                    }
                    // get the index to switch to
                    val newStreamIndex = selectedManifest.selectedSourceIndex + 1
                    // Example: with three sources and selectedSourceIndex 1, the new index is 2
                    // and the switch happens. From index 2 it would be 3, which is past the end of
                    // the chain, so the item stays as it is.
                    if (currentManifest.sources.size > newStreamIndex) {
                        switchToFallbackStreamWasSuccessful = true
                        Timber.i("::switchToFallbackStream switching to stream with index $newStreamIndex")
                        listItem.copy(
                            selectedManifest = controller.selectedManifestFactory
                                .createSelectedManifest(
                                    manifest = currentManifest,
                                    videoConfig = listItem.videoConfig,
                                    selectedSourceIndex = newStreamIndex,
                                )
                        )
                    } else {
                        Timber.w("::switchToFallbackStream but already on end of fallback chain.")
                        switchToFallbackStreamWasSuccessful = false
                        listItem
                    }
                } else {
                    listItem
                }
            }

        if (!switchToFallbackStreamWasSuccessful) {
            return false
        }

        controller.setPlaylistLocked(playlistWithUpdatedItem, controller.getCurrentPlaylistIndexLocked())

        return switchToFallbackStreamWasSuccessful
    }
}
