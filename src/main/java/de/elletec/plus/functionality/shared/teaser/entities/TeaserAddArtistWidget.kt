/*
 * Holds an id and a title, and passes the id to TeaserWidgetMusicBase; equality and hashing use
 * both values.
 */
package de.elletec.plus.functionality.shared.teaser.entities

/**
 * id defaults to "0", so widgets built without an id and with the same title are equal and hash
 * alike.
 */
class TeaserAddArtistWidget(
    override val id: String = "0",
    val title: String
) : TeaserWidgetMusicBase(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserAddArtistWidget) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeaserAddArtistWidget(id=$id, title=$title)"
    }


}
