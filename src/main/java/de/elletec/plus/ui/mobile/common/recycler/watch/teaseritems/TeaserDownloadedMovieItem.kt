/*
 * Represents a downloaded movie as a bindable teaser in a recycler list. The subtitle metadata is
 * built once, when the item is created. Each bind call does several things: it restarts collection
 * of the download-state flow into the offline animation view, sets the click handlers, loads the
 * poster from local storage, and sets the premium, play and progress views. The collection job is
 * stored as a tag on the animation view, so a reused view drops the job left by its previous item.
 * Equality covers only the widget, the flags and the layout id.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import coil.load

import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import de.elletec.plus.ui.mobile.common.utils.toVideoDownloadConfig

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TeaserDownloadedMovieItem(
    private val context: Context?,
    val teaserWidget: TeaserWidgetDownloadedMovie,
    private val hasAccessToMedia: Boolean,
    private val isTablet: Boolean,
    private val onItemClicked: (teaserDownloadedMovieItem: TeaserDownloadedMovieItem) -> Unit,
    private val onItemLongClicked: (teaserDownloadedMovieItem: TeaserDownloadedMovieItem, view: View) -> Unit,
    val watchDownloadedFlow: Flow<VideoDownloadState?>?,
    private val scope: CoroutineScope,
    private val showMediaProgress: Boolean = true,
    private val showAgeRating: Boolean = true
) : AbsBindableTeaserItem<BindingViewHolder, ItemTeaserVideoBinding>(ItemTeaserVideoBinding::class) {

    override val bindingFactory: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> ItemTeaserVideoBinding = ItemTeaserVideoBinding::inflate

    override val viewHolderFactory = ::BindingViewHolder

    /**
     * This id resource is also the tag key used in bind to store the collection job, and it takes
     * part in equals and hashCode.
     */
    override val layoutId: Int = R.id.teaser_item_downloads

    override val title: String
        get() = teaserWidget.title

    /**
     * This is computed at construction, so later changes to progress or flags are only shown by
     * creating a new item.
     */
    override val subtitle = buildMetadata()

    /**
     * Joins the age rating, the media type and a duration text; it returns an empty string when
     * there is no context. For example, with a duration of 5400 and progressAbsolute of 1800, the
     * remaining 3600 is formatted as remaining time.
     */
    private fun buildMetadata(): String {
        val mediaProgress = teaserWidget.viewProgress

        val mediaType = context?.getString(R.string.media_type_movie)

        val duration = mediaProgress?.let {
            // Progress is compared to exactly 1.0. A fully watched movie, or disabled progress
            // display, shows the total duration in minutes instead of the remaining time.
            if (it.progressRelative != 1.0 && showMediaProgress) {
                val remainingTime = teaserWidget.duration - mediaProgress.progressAbsolute
                context?.getString(
                    R.string.remaining_time,
                    DateTimeUtils.formatDurationText(remainingTime)
                )
            } else {
                context?.getString(R.string.watch_metadata_duration_minutes, DateTimeUtils.secondsToMinutes(teaserWidget.duration))
            }
        } ?: context?.getString(R.string.watch_metadata_duration_minutes, DateTimeUtils.secondsToMinutes(teaserWidget.duration))

        val age = if (showAgeRating) {
            context?.getString(R.string.watch_metadata_agerating, teaserWidget.ageRating)
        } else {
            ""
        }

        return context?.let {
            StringUtils.joinArrayWithSeparator(it, arrayOf(age.orEmpty(), mediaType.orEmpty(), duration.orEmpty()), false)
        } ?: ""
    }

    /**
     * The long-click handler receives the root view and returns true, so the event is consumed and
     * no normal click follows.
     */
    private fun bindClickListeners(binding: ItemTeaserVideoBinding, viewBinding: ItemTeaserVideoBinding) {
        with(binding) {
            root.setOnClickListener { onItemClicked.invoke(this@TeaserDownloadedMovieItem) }
            root.setOnLongClickListener { view ->
                onItemLongClicked.invoke(this@TeaserDownloadedMovieItem, viewBinding.root)
                true
            }
        }
    }

    override val id: String get() = teaserWidget.id

    /**
     * Uses the same fields as equals. Callbacks, the flow, the scope and the context are left out,
     * so items differing only in those are treated as equal.
     */
    override fun hashCode(): Int {
        var result = teaserWidget.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + isTablet.hashCode()
        result = 31 * result + showMediaProgress.hashCode()
        result = 31 * result + showAgeRating.hashCode()
        result = 31 * result + layoutId
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserDownloadedMovieItem

        if (teaserWidget != other.teaserWidget) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (isTablet != other.isTablet) return false
        if (showMediaProgress != other.showMediaProgress) return false
        if (showAgeRating != other.showAgeRating) return false
        if (layoutId != other.layoutId) return false

        return true
    }

    override fun bind(viewBinding: ItemTeaserVideoBinding, position: Int) {
        (viewBinding.offlineAnimation.getTag(R.id.teaser_item_downloads) as? Job)?.cancel()
        // collectLatest drops work for an older state when a new one arrives. A null state keeps
        // the current animation config but still makes the view visible. If the flow itself is
        // null, the job ends at once.
        viewBinding.offlineAnimation.setTag(R.id.teaser_item_downloads, scope.launch {
            watchDownloadedFlow?.collectLatest {
                viewBinding.offlineAnimation.apply {
                    it?.let { state -> setState(state.toVideoDownloadConfig()) }
                    visibility = View.VISIBLE
                }
            }
        })
        bindClickListeners(viewBinding, viewBinding)
        viewBinding.title.text = teaserWidget.title
        // Locally stored poster, picked by device type
        val coverFile = if (isTablet) {
            teaserWidget.watchTeaserImages.artworkLandscape
        } else {
            teaserWidget.watchTeaserImages.artworkPortrait
        }.imageSource
        // The poster path is relative to the app's files directory; if the file is missing, the
        // poster is cleared.
        val f = File(viewBinding.bindingContext.filesDir, coverFile)
        if (f.exists()) {
            with(viewBinding.poster) {
                load(f) {
                    // The placeholder is decoded from the same local file that coil loads.
                    placeholder(BitmapDrawable(viewBinding.bindingContext.resources, f.absolutePath))
                }
            }
        } else {
            viewBinding.poster.setImageDrawable(null)
        }
        // The premium badge is shown only when the user lacks access to the media.
        viewBinding.iconPremium.icon.visibility = if (!hasAccessToMedia) View.VISIBLE else View.GONE
        // The play button appears only once the download has finished.
        viewBinding.play.visibility =
            if (teaserWidget.videoDownloadState is VideoDownloadState.Finished) VISIBLE else GONE

        teaserWidget.viewProgress?.also {
            // When progress display is off, the bar is hidden but its value is still set.
            viewBinding.progress.visibility = if (showMediaProgress) VISIBLE else GONE
            viewBinding.progress.progress = it.toPercentage()
        }

        // Uses the metadata precomputed at construction.
        viewBinding.subtitle.text = subtitle
    }
}
