package de.elletec.plus.ui.mobile.formatdetails.viewmodel

/**
 * The tabs above the episode list. Written from its callers (the episode tab selector,
 * FormatDetailsViewModel.onEpisodeTabClicked); the decompile lost the class.
 */
enum class EpisodeTab {
    ALL,
    FREE,
}
