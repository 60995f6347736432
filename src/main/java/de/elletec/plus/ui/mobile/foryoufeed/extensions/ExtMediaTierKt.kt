/*
 * Maps each media tier to its localized display name from string resources. Because the when is
 * used as an expression, adding a tier value fails to compile until it gets a branch.
 */
package de.elletec.plus.ui.mobile.foryoufeed.extensions

import android.content.Context
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.ui.mobile.foryoufeed.R

internal fun MediaTier.localizedMediaTierName(context: Context): String =
    when (this) {
        MediaTier.FREE -> context.resources.getString(R.string.media_tier_free)
        MediaTier.PREMIUM -> context.resources.getString(R.string.media_tier_premium)
        MediaTier.NOT_AVAILABLE -> context.resources.getString(R.string.media_tier_unavailable)
    }
