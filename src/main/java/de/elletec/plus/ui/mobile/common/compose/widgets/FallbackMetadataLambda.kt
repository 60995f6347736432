/*
 * Feeds RtlMetadataText an empty persistent list, covering the case with no texts.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

internal val FallbackMetadataLambda: @Composable () -> Unit = {
  RtlMetadataText(texts = persistentListOf())
}
