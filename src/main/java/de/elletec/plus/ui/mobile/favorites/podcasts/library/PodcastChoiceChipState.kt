/*
 * Holds one snapshot of the podcast library's choice chips, with a visible flag and a checked flag
 * for each chip, and reports whether any chip is selected.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

data class PodcastChoiceChipState(
    val downloadL2ChoiceChipVisible: Boolean,
    val downloadL2ChoiceChipChecked: Boolean,
    val followL2ChoiceChipVisible: Boolean,
    val followL2ChoiceChipChecked: Boolean,
    val followEpisodeL2ChoiceChipVisible: Boolean,
    val followEpisodeL2ChoiceChipChecked: Boolean,
    val notificationL3ChoiceChipVisible: Boolean,
    val notificationL3ChoiceChipChecked: Boolean,
    val downloadL3ChoiceChipVisible: Boolean,
    val downloadL3ChoiceChipChecked: Boolean
) {
    /**
     * Reads only the five checked flags, so a chip that is checked but hidden still makes this
     * true.
     */
    fun hasAnyChecked(): Boolean =
        notificationL3ChoiceChipChecked
            || downloadL2ChoiceChipChecked
            || followL2ChoiceChipChecked
            || followEpisodeL2ChoiceChipChecked
            || downloadL3ChoiceChipChecked
}
