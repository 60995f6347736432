/*
 * Shows RtlExpandableText with LoremIpsum at its default word count, passed through
 * toSingleLineText, and initiallyOverFlowing set to true.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import de.elletec.plus.ui.mobile.common.compose.preview.toSingleLineText

internal val ShortLoremIpsumLambda: @Composable () -> Unit = {
  RtlExpandableText(
      text = LoremIpsum().toSingleLineText(),
      initiallyOverFlowing = true
  )
}
