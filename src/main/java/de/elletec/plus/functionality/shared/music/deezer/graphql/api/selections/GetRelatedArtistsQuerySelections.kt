/*
 * Describes the field tree of a query for one page of artists related to a given artist:
 * artist(artistId) → relatedArtist(after, first) → pageInfo plus edges, each edge holding a cursor
 * and a node. The node uses the shared MinimalArtistFields set behind a __typename check. The
 * lists are built bottom-up and end in the public selections that Apollo walks for its normalized
 * cache.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalArtistFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ArtistRelatedArtistConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PageInfo
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.RelatedArtistEdge

/**
 * Vals are initialized in declaration order, so each list uses only lists declared above it.
 */
public object GetRelatedArtistsQuerySelections {
  /**
   * pageInfo drives cursor paging. hasNextPage says whether another request is needed, and
   * endCursor is the value to pass next. For example, a page returning hasNextPage true and
   * endCursor c is followed by a request with cursor = c. Both cursors are nullable.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startCursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The __typename check means the MinimalArtistFields set is read only for nodes whose type is
   * Artist.
   */
  private val __artistFragment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    ).selections(
      selections = MinimalArtistFieldsSelections.selections
    ).build()
  )

  /**
   * Each edge carries its own non-null cursor next to a nullable artist node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Artist.type
    ).selections(
      selections = __artistFragment
    ).build()
  )

  /**
   * Both pageInfo and edges are non-null, so every returned page includes paging state, even with
   * an empty edges list.
   */
  private val __relatedArtist1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(
      selections = __pageInfo
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = RelatedArtistEdge.type.notNull().list().notNull()
    ).selections(
      selections = __edges
    ).build()
  )

  /**
   * The operation variable cursor feeds the after argument, and batchSize feeds first. Each
   * CompiledVariable name has to match the operation's variable, not the argument name. Because
   * the arguments are part of the field, each page is kept under its own key in the cache.
   */
  private val __relatedArtist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedArtist",
      type = ArtistRelatedArtistConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("batchSize")
      ).build()
    ))
    .selections(
      selections = __relatedArtist1
    ).build()
  )

  /**
   * The id variable is passed as artistId. artist and relatedArtist are both nullable, so either
   * level may come back null and carry none of the fields below it.
   */
  private val __artist: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artist",
      type = Artist.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "artistId",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(
      selections = __relatedArtist
    ).build()
  )

  /**
   * Root selection set of the query, holding only the artist field.
   */
  public val selections: List<CompiledSelection> = __artist
}
