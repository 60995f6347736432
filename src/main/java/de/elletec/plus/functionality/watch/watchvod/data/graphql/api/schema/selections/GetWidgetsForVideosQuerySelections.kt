/*
 * Lists what the video home-page query reads. editorialView returns a title and a paged list of
 * widgets. Each widget is read through the fragment matching its __typename: highlight and teaser
 * rows, continue-watching, favorites, new season episodes, live TV stations, live events, topic
 * worlds or highlight banners. Every widget item gets __typename and id whatever its type. Each
 * widget's elements are typed again by __typename, so one row can hold movies, formats, episodes,
 * live events or external teasers. pageInfo adds hasNextPage and totalCount. The tree is exposed
 * as the public editorialViewFields value.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EditorialView
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Episode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeSeason
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Movie
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Season
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Widgets

// Compiled selection set of the GetWidgetsForVideos operation, field for field as its document reads.
object GetWidgetsForVideosQuerySelections {
  val editorialViewFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("editorialView", EditorialView.type).arguments(listOf(CompiledArgument.Builder("name", "home").build(), CompiledArgument.Builder("type", "WATCH").build(), CompiledArgument.Builder("filter", CompiledVariable("filter")).build())).selections(listOf(
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("widgets", Widgets.type).arguments(listOf(CompiledArgument.Builder("offset", CompiledVariable("offset")).build(), CompiledArgument.Builder("take", CompiledVariable("take")).build())).selections(listOf(
        CompiledField.Builder("items", ObjectType.Builder("Items").build()).selections(listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("id", GraphQLID.type).build(),
          CompiledFragment.Builder("HighlightWidget", listOf("HighlightWidget")).selections(listOf(
            CompiledField.Builder("id", GraphQLID.type).build(),
            CompiledField.Builder("elements", ObjectType.Builder("Elements").build()).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("tier", GraphQLString.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("genres", GraphQLString.type).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("durationInSecondsV2", GraphQLString.type).build(),
                  CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                    CompiledField.Builder("category", GraphQLString.type).build(),
                    CompiledField.Builder("number", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("description", GraphQLString.type).build(),
                  CompiledField.Builder("productionYear", GraphQLString.type).build(),
                  CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                    CompiledField.Builder("plainPortrait", ObjectType.Builder("PlainPortrait").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                      CompiledField.Builder("altText", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("plainHero", ObjectType.Builder("PlainHero").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                      CompiledField.Builder("altText", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("artworkSquare", ObjectType.Builder("ArtworkSquare").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                      CompiledField.Builder("altText", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("plainLandscape", ObjectType.Builder("PlainLandscape").build()).selections(listOf(
                      CompiledField.Builder("altText", GraphQLString.type).build(),
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build()
                    )).build()
                  )).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("ExternalTeaser", listOf("ExternalTeaser")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("ExternalTeaser", listOf("ExternalTeaser")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("subtitle", GraphQLString.type).build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("externalTeaserDescription").build(),
                  CompiledField.Builder("url", GraphQLString.type).build(),
                  CompiledField.Builder("images", ObjectType.Builder("Images").build()).alias("externalTeaserImages").selections(listOf(
                    CompiledField.Builder("portraitUrl", GraphQLString.type).build(),
                    CompiledField.Builder("landscapeUrl", GraphQLString.type).build(),
                    CompiledField.Builder("logoUrl", GraphQLString.type).build()
                  )).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("tier", GraphQLString.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("genres", GraphQLString.type).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("formatType", GraphQLString.type).build(),
                  CompiledField.Builder("numberOfSeasons", GraphQLString.type).build(),
                  CompiledField.Builder("seasonsType", GraphQLString.type).build(),
                  CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                    CompiledField.Builder("category", GraphQLString.type).build(),
                    CompiledField.Builder("number", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("description", GraphQLString.type).build(),
                  CompiledField.Builder("productionYear", GraphQLString.type).build(),
                  CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                    CompiledField.Builder("artworkSquare", ObjectType.Builder("ArtworkSquare").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("plainHero", ObjectType.Builder("PlainHero").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("plainPortrait", ObjectType.Builder("PlainPortrait").build()).selections(listOf(
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("plainLandscape", ObjectType.Builder("PlainLandscape").build()).selections(listOf(
                      CompiledField.Builder("altText", GraphQLString.type).build(),
                      CompiledField.Builder("absoluteUri", GraphQLString.type).build()
                    )).build()
                  )).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("LiveEvent", listOf("LiveEvent")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("LiveEvent", listOf("LiveEvent")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("contentId", GraphQLString.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("titlePress", GraphQLString.type).build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("liveEventDescription").build(),
                  CompiledField.Builder("streamStart", GraphQLString.type).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("availableUntil", GraphQLString.type).build(),
                  CompiledField.Builder("displayStreamStart", GraphQLString.type).build(),
                  CompiledField.Builder("streamEnd", GraphQLString.type).build(),
                  CompiledField.Builder("eventCategory", GraphQLString.type).build(),
                  CompiledField.Builder("eventSubCategory", GraphQLString.type).build(),
                  CompiledField.Builder("requiredPermission", GraphQLString.type).build(),
                  CompiledField.Builder("images", ObjectType.Builder("Images").build()).selections(listOf(
                    CompiledField.Builder("plainPortrait", ObjectType.Builder("PlainPortrait").build()).selections(listOf(
                      CompiledField.Builder("url", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("plainHero", ObjectType.Builder("PlainHero").build()).selections(listOf(
                      CompiledField.Builder("url", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("artworkSquare", ObjectType.Builder("ArtworkSquare").build()).selections(listOf(
                      CompiledField.Builder("url", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("plainLandscape", ObjectType.Builder("PlainLandscape").build()).selections(listOf(
                      CompiledField.Builder("url", GraphQLString.type).build()
                    )).build()
                  )).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("LiveTvProgramTeaser", listOf("LiveTvProgramTeaser")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("LiveTvProgramTeaser", listOf("LiveTvProgramTeaser")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("teaserDescription").build(),
                  CompiledField.Builder("categoryText", GraphQLString.type).build(),
                  CompiledField.Builder("startTime", GraphQLString.type).build(),
                  CompiledField.Builder("endTime", GraphQLString.type).build(),
                  CompiledField.Builder("station", ObjectType.Builder("Station").build()).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("name", GraphQLString.type).build(),
                    CompiledField.Builder("isPremium", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("images", ObjectType.Builder("Images").build()).alias("heroImages").selections(listOf(
                    CompiledField.Builder("portraitUrl", GraphQLString.type).build(),
                    CompiledField.Builder("landscapeUrl", GraphQLString.type).build(),
                    CompiledField.Builder("logoUrl", GraphQLString.type).build()
                  )).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("WidgetContinue", listOf("WidgetContinue")).condition(listOf(CompiledCondition("skipWatchFavoritesAndContinuations", true))).selections(listOf(
            CompiledField.Builder("id", GraphQLID.type).build(),
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("elements", ObjectType.Builder("Elements").build()).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("MovieWithProgress", listOf("MovieWithProgress")).selections(listOf(
                CompiledField.Builder("movie", Movie.type).selections(listOf(
                  CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                  CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("tier", GraphQLString.type).build(),
                    CompiledField.Builder("title", GraphQLString.type).build(),
                    CompiledField.Builder("genres", GraphQLString.type).build(),
                    CompiledField.Builder("ageRating", GraphQLString.type).build(),
                    CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                      CompiledField.Builder("category", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("durationInSecondsV2", GraphQLString.type).alias("movieDuration").build(),
                    CompiledField.Builder("description", GraphQLString.type).alias("movieDescription").build(),
                    CompiledField.Builder("watchImages", WatchImages.type).alias("movieImages").selections(listOf(
                      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                      CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(listOf(
                        CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                          CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                          CompiledField.Builder("altText", GraphQLString.type).build()
                        )).build(),
                        CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                          CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                          CompiledField.Builder("altText", GraphQLString.type).build()
                        )).build()
                      )).build()
                    )).build()
                  )).build()
                )).build(),
                CompiledField.Builder("progress", ObjectType.Builder("Progress").build()).selections(listOf(
                  CompiledField.Builder("completed", GraphQLString.type).build(),
                  CompiledField.Builder("progressAbsolute", GraphQLString.type).build(),
                  CompiledField.Builder("progressRelative", GraphQLString.type).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("SeriesEpisodeWithProgress", listOf("SeriesEpisodeWithProgress")).selections(listOf(
                CompiledField.Builder("seriesEpisode", ObjectType.Builder("SeriesEpisode").build()).selections(listOf(
                  CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                  CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("seasonId", GraphQLString.type).build(),
                    CompiledField.Builder("tier", GraphQLString.type).build(),
                    CompiledField.Builder("title", GraphQLString.type).build(),
                    CompiledField.Builder("nextEpisodeId", GraphQLString.type).build(),
                    CompiledField.Builder("ageRating", GraphQLString.type).build(),
                    CompiledField.Builder("number", GraphQLString.type).build(),
                    CompiledField.Builder("episodeSeason", EpisodeSeason.type).selections(listOf(
                      CompiledField.Builder("seasonType", GraphQLString.type).build(),
                      CompiledField.Builder("season", Season.type).selections(listOf(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                        CompiledFragment.Builder("EpisodeSeason", listOf("EpisodeSeason")).selections(listOf(
                          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                          CompiledFragment.Builder("AnnualEpisodeSeason", listOf("AnnualEpisodeSeason")).selections(listOf(
                            CompiledField.Builder("year", GraphQLString.type).build(),
                            CompiledField.Builder("month", GraphQLString.type).build()
                          )).build(),
                          CompiledFragment.Builder("OrdinalEpisodeSeason", listOf("OrdinalEpisodeSeason")).selections(listOf(
                            CompiledField.Builder("titleOverride", GraphQLString.type).build(),
                            CompiledField.Builder("ordinal", GraphQLString.type).build()
                          )).build()
                        )).build()
                      )).build()
                    )).build(),
                    CompiledField.Builder("format", Format.type).selections(listOf(
                      CompiledField.Builder("id", GraphQLID.type).build(),
                      CompiledField.Builder("formatType", GraphQLString.type).build(),
                      CompiledField.Builder("title", GraphQLString.type).build(),
                      CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                        CompiledField.Builder("category", GraphQLString.type).build(),
                        CompiledField.Builder("number", GraphQLString.type).build()
                      )).build(),
                      CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                        CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(listOf(
                          CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                            CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                            CompiledField.Builder("altText", GraphQLString.type).build()
                          )).build(),
                          CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                            CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                            CompiledField.Builder("altText", GraphQLString.type).build()
                          )).build()
                        )).build()
                      )).build(),
                      CompiledField.Builder("genres", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("durationInSecondsV2", GraphQLString.type).build(),
                    CompiledField.Builder("firstAiredDate", GraphQLString.type).build()
                  )).build()
                )).build(),
                CompiledField.Builder("progress", ObjectType.Builder("Progress").build()).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("completed", GraphQLString.type).build(),
                  CompiledField.Builder("progressAbsolute", GraphQLString.type).build(),
                  CompiledField.Builder("progressRelative", GraphQLString.type).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("TeaserWidget", listOf("TeaserWidget")).selections(listOf(
            CompiledField.Builder("id", GraphQLID.type).build(),
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("elements", ObjectType.Builder("Elements").build()).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("ExternalTeaser", listOf("ExternalTeaser")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("ExternalTeaser", listOf("ExternalTeaser")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("subtitle", GraphQLString.type).build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("externalTeaserDescription").build(),
                  CompiledField.Builder("url", GraphQLString.type).build(),
                  CompiledField.Builder("images", ObjectType.Builder("Images").build()).alias("externalTeaserImages").selections(listOf(
                    CompiledField.Builder("portraitUrl", GraphQLString.type).build(),
                    CompiledField.Builder("landscapeUrl", GraphQLString.type).build(),
                    CompiledField.Builder("logoUrl", GraphQLString.type).build()
                  )).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("tier", GraphQLString.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("genres", GraphQLString.type).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                    CompiledField.Builder("category", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("durationInSecondsV2", GraphQLString.type).alias("movieDuration").build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("movieDescription").build(),
                  CompiledField.Builder("watchImages", WatchImages.type).alias("movieImages").selections(listOf(
                    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                    CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(listOf(
                      CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build(),
                      CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build()
                    )).build()
                  )).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
                  CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                  CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("tier", GraphQLString.type).build(),
                    CompiledField.Builder("title", GraphQLString.type).build(),
                    CompiledField.Builder("genres", GraphQLString.type).build(),
                    CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                      CompiledField.Builder("category", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("description", GraphQLString.type).alias("formatDescription").build(),
                    CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                      CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(listOf(
                        CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                          CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                          CompiledField.Builder("altText", GraphQLString.type).build()
                        )).build(),
                        CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                          CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                          CompiledField.Builder("altText", GraphQLString.type).build()
                        )).build()
                      )).build()
                    )).build()
                  )).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("formatType", GraphQLString.type).build(),
                  CompiledField.Builder("seasonsType", GraphQLString.type).build(),
                  CompiledField.Builder("productionYear", GraphQLString.type).build(),
                  CompiledField.Builder("numberOfSeasons", GraphQLString.type).build()
                )).build()
              )).build(),
              CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("seasonId", GraphQLString.type).build(),
                  CompiledField.Builder("tier", GraphQLString.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("nextEpisodeId", GraphQLString.type).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("number", GraphQLString.type).build(),
                  CompiledField.Builder("episodeSeason", EpisodeSeason.type).selections(listOf(
                    CompiledField.Builder("seasonType", GraphQLString.type).build(),
                    CompiledField.Builder("season", Season.type).selections(listOf(
                      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                      CompiledFragment.Builder("EpisodeSeason", listOf("EpisodeSeason")).selections(listOf(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                        CompiledFragment.Builder("AnnualEpisodeSeason", listOf("AnnualEpisodeSeason")).selections(listOf(
                          CompiledField.Builder("year", GraphQLString.type).build(),
                          CompiledField.Builder("month", GraphQLString.type).build()
                        )).build(),
                        CompiledFragment.Builder("OrdinalEpisodeSeason", listOf("OrdinalEpisodeSeason")).selections(listOf(
                          CompiledField.Builder("titleOverride", GraphQLString.type).build(),
                          CompiledField.Builder("ordinal", GraphQLString.type).build()
                        )).build()
                      )).build()
                    )).build()
                  )).build(),
                  CompiledField.Builder("format", Format.type).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("formatType", GraphQLString.type).build(),
                    CompiledField.Builder("title", GraphQLString.type).build(),
                    CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                      CompiledField.Builder("category", GraphQLString.type).build(),
                      CompiledField.Builder("number", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("genres", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                    CompiledFragment.Builder("WatchImagesEpisode", listOf("WatchImagesEpisode")).selections(listOf(
                      CompiledField.Builder("default", ObjectType.Builder("Default").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build(),
                      CompiledField.Builder("portrait", ObjectType.Builder("Portrait").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build()
                    )).build()
                  )).build(),
                  CompiledField.Builder("durationInSecondsV2", GraphQLString.type).build(),
                  CompiledField.Builder("firstAiredDate", GraphQLString.type).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("BrandNewSeasonEpisodesWidget", listOf("BrandNewSeasonEpisodesWidget")).selections(listOf(
            CompiledField.Builder("id", GraphQLID.type).build(),
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("elements", Episode.type).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("seasonId", GraphQLString.type).build(),
                  CompiledField.Builder("tier", GraphQLString.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("nextEpisodeId", GraphQLString.type).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("number", GraphQLString.type).build(),
                  CompiledField.Builder("episodeSeason", EpisodeSeason.type).selections(listOf(
                    CompiledField.Builder("seasonType", GraphQLString.type).build(),
                    CompiledField.Builder("season", Season.type).selections(listOf(
                      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                      CompiledFragment.Builder("EpisodeSeason", listOf("EpisodeSeason")).selections(listOf(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                        CompiledFragment.Builder("AnnualEpisodeSeason", listOf("AnnualEpisodeSeason")).selections(listOf(
                          CompiledField.Builder("year", GraphQLString.type).build(),
                          CompiledField.Builder("month", GraphQLString.type).build()
                        )).build(),
                        CompiledFragment.Builder("OrdinalEpisodeSeason", listOf("OrdinalEpisodeSeason")).selections(listOf(
                          CompiledField.Builder("titleOverride", GraphQLString.type).build(),
                          CompiledField.Builder("ordinal", GraphQLString.type).build()
                        )).build()
                      )).build()
                    )).build()
                  )).build(),
                  CompiledField.Builder("format", Format.type).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("formatType", GraphQLString.type).build(),
                    CompiledField.Builder("title", GraphQLString.type).build(),
                    CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                      CompiledField.Builder("category", GraphQLString.type).build(),
                      CompiledField.Builder("number", GraphQLString.type).build()
                    )).build(),
                    CompiledField.Builder("genres", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("watchImages", WatchImages.type).selections(listOf(
                    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                    CompiledFragment.Builder("WatchImagesEpisode", listOf("WatchImagesEpisode")).selections(listOf(
                      CompiledField.Builder("default", ObjectType.Builder("Default").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build(),
                      CompiledField.Builder("portrait", ObjectType.Builder("Portrait").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build()
                    )).build()
                  )).build(),
                  CompiledField.Builder("durationInSecondsV2", GraphQLString.type).build(),
                  CompiledField.Builder("firstAiredDate", GraphQLString.type).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("SavedFavoriteWidget", listOf("SavedFavoriteWidget")).condition(listOf(CompiledCondition("skipWatchFavoritesAndContinuations", true))).selections(listOf(
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("elements", Movie.type).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("tier", GraphQLString.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("genres", GraphQLString.type).build(),
                  CompiledField.Builder("ageRating", GraphQLString.type).build(),
                  CompiledField.Builder("categoriesV2", ObjectType.Builder("CategoriesV2").build()).selections(listOf(
                    CompiledField.Builder("category", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("durationInSecondsV2", GraphQLString.type).alias("movieDuration").build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("movieDescription").build(),
                  CompiledField.Builder("watchImages", WatchImages.type).alias("movieImages").selections(listOf(
                    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                    CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(listOf(
                      CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build(),
                      CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                        CompiledField.Builder("absoluteUri", GraphQLString.type).build(),
                        CompiledField.Builder("altText", GraphQLString.type).build()
                      )).build()
                    )).build()
                  )).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("LiveTVStationsWidget", listOf("LiveTVStationsWidget")).selections(listOf(
            CompiledField.Builder("id", GraphQLID.type).build(),
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("elements", LiveTvStation.type).alias("stations").selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("LiveTvStation", listOf("LiveTvStation")).selections(listOf(
                CompiledField.Builder("name", GraphQLString.type).build(),
                CompiledField.Builder("id", GraphQLID.type).build(),
                CompiledField.Builder("isPremium", GraphQLString.type).build(),
                CompiledField.Builder("channelType", GraphQLString.type).build(),
                CompiledField.Builder("epgsFromNow", ObjectType.Builder("EpgsFromNow").build()).arguments(listOf(CompiledArgument.Builder("count", 2).build())).selections(listOf(
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("imageUrl", GraphQLString.type).build(),
                  CompiledField.Builder("startPublished", GraphQLString.type).build(),
                  CompiledField.Builder("endPublished", GraphQLString.type).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("LiveEventWidget", listOf("LiveEventWidget")).selections(listOf(
            CompiledField.Builder("id", GraphQLID.type).build(),
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("type", GraphQLString.type).build(),
            CompiledField.Builder("elements", ObjectType.Builder("Elements").build()).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("LiveEvent", listOf("LiveEvent")).selections(listOf(
                CompiledField.Builder("id", GraphQLID.type).build(),
                CompiledField.Builder("contentId", GraphQLString.type).build(),
                CompiledField.Builder("ageRating", GraphQLString.type).build(),
                CompiledField.Builder("title", GraphQLString.type).build(),
                CompiledField.Builder("titlePress", GraphQLString.type).build(),
                CompiledField.Builder("subTitleTags", GraphQLString.type).build(),
                CompiledField.Builder("location", GraphQLString.type).build(),
                CompiledField.Builder("requiredPermission", GraphQLString.type).build(),
                CompiledField.Builder("images", ObjectType.Builder("Images").build()).selections(listOf(
                  CompiledField.Builder("artworkLandscape", ObjectType.Builder("ArtworkLandscape").build()).selections(listOf(
                    CompiledField.Builder("url", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("artworkPortrait", ObjectType.Builder("ArtworkPortrait").build()).selections(listOf(
                    CompiledField.Builder("url", GraphQLString.type).build()
                  )).build()
                )).build(),
                CompiledField.Builder("streamStart", GraphQLString.type).build(),
                CompiledField.Builder("displayStreamStart", GraphQLString.type).build(),
                CompiledField.Builder("streamEnd", GraphQLString.type).build(),
                CompiledField.Builder("availableUntil", GraphQLString.type).build(),
                CompiledField.Builder("eventCategory", GraphQLString.type).build(),
                CompiledField.Builder("eventSubCategory", GraphQLString.type).build(),
                CompiledField.Builder("description", GraphQLString.type).alias("liveEventDescription").build(),
                CompiledField.Builder("shortDescription", GraphQLString.type).build()
              )).build(),
              CompiledFragment.Builder("ExternalTeaser", listOf("ExternalTeaser")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("ExternalTeaser", listOf("ExternalTeaser")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("subtitle", GraphQLString.type).build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("externalTeaserDescription").build(),
                  CompiledField.Builder("url", GraphQLString.type).build(),
                  CompiledField.Builder("images", ObjectType.Builder("Images").build()).alias("externalTeaserImages").selections(listOf(
                    CompiledField.Builder("portraitUrl", GraphQLString.type).build(),
                    CompiledField.Builder("landscapeUrl", GraphQLString.type).build(),
                    CompiledField.Builder("logoUrl", GraphQLString.type).build()
                  )).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("TopicWorldTeaserWidget", listOf("TopicWorldTeaserWidget")).selections(listOf(
            CompiledField.Builder("id", GraphQLID.type).build(),
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("elements", TopicWorldV2.type).selections(listOf(
              CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
              CompiledFragment.Builder("TopicWorldV2", listOf("TopicWorldV2")).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("TopicWorldV2", listOf("TopicWorldV2")).selections(listOf(
                  CompiledField.Builder("id", GraphQLID.type).build(),
                  CompiledField.Builder("title", GraphQLString.type).build(),
                  CompiledField.Builder("description", GraphQLString.type).alias("topicWorldDescription").build(),
                  CompiledField.Builder("image", ObjectType.Builder("Image").build()).alias("topicWorldImage").selections(listOf(
                    CompiledField.Builder("logo", GraphQLString.type).build(),
                    CompiledField.Builder("thumbnail", GraphQLString.type).build()
                  )).build(),
                  CompiledField.Builder("path", GraphQLString.type).build()
                )).build()
              )).build()
            )).build()
          )).build(),
          CompiledFragment.Builder("HighlightBannerWidgetV2", listOf("HighlightBannerWidgetV2")).selections(listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("HighlightBannerWidgetV2", listOf("HighlightBannerWidgetV2")).selections(listOf(
              CompiledField.Builder("id", GraphQLID.type).build(),
              CompiledField.Builder("title", GraphQLString.type).build(),
              CompiledField.Builder("backgroundHexColor", GraphQLString.type).build(),
              CompiledField.Builder("buttonAriaLabel", GraphQLString.type).build(),
              CompiledField.Builder("description", GraphQLString.type).build(),
              CompiledField.Builder("buttonText", GraphQLString.type).build(),
              CompiledField.Builder("element", ObjectType.Builder("Element").build()).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("MultiPurposeTeaser", listOf("MultiPurposeTeaser")).selections(listOf(
                  CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                  CompiledFragment.Builder("Movie", listOf("Movie")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("tier", GraphQLString.type).build(),
                    CompiledField.Builder("genres", GraphQLString.type).build()
                  )).build(),
                  CompiledFragment.Builder("Format", listOf("Format")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("tier", GraphQLString.type).build(),
                    CompiledField.Builder("genres", GraphQLString.type).build()
                  )).build(),
                  CompiledFragment.Builder("LiveEvent", listOf("LiveEvent")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("streamStart", GraphQLString.type).build(),
                    CompiledField.Builder("streamEnd", GraphQLString.type).build(),
                    CompiledField.Builder("eventCategory", GraphQLString.type).build(),
                    CompiledField.Builder("eventSubCategory", GraphQLString.type).build(),
                    CompiledField.Builder("displayStreamStart", GraphQLString.type).build()
                  )).build(),
                  CompiledFragment.Builder("Episode", listOf("Episode")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("tier", GraphQLString.type).build()
                  )).build(),
                  CompiledFragment.Builder("Podcast", listOf("Podcast")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("mediaTier", GraphQLString.type).build()
                  )).build(),
                  CompiledFragment.Builder("MagazineArticle", listOf("MagazineArticle")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("MagazineBrand", listOf("MagazineBrand")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("PrhAudiobook", listOf("PrhAudiobook")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("DeezerAudiobook", listOf("DeezerAudiobook")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("MusicAlbum", listOf("MusicAlbum")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("MusicArtist", listOf("MusicArtist")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("MusicPlaylist", listOf("MusicPlaylist")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("MusicRadio", listOf("MusicRadio")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build()
                  )).build(),
                  CompiledFragment.Builder("TopicWorldV2", listOf("TopicWorldV2")).selections(listOf(
                    CompiledField.Builder("id", GraphQLID.type).build(),
                    CompiledField.Builder("path", GraphQLString.type).build()
                  )).build()
                )).build()
              )).build(),
              CompiledField.Builder("images", ObjectType.Builder("Images").build()).selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("HighlightBannerImage", listOf("HighlightBannerImage")).selections(listOf(
                  CompiledField.Builder("image", GraphQLString.type).build(),
                  CompiledField.Builder("imageAltText", GraphQLString.type).build(),
                  CompiledField.Builder("logo", GraphQLString.type).build()
                )).build()
              )).build(),
              CompiledField.Builder("labels", GraphQLString.type).build()
            )).build()
          )).build()
        )).build(),
        CompiledField.Builder("pageInfo", PageInfo.type).selections(listOf(
          CompiledField.Builder("hasNextPage", GraphQLString.type).build(),
          CompiledField.Builder("totalCount", GraphQLString.type).build()
        )).build()
      )).build()
    )).build()
  )
}
