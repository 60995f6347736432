/*
 * Bundles teaser rows with an optional error and a refreshing flag, so rows and error can coexist.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.utils.core.loading.error.AppError

data class OnlineTeaserRowsResult(
    val data: List<TeaserRowMusic>,
    val error: AppError?,
    val isRefreshing: Boolean
)
