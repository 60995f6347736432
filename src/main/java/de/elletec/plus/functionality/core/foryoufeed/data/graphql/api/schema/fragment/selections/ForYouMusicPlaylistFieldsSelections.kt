/*
 * Describes the Apollo compiled selections for a music playlist in the For You feed: title, owner
 * as plain text, track count and images.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

object ForYouMusicPlaylistFieldsSelections {
    /**
     * Same size-and-url shape as the album and artist image lists, but a separate copy, so a
     * change here touches playlists only.
     */
    private val imageSelections = listOf(
        CompiledField.Builder("size", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("url", GraphQLString.type.notNull())
            .build()
    )
    /**
     * The tracksCount field is a non-null Int and owner is a non-null String. Only images may be
     * null, as a list, and its entries are non-null.
     */
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("owner", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("tracksCount", GraphQLInt.type.notNull())
            .build(),
        CompiledField.Builder("images", MusicProxyImage.type.notNull().list())
            .selections(imageSelections)
            .build()
    )
}
