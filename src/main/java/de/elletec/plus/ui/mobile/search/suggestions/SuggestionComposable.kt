/*
 * Shows search suggestions below the search input, driven by two flows from SearchViewModel.
 * SuggestionComposable collects the suggestion data and its visibility, and passes the data to the
 * column only when both allow it. The column draws one clickable row per suggestion. Each row
 * bolds the part of the suggestion that goes beyond the typed term. A tap sends the whole data
 * snapshot and the tapped suggestion back to the view model.
 */
package de.elletec.plus.ui.mobile.search.suggestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.SearchViewModel

/**
 * Sample content for previews: with the term "Ha", "Hallo" gets a plain prefix, while "Heeey" and
 * "Grützi" are bold throughout.
 */
private val previewData = SuggestionsData(listOf(SearchSuggestion("Hallo"), SearchSuggestion("Heeey"), SearchSuggestion("Grützi")), "Ha")

internal fun getPreviewData() = previewData

@Composable
private fun SuggestionsMainContent(
    data: SuggestionsData?,
    onSuggestionClick: (SuggestionsData, SearchSuggestion) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(RtlTheme.colors.background),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null data draws an empty column. Every row captures the same data object, so a click
        // reports the search term the list was built for.
        data?.searchSuggestions?.forEach { suggestion ->
            val suggestionText = suggestion.text
            SuggestionItem(
                text = suggestionText,
                searchTerm = data.searchTerm,
                onClick = { onSuggestionClick.invoke(data, SearchSuggestion(suggestionText)) })
        }
    }
}

@Suppress("UnusedParameter")
@Composable
private fun SuggestionItem(text: String, searchTerm: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val verticalAlignment = Alignment.CenterVertically
    Row(
        modifier = modifier
            .height(dimensionResource(R.dimen.sizes48))
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = verticalAlignment
    ) {
        Image(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            colorFilter = ColorFilter.tint(RtlTheme.colors.onBackgroundMediumEmphasis),
            modifier = Modifier.padding(start = dimensionResource(R.dimen.sizes24))
        )
        SuggestionItemText(text = text, searchTerm = searchTerm)
    }
}

@Composable
private fun SuggestionItemText(text: String, searchTerm: String, modifier: Modifier = Modifier) {
    val trimmedSearchTerm = searchTerm.trim()
    // The part matching the search term stays plain, the completion is highlighted
    val annotatedString = if (text.startsWith(trimmedSearchTerm, true)) {
        buildAnnotatedString {
            AppendNotHighlighted(text.substring(0, trimmedSearchTerm.length))
            AppendHighlighted(text.substring(trimmedSearchTerm.length))
        }
    } else {
        // A suggestion that does not start with the term is bold throughout.
        buildAnnotatedString {
            AppendHighlighted(text)
        }
    }

    // One line with an ellipsis keeps long suggestions inside the fixed row height.
    Text(
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.sizes8)),
        text = annotatedString,
        style = LocalRtlTypography.current.body,
        color = RtlTheme.colors.onBackgroundLowEmphasis,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun AnnotatedString.Builder.AppendHighlighted(text: String) {
    withStyle(style = SpanStyle(color = RtlTheme.colors.onBackgroundHighEmphasis, fontWeight = FontWeight.Bold)) {
        append(text)
    }
}

@Composable
private fun AnnotatedString.Builder.AppendNotHighlighted(text: String) {
    withStyle(style = SpanStyle(color = RtlTheme.colors.onBackgroundMediumEmphasis)) {
        append(text)
    }
}

@Composable
fun SuggestionComposable(
    model: SearchViewModel = viewModel()
) {
    // Both states are null until their flows emit, and collection pauses while the lifecycle is
    // below STARTED.
    val suggestionsData by model.suggestionsData().collectAsStateWithLifecycle(null)
    val suggestionsVisibility by model.suggestionsVisibility().collectAsStateWithLifecycle(null)

    // Only an explicit false hides the list; a null visibility before the first emission still
    // shows any data that has arrived.
    if (suggestionsVisibility == false || suggestionsData == null) {
        return
    }
    SuggestionsMainContent(
        data = suggestionsData,
        onSuggestionClick = { data, suggestion ->
            model.onSuggestionClicked(data, suggestion)
        }
    )
}
