package de.seltato.everest.model.json

/**
 * A genre and the seoUrl it is looked up by (GenreDeserializer fills it).
 */
class Genre {
    var name: String? = null
    var seoUrl: String? = null
}
