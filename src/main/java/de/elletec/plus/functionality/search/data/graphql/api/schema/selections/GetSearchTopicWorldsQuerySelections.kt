/*
 * Describes the query's selection set as a tree of CompiledField values: topicWorlds, with offset
 * and take arguments, selects elements and pageInfo, and each element selects its scalar fields
 * and a nested image. Types wrapped in notNull() match the fields that the response adapter
 * requires with !!, and "logo" alone is left nullable. The private lists are built bottom-up
 * because each parent passes an earlier list to selections().
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorld
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorldImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TopicWorlds

/**
 * Properties of a Kotlin object are initialised top to bottom, so each list must be declared above
 * the list that uses it, or the parent would get null selections.
 */
object GetSearchTopicWorldsQuerySelections {
    /**
     * Leaf fields of TopicWorldImages; GraphQLString.type without notNull() marks "logo" as
     * nullable.
     */
    private val imageFields: List<CompiledField> = listOf(
            CompiledField.Builder(
                name = "logo", type = GraphQLString.type
            )
                    .build(),
            CompiledField.Builder(
                name = "landscape", type = GraphQLString.type.notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "landscapeWide", type = GraphQLString.type.notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "thumbnail", type = GraphQLString.type.notNull()
            )
                    .build()
    )

    /**
     * Fields of each TopicWorld entry; "categories" is typed [String!]!, a non-null list of
     * non-null strings.
     */
    private val elementFields: List<CompiledField> = listOf(
            CompiledField.Builder(
                name = "id", type = GraphQLID.type.notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "path", type = GraphQLString.type.notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "title", type = GraphQLString.type.notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "description", type = GraphQLString.type.notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "categories", type = GraphQLString.type.notNull().list().notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "image", type = TopicWorldImages.type.notNull()
            )
                    .selections(
                        imageFields
                )
                    .build()
    )

    /**
     * Paging fields; both are non-null scalars, matching the Boolean and Int read by the PageInfo
     * adapter.
     */
    private val pageInfoFields: List<CompiledField> = listOf(
            CompiledField.Builder(
                name = "hasNextPage", type = GraphQLBoolean.type.notNull()
            )
                    .build(),
            CompiledField.Builder(
                name = "totalCount", type = GraphQLInt.type.notNull()
            )
                    .build()
    )

    /**
     * Both children of topicWorlds are object types and carry their own nested selections;
     * "elements" is a non-null list of non-null TopicWorld.
     */
    private val topicWorldsFields: List<CompiledField> = listOf(
            CompiledField.Builder(
                name = "elements", type = TopicWorld.type.notNull().list().notNull()
            )
                    .selections(
                        elementFields
                )
                    .build(),
            CompiledField.Builder(
                name = "pageInfo", type = PageInfo.type.notNull()
            )
                    .selections(
                        pageInfoFields
                )
                    .build()
    )

    /**
     * The only public list and the root of the tree, whose arguments take their values from the
     * query variables named "offset" and "take" when the operation runs.
     */
    val topicWorldsSelections: List<CompiledField> = listOf(
            CompiledField.Builder(
                name = "topicWorlds", type = TopicWorlds.type.notNull()
            )
                    .arguments(
                listOf(
                        CompiledArgument.Builder("offset", CompiledVariable("offset")).build(),
                        CompiledArgument.Builder("take", CompiledVariable("take")).build()
                )
            )
                    .selections(
                        topicWorldsFields
                )
                    .build()
    )
}
