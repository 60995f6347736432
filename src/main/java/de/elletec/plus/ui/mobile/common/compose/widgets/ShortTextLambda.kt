/*
 * Shows RtlExpandableText with a brief literal, leaving every other parameter at its default.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal val ShortTextLambda: @Composable () -> Unit = {
  RtlExpandableText(text = "Short Text")
}
