/*
 * Positive-button action whose only effect is to dismiss the dialog of the builder it was created
 * with.
 */
package de.seltato.everest.fragment

import android.view.View
import de.seltato.everest.controller.ErrorBuilder

internal class DetailFragmentRetryAction(
  private val builder: ErrorBuilder
) : (View) -> Unit {
  override operator fun invoke(view: View) {
    builder.dismissDialog()
  }
}
