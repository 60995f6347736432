/*
 * Draws RtlLinearProgressIndicator with a fixed progress value of 0.5f.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal val ProgressIndicatorLambda: @Composable () -> Unit = {
  RtlLinearProgressIndicator(progress = 0.5f)
}
