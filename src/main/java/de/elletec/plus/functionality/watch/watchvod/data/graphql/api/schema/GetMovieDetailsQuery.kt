/*
 * Describes one GraphQL request that fetches a single movie's details by ID through the Apollo
 * runtime, along with the typed shape of its result. Apollo calls serializeVariables to write
 * videoId into the request, sends the text from document(), and decodes the JSON reply into Data
 * through adapter(). rootField() supplies the same selection tree as a compiled field under the
 * schema's Query type. The nested data classes mirror the query's selections, with nullable
 * properties wherever the query's fields are typed as optional.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetMovieDetailsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetMovieDetailsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetMovieDetailsQuerySelections

/**
 * videoId is the only variable and fills $videoId, which the query declares as ID!, so it is a
 * non-null String here.
 */
data class GetMovieDetailsQuery(
    val videoId: String,
) : Query<GetMovieDetailsQuery.Data> {
    companion object {
        /**
         * The dollar signs are escaped so Kotlin keeps $videoId as literal query text instead of
         * treating it as string interpolation.
         */
        val query = "query GetMovieDetails(\$videoId: ID!) { movie(id: \$videoId) { id title genres descriptionV2 ageRating productionYear durationInSecondsV2 digitalRight { downloadAvailabilityDays downloadable downloadUsageHours } productionCountries categoriesV2 { category number } tier actorsV2 { name roleName type } watchImages { artworkLandscape { absoluteUri altText } artworkPortrait { altText absoluteUri } detailHero { altText absoluteUri } artworkSquare { altText absoluteUri } plainLandscape { altText absoluteUri } } urlData { watchPath } } }"
    }

    override fun adapter(): Adapter<Data> = GetMovieDetailsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The whole query object is passed in, so the variables adapter reads videoId from it.
        GetMovieDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = query

    /**
     * This tree is built from GetMovieDetailsQuerySelections, separately from the query string, so
     * the two have to change together when fields are added or removed.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type,
            ).selections(GetMovieDetailsQuerySelections.getSelections())
            .build()

    /**
     * This is a fixed operation identifier handed to Apollo; it is a constant and is not computed
     * from query at runtime.
     */
    override fun id(): String = "e66c661d88ba407386f6926c1998129a11652428d84cdc94f1720dfe0a25c507"

    override fun name(): String = "GetMovieDetails"

    /**
     * movie is non-nullable, so Data can only represent replies that contain a movie.
     */
    data class Data(
        val movie: Movie,
    ) : Query.Data

    data class Movie(
        val id: String,
        val title: String,
        val genres: List<String>,
        val descriptionV2: String?,
        val ageRating: Int,
        val productionYear: Int?,
        val durationInSecondsV2: Int?,
        val digitalRight: DigitalRight?,
        val productionCountries: List<String>,
        val categoriesV2: List<CategoriesV2>,
        val tier: Tier,
        val actorsV2: List<ActorsV2>,
        val watchImages: WatchImages,
        val urlData: UrlData,
    )

    data class WatchImages(
        val artworkLandscape: ArtworkLandscape?,
        val artworkPortrait: ArtworkPortrait?,
        val detailHero: DetailHero?,
        val artworkSquare: ArtworkSquare?,
        val plainLandscape: PlainLandscape?,
    )

    data class UrlData(
        val watchPath: String,
    )

    data class PlainLandscape(
        val altText: String?,
        val absoluteUri: String,
    )

    data class ArtworkSquare(
        val altText: String?,
        val absoluteUri: String,
    )

    data class DetailHero(
        val altText: String?,
        val absoluteUri: String,
    )

    data class ArtworkPortrait(
        val altText: String?,
        val absoluteUri: String,
    )

    /**
     * Unlike the other image classes, the properties here are ordered absoluteUri then altText,
     * which follows the selection order in the query string.
     */
    data class ArtworkLandscape(
        val absoluteUri: String,
        val altText: String?,
    )

    data class ActorsV2(
        val name: String,
        val roleName: String?,
        val type: String?,
    )

    data class CategoriesV2(
        val category: String,
        val number: Int,
    )

    /**
     * All three values are non-null once a digitalRight is present, although the
     * Movie.digitalRight reference itself is nullable.
     */
    data class DigitalRight(
        val downloadAvailabilityDays: Int,
        val downloadable: Boolean,
        val downloadUsageHours: Int,
    )
}
