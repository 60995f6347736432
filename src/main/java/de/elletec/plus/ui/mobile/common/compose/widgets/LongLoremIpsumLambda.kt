/*
 * Shows RtlExpandableText with fifty LoremIpsum words passed through toSingleLineText and
 * initiallyExpanded set to true.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import de.elletec.plus.ui.mobile.common.compose.preview.toSingleLineText

internal val LongLoremIpsumLambda: @Composable () -> Unit = {
  RtlExpandableText(
      text = LoremIpsum(50).toSingleLineText(),
      initiallyExpanded = true
  )
}
