/*
 * Swaps a teaser row's widgets for the list mapped to its type and keeps all other row fields.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

internal fun replaceRow(
    row: TeaserRow,
    rowsByType: Map<TeaserRowType, List<TeaserWidget.ContentItemTeaser>>,
): TeaserRow {
    // A row whose type has no map entry comes back unchanged, while an entry with an empty list
    // still replaces its widgets.
    val widgets = rowsByType[row.type] ?: return row
    return row.copy(widgets = widgets)
}
