/*
 * Describes, as an Apollo compiled selection tree, which fields of a podcast the feed requests
 * from the server and whether each may be null. The public selections list is the root. The
 * categories, image and custom-format lists hang beneath it, built from the private values
 * declared above it. Kotlin initializes an object's properties from top to bottom, so each nested
 * list must be declared before the list that uses it, or the outer list would capture null. The
 * tree refers to one variable, imageFormatName, which the operation must supply whenever this
 * fragment is used.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategories
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

object ForYouPodcastFieldsSelections {

    /**
     * These named types are shared by several fields. Each notNull() call wraps the shared value
     * for one field, so the same value serves both nullable and non-null fields.
     */
    private val stringType = GraphQLString.type
    private val intType = GraphQLInt.type

    /**
     * This title sits inside a category entry and is nullable here, unlike the podcast's own
     * non-null title at the root. A category without a title is therefore still a valid response.
     */
    private val title: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "title",
                    type = stringType
                ).build()
        )

    /**
     * The type is [PodcastCategory]!, so the list itself is required but any entry in it may be
     * null. Code reading it must handle null entries even when the list is present.
     */
    private val items: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "items",
                    type = PodcastCategory.type.list().notNull()
                )
                .selections(title)
                .build()
        )

    /**
     * Of the five image fields, only url is non-null. The altText, mime, height and width fields
     * may each come back null, so a response can carry a url with no dimensions.
     */
    private val imageFields: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "altText",
                    type = stringType
                ).build(),
            CompiledField
                .Builder(
                    name = "height",
                    type = intType
                ).build(),
            CompiledField
                .Builder(
                    name = "mime",
                    type = stringType
                ).build(),
            CompiledField
                .Builder(
                    name = "url",
                    type = stringType.notNull()
                ).build(),
            CompiledField
                .Builder(
                    name = "width",
                    type = intType
                ).build()
        )

    /**
     * The size argument is bound to the imageFormatName variable instead of a literal, so one
     * query definition serves every format. By default Apollo's normalized cache keys a field by
     * its argument values, so images fetched with two different format names are stored as
     * separate entries. The custom field is nullable, and so is image above it.
     */
    private val customImage: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "custom",
                    type = ImageFormat.type
                )
                .arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "size",
                                value = CompiledVariable("imageFormatName")
                            ).build()
                    )
                )
                .selections(imageFields)
                .build()
        )

    /**
     * At the root, id, type, title, description, categories, numberOfEpisodes and mediaTier are
     * required, while publisher and image may be null. When image is null, no custom format or
     * image fields are read at all.
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                ).build(),
            CompiledField
                .Builder(
                    name = "type",
                    type = MediaType.type.notNull()
                ).build(),
            CompiledField
                .Builder(
                    name = "title",
                    type = stringType.notNull()
                ).build(),
            CompiledField
                .Builder(
                    name = "description",
                    type = stringType.notNull()
                ).build(),
            CompiledField
                .Builder(
                    name = "categories",
                    type = PodcastCategories.type.notNull()
                )
                .selections(items)
                .build(),
            CompiledField
                .Builder(
                    name = "numberOfEpisodes",
                    type = intType.notNull()
                ).build(),
            CompiledField
                .Builder(
                    name = "publisher",
                    type = stringType
                ).build(),
            CompiledField
                .Builder(
                    name = "image",
                    type = UploadFile.type
                )
                .selections(customImage)
                .build(),
            CompiledField
                .Builder(
                    name = "mediaTier",
                    type = MediaTier.type.notNull()
                ).build()
        )
}
