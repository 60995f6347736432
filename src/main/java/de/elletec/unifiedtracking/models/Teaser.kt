package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload of TeaserClicked; content and text default to null, so decoding accepts input without
 * them, while title, position and teaser_set are required.
 */
@Serializable
data class Teaser(
    /** title or label of the teaser. An element which is designed to attract attention */
    val title: String,

    /** position of the element (teaser_id) inside the teaser_set */
    val position: Int,

    /**
     * This is the parent collection from which this teaser originates.
     * E.g. " article"
     */
    @SerialName("teaser_set")
    val teaserSet: TeaserSet,

    /** type of content to which the teaser is linked */
    val content: Content? = null,

    /** text explanation of the teaser if the title is not sufficient */
    val text: String? = null,
)
