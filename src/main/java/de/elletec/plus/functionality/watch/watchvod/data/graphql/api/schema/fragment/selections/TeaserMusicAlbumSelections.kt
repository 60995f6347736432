/*
 * Describes the fields of a music album teaser: id, title, duration, track count, release date,
 * album type, images and artist. Images and artist are each read through an inline fragment gated
 * by __typename. These fragments reuse MusicImageSelections.selections and
 * TeaserMusicArtistSelections.artistSelections, so the artist's fields, including its images, are
 * defined in that class. Reading those lists during this companion's initialization also
 * initializes their companions on first use.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicArtist
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

class TeaserMusicAlbumSelections private constructor() {
  companion object {
    val instance: TeaserMusicAlbumSelections = TeaserMusicAlbumSelections()

    /**
     * __typename lets the runtime match each image against the single possible type
     * MusicProxyImage before the shared image fields are applied.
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
     * Nests the artist teaser selections under the artist field, so edits to
     * TeaserMusicArtistSelections carry over to album teasers.
     */
    private val artistFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledFragment.Builder(
          typeCondition = "MusicArtist", 
          possibleTypes = listOf(
            "MusicArtist",
          )
        )
        .selections(TeaserMusicArtistSelections.artistSelections)
        .build()
    )

     /**
      * releaseDate, type and images are aliased to musicReleaseDate, albumType and albumImages.
      * images is [MusicProxyImage!], so the list itself may be null but its entries may not.
      * artist, releaseDate and type are nullable, while id, title, duration and tracksCount are
      * required.
      */
     val albumSelections: List<CompiledSelection> = listOf(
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
          name = "releaseDate", 
          type = DateTime.type
        )
        .alias("musicReleaseDate")
        .build(),
      CompiledField.Builder(
          name = "type", 
          type = MusicAlbumType.type
        )
        .alias("albumType")
        .build(),
      CompiledField.Builder(
          name = "images", 
          type = MusicProxyImage.type.notNull().list()
        )
        .alias("albumImages")
        .selections(imageSelections)
        .build(),
      CompiledField.Builder(
          name = "artist", 
          type = MusicArtist.type
        )
        .selections(artistFragmentSelections)
        .build()
    )
  }

  /**
   * Forwards to the companion's albumSelections list.
   */
  val albumSelections: List<CompiledSelection>
    get() = TeaserMusicAlbumSelections.albumSelections
}
