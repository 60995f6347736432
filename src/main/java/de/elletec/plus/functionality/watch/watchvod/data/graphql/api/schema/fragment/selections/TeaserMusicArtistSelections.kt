/*
 * Describes the fields of a music artist teaser: id, name and images. Images are read through an
 * inline fragment on MusicProxyImage that uses MusicImageSelections.selections.
 * TeaserMusicAlbumSelections nests this same artistSelections list, so changes here also alter
 * album teasers.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

class TeaserMusicArtistSelections private constructor() {
  companion object {
    val instance: TeaserMusicArtistSelections = TeaserMusicArtistSelections()

    /**
     * __typename is selected so the MusicProxyImage fragment can be matched against each returned
     * image.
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
      * images comes back under musicImages as a nullable list of non-null MusicProxyImage entries;
      * id and name are required.
      */
     val artistSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id", 
          type = GraphQLID.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type.notNull()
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
   * Returns the same list as the companion's artistSelections.
   */
  val artistSelections: List<CompiledSelection>
    get() = TeaserMusicArtistSelections.artistSelections
}
