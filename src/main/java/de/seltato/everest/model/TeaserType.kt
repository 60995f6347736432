/*
 * Enumerates seven teaser kinds, with Invalid declared last.
 */
package de.seltato.everest.model

enum class TeaserType {
    Episode,
    Format,
    Live,
    Manual,
    Special,
    Channel,
    Invalid
}
