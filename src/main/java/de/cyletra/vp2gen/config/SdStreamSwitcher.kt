/*
 * Switches every playlist item that has an SD manifest to a selected manifest built from it, then
 * stores the playlist with the current index kept. It returns true only if at least one item
 * changed, and otherwise writes nothing.
 */
package de.cyletra.vp2gen.config

internal class SdStreamSwitcher(
    private val controller: PlayerVideoConfigController,
    ) {
    suspend operator fun invoke(): Boolean {
        var sdStreamSwitchWasSuccessful = false
        val playlistWithUpdatedItem = controller
            .getPlaylistLocked()
            .map { listItem ->
                val optionalSdManifest = listItem.videoConfig.sdManifest
                val selectedManifest = listItem.selectedManifest
                // Items without an SD manifest, or already selected on that same SD manifest, stay
                // as they are.
                if (optionalSdManifest == null || (selectedManifest != null && selectedManifest.isSd && selectedManifest.manifest == optionalSdManifest)) {
                    listItem
                } else {
                    sdStreamSwitchWasSuccessful = true
                    listItem.copy(
                        selectedManifest = controller.selectedManifestFactory.createSelectedManifest(
                            manifest = optionalSdManifest,
                            videoConfig = listItem.videoConfig,
                        )
                    )
                }
            }

        if (!sdStreamSwitchWasSuccessful) {
            return false
        }

        controller.setPlaylistLocked(playlistWithUpdatedItem, controller.getCurrentPlaylistIndexLocked())

        return sdStreamSwitchWasSuccessful
    }
}
