/*
 * Holds one row's permission-resolved recommendations, whether the row is shown, and its
 * teaserSetPosition index.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.state

import de.elletec.plus.entities.common.MediaRecommendation
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission

data class RowState<T : MediaRecommendation> (
    val recommendations: List<MediaWithResolvedPermission<T>>,
    val isVisible: Boolean,
    val teaserSetPosition: Int,
)
