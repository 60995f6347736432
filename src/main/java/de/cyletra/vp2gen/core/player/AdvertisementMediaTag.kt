/*
 * Pairs an advertisement URI with its player configuration as a player media tag.
 */
package de.cyletra.vp2gen.core.player

import android.net.Uri
import de.cyletra.vp2gen.model.meta.PlayerConfig

data class AdvertisementMediaTag(val url: Uri, val playerConfig: PlayerConfig) : PlayerMediaTag()
