/*
 * Holds two composable lambdas that each render showSuggestions with previewData and a no-op
 * selection callback; remember keeps that callback instance across recompositions.
 */
package de.elletec.plus.ui.mobile.search.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletons {
    object SuggestionComposableKt {
        val suggestionFirstLambda: @Composable () -> Unit = {
            showSuggestions(
                data = previewData,
                onSuggestionSelected = remember { { _, _ -> } }
            )
        }
        val suggestionSecondLambda: @Composable () -> Unit = {
            showSuggestions(
                data = previewData,
                onSuggestionSelected = remember { { _, _ -> } }
            )
        }
    }
}
