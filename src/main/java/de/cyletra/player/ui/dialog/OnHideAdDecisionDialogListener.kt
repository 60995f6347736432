/*
 * Single-callback contract through which a dialog reports that the user chose to hide ads.
 */
package de.cyletra.player.ui.dialog

interface OnHideAdDecisionDialogListener {
    fun onHideAdDecision()
}
