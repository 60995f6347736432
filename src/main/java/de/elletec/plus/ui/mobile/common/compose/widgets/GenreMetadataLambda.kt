/*
 * Passes renderMetadataText a three-item list with null entries on both sides of "Genre".
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

internal val GenreMetadataLambda: @Composable () -> Unit = {
  renderMetadataText(
      metadataItems = persistentListOf(null, "Genre", null)
  )
}
