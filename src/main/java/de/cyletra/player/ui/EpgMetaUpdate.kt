/*
 * Merges an optional title and format into the current playlist item's meta and writes it back at
 * the same index.
 */
package de.cyletra.player.ui

class EpgMetaUpdate(
    private val builder: PlayerVideoBuilder,
    private val format: String?,
    private val title: String?
) {
    suspend fun run() {
        val index = builder.videoConfigProvider.getCurrentPlaylistIndex() ?: return
        // With no current index, item or meta, nothing is updated.
        val item = builder.videoConfigProvider.getCurrentPlaylistItem() ?: return
        val meta = item.videoConfig?.meta ?: return
        // A null title or format keeps the stored value.
        builder.videoConfigProvider.updateMeta(
            meta.copy(
                title = title ?: meta.title,
                format = format ?: meta.format
            ),
            index
        )
    }
}
