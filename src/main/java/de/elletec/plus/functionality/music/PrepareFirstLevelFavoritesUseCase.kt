package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import javax.inject.Inject

/**
 * Takes the first widgets of every online row and replaces each of them with the
 * downloaded widget of the same id from the offline rows, if there is one.
 **/
class PrepareFirstLevelFavoritesUseCase @Inject constructor() {

    /**
     * Example: two online rows of five widgets each give four widgets, in row order. Offline rows
     * only supply replacements and add no widgets of their own.
     */
    fun prepareRows(teaserRows: List<TeaserRowMusic>): List<TeaserWidgetMusicBase> {
        val offlineTeaserWidgetMusicBase = teaserRows
            .collectDownloadedWidgets()
        return teaserRows.selectOnlineRows()
            .flatMap { row ->
                row
                    .widgets
                    // only the first two widgets of each online row
                    .take(2)
                    .replaceWithOfflineWidgets(offlineTeaserWidgetMusicBase)
                }
    }

    private fun List<TeaserRowMusic>.selectOfflineRows() =
        this.filter { it.isOfflineRow() }

    /**
     * Only square widgets with an active download state count. Every other widget in an offline
     * row is ignored.
     */
    private fun List<TeaserRowMusic>.collectDownloadedWidgets() =
        this
            .selectOfflineRows()
            .flatMap { row ->
                row.widgets.filter { (it as? TeaserWidgetMusicSquare)?.downloadState?.isActive == true }
            }

    private fun List<TeaserRowMusic>.selectOnlineRows() =
        this.filter { !it.isOfflineRow() }

    private fun List<TeaserWidgetMusicBase>.replaceWithOfflineWidgets(
        offlineTeaserWidgetMusicBase: List<TeaserWidgetMusicBase>
    ): List<TeaserWidgetMusicBase> {
        return toMutableList().apply {
            // An id list is rebuilt for every widget. If several downloaded widgets share an id,
            // the first one found replaces the online widget.
            replaceAll { widget ->
                if (offlineTeaserWidgetMusicBase.map { it.id }.contains(widget.id)) {
                    offlineTeaserWidgetMusicBase.first { it.id == widget.id }
                } else {
                    widget
                }
            }
        }
    }
}
