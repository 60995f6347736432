/*
 * Describes the Apollo compiled selections for a music artist in the For You feed: id, name and
 * images, each image a size and url pair.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicProxyImage

object ForYouMusicArtistFieldsSelections {
    /**
     * This list is private to this object and is declared above selections because object
     * properties initialize in order.
     */
    private val imageSelections = listOf(
        CompiledField.Builder("size", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("url", GraphQLString.type.notNull())
            .build()
    )
    /**
     * The images field may be null as a whole, though no entry inside it may be.
     */
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("name", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("images", MusicProxyImage.type.notNull().list())
            .selections(imageSelections)
            .build()
    )
}
