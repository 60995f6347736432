/*
 * Builds the VOD overview screens from GraphQL query results. The movies, series and shows
 * subpages each become an Overview of teaser rows plus genres, and the watch overview page becomes
 * a flat list of teaser widgets. Movie teasers go through the onMovie fragment and
 * toTeaserWidgetMovie, while series and shows teasers go through the onFormat fragment and
 * toTeaserWidgetFormat. Null list entries and teasers without the expected fragment are dropped
 * quietly, but a teaser list that matches neither its editorial nor its reco variant throws.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewElementType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewMoviesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewSeriesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewShowsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWatchOverviewQuery
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Genre
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchInfo

private fun OverviewWatchElementType.isMovie() = this == OverviewWatchElementType.MOVIE

/**
 * Converts [GetOverviewMoviesQuery.Data] to [Overview].
 */
fun GetOverviewMoviesQuery.Data.toMoviesOverview(): Overview {
    // Null entries in the list are skipped, but a non-null list of an unknown kind makes
    // toMoviesTeaserRow throw, which aborts the whole conversion.
    val teaserRows = moviesExploreSubpage.moviesTeaserLists.mapNotNull {
        it?.toMoviesTeaserRow()
    }

    // Null genre entries are filtered out here, unlike in the series and shows mappers, which map
    // their genre lists as they are.
    val genres = moviesExploreSubpage.genres.filterNotNull().map {
        Genre(
            key = it.key,
            name = it.name,
        )
    }

    return Overview(teaserRows, genres = genres)
}

/**
 * Converts [GetOverviewSeriesQuery.Data] to [Overview].
 */
fun GetOverviewSeriesQuery.Data.toSeriesOverview(): Overview {
    val teaserRows = seriesExploreSubpage.seriesTeaserLists.mapNotNull {
        it?.toSeriesTeaserRow()
    }

    val genres = seriesExploreSubpage.genres.map {
        Genre(
            key = it.key,
            name = it.name,
        )
    }

    return Overview(teaserRows, genres = genres)
}

/**
 * Converts [GetOverviewShowsQuery.Data] to [Overview].
 */
fun GetOverviewShowsQuery.Data.toShowsOverview(): Overview {
    val teaserRows = showsExploreSubpage.showsTeaserLists.mapNotNull {
        it?.toShowsTeaserRow()
    }

    val genres = showsExploreSubpage.genres.map {
        Genre(
            key = it.key,
            name = it.name,
        )
    }

    return Overview(teaserRows, genres = genres)
}

/**
 * Converts [GetWatchOverviewQuery.Data] to [List] of [TeaserWidgetWatchVod].
 */
fun GetWatchOverviewQuery.Data.toWatchVodWidgets(info: OverviewWatchInfo) = watchOverviewPage
    .elements
    .mapNotNull { element ->
        element?.toWatchWidget(info)
    }

/**
 * Maps the app's element type back to the schema enum; any value other than MOVIE, SERIES and SHOW
 * becomes UNKNOWN__.
 */
fun OverviewWatchElementType.toWatchOverviewElementType(): WatchOverviewElementType = when (this) {
    OverviewWatchElementType.MOVIE -> WatchOverviewElementType.MOVIE
    OverviewWatchElementType.SERIES -> WatchOverviewElementType.SERIES
    OverviewWatchElementType.SHOW -> WatchOverviewElementType.SHOW
    else -> WatchOverviewElementType.UNKNOWN__
}

/**
 * Yields null when the element has no format fragment or no teaser format, so mapNotNull in
 * toWatchVodWidgets leaves it out.
 */
private fun GetWatchOverviewQuery.Element.toFormatWidget() =
    this@toFormatWidget.onFormat?.teaserFormat?.toTeaserWidgetFormat()

private fun GetWatchOverviewQuery.Element.toMovieWidget() =
    this@toMovieWidget.onMovie?.teaserMovie?.toTeaserWidgetMovie()

/**
 * Converts [GetOverviewMoviesQuery.MoviesTeaserList] to [TeaserRow].
 */
fun GetOverviewMoviesQuery.MoviesTeaserList.toMoviesTeaserRow(): TeaserRow = when {
    // The editorial variant is checked first, so if both fragments were present the editorial one
    // would win. Both branches build the same DEFAULT row from the title, id and teasers.
    onEditorialMoviesTeaserList != null -> onEditorialMoviesTeaserList.let { list ->
        TeaserRow(
            headline = list.title,
            id = list.id,
            widgets = list.teasers.mapNotNull {
                // Teasers that are null or lack the movie fragment are skipped, so a row can end
                // up with fewer widgets than its list had, or with none.
                it?.onMovie?.teaserMovie?.toTeaserWidgetMovie()
            },
            type = TeaserRowType.DEFAULT,
        )
    }

    onRecoMoviesTeaserList != null -> onRecoMoviesTeaserList.let { list ->
        TeaserRow(
            headline = list.title,
            id = list.id,
            widgets = list.teasers.mapNotNull {
                it?.onMovie?.teaserMovie?.toTeaserWidgetMovie()
            },
            type = TeaserRowType.DEFAULT,
        )
    }

    else -> throw IllegalArgumentException("Unknown widget type: $this")
}

/**
 * Converts [GetOverviewSeriesQuery.SeriesTeaserList] to [TeaserRow].
 */
fun GetOverviewSeriesQuery.SeriesTeaserList.toSeriesTeaserRow(): TeaserRow = when {
    // Same selection as for movies, but each teaser is read through the onFormat fragment and
    // toTeaserWidgetFormat.
    onEditorialSeriesTeaserList != null -> onEditorialSeriesTeaserList.let { list ->
        TeaserRow(
            headline = list.title,
            id = list.id,
            widgets = list.teasers.mapNotNull {
                it?.onFormat?.teaserFormat?.toTeaserWidgetFormat()
            },
            type = TeaserRowType.DEFAULT,
        )
    }

    onRecoSeriesTeaserList != null -> onRecoSeriesTeaserList.let { list ->
        TeaserRow(
            headline = list.title,
            id = list.id,
            widgets = list.teasers.mapNotNull {
                it?.onFormat?.teaserFormat?.toTeaserWidgetFormat()
            },
            type = TeaserRowType.DEFAULT,
        )
    }

    else -> throw IllegalArgumentException("Unknown widget type: $this")
}

/**
 * Converts [GetOverviewShowsQuery.ShowsTeaserList] to [TeaserRow].
 */
fun GetOverviewShowsQuery.ShowsTeaserList.toShowsTeaserRow(): TeaserRow = when {
    // Shows use the series logic unchanged: editorial before reco, format teasers only, and an
    // IllegalArgumentException when neither variant is present.
    onEditorialShowsTeaserList != null -> onEditorialShowsTeaserList.let { list ->
        TeaserRow(
            headline = list.title,
            id = list.id,
            widgets = list.teasers.mapNotNull {
                it?.onFormat?.teaserFormat?.toTeaserWidgetFormat()
            },
            type = TeaserRowType.DEFAULT,
        )
    }

    onRecoShowsTeaserList != null -> onRecoShowsTeaserList.let { list ->
        TeaserRow(
            headline = list.title,
            id = list.id,
            widgets = list.teasers.mapNotNull {
                it?.onFormat?.teaserFormat?.toTeaserWidgetFormat()
            },
            type = TeaserRowType.DEFAULT,
        )
    }

    else -> throw IllegalArgumentException("Unknown widget type: $this")
}

/**
 * The element type comes from the caller's info and not from the element, so one call treats every
 * element the same way. MOVIE reads the movie fragment, and every other type, including SERIES and
 * SHOW, reads the format fragment.
 */
private fun GetWatchOverviewQuery.Element.toWatchWidget(
    info: OverviewWatchInfo,
): TeaserWidgetWatchVod? = if (info.elementType.isMovie()) {
    toMovieWidget()
} else {
    toFormatWidget()
}
