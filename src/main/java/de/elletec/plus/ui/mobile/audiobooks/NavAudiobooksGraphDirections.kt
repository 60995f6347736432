/*
 * Builds NavDirections for the three dialog actions of the audiobooks navigation graph; callers
 * use the companion functions, which hide the private direction classes and pack each argument
 * into a Bundle under a fixed key.
 */
package de.elletec.plus.ui.mobile.audiobooks

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavAudiobooksGraphDirections private constructor() {
  private data class ActionToAudiobookCreditRedeemDisabledDialogFragment(
    private val headline: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.actionToAudiobookCreditRedeemDisabledDialogFragment

    /**
     * Builds a fresh Bundle on each read; the "headline" key must match the argument name the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("headline", this.headline)
        return result
      }
  }

  private data class ActionToAudiobookErrorDialogFragment(
    private val headline: String,
    private val copyText: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToAudiobookErrorDialogFragment

    /**
     * Both keys must match the destination's argument names, or the dialog gets no text.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("headline", this.headline)
        result.putString("copyText", this.copyText)
        return result
      }
  }

  public companion object {
    /**
     * Takes no arguments, so a plain ActionOnlyNavDirections with an empty argument Bundle is
     * enough.
     */
    public fun actionToInsufficientCreditsDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToInsufficientCreditsDialogFragment)

    public
        fun actionToAudiobookCreditRedeemDisabledDialogFragment(headline: String): NavDirections =
        ActionToAudiobookCreditRedeemDisabledDialogFragment(headline)

    public fun actionToAudiobookErrorDialogFragment(headline: String, copyText: String):
        NavDirections = ActionToAudiobookErrorDialogFragment(headline, copyText)
  }
}
