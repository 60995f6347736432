/*
 * Receives the user's choice in an ad dialog: continue the video or visit the advertiser.
 */
package de.cyletra.vp2gen.interfaces

interface AdDialogDecisionListener {
    fun onContinueVideoClicked()
    fun onVisitAdvertiserClicked()
}
