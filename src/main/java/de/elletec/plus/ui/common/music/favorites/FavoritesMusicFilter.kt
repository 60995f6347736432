/*
 * Pairs a choice chip with its selection flag; chipState returns the same chip.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel.ChoiceChip

data class FavoritesMusicFilter(
    val chip: ChoiceChip,
    val isSelected: Boolean
) {

    val chipState: ChoiceChip
        get() = chip
}
