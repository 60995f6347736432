package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.MusicPermissions
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.shared.teaser.entities.withStreamableWidget

/** Merges the standard widgets of all downloaded rows into a single row, applying the stream permission. */
internal operator fun List<TeaserRowMusic>.invoke(
    permissions: MusicPermissions,
    order: Int
): TeaserRowMusic {
    // Widgets that are not TeaserWidgetMusicStandard are dropped, and the rest keep their
    // row-by-row order. An empty list yields a row with no widgets.
    val widgets = flatMap { row ->
        row.widgets.filterIsInstance<TeaserWidgetMusicStandard>().map { widget ->
            widget.withStreamableWidget(canStream = permissions.canStream)
        }
    }
    return TeaserRowMusic(
        widgets = widgets,
        order = order
    )
}
