/*
 * Describes, as Apollo compiled selections, the fields requested for an album. Scalar fields carry
 * their GraphQL types, and nested objects come from the private objects below and from shared
 * selection objects. Each nested object exposes its list as __root, and a parent attaches it with
 * selections(...). Contributors therefore run album, contributors, edges, node, then the minimal
 * artist fields. A type ending in notNull() is non-null: GraphQLID.type.notNull().list().notNull()
 * is [ID!]!, a required list of required IDs.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumContributorsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumContributorsEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumType
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumWindowing
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Contributor
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ContributorRoles
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

object AlbumFieldsSelections {
  /**
   * Fields without notNull() may be null: label, producerLine, releaseDate, windowing and
   * isFavorite. The closing fragment adds the cover from AlbumPictureSelections and applies only
   * when __typename is Album.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = AlbumType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "producerLine",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contributors",
      type = AlbumContributorsConnection.type.notNull()
    ).selections(ContributorsSelections.__root).build(),
    CompiledField.Builder(
      name = "releaseDate",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "fansCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tracksCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rawTracks",
      type = GraphQLID.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "isTakenDown",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "windowing",
      type = AlbumWindowing.type
    ).selections(WindowingSelections.__root).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf(
        "Album"
      )
    ).selections(AlbumPictureSelections.__root).build()
  )

  /**
   * Public entry point that parents attach. It is the same list instance as the private
   * __selections.
   */
  val __root: List<CompiledSelection> = __selections

  /**
   * The nested objects are initialized on first access, which happens from a parent's list.
   * Declaring them below their user therefore works.
   */
  private object ArtistSelections {
    /**
     * __typename plus the minimal artist fields, applied only when __typename is Artist.
     */
    private val __selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Artist",
        possibleTypes = listOf(
          "Artist"
        )
      ).selections(MinimalArtistFieldsSelections.selections).build()
    )

    val __root: List<CompiledSelection> = __selections
  }

  /**
   * Sub-selection of an edge's node, typed Contributor. A node whose __typename is not Artist gets
   * only __typename. An Artist passes this Artist fragment and then the one in ArtistSelections,
   * so it ends with the minimal artist fields.
   */
  private object NodeSelections {
    private val __selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Artist",
        possibleTypes = listOf(
          "Artist"
        )
      ).selections(ArtistSelections.__root).build()
    )

    val __root: List<CompiledSelection> = __selections
  }

  /**
   * Fields of each contributors edge: roles, typed [ContributorRoles!]!, and the required node.
   */
  private object EdgesSelections {
    private val __selections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "roles",
        type = ContributorRoles.type.notNull().list().notNull()
      ).build(),
      CompiledField.Builder(
        name = "node",
        type = Contributor.type.notNull()
      ).selections(NodeSelections.__root).build()
    )

    val __root: List<CompiledField> = __selections
  }

  /**
   * Sub-selection of contributors: edges is a required list whose entries can't be null.
   */
  private object ContributorsSelections {
    private val __selections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "edges",
        type = AlbumContributorsEdge.type.notNull().list().notNull()
      ).selections(EdgesSelections.__root).build()
    )

    val __root: List<CompiledField> = __selections
  }

  /**
   * windowing itself may be null. When present, hasStreamableContent and releaseDateSub are
   * required and releaseDateFree may be null.
   */
  private object WindowingSelections {
    private val __selections: List<CompiledField> = listOf(
      CompiledField.Builder(
        name = "hasStreamableContent",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "releaseDateSub",
        type = Date.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "releaseDateFree",
        type = Date.type
      ).build()
    )

    val __root: List<CompiledField> = __selections
  }
}
