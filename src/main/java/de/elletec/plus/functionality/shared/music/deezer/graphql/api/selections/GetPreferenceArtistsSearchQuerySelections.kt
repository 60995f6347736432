/*
 * Builds the Apollo compiled selections for an artist search. The path runs from search(query) to
 * results, then to artists(first), its edges and each node. Each level is a private list declared
 * before the level that wraps it, because Kotlin object properties are initialized in declaration
 * order. No page info is selected, so a caller gets one batch with no cursor for fetching more.
 * Only selections is public.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.ArtistPictureSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Search
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SearchArtistsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SearchArtistsConnectionEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SearchResults
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * This query returns a list of artists matching a given query and can limit the number of items returned.
 */
object GetPreferenceArtistsSearchQuerySelections {
    /**
     * Two fragments share the Artist type condition. When the node's __typename is Artist, the
     * fields of both MinimalArtistFields and ArtistPicture apply to the same node.
     */
    private val artistNodeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
      CompiledFragment.Builder(
            typeCondition = "Artist",
            possibleTypes = listOf("Artist")
        ).selections(
            selections = MinimalArtistFieldsSelections.selections
        ).build(),
      CompiledFragment.Builder(
            typeCondition = "Artist",
            possibleTypes = listOf("Artist")
        ).selections(
            selections = ArtistPictureSelections.__root
        ).build()
    )

    /**
     * node is nullable even though each edge is not.
     */
    private val artistEdgeNodeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "node",
            type = Artist.type
        )
          .selections(
              selections = artistNodeSelections
          ).build()
    )

    /**
     * edges is [SearchArtistsConnectionEdge!]!, so neither the list nor its entries may be null.
     */
    private val artistEdgesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "edges",
            type = SearchArtistsConnectionEdge.type.notNull().list().notNull()
        )
          .selections(
              selections = artistEdgeNodeSelections
          ).build()
    )

    /**
     * The first argument is bound to a query variable also named first. For example, first = 10
     * limits the result to at most ten artists.
     */
    private val artistsConnectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "artists",
            type = SearchArtistsConnection.type.notNull()
        )
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "first",
                      value = CompiledVariable("first")
                  ).build()
              )
          )
          .selections(
              selections = artistEdgesSelections
          ).build()
    )

    /**
     * results is non-null, so whenever search is present it carries a results object.
     */
    private val resultsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "results",
            type = SearchResults.type.notNull()
        )
          .selections(
              selections = artistsConnectionSelections
          ).build()
    )

    /**
     * search is the nullable root field. Its query argument takes the query variable of the same
     * name.
     */
    private val searchSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "search",
            type = Search.type
        )
          .arguments(
              listOf(
                  CompiledArgument.Builder(
                      name = "query",
                      value = CompiledVariable("query")
                  ).build()
              )
          )
          .selections(
              selections = resultsSelections
          ).build()
    )

    val selections: List<CompiledSelection> = searchSelections
}
