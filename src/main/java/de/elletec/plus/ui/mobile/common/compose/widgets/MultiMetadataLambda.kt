/*
 * Renders the metadata text with four fixed entries, from "Genre" to "Country", as sample content.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

@Suppress("FunctionName")
object MultiMetadataLambda {
    @Composable
    fun renderContent() {
        RtlMetadataText(persistentListOf("Genre", "Year", "Duration", "Country"))
    }
}
