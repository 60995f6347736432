/*
 * Declares the field selection tree of the upselling notice query. The root field
 * upsellingNoticeV2 passes the permission and sourcePlatform variables as arguments, and it
 * selects rrn, headline, notice and links. links in turn selects ctaText, link and type. The
 * nullability recorded here matches the response adapter, where type is the only optional field.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellLink
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellLinkType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellingNoticeV2DTO

internal object GetUpsellingNoticeQuerySelections {
    /**
     * The inner selections are declared before the ones that use them because object properties
     * are initialised top to bottom, so a list referenced before it is set would still be null.
     */
    private val __links = listOf(
            CompiledField.Builder(
                    name = "ctaText",
                    type = GraphQLString.type.notNull()
                    )
            .build(),
            CompiledField.Builder(
                    name = "link",
                    type = GraphQLString.type.notNull()
                    )
            .build(),
            CompiledField.Builder(
                    name = "type",
                    type = UpsellLinkType.type
                    )
            .build()
    )

    private val __upsellingNoticeV2 = listOf(
            CompiledField.Builder(
                    name = "rrn",
                    type = GraphQLString.type.notNull()
                    )
            .build(),
            CompiledField.Builder(
                    name = "headline",
                    type = GraphQLString.type.notNull()
                    )
            .build(),
            CompiledField.Builder(
                    name = "notice",
                    type = GraphQLString.type.notNull()
                    )
            .build(),
            CompiledField.Builder(
                    name = "links",
                    type = UpsellLink.type.notNull().list().notNull()
                    )
            .selections(__links)
            .build()
    )

    private val __root = listOf(
            CompiledField.Builder(
                    name = "upsellingNoticeV2",
                    type = UpsellingNoticeV2DTO.type.notNull().list().notNull()
                    )
            .arguments(listOf(
                    CompiledArgument.Builder(
                            name = "permission",
                            value = CompiledVariable("permission")
                            )
                    .build(),
                    CompiledArgument.Builder(
                            name = "sourcePlatform",
                            value = CompiledVariable("sourcePlatform")
                            )
                    .build()))
            .selections(__upsellingNoticeV2)
            .build()
    )

    /**
     * This exposes the same list instance on every read.
     */
    val rootFields: List<CompiledSelection>
        get() = __root
}
