/*
 * Declares the fields an audiobook teaser requests, as Apollo compiled selections: id, title, a
 * picture object, author names and a duration. The picture's urls take a size argument from an
 * operation variable. The private inner lists are attached to their parent fields through
 * selections(). They must stay above selections, because object properties initialize top to
 * bottom and a forward reference would still be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookContributor
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPicture
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object TeaserDeezerAudiobookSelections {
    /**
     * urls is a non-null list of non-null strings. Its pictureRequest argument is bound to the
     * variable imageSizeDeezerAudioBook, so any operation using this selection must declare that
     * variable.
     */
    private val __teaserImage = listOf(
        CompiledField.Builder(
            name = "urls",
            type = GraphQLString.type.notNull().list().notNull()
        ).arguments(listOf(CompiledArgument.Builder("pictureRequest", CompiledVariable("imageSizeDeezerAudioBook")).build()))
            .build()
    )

    private val __authors = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull()).build()
    )

    /**
     * Only duration may be null, and it comes back under the key deezerAudiobooksDuration, not
     * duration.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("teaserImage", DeezerAudiobookPicture.type.notNull()).selections(__teaserImage).build(),
        CompiledField.Builder("authors", DeezerAudiobookContributor.type.notNull().list().notNull()).selections(__authors).build(),
        CompiledField.Builder("duration", Duration.type).alias("deezerAudiobooksDuration").build()
    )
}
