/*
 * A suspendable row filter that callers can invoke like a function on a TeaserRow.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType

/** Keeps non-empty rows that are neither continue-listening nor saved-favorite rows. */
internal class FilteredTeaserRowPredicate() {
    suspend operator fun invoke(row: TeaserRow): Boolean {
        // A row without widgets is rejected whatever its type, and a non-empty row is rejected
        // only for the two listed types.
        return row.widgets.isNotEmpty() &&
            row.type != TeaserRowType.CONTINUE_LISTENING &&
            row.type != TeaserRowType.SAVED_FAVORITE
    }
}
