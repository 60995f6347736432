/*
 * Describes the Apollo compiled selections for a music album in the For You feed: id and title,
 * the album type, cover images and the artist's name.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicArtist
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

object ForYouMusicAlbumFieldsSelections {
    /**
     * Image entries carry a size label and a url. This list is a private copy, separate from the
     * identical ones in the artist and playlist selections, so editing it changes albums only.
     */
    private val imageSelections = listOf(
        CompiledField.Builder("size", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("url", GraphQLString.type.notNull())
            .build()
    )
    private val artistSelections = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull())
            .build()
    )
    /**
     * The type field is returned under the key musicType. The images field is a nullable list
     * whose entries are non-null, and artist may be null.
     */
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("type", MusicAlbumType.type)
            .alias("musicType")
            .build(),
        CompiledField.Builder("images", MusicProxyImage.type.notNull().list())
            .selections(imageSelections)
            .build(),
        CompiledField.Builder("artist", MusicArtist.type)
            .selections(artistSelections)
            .build()
    )
}
