/*
 * Declares the Apollo compiled selections for a magazine issue in the For You feed: flat scalar
 * fields only, with no nested objects.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Holds no state; selections is built once, on first access to the object.
 */
object ForYouMagazineIssueFieldsSelections {
    /**
     * The image field comes back under issueImage and, unlike the article's nullable articleImage,
     * is typed non-null. Both read the same magazineThumbnailHeight and magazineThumbnailWidth
     * variables, so one pair of values sizes issue and article thumbnails alike, each with the
     * CROP_SMART strategy.
     */
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("path", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("publication", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("publicationDate", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("special", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("image", GraphQLString.type.notNull())
            .alias("issueImage")
            .arguments(listOf(
                    CompiledArgument.Builder("height", CompiledVariable("magazineThumbnailHeight"))
                            .build(),
                    CompiledArgument.Builder("strategy", "CROP_SMART")
                            .build(),
                    CompiledArgument.Builder("width", CompiledVariable("magazineThumbnailWidth"))
                            .build()
            ))
            .build()
    )
}
