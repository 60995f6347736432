/*
 * Renders the metadata text with a single fixed "Genre" entry as sample content.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

@Suppress("FunctionName")
object GenreMetadataLambda {
    @Composable
    fun renderContent() {
        RtlMetadataText(persistentListOf("Genre"))
    }
}
