/*
 * Maps a channel key string to its logo drawable id. Matching is exact and case-sensitive, and
 * null or any unknown key yields 0, which callers must treat as no logo rather than as a resource
 * id.
 */
package de.seltato.everest.util

import de.seltato.tvnow.R

object ResourcesUtils {

	@JvmStatic
	fun channelLogoResId(channel: String?): Int {
		return when (channel) {
					"superrtl" -> R.drawable.teaser_channel_logo_super
					"living" -> R.drawable.teaser_channel_logo_living
					"passion" -> R.drawable.teaser_channel_logo_passion
					"geo" -> R.drawable.teaser_channel_logo_geo
					"ntv" -> R.drawable.teaser_channel_logo_ntv
					"rtl" -> R.drawable.teaser_channel_logo_rtl
					"vox" -> R.drawable.teaser_channel_logo_vox
					"rtl2" -> R.drawable.teaser_channel_logo_rtl2
					"crime" -> R.drawable.teaser_channel_logo_crime
					"nitro" -> R.drawable.teaser_channel_logo_nitro
					"nowus" -> R.drawable.teaser_channel_logo_nowus
					"toggoplus" -> R.drawable.teaser_channel_logo_toggo
					"rtlplus" -> R.drawable.teaser_channel_logo_plus
					else -> 0
		}
	}
}
