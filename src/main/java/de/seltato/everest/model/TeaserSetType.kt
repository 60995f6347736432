/*
 * Nine teaser set kinds; declaration order fixes each constant's ordinal.
 */
package de.seltato.everest.model

enum class TeaserSetType {
    Valid,
    LeadTeaserSet,
    Image,
    Welcome,
    PlainText,
    LastSeen,
    FavoriteFormats,
    Top10,
    Invalid
}
