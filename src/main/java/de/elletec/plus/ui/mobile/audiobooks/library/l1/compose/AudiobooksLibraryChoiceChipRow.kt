package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.audiobooks.library.R.dimen as dimens
import de.elletec.plus.ui.mobile.audiobooks.library.R.string as strings
import de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModel.State
import de.elletec.plus.ui.mobile.common.compose.chip.AudiobooksLibraryChip

/**
 * The Row with the Choice Chips
 *
 * @param state the screen state
 * @param onAudiobooksChoiceChipClick Audiobooks Choice Chip was clicked
 * @param onDownloadsChoiceChipClick Downloads Choice Chip was clicked
 * @param onFavoritesChoiceChipClick Favorites Choice Chip was clicked
 * @param onFavoriteDownloadsChoiceChipClick Favorites downloads Choice Chip was clicked
 */
@Composable
internal fun AudiobooksLibraryChoiceChipRow(
    state: State,
    onAudiobooksChoiceChipClick: () -> Unit,
    onDownloadsChoiceChipClick: () -> Unit,
    onFavoritesChoiceChipClick: () -> Unit,
    onFavoriteDownloadsChoiceChipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        // The Audiobooks chip is always shown and always passes `initiallySelected = true`, independent of
        // the state. It alone starts at `margin_horizontal` to line up with the screen edge, while
        // the following chips use `sizes12` as the gap between chips.
        AudiobooksLibraryChip(
            text = stringResource(id = strings.audiobooks_audiobooks_headline),
            onClick = onAudiobooksChoiceChipClick,
            initiallySelected = true,
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = dimens.margin_horizontal),
                        top = dimensionResource(id = dimens.sizes8),
                        bottom = dimensionResource(id = dimens.sizes16),
                    ),
        )
        // The other chips need the `Content` state, so any other state shows only the Audiobooks
        // chip.
        if (state is State.Content) {
            // Favorites Chip
            FavoritesChoiceChip(
                content = state,
                onClick = onFavoritesChoiceChipClick,
                onFavoriteDownloadsClick = onFavoriteDownloadsChoiceChipClick,
            )
            // Downloads Chip
            DownloadsChoiceChip(
                content = state,
                onClick = onDownloadsChoiceChipClick,
            )
        }
    }
}

/**
 * Downloads Choice Chip
 *
 * @param content the screen content state
 * @param onClick Chip was clicked
 */
@Composable
private fun DownloadsChoiceChip(
    content: State.Content,
    onClick: () -> Unit,
) {
    // A hidden Downloads chip emits nothing, so it takes no space in the row.
    if (content.isChipDownloadsVisible) {
        AudiobooksLibraryChip(
            text = stringResource(id = strings.audiobooks_library_downloads_choice_chip_l2),
            onClick = onClick,
            initiallySelected = content.chipDownloadsChecked,
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = dimens.sizes12),
                        top = dimensionResource(id = dimens.sizes8),
                        bottom = dimensionResource(id = dimens.sizes16),
                    ),
        )
    }
}

/**
 * Favorite Downloads Choice Chip
 *
 * @param content the screen content state
 * @param onClick Chip was clicked
 */
@Composable
private fun FavoriteDownloadsChoiceChip(
    content: State.Content,
    onClick: () -> Unit,
) {
    // This check only matters once the Favorites chip is visible, since this chip is composed only
    // from there.
    if (content.isChipFavoriteDownloadsVisible) {
        AudiobooksLibraryChip(
            text = stringResource(id = strings.audiobooks_library_favorite_downloads_choice_chip_l3),
            onClick = onClick,
            initiallySelected = content.chipFavoriteDownloadsChecked,
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = dimens.sizes12),
                        top = dimensionResource(id = dimens.sizes8),
                        bottom = dimensionResource(id = dimens.sizes16),
                    ),
        )
    }
}

/**
 * Favorites Choice Chip
 *
 * @param content the screen content state
 * @param onClick Chip was clicked
 * @param onFavoriteDownloadsClick Favorite Downloads Chip was clicked
 */
@Composable
private fun FavoritesChoiceChip(
    content: State.Content,
    onClick: () -> Unit,
    onFavoriteDownloadsClick: () -> Unit,
) {
    // When Favorites is hidden, neither it nor Favorite Downloads is emitted, so Downloads moves
    // up next to Audiobooks.
    if (content.isChipFavoritesVisible) {
        AudiobooksLibraryChip(
            text = stringResource(id = strings.audiobooks_library_favorited_choice_chip_l2),
            onClick = onClick,
            initiallySelected = content.chipFavoritesChecked,
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(id = dimens.sizes12),
                        top = dimensionResource(id = dimens.sizes8),
                        bottom = dimensionResource(id = dimens.sizes16),
                    ),
        )
        // Favorite Downloads is reached only through the Favorites chip, so it is shown only while
        // `chipFavoritesVisible` is true, whatever `chipFavoriteDownloadsVisible` says. It sits
        // directly after Favorites and before Downloads in the row.
        FavoriteDownloadsChoiceChip(
            content = content,
            onClick = onFavoriteDownloadsClick,
        )
    }
}
