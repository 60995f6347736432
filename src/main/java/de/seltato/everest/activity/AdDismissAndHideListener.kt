/*
 * Click handler for an ad dialog: it closes the dialog, declines the ad's click-through, then
 * hides the player.
 */
package de.seltato.everest.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.zenvotor.mobileSDK.ScAdView
import kotlinx.coroutines.launch

internal class AdDismissAndHideListener(private val fragment: CustomDialogFragment, private val activity: PlayerExoActivity, private val url: String, private val adView: ScAdView) : (View) -> Unit {
    override fun invoke(view: View) {
        onAdDismissAndHide(view)
    }

    private fun onAdDismissAndHide(view: View) {
        fragment.dismiss()

        adView.rejectClickThru()
        // Runs in the activity's lifecycleScope, so the coroutine is cancelled once the activity
        // is destroyed.
        activity.lifecycleScope.launch { VideoPlayerUtils.hide(activity) }
    }
}
