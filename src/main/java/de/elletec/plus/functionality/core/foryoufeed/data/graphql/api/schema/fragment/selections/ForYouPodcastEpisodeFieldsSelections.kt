/*
 * Describes the Apollo compiled selections for a podcast episode in the For You feed, with three
 * nested levels: episode fields, the parent podcast's id and title, and an image resolved through
 * a custom format. The private lists build up from the innermost image fields to the image
 * wrapper. Each must be declared before the list that uses it, since object properties initialize
 * top to bottom.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

object ForYouPodcastEpisodeFieldsSelections {
    private val podcastSelections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build()
    )
    /**
     * Fields of one rendered image. Only url is non-null, so altText, height, mime and width can
     * each come back null.
     */
    private val imageFieldSelections = listOf(
        CompiledField.Builder("altText", GraphQLString.type)
            .build(),
        CompiledField.Builder("height", GraphQLInt.type)
            .build(),
        CompiledField.Builder("mime", GraphQLString.type)
            .build(),
        CompiledField.Builder("url", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("width", GraphQLInt.type)
            .build()
    )
    /**
     * The custom field takes its size argument from the operation variable imageFormatName, so
     * every operation using these selections must declare that variable. The custom field may come
     * back null, leaving no image fields even when image itself is present.
     */
    private val imageSelections = listOf(
        CompiledField.Builder("custom", ImageFormat.type)
            .arguments(listOf(
                    CompiledArgument.Builder("size", CompiledVariable("imageFormatName"))
                            .build()
            ))
            .selections(imageFieldSelections)
            .build()
    )
    /**
     * At the episode level, type and mediaTier are non-null enum values, and description and
     * releaseDate are non-null strings. The image field, an UploadFile object, is the only
     * nullable field here.
     */
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("type", MediaType.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("description", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("releaseDate", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("podcast", Podcast.type.notNull())
            .selections(podcastSelections)
            .build(),
        CompiledField.Builder("mediaTier", MediaTier.type.notNull())
            .build(),
        CompiledField.Builder("url", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("image", UploadFile.type)
            .selections(imageSelections)
            .build()
    )
}
