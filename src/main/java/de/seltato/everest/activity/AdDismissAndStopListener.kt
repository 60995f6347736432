/*
 * Click handler for an ad dialog: it closes the dialog, declines the ad's click-through, then asks
 * the player to stop by posting an event that any subscriber on the default EventBus handles.
 */
package de.seltato.everest.activity

import android.view.View
import de.seltato.everest.util.AppEvents
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.zenvotor.mobileSDK.ScAdView
import org.greenrobot.eventbus.EventBus

internal class AdDismissAndStopListener(private val fragment: CustomDialogFragment, private val activity: PlayerExoActivity, private val url: String, private val adView: ScAdView) : (View) -> Unit {
    override fun invoke(view: View) {
        onAdDismissAndStop(view)
    }

    private fun onAdDismissAndStop(view: View) {
        fragment.dismiss()

        adView.rejectClickThru()
        // StopPlayerWithoutMovieStatisticEvent is an inner class, so it needs a new AppEvents
        // instance to be built.
        EventBus.getDefault().post(AppEvents().StopPlayerWithoutMovieStatisticEvent())
    }
}
