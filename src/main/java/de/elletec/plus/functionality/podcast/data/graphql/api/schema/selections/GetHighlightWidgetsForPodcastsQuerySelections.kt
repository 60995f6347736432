/*
 * Describes a query that reads the podcast home editorial view and, from its widgets, only the
 * highlight widgets and the podcasts inside them. The path runs editorialView, then widgets, then
 * items, where a HighlightWidget fragment picks out matching widgets. From there it goes to
 * elements, where a Podcast fragment picks out matching entries. All of it lives in one val, so
 * nothing depends on declaration order. The view name and type are literals, so the only input
 * taken from variables is heroBannersImageSize, used for the podcast image.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EditorialView
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Widget
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Widgets

/**
 * Stateless holder, built once on first access; only selections is visible outside.
 */
object GetHighlightWidgetsForPodcastsQuerySelections {
    /**
     * Root field, non-null, with both arguments fixed: name home and type PODCAST. The same view
     * is therefore always requested, and because arguments form the cache key, it always maps to
     * the same entry. title may be null, widgets may not, and items is a non-null list of nullable
     * Widget entries. Each item yields its __typename, and only items reporting HighlightWidget
     * also supply id and elements. Example: an item of any other widget type stays in the list but
     * carries only its __typename.
     */
    private val __editorialView = CompiledField.Builder(
        name = "editorialView",
        type = EditorialView.type.notNull()
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "name",
                    value = "home"
                )
                    .build(),
                CompiledArgument.Builder(
                    name = "type",
                    value = "PODCAST"
                )
                    .build()
            )
        )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type
                )
                    .build(),
                CompiledField.Builder(
                    name = "widgets",
                    type = Widgets.type.notNull()
                )
                    .selections(
                        selections = listOf(
                            CompiledField.Builder(
                                name = "items",
                                type = CompiledNotNullType(
                                    ofType = CompiledListType(
                                        ofType = Widget.type
                                    )
                                )
                            )
                                .selections(
                                    selections = listOf(
                                        CompiledField.Builder(
                                            name = "__typename",
                                            type = GraphQLString.type.notNull()
                                        )
                                            .build(),
                                        CompiledFragment.Builder(
                                            typeCondition = "HighlightWidget",
                                            possibleTypes = listOf("HighlightWidget")
                                        )
                                            .selections(
                                                selections = listOf(
                                                    CompiledField.Builder(
                                                        name = "id",
                                                        type = GraphQLID.type.notNull()
                                                    )
                                                        .build(),
                                                    CompiledField.Builder(
                                                        name = "elements",
                                                        type = CompiledNotNullType(
                                                            ofType = CompiledListType(
                                                                ofType = WidgetElement.type
                                                            )
                                                        )
                                                    )
                                                        .selections(
                                                            selections = listOf(
                                                                CompiledField.Builder(
                                                                    name = "__typename",
                                                                    type = GraphQLString.type.notNull()
                                                                )
                                                                    .build(),
                                                                CompiledFragment.Builder(
                                                                    typeCondition = "Podcast",
                                                                    possibleTypes = listOf("Podcast")
                                                                )
                                                                    .selections(
                                                                        selections = listOf(
                                                                            CompiledField.Builder(
                                                                                name = "id",
                                                                                type = GraphQLID.type.notNull()
                                                                            )
                                                                                .build(),
                                                                            CompiledField.Builder(
                                                                                name = "type",
                                                                                type = MediaType.type.notNull()
                                                                            )
                                                                                .build(),
                                                                            CompiledField.Builder(
                                                                                name = "publisher",
                                                                                type = GraphQLString.type
                                                                            )
                                                                                .build(),
                                                                            CompiledField.Builder(
                                                                                name = "title",
                                                                                type = GraphQLString.type.notNull()
                                                                            )
                                                                                .build(),
                                                                            CompiledField.Builder(
                                                                                name = "description",
                                                                                type = GraphQLString.type.notNull()
                                                                            )
                                                                                .build(),
                                                                            CompiledField.Builder(
                                                                                name = "image",
                                                                                type = UploadFile.type
                                                                            )
                                                                                .selections(
                                                                                    selections = listOf(
                                                                                        CompiledField.Builder(
                                                                                            name = "custom",
                                                                                            type = ImageFormat.type
                                                                                        )
                                                                                            .selections(
                                                                                                selections = listOf(
                                                                                                    CompiledField.Builder(
                                                                                                        name = "altText",
                                                                                                        type = GraphQLString.type
                                                                                                    )
                                                                                                        .build(),
                                                                                                    CompiledField.Builder(
                                                                                                        name = "url",
                                                                                                        type = GraphQLString.type.notNull()
                                                                                                    )
                                                                                                        .build()
                                                                                                )
                                                                                            )
                                                                                            .arguments(
                                                                                                listOf(
                                                                                                    CompiledArgument.Builder(
                                                                                                        name = "size",
                                                                                                        value = CompiledVariable("heroBannersImageSize")
                                                                                                    )
                                                                                                        .build()
                                                                                                )
                                                                                            )
                                                                                            .build()
                                                                                    )
                                                                                )
                                                                                .build(),
                                                                            CompiledField.Builder(
                                                                                name = "mediaTier",
                                                                                type = MediaTier.type.notNull()
                                                                            )
                                                                                .build()
                                                                        )
                                                                    )
                                                                    .build()
                                                            )
                                                        )
                                                        .build()
                                                )
                                            )
                                            .build()
                                    )
                                )
                                .build()
                        )
                    )
                    .build()
            )
        )
        .build()

    /**
     * Makes the editorial view the only root selection. elements is likewise a non-null list of
     * nullable entries, and only entries reporting Podcast receive the podcast fields. Among those
     * fields, publisher and image may be null, and the image size comes from heroBannersImageSize.
     */
    val selections: List<CompiledField> = listOf(__editorialView)
}
