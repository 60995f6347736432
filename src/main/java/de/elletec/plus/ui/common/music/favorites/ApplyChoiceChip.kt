/*
 * Toggles a chip in the selected set, except the ROOT chip, which navigates back and leaves the
 * selection untouched.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.update

internal fun FavoritesMusicLibraryViewModel.applyChoiceChip(
    choiceChip: FavoritesMusicLibraryViewModel.ChoiceChip,
    selected: Boolean,
) {
    if (choiceChip == FavoritesMusicLibraryViewModel.ChoiceChip.ROOT) {
        launchNavigateBack()
    } else {
        // This works on a fresh copy, so the flow receives a new set instance.
        val chips = selectedChoiceChips.value.toMutableSet()
        if (selected) chips.add(choiceChip) else chips.remove(choiceChip)
        selectedChoiceChips.update { chips }
    }
}
