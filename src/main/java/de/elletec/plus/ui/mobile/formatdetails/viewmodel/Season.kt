package de.elletec.plus.ui.mobile.formatdetails.viewmodel

/**
 * The season the episode list shows. Written from its callers (FormatDetailsViewState, the season
 * pickers, FormatDetailsViewModel); the decompile lost the class.
 */
sealed interface Season {
    /** A numbered season (Staffel 1, 2 ...); [title] is the season's title override. */
    data class Ordinal(val id: String, val ordinal: Int, val title: String?, val numberOfEpisodes: Int) : Season

    /** A month of an annual format; [id] is the month's season id. */
    data class Annual(val year: Int, val month: Int, val id: String, val numberOfEpisodes: Int) : Season

    /** A format without seasons: the list shows the format's free episodes. */
    data object None : Season
}
