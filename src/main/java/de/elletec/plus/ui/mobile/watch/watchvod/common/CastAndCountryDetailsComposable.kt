/*
 * Shows a title details section with an optional cast row and a production country line that is
 * always present. CastAndCountryDetailsComposable lays everything out in one column. When the
 * actor list is not empty, it adds a cast title and a horizontal lazy row. addCastItems fills that
 * row with one CastCountryTextItem per actor. The preview renders three identical actors with the
 * country "US".
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elletec.plus.functionality.watch.watchvod.entities.Actor
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun CastAndCountryDetailsComposable(
    actors: ImmutableList<Actor>,
    countries: String,
    modifier: Modifier = Modifier
) {
    // The fixed top and horizontal padding come first, and the caller's modifier is chained after
    // them with then. A caller's own padding therefore adds further inset inside the fixed padding
    // instead of replacing it.
    Column(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.sizes12)
            )
            .padding(
                horizontal = dimensionResource(R.dimen.margin_horizontal)
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty list, the spacer, cast title and row are all skipped, so the column opens
        // directly with the 24-size spacer above the country title.
        if (actors.isNotEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes24)))
            Text(
                text = stringResource(R.string.video_details_cast_title),
                modifier = Modifier.setTagAndId("tvCastTitle"),
                color = RtlTheme.colors.textSecondary,
                style = LocalRtlTypography.current.caption
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes16)))
            LazyRow(
                modifier = Modifier.setTagAndId("lrCast"),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_horizontal))
            ) {
                // Inside the LazyRow lambda, this is the LazyListScope, so addCastItems receives
                // the scope as a plain argument.
                addCastItems(actors, this)
            }
        }
        // This spacer is drawn whether or not the cast block appeared, which keeps the country
        // title separated from the top padding or from the cast row.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.sizes24)))
        Text(
            text = stringResource(R.string.video_details_production_country),
            modifier = Modifier.setTagAndId("tvProductionCountryTitle"),
            color = RtlTheme.colors.textSecondary,
            style = LocalRtlTypography.current.caption
        )
        // The country text is shown exactly as passed in; an empty string leaves an empty text
        // line under the title.
        Text(
            text = countries,
            modifier = Modifier.setTagAndId("tvProductionCountry"),
            color = RtlTheme.colors.textPrimary,
            style = LocalRtlTypography.current.body
        )
    }
}

private fun addCastItems(actors: ImmutableList<Actor>, lazyListScope: LazyListScope) {
    // No key is given to items, so the row identifies actors by their position.
    lazyListScope.items(actors) { actor ->
        CastCountryTextItem(itemName = actor.name, itemRole = actor.role)
    }
}

/**
 * Shows the name above the role. An empty role still gets a Text here, while the RecyclerView
 * adapter's bind hides it.
 */
@Composable
private fun CastCountryTextItem(itemName: String, itemRole: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = itemName,
            color = RtlTheme.colors.textPrimary,
            style = LocalRtlTypography.current.body
        )

        Text(
            text = itemRole,
            color = RtlTheme.colors.textSecondary,
            style = LocalRtlTypography.current.caption
        )
    }
}

@Preview
@Composable
private fun CastAndCountryDetailsComposablePreview() {
    CastAndCountryDetailsComposable(
        actors = listOf(
            Actor("name", "role", "type"),
            Actor("name", "role", "type"),
            Actor("name", "role", "type")
        ).toImmutableList(),
        countries = "US"
    )
}
