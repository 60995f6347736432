package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetListenWithMetaInfo(
    val teaserWidgetListen: TeaserWidgetListen,
    val hasFreeEpisodes: Boolean,
    val teaserSetId: String? = null,
    override val hasAccessToMedia: Boolean,
) : TeaserWidget, SquareCardDisplayable,
    MediaAccessInformationProvider {
    // Taken once from the wrapped teaser when this instance is created
    override val id: String = teaserWidgetListen.id

    /**
     * Read from the wrapped teaser on every access. To skip teaserSetId while passing
     * hasAccessToMedia, callers must use named arguments.
     */
    override val title get() = teaserWidgetListen.title
}
