/*
 * Describes, as Apollo compiled fields, the selection tree for one query: a root field
 * topicWorldByPathV2 taking a path argument, the topic's id, title, description and image below
 * it, and four image strings below image. The lists are built from the leaves upward because
 * object properties initialize in declaration order, so a level declared after the one nesting it
 * would not exist yet when read. rootSelections is the only public entry.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldV2

object TopicWorldByPathV2QuerySelections {
    /**
     * Only logo is nullable here; the other three image fields are marked non-null.
     */
    private val imageFields = listOf(
        CompiledField.Builder("landscape", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("logo", GraphQLString.type)
            .build(),
        CompiledField.Builder("landscapeWide", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("thumbnail", GraphQLString.type.notNull())
            .build(),
    )

    private val topicFields = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("description", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("image", TopicWorldImages.type.notNull())
            .selections(imageFields)
            .build(),
    )

    /**
     * The path argument is bound to the operation's path variable, not to a fixed value.
     */
    val rootSelections = listOf(
        CompiledField.Builder("topicWorldByPathV2", TopicWorldV2.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("path", CompiledVariable("path"))
                .build()))
            .selections(topicFields)
            .build()
    )
}
