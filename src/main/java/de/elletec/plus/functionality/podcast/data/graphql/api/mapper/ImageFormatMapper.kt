/*
 * Translates the app's image size value into the GraphQL ImageFormatName input that queries take
 * for image sizes, such as episodeImageSize.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.mapper

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatNames
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.entities.ImageFormat

/**
 * Converts an image format name [ImageFormat] to the graphQL format [ImageFormatName].
 *
 * @return mapped [ImageFormatName]
 */
fun ImageFormat.toImageFormatName() =
    ImageFormatName(
        name =
            when (this) {
                // The when has no else branch, so it must cover every ImageFormat value, and a
                // newly added value stops compilation here until it gets a mapping.
                ImageFormat.THUMBNAIL -> ImageFormatNames.THUMBNAIL
                ImageFormat.SMALL -> ImageFormatNames.SMALL
                ImageFormat.MEDIUM -> ImageFormatNames.MEDIUM
                ImageFormat.LARGE -> ImageFormatNames.LARGE
                ImageFormat.XLARGE -> ImageFormatNames.XLARGE
            },
    )
