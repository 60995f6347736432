/*
 * Player settings for one stream: media type, media tier, CbcStreamType and an optional parentId.
 */
package de.elletec.plus.functionality.watch.common.entities

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType

/**
 * Only parentId defaults (to null); mediaTier has no default and is set apart from
 * PlayNavigationTargetParameter.tier.
 */
data class PlayerParams(
    val parentId: String? = null,
    val mediaType: MediaType,
    val mediaTier: MediaTier,
    val cbcStreamType: CbcStreamType,
)
