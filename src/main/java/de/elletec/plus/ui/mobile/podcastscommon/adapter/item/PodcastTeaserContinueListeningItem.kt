/*
 * Shows a podcast episode with its listening progress as an adapter list item, rendering a Compose
 * composable inside an inflated view binding. bind must run first: it stores the binding's
 * context, which subtitle needs, then renders the composable with lock state and relative progress
 * and forwards clicks to the callback with this item. equals and hashCode compare only the teaser
 * widget and view type, so two items differing only in hasAccessToMedia or callback count as
 * equal.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.utils.TimeUtils
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserWithProgressComposeBinding
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.compose.continuelistening.PodcastTeaserContinueListeningItemComposable

class PodcastTeaserContinueListeningItem(
    private val teaserWidget: TeaserWidgetPodcastEpisodeWithProgress,
    private val hasAccessToMedia: Boolean,
    private val onItemClicked: (PodcastTeaserContinueListeningItem) -> Unit,
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserWithProgressComposeBinding>(
    bindingClass = ItemTeaserWithProgressComposeBinding::class,
) {

    /**
     * The same resource id serves as layoutId and takes part in equality.
     */
    private val viewType = R.id.continue_listening_item

    /**
     * Assigned only in bind; subtitle checks isInitialized rather than reading it unguarded.
     */
    lateinit var context: Context

    override val bindingFactory = ItemTeaserWithProgressComposeBinding::inflate

    override val viewHolderFactory = ::BindingViewHolder

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass is never equal to this item.
        if (other?.javaClass != PodcastTeaserContinueListeningItem::class.java) return false

        other as PodcastTeaserContinueListeningItem

        if (teaserWidget != other.teaserWidget) return false
        if (viewType != other.viewType) return false

        return true
    }

    /**
     * Throws IllegalArgumentException if the episode id is null; this differs from getTeaserId,
     * which reads the widget's own id.
     */
    override val id: String get() = requireNotNull(teaserWidget.teaserWidgetPodcastEpisode.id)

    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        // Combines the same two fields equals compares, keeping equal items at equal hash codes.
        result = 31 * result + viewType
        return result
    }

    override val layoutId: Int get() {
        return viewType
    }

    override val subtitle: String get() {
        // Before the first bind there is no context to format with, so the subtitle falls back to
        // an empty string.
        if (::context.isInitialized) {
            return TimeUtils.formatEpisodeRemainingTime(context, teaserWidget)
        }

        return ""
    }

    override val title: String get() {
        return teaserWidget.teaserWidgetPodcastEpisode.title
    }

    override fun bind(viewBinding: ItemTeaserWithProgressComposeBinding, position: Int) {
        context = viewBinding.bindingContext

        viewBinding.composeView.setViewCompositionStrategy(
            // Dispose the Composition when view's lifecycle is destroyed
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        viewBinding.composeView.setContent {
            RtlTheme{
                PodcastTeaserContinueListeningItemComposable(
                    teaserWidget = teaserWidget,
                    isLocked = !hasAccessToMedia,
                    progress = teaserWidget.mediaProgress.progressRelative,
                    onTeaserClick = { onItemClicked(this@PodcastTeaserContinueListeningItem) }
                )
            }
        }
    }

    fun getTeaserId(): String {
        return teaserWidget.id
    }
}
