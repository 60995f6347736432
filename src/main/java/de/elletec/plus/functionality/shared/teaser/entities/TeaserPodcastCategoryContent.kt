/*
 * Groups a list of podcast widgets under an id, with value equality over both.
 */
package de.elletec.plus.functionality.shared.teaser.entities

class TeaserPodcastCategoryContent(
    val id: String,
    val podcasts: List<TeaserWidgetPodcast>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserPodcastCategoryContent) return false

        if (id != other.id) return false
        // List equality is ordered and element-wise through TeaserWidgetPodcast's own equals, so
        // the same podcasts in a different order make two contents unequal.
        if (podcasts != other.podcasts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + podcasts.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeaserPodcastCategoryContent(id=$id, podcasts=$podcasts)"
    }


}
