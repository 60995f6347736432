/*
 * Bundles what opening playback of one item needs: id, tier, content type, the metadata, player
 * and error-dialog parameter objects, and upsell popup parameters for logged-out and logged-in
 * users.
 */
package de.elletec.plus.functionality.watch.common.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.UpsellPopupParams

/**
 * Only the last three fields have defaults (false, null, null), so callers must pass every other
 * field.
 */
data class PlayNavigationTargetParameter(
    val id: String,
    val tier: MediaTier,
    val contentType: ContentType,
    val metaDataParams: MetaDataParams,
    val playerParams: PlayerParams,
    val errorDialogParams: ErrorDialogParams,
    val upsellPopupParamsLoggedOut: UpsellPopupParams,
    val upsellPopupParamsLoggedIn: UpsellPopupParams,
    val isTablet: Boolean,
    val ignoreRemoteMediaProgress: Boolean = false,
    val heartbeatIdentifier: String? = null,
    val formatId: String? = null,
)
