package de.elletec.plus.functionality.magazine.data.graphql.api

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy

/**
 * Strategies for cropping images, used in [MagazineGraphQlDataSource].
 *
 * @property issue The cropping strategy for magazine issue images.
 * @property article The cropping strategy for article images.
 * @property brand The cropping strategy for brand images.
 */
data class CropStrategies(
    var issue: MagazineCropAndResizeStrategy,
    var article: MagazineCropAndResizeStrategy,
    var brand: MagazineCropAndResizeStrategy
)
