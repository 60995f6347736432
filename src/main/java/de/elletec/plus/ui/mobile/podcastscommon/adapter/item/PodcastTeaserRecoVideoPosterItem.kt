/*
 * Presents one media recommendation, already paired with its resolved permission, as a bindable
 * teaser cell. Binding starts an asynchronous Coil load of the media image into the poster view
 * and sets the alt text and the title. It also installs a root click listener that hands the
 * unwrapped media to the caller's callback. Equality and hash rely only on the wrapped
 * recommendation and the layout id, so the click callback never affects item comparison.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import de.elletec.plus.ui.mobile.podcastscommon.R

class PodcastTeaserRecoVideoPosterItem(
    private val mediaRecommendation: MediaWithResolvedPermission<MediaRecommendationMultiPurpose>,
    private val onItemClicked: (MediaRecommendationMultiPurpose) -> Unit
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    override val layoutId: Int
        get() = R.id.teaser_reco_poster_item

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserVideoBinding
        get() = ItemTeaserVideoBinding::inflate

    override val viewHolderFactory: (ItemTeaserVideoBinding) -> BindingViewHolder
        get() = ::BindingViewHolder

    override val id: String
        get() = mediaRecommendation.media.id

    override val title: String
        get() = mediaRecommendation.media.title

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) {
        with(viewBinding) {
            // The request is queued on Coil's shared image loader and completes later, so the
            // image arrives after bind returns rather than during it.
            Coil.imageLoader(poster.context).enqueue(
                ImageRequest.Builder(poster.context)
                    .data(mediaRecommendation.media.imageUri)
                    .target(poster)
                    .build()
            )
            poster.contentDescription = mediaRecommendation.media.imageAltText
            title.text = mediaRecommendation.media.title
        }

        // The listener is set again on every bind, replacing any listener left on a recycled root
        // view by a previously bound item.
        viewBinding.root.setOnClickListener { handleClick(it) }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (javaClass != o?.javaClass) return false

        o as PodcastTeaserRecoVideoPosterItem

        if (mediaRecommendation != o.mediaRecommendation) return false
        if (layoutId != o.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaRecommendation.hashCode()
        // Computed as 31 times the recommendation hash plus layoutId, covering the same two fields
        // that equals compares.
        result = 31 * result + layoutId
        return result
    }

    private fun handleClick(@Suppress("UNUSED_PARAMETER") v: View) {
        onItemClicked(mediaRecommendation.media)
    }
}
