/*
 * Binds a footer whose show-more button forwards taps to the view model. Its visibility follows
 * the view model's showMoreVisible flow, collected in the scope given to the constructor. unbind()
 * cancels that collection.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.podcasts.viewmodel.PodcastDetailsShowMoreFooterItemViewModel
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsShowMoreFooterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PodcastDetailsShowMoreFooterItem(
    private val scope: CoroutineScope,
    private val viewModel: PodcastDetailsShowMoreFooterItemViewModel
) : AbsBindableItem<BindingViewHolder, ItemPodcastDetailsShowMoreFooterBinding>(
    ItemPodcastDetailsShowMoreFooterBinding::class
) {
    override val layoutId: Int = R.layout.item_podcast_details_show_more_footer

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPodcastDetailsShowMoreFooterBinding =
        ItemPodcastDetailsShowMoreFooterBinding::inflate

    /**
     * A plain BindingViewHolder with no saved state.
     */
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    private var job: Job? = null

    override fun bind(
        viewBinding: ItemPodcastDetailsShowMoreFooterBinding,
        position: Int
    ) {
        viewBinding.showMoreButton.setOnClickListener {
            viewModel.onShowMoreEpisodesClicked()
        }
        // Each bind overwrites job with the new collection, and unbind() cancels the one stored
        // last.
        job = scope.launch {
            // true makes the button visible and activated; false removes it from the layout with
            // GONE and clears activation.
            viewModel.showMoreVisible.collectLatest { visible ->
                viewBinding.showMoreButton.isActivated = visible
                viewBinding.showMoreButton.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    override fun unbind() {
        job?.cancel()
    }

    /**
     * Equality depends only on layoutId, so any two footers compare equal whatever their scope or
     * view model.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PodcastDetailsShowMoreFooterItem
        if (layoutId != other.layoutId) return false
        return true
    }

    /**
     * An Int's hashCode is the value itself, so this equals layoutId and stays consistent with
     * equals().
     */
    override fun hashCode(): Int {
        return layoutId.hashCode()
    }
}
