/*
 * Describes the fields of a music playlist teaser: id, title, owner, universal link, duration,
 * track count and images. Images use the same __typename-gated MusicProxyImage fragment as the
 * album and artist teasers, with fields drawn from MusicImageSelections.selections.
 * imageSelections sits above playlistSelections because the companion initializes its properties
 * in declaration order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

class TeaserMusicPlaylistSelections private constructor() {
  companion object {
    val instance: TeaserMusicPlaylistSelections = TeaserMusicPlaylistSelections()

    /**
     * MusicProxyImage is the only possible type, so the fragment applies to every non-null image
     * entry.
     */
    private val imageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "MusicProxyImage", 
          possibleTypes = listOf(
            "MusicProxyImage",
          )
        )
        .selections(MusicImageSelections.selections)
        .build()
    )

     /**
      * Every scalar field is non-null, and only images may be null as a whole. images uses the
      * alias musicImages, which is the same response key as the artist teaser, so code reading
      * either shape looks under musicImages.
      */
     val playlistSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id", 
          type = GraphQLID.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "title", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "owner", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "universalLink", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "duration", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "tracksCount", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "images", 
          type = MusicProxyImage.type.notNull().list()
        )
        .alias("musicImages")
        .selections(imageSelections)
        .build()
    )
  }

  /**
   * Forwards to the companion's playlistSelections list.
   */
  val playlistSelections: List<CompiledSelection>
    get() = TeaserMusicPlaylistSelections.playlistSelections
}
