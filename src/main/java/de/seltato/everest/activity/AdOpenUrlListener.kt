/*
 * Click handler for an ad dialog that accepts the click-through: it closes the dialog, marks the
 * click as accepted on the ad view, then opens the stored url with an ACTION_VIEW intent.
 */
package de.seltato.everest.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.zenvotor.mobileSDK.ScAdView

internal class AdOpenUrlListener(private val fragment: CustomDialogFragment, private val activity: PlayerExoActivity, private val url: String, private val adView: ScAdView) : (View) -> Unit {
    override fun invoke(view: View) {
        onAdOpenUrl(view)
    }

    private fun onAdOpenUrl(view: View) {
        fragment.dismiss()

        adView.acceptClickThru()

        val browserIntent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not validate, so a malformed url still yields a Uri.
        browserIntent.data = Uri.parse(url)
        activity.startActivity(browserIntent)
    }
}
