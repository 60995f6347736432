/*
 * Holds overlay settings filled in by the caller and, in scheduleOverlays, registers overlay
 * plugins and a corner logo with the PluginBroker. The fields must be set before scheduleOverlays
 * is called, and with a null broker the safe calls schedule nothing. Each enabled overlay is
 * recurring and gated by onlyIf(Content(), Playing()), while the corner logo recurs on each
 * VideoChanged.
 */
package de.seltato.everest.video

import android.content.Context
import de.cyletra.vp2gen.PluginBroker
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.broker.trigger.DwellSecond
import de.cyletra.vp2gen.broker.trigger.VideoChanged
import de.cyletra.vp2gen.plugin.OverlayPlugin
import de.cyletra.vp2gen.ui.PlayerFragment
import de.seltato.everest.video.widevine.plugin.TvNowCornerLogo

class OverlayPluginConfigurator {
    // Member variables
    internal var context: Context? = null
    internal var broker: PluginBroker? = null
    internal var fragment: PlayerFragment? = null

    // toggles
    internal var firstOverlayEnabled: Boolean = false
    internal var firstOverlayDrawable: Int = 0

    internal var secondOverlayEnabled: Boolean = false
    internal var secondOverlayDrawable: Int = 0

    internal var thirdOverlayEnabled: Boolean = false
    internal var thirdOverlayDrawable: Int = 0

    internal var cornerLogoEnabled: Boolean = false
    internal var cornerLogoDrawable: Int = 0

    fun scheduleOverlays() {
        // first overlay
        if (firstOverlayEnabled) {
            // The first overlay uses setDuration(10) and the trigger value 30. The other two
            // overlays both use setDuration(3) and the trigger value 8.
            val overlay = OverlayPlugin.Builder(context)
                    .setDrawable(firstOverlayDrawable)
                    .setFragment(fragment)
                    .setDuration(10)
                    .build()

            broker?.schedule(overlay)
                    ?.recurring()
                    ?.on(DwellSecond().anyOf(30))
                    ?.onlyIf(Content(), Playing())
        }

        // third overlay
        if (thirdOverlayEnabled) {
            val overlaySecond = OverlayPlugin.Builder(context)
                    .setDrawable(thirdOverlayDrawable)
                    .setFragment(fragment)
                    .setDuration(3)
                    .build()

            // The third overlay is scheduled before the second, and both share the same trigger
            // value 8.
            broker?.schedule(overlaySecond)
                    ?.recurring()
                    ?.on(DwellSecond().anyOf(8))
                    ?.onlyIf(Content(), Playing())
        }

        // second overlay
        if (secondOverlayEnabled) {
            val overlaySecond = OverlayPlugin.Builder(context)
                    .setDrawable(secondOverlayDrawable)
                    .setFragment(fragment)
                    .setDuration(3)
                    .build()

            broker?.schedule(overlaySecond)
                    ?.recurring()
                    ?.on(DwellSecond().anyOf(8))
                    ?.onlyIf(Content(), Playing())
        }

        // corner logo
        val logo = TvNowCornerLogo.Builder(context)
                .setLogoRes(cornerLogoDrawable)
                .setPlayerFragment(fragment)
                .build()

        // The logo is scheduled whenever broker is set, with only the VideoChanged trigger and no
        // onlyIf conditions.
        broker?.schedule(logo)
                ?.recurring()
                ?.on(VideoChanged())
    }
}
