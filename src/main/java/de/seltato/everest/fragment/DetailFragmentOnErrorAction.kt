package de.seltato.everest.fragment

import de.seltato.everest.controller.ErrorBuilder

/**
 * Sets up an error builder with the given throwable and a positive action that dismisses the
 * dialog.
 */
internal class DetailFragmentOnErrorAction(
  private val error: Throwable
) : (ErrorBuilder) -> Unit {
  override operator fun invoke(builder: ErrorBuilder) {
    builder.setThrowable(error)
    builder.setPositiveAction(DetailFragmentRetryAction(builder))
  }
}
