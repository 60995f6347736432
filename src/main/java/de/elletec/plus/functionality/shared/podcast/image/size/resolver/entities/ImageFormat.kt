/*
 * Size buckets returned by the resolver, ordered from smallest to largest.
 */
package de.elletec.plus.functionality.shared.podcast.image.size.resolver.entities

enum class ImageFormat {
    THUMBNAIL, SMALL, MEDIUM, LARGE, XLARGE
}
