/*
 * Builds Apollo's compiled field tree for the topic-worlds search query, which the runtime uses to
 * read and normalize the response. The leaf lists are nested into their parents through
 * selections(), so each list is declared before the one that uses it, because object properties
 * are initialized top to bottom. Types marked notNull() are required in the response; logo is the
 * only optional leaf.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorlds

/**
 * The compiled selections of GetSearchTopicWorldsV2 (topicWorldsV2(offset, take) { elements { id path
 * title description categories image { logo landscape thumbnail } } pageInfo { hasNextPage } }).
 */
object GetSearchTopicWorldsV2QuerySelections {
    /**
     * logo may be null, but landscape and thumbnail must be present for every topic world.
     */
    private val image: List<CompiledField> = listOf(
        CompiledField.Builder(name = "logo", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "landscape", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "thumbnail", type = GraphQLString.type.notNull()).build(),
    )

    /**
     * categories is a required list of required strings, so a topic world with no categories must
     * send an empty list, not null.
     */
    private val elements: List<CompiledField> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "path", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "categories", type = GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder(name = "image", type = TopicWorldImages.type.notNull()).selections(image).build(),
    )

    private val pageInfo: List<CompiledField> = listOf(
        CompiledField.Builder(name = "hasNextPage", type = GraphQLBoolean.type.notNull()).build(),
    )

    /**
     * hasNextPage in pageInfo tells the caller whether another offset step is worth requesting.
     */
    private val topicWorldsV2: List<CompiledField> = listOf(
        CompiledField.Builder(name = "elements", type = TopicWorldV2.type.notNull().list().notNull()).selections(elements).build(),
        CompiledField.Builder(name = "pageInfo", type = PageInfo.type.notNull()).selections(pageInfo).build(),
    )

    /**
     * offset and take are not fixed here; they are bound at execution to the operation variables
     * of the same names, for example offset 20 and take 10 for a third page of ten.
     */
    val __root: List<CompiledField> = listOf(
        CompiledField.Builder(name = "topicWorldsV2", type = TopicWorlds.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("offset", CompiledVariable("offset")).build(),
                    CompiledArgument.Builder("take", CompiledVariable("take")).build(),
                )
            )
            .selections(topicWorldsV2)
            .build(),
    )
}
