/*
 * Renders a downloaded show or series as a teaser in a recycler list, with its title, a poster
 * read from local app storage, a premium icon and a subtitle made of the episode count and content
 * type. The subtitle is built once when the item is constructed. Each call to bind starts a
 * coroutine that mirrors download state onto the offline animation until that view is bound again
 * or the lifecycle scope ends. Clicks and long clicks on the root are passed to the supplied
 * callbacks with this item.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import coil.load
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import de.elletec.plus.ui.mobile.common.utils.toVideoDownloadConfig
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TeaserDownloadedSeriesItem(
    private val context: Context?,
    val teaserWidget: TeaserWidgetDownloadedFormat,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (item: TeaserDownloadedSeriesItem) -> Unit,
    private val onItemLongClicked: (item: TeaserDownloadedSeriesItem, view: View) -> Unit,
    private val watchDownloadedFlow: Flow<VideoDownloadState>?,
    private val lifecycleScope: LifecycleCoroutineScope
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    override val id: String
        get() = teaserWidget.id

    override val title: String
        get() = teaserWidget.title

    /**
     * Computed once when the item is created, so later changes to context or episodes are not
     * reflected; with a null context it is an empty string.
     */
    override val subtitle: String =
        buildSubtitle(teaserWidget.formatType)

    override val layoutId = R.id.teaser_item_downloads
    override val bindingFactory = ItemTeaserVideoBinding::inflate
    override val viewHolderFactory: (ViewBinding) -> BindingViewHolder = ::BindingViewHolder

    private fun buildSubtitle(formatType: WatchFormatType): String {
        // UNKNOWN falls back to the series label, and the when has no else branch, so every format
        // type must be mapped here.
        val contentTypeText = when (formatType) {
            WatchFormatType.SHOW -> R.string.watch_metadata_show
            WatchFormatType.SERIES, WatchFormatType.UNKNOWN -> R.string.watch_metadata_series
        }

        return context?.let {
            val episodesText = buildEpisodesText(it, teaserWidget.episodes.size)

            // For example, 3 episodes of a SHOW give the plural string for 3 and the show label,
            // joined by StringUtils; with zero episodes the first element is an empty string.
            return@let StringUtils.joinArrayWithSeparator(
                it,
                arrayOf(
                    episodesText,
                    it.getString(contentTypeText)
                )
            )
        }.orEmpty()
    }

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) {
        // Shows the current download state as an animation on the teaser
        (viewBinding.offlineAnimation.getTag(R.id.teaser_item_downloads) as? Job)?.cancel()
        // Views are recycled, so the collector from the previous bind is kept in the view's tag
        // and cancelled above before a new one starts; without that, an old item's flow would keep
        // overwriting the animation of whatever item now uses the view.
        viewBinding.offlineAnimation.setTag(R.id.teaser_item_downloads, lifecycleScope.launch {
            // With a null flow the job ends at once and the animation's state and visibility are
            // left untouched.
            watchDownloadedFlow?.collectLatest {
                viewBinding.offlineAnimation.apply {
                    setState(it.toVideoDownloadConfig())
                    isVisible = true
                }
            }
        })
        with(viewBinding) {
            setClickListeners(viewBinding)

            title.text = teaserWidget.title
            // Tablets use the landscape artwork and phones the portrait one; the value is a file
            // name relative to filesDir.
            val imageName = if (isTablet) teaserWidget.watchTeaserImages.artworkLandscape.imageSource
            else teaserWidget.watchTeaserImages.artworkPortrait.imageSource

            // The poster is read from the app's files directory. If the file does not exist,
            // poster is cleared.
            File(bindingContext.filesDir, imageName).run {
                if (exists()) {
                    poster.load(this) {
                        // If Coil fails to load the file, a BitmapDrawable decoded from the same
                        // path is shown instead.
                        error(
                            BitmapDrawable(
                                bindingContext.resources,
                                absolutePath
                            )
                        )
                    }
                } else {
                    // Clearing also removes an image a recycled view still shows from an earlier
                    // item.
                    poster.setImageDrawable(null)
                }
            }

            // The premium icon is visible only when the user has no access to the media.
            iconPremium.icon.isVisible = !hasAccessToMedia
            subtitle.text = this@TeaserDownloadedSeriesItem.subtitle
        }
    }

    /**
     * Zero or negative counts give an empty string, and the plurals resource is not consulted for
     * them.
     */
    private fun buildEpisodesText(context: Context, episodesCount: Int): String =
        if (episodesCount > 0) {
            context.resources.getQuantityString(
                R.plurals.watch_metadata_episodes,
                episodesCount,
                episodesCount
            )
        } else {
            ""
        }

    /**
     * Equality uses the widget, access flag, tablet flag and layout id; context, callbacks, flow
     * and scope are ignored, so items that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TeaserDownloadedSeriesItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (isTablet != other.isTablet) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the factor 31, so equal items get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + isTablet.hashCode()
        // layoutId is already an Int, so it is added without hashCode().
        result = 31 * result + layoutId
        return result
    }

    private fun setClickListeners(viewBinding: ItemTeaserVideoBinding) {
        with(viewBinding) {
            root.run {
                setOnClickListener { onItemClicked(this@TeaserDownloadedSeriesItem) }
                setOnLongClickListener {
                    onItemLongClicked(this@TeaserDownloadedSeriesItem, viewBinding.root)
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
            }
        }
    }
}
