/*
 * Binds a media recommendation with its resolved permission to the square podcast card: poster
 * with alt text, title, publisher, and a premium icon and free-episodes label. Every read of the
 * media casts it to MediaRecommendationPodcast. The media must therefore be that type, or the cast
 * throws ClassCastException, including in id, title, subtitle, equals and hashCode. A click
 * reports only the podcast id.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.databinding.ItemPodcastSquareBinding

internal class PodcastTeaserRecoSquareItem(
    private val mediaRecommendation: MediaWithResolvedPermission<*>,
    private val onItemClicked: (id: String) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemPodcastSquareBinding>(ItemPodcastSquareBinding::class) {

    /**
     * Derived through the cast on each access rather than stored.
     */
    override val id: String
        get() = (mediaRecommendation.media as MediaRecommendationPodcast).id

    override val layoutId: Int = R.id.teaser_reco_square_item

    override val title: String
        get() = (mediaRecommendation.media as MediaRecommendationPodcast).title
    override val subtitle: String?
        get() = (mediaRecommendation.media as MediaRecommendationPodcast).publisher

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPodcastSquareBinding =
        ItemPodcastSquareBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    /**
     * Equality covers the recommendation and id. The click callback is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PodcastTeaserRecoSquareItem

        if (mediaRecommendation != other.mediaRecommendation) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the recommendation hash with the id hash, in the same order that equals checks
        // them.
        var result = mediaRecommendation.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun bind(viewBinding: ItemPodcastSquareBinding, position: Int) {
        with(viewBinding) {
            poster.load((mediaRecommendation.media as MediaRecommendationPodcast).imageUri)
            // The image alt text becomes the poster's content description for accessibility
            // services.
            poster.contentDescription = (mediaRecommendation.media as MediaRecommendationPodcast).imageAltText
            title.text = (mediaRecommendation.media as MediaRecommendationPodcast).title
            subtitle.text = (mediaRecommendation.media as MediaRecommendationPodcast).publisher
            // Access comes from the permission wrapper, while the free-episode flag comes from the
            // podcast itself.
            val hasAccessToMedia = mediaRecommendation.hasAccess
            val hasFreeEpisode = (mediaRecommendation.media as MediaRecommendationPodcast).hasFreeEpisodes
            viewIconPremium.root.setVisible(!hasAccessToMedia)
            // Shown only when both conditions hold: no access with free episodes shows it, and any
            // access hides it along with the premium icon.
            labelFreeEpisodes.isVisible = !hasAccessToMedia && hasFreeEpisode
            root.setOnClickListener {
                onItemClicked.invoke((mediaRecommendation.media as MediaRecommendationPodcast).id)
            }
        }
    }
}
