/*
 * Converts a recommendation into Media, keeping only content type and tier.
 */
@file:JvmName("MediaRecommendationKt")

package de.elletec.plus.entities.common

fun MediaRecommendation.toMedia(): Media {
    return Media(contentType, mediaTier)
}
