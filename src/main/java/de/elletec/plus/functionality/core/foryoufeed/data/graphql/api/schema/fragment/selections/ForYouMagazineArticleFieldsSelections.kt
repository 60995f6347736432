/*
 * Describes, as Apollo compiled selections, the fields the For You feed fetches for a magazine
 * article, including its issue and that issue's brand. Data nests article, then issue, then brand.
 * The brand level reuses ForYouMagazineBrandFragmentSelections instead of listing id, name and
 * path again, so a change there also changes what article brands select. The private lists sit
 * above the list that uses them because object properties initialize in declaration order.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue

object ForYouMagazineArticleFieldsSelections {
    /**
     * The __typename field is selected next to the fragment so the fragment's condition, that the
     * object is a MagazineBrand, can be checked against the returned type name.
     */
    private val brandSelections = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("MagazineBrand", listOf("MagazineBrand"))
            .selections(ForYouMagazineBrandFragmentSelections.selections)
            .build()
    )
    /**
     * The issue level selects only the title and the brand object, which is non-null.
     */
    private val issueSelections = listOf(
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("brand", MagazineBrand.type.notNull())
            .selections(brandSelections)
            .build()
    )
    /**
     * The image field comes back under articleImage and may be null. Its height and width come
     * from the operation variables magazineThumbnailHeight and magazineThumbnailWidth, while
     * strategy is the fixed literal CROP_SMART rather than a variable. A using operation must
     * declare both size variables.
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
        CompiledField.Builder("readingTimeInMinutes", GraphQLInt.type.notNull())
            .build(),
        CompiledField.Builder("image", GraphQLString.type)
            .alias("articleImage")
            .arguments(listOf(
                    CompiledArgument.Builder("height", CompiledVariable("magazineThumbnailHeight"))
                            .build(),
                    CompiledArgument.Builder("strategy", "CROP_SMART")
                            .build(),
                    CompiledArgument.Builder("width", CompiledVariable("magazineThumbnailWidth"))
                            .build()
            ))
            .build(),
        CompiledField.Builder("preview", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("issue", MagazineIssue.type.notNull())
            .selections(issueSelections)
            .build()
    )
}
