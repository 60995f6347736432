package de.cyletra.vp2gen.zenvotor

import android.content.Context
import android.net.Uri

import androidx.annotation.Keep

import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.plugin.ad.zenvotor.ZenvotorAdViewPlugin
import de.cyletra.vp2gen.ui.PlayerFragment

import java.util.EnumMap

/**
 * Class for providing the data necessary for the interaction with the [ZenvotorAdViewPlugin]
 *
 * @property midrollCutlist: midroll offsets as IntArray
 */
@Keep
data class ZenvotorConfig(
    val context: Context? = null,
    val playerFragment: PlayerFragment? = null,
    val adTypes: List<ZenvotorAdViewPlugin.AdType> = emptyList(),
    val adHeaderText: String = "",
    val cssUri: Uri? = null,
    val useExtendedClickThru: Boolean = false,
    val isLiveStream: Boolean = false,
    val adCallConfig: AdCallConfig,
    val midrollCutlist: IntArray = IntArray(0),
    val adSeperator: EnumMap<ZenvotorAdViewPlugin.AdSeparatorType, String>? = null,
    val isSmartTV: Boolean = false,
    val onAdClickListener: OnAdClickListener? = null,
    val isToggoAdvertising: Boolean = false
)
