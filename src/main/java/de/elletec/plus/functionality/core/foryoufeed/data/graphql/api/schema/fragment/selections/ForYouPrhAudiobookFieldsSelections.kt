/*
 * Lists the fields requested for a Prh audiobook in the feed, as an Apollo compiled selection
 * tree. Nested lists cover the teaser image URLs and the bookshelf state. Object properties
 * initialize in declaration order, so urls and bookshelf sit above selections, which captures
 * them. The tree needs the operation to supply a prhAudiobookPictureRequest variable.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookBookshelfContext
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPicture

object ForYouPrhAudiobookFieldsSelections {

    private val stringType = GraphQLString.type

    /**
     * The type is [String!]!, so the list and every URL in it are non-null, though the list may be
     * empty. The pictureRequest argument takes its value from the prhAudiobookPictureRequest
     * variable, so which URLs come back depends on that variable.
     */
    private val urls: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "urls",
                    type = stringType.notNull().list().notNull()
                )
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder("pictureRequest", CompiledVariable("prhAudiobookPictureRequest"))
                            .build()
                    )
                )
                .build()
        )

    /**
     * This list is read only when bookshelf is non-null. Whenever the context is present,
     * purchased is always present too.
     */
    private val bookshelf: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "purchased",
                    type = GraphQLBoolean.type.notNull()
                ).build()
        )

    /**
     * The server field duration arrives under the alias prhDuration, so the response JSON, and any
     * code that parses it, uses that key and not duration. The bookshelf field is the only
     * nullable field at this level.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "title",
                    type = stringType.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "duration",
                    type = Duration.type.notNull(),
                )
                .alias("prhDuration")
                .build(),
            CompiledField
                .Builder(
                    name = "authorNames",
                    type = stringType.notNull().list().notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "teaserImage",
                    type = PrhAudiobookPicture.type.notNull(),
                )
                .selections(urls)
                .build(),
            CompiledField
                .Builder(
                    name = "bookshelf",
                    type = AudiobookBookshelfContext.type
                )
                .selections(bookshelf)
                .build()
        )
}
