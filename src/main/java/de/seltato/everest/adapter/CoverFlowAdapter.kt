/*
 * Binds a list of Teaser objects into RecyclerView rows, using the home teaser layout or the video
 * bar layout depending on videoBarMode, which onCreateViewHolder reads each time it inflates a
 * row. Sizes come from initDimensions at construction and can be overridden through setters before
 * rows are created. bindTeaser sends each row, by teaser type, to a format, default or video bar
 * binder, and these binders load their images through ImageViewUtils. A click travels from
 * TeaserViewHolder through the listener built in onCreateViewHolder to handleItemClick, which
 * reports the click and then forwards the teaser. Once the adapter is registered on the default
 * EventBus and observing is on, two app events refresh or empty the list.
 */
package de.seltato.everest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.EverestApp
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.extension.setFilmImage
import de.seltato.everest.interfaces.OnItemClickListener
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.model.TeaserSetType
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ColorUtil
import de.seltato.everest.util.ImageViewUtils
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.video.VideoSession
import de.seltato.everest.view.LoadingProgressView
import de.seltato.tvnow.R
import de.seltato.everest.R as EverestR
import de.seltato.tvnow.R as Vp2genR

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shows teasers in a recycler view, either as home teasers or as video bar teasers.
 */

class CoverFlowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only TEASER_ALTERNATE depends on this flag, and onCreateViewHolder throws for that type, so
     * the flag must stay false.
     */
    private var alternateViewType = false
    private var itemSpacing = 0
    private var teaserHeight = 0
    private var reportingIndex = 0
    /**
     * A value of -1 matches no row. Otherwise it holds the row one past the currently running
     * movie, so that row gets the "next" label.
     */
    private var activeVideoPosition = -1

    private var reportingHeadline = ""

    private var videoBarMode = false

    // Rail configuration properties
    private var isLoadingEnabled: Boolean = false
    private var isScrollEnabled: Boolean = false
    private var isObservingEvents = false
    private var isAnimated = false

    /**
     * The list is public and mutable. Any change made from outside must be followed by a notify
     * call, or RecyclerView keeps stale counts and rows.
     */
    val teasers: MutableList<Teaser> = ArrayList()

    // Presentation properties
    private var itemClickListener: OnItemClickListener? = null

    private var recyclerView: RecyclerView? = null
    private var teaserSetType: TeaserSetType? = null
    private var borderPadding = 0

    private var reportingSetId = -1
    private var teaserWidth = 0

    private var headlineText = ""
    private var itemLimit = 0

    init {
        // Sizes are read once here. setTeaserWidth can later replace the width, but only rows
        // inflated after that call pick up the new value.
        initDimensions()
    }

    fun setVideoBarMode(videoBarMode: Boolean) {
        this.videoBarMode = videoBarMode
    }

    fun setLoadingEnabled(loadingEnabled: Boolean) {
        isLoadingEnabled = loadingEnabled
    }

    fun setScrollEnabled(scrollEnabled: Boolean) {
        isScrollEnabled = scrollEnabled
    }

    fun setIsObservingEvents(observingEvents: Boolean) {
        isObservingEvents = observingEvents
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        itemClickListener = onItemClickListener
    }

    /**
     * Call this before the first layout pass, because the width is written into layoutParams only
     * when a view holder is created.
     */
    fun setTeaserWidth(teaserWidth: Int) {
        this.teaserWidth = teaserWidth
    }

    fun setItemLimit(itemLimit: Int) {
        this.itemLimit = itemLimit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TEASER_DEFAULT -> {
                // The layout is chosen per inflation, so switching videoBarMode after rows exist
                // leaves the old views in the recycled pool.
                val teaserLayoutId = if (videoBarMode) R.layout.videobar_teaser else R.layout.item_home_teaser
                val teaserView = LayoutInflater.from(parent.context).inflate(teaserLayoutId, parent, false)
                val params = teaserView.layoutParams

                // The width is applied only when the inflated view carries layout params. The
                // height is left as the layout defines it.
                if (params != null) {
                    params.width = teaserWidth
                }

                // The listener calls back into this adapter, so each holder resolves its teaser at
                // click time through handleItemClick.
                val clickListener = object : OnRecyclerViewClickListener {
                    override fun onRecyclerViewClick(viewHolder: RecyclerView.ViewHolder) {
                        handleItemClick(viewHolder)
                    }
                }

                return TeaserViewHolder(teaserView, clickListener)
            }

            else -> throw IllegalStateException("there is no type that matches the type $viewType + make sure you're using types correctly")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTeaser(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
    }

    /**
     * Scroll listeners added to the attached RecyclerView are removed here before the adapter
     * drops its reference to the view.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        if (this.recyclerView != null) {
            this.recyclerView!!.clearOnScrollListeners()
        }

        this.recyclerView = null
    }

    override fun getItemCount(): Int {
        return teasers.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (alternateViewType) {
            TEASER_ALTERNATE
        } else {
            TEASER_DEFAULT
        }
    }

    /**
     * Rebinding every row refreshes the watched progress bars. This happens only while
     * isObservingEvents is true.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.LatestSeenUpdateEvent) {
        if (isObservingEvents) {
            notifyDataSetChanged()
        }
    }

    /**
     * All teasers are dropped when the movie stats are removed, but only while observing is on.
     */
    @Subscribe
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: AppEvents.RemoveAllMovieStatsEvent) {
        if (isObservingEvents) {
            teasers.clear()
            notifyDataSetChanged()
        }
    }


    fun setIsAnimated(animated: Boolean) {
        isAnimated = animated
    }

    /**
     * The contents are copied into the adapter's own list, so later changes to newTeasers do not
     * reach the adapter.
     */
    fun replaceTeasers(newTeasers: List<Teaser>) {
        teasers.clear()
        teasers.addAll(newTeasers)
        notifyDataSetChanged()
    }

    /**
     * Unlike replaceTeasers, this does not notify the adapter. The caller must notify before the
     * next layout, or RecyclerView may ask for positions that no longer exist.
     */
    fun clearTeasers() {
        teasers.clear()
    }

    fun initDimensions() {
        val resources = EverestApp.getAppContext().resources

        teaserWidth = TeaserDimensionController.teaser.width
        teaserHeight = TeaserDimensionController.teaser.height

        // getDimension returns pixels as a float, and toInt truncates it, so 12.7 becomes 12.
        borderPadding = resources.getDimension(Vp2genR.dimen.fragment_border_padding).toInt()
        itemSpacing = resources.getDimension(R.dimen.teaser_item_to_item_spacing).toInt()
    }

    /**
     * The isRegistered check prevents a second registration, which the default EventBus would
     * reject.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Only reportingHeadline and reportingIndex are read back, and only in handleItemClick when a
     * teaser impression is reported.
     */
    fun configureReporting(reportingSetId: Int, teaserSetType: TeaserSetType?, reportingHeadline: String, reportingIndex: Int) {
        this.reportingSetId = reportingSetId
        this.teaserSetType = teaserSetType
        this.reportingHeadline = reportingHeadline
        this.reportingIndex = reportingIndex
    }

    private fun bindTeaser(holder: RecyclerView.ViewHolder, position: Int) {

        // This returns early when the list was cleared while RecyclerView still holds the old
        // count.
        if (teasers.isEmpty()) return

        val teaser = teasers[position]
        val type = teaser.type


        if (type != null) {
            when (type) {
                // A teaser of any type other than Format or Episode gets no binding, so its row
                // keeps whatever the recycled view last showed.
                TeaserType.Format -> bindFormatTeaser(teaser, holder, 2)
                TeaserType.Episode ->
                    if (videoBarMode){
                        bindVideoBarTeaser(holder as TeaserViewHolder, position, teaser)
                    } else {
                        bindDefaultTeaser(teaser, holder)
                    }

                else -> {
                }
            }
        }
    }


    private fun bindDefaultTeaser(teaser: Teaser, holder: RecyclerView.ViewHolder) {

        // The base URL is built from the movie id, the adapter's teaser height and the image
        // height for size 2. A null movie passes a null id.
        val teaserImageHeight = TeaserDimensionController.getTeaserHeight(2)
        val teaserImageUrl = EverestDataHelper.buildBaseImageUrl(teaser.movie?.id, teaserHeight, teaserImageHeight)

        val teaserView = (holder as TeaserViewHolder).itemView.findViewById<ImageView>(EverestR.id.teaserImageView)
        loadTeaserImage(2, teaserView!!, teaserImageUrl)

        val infoLayout = holder.itemView.findViewById<LinearLayout>(EverestR.id.teaserInfoLayout)
        infoLayout!!.visibility = View.VISIBLE

        val headLine = holder.itemView.findViewById<TextView>(EverestR.id.teaserHeadlineTextView)
        headLine!!.text = teaser.movie?.format?.title

        val subLine = holder.itemView.findViewById<TextView>(EverestR.id.teaserSubHeadlineTextView)
        subLine!!.text = teaser.movie?.subHeadline?:""

        // Set the watched progress
        val movieId = teaser.movie?.id
        if (movieId != null && movieId.isNotEmpty()) {
            // getProgress is scaled by 100 and truncated, so 0.427 becomes 42. An id that is not
            // numeric falls back to 0.
            val progress = (MovieStatisticsController.getProgress(movieId.toIntOrNull() ?: 0) * 100).toInt()
            // The bar is reset to 0 first so that a recycled view animates up from zero instead of
            // from the previous row's progress.
            holder.itemView.findViewById<LoadingProgressView>(EverestR.id.detailItemProgressImageView)?.setProgress(0f)
            holder.itemView.findViewById<LoadingProgressView>(EverestR.id.detailItemProgressImageView)?.animateWithDelay(progress)
        }
    }

    private fun bindVideoBarTeaser(holder: TeaserViewHolder, position: Int, teaser: Teaser) {

        val movie = teaser.movie

        val teaserImageHeight = TeaserDimensionController.getTeaserHeight(2)
        // movie is force-unwrapped here, so any teaser shown in the video bar must carry a movie.
        val teaserImageUrl = EverestDataHelper.getMovieImageUrl(teaser.movie!!, teaserHeight, teaserImageHeight)


        val teaserView = holder.itemView.findViewById<ImageView>(EverestR.id.videobarTeaserImageView)
        loadTeaserImage(2, teaserView!!, teaserImageUrl)

        val headLine = holder.itemView.findViewById<TextView>(EverestR.id.videobarTeaserHeadlineTextView)
        headLine!!.text = movie?.format?.title ?:""

        val subLine = holder.itemView.findViewById<TextView>(EverestR.id.videobarTeaserSubHeadlineTextView)
        subLine!!.text = movie?.subHeadline ?:""

        if(movie?.id == VideoSession.selectedMovieId){
            // The selected movie at position 3 sets activeVideoPosition to 4, so row 4 shows the
            // "next" label. This works only if row 3 is bound before row 4.
            activeVideoPosition = position + 1
            holder.itemView.findViewById<View>(EverestR.id.videobarActiveVideoBarView)!!.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(EverestR.id.videobarInfoText)!!.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(EverestR.id.videobarInfoText)!!.setBackgroundColor(ColorUtil.getColor(Vp2genR.color.orange))
            holder.itemView.findViewById<TextView>(EverestR.id.videobarInfoText)!!.setText(R.string.video_bar_currently_running)

        } else {
            // A row that is neither running nor next hides both the bar and the label, which
            // clears state left on recycled views.
            if(position == activeVideoPosition) {
                holder.itemView.findViewById<TextView>(EverestR.id.videobarInfoText)!!.setBackgroundColor(
                    ColorUtil.getColor(
                        Vp2genR.color.blue_signal
                    )
                )
                holder.itemView.findViewById<TextView>(EverestR.id.videobarInfoText)!!.setText(R.string.video_bar_next)
                holder.itemView.findViewById<View>(EverestR.id.videobarActiveVideoBarView)!!.visibility = View.GONE
                holder.itemView.findViewById<TextView>(EverestR.id.videobarInfoText)!!.visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(EverestR.id.videobarInfoText)!!.visibility = View.GONE
                holder.itemView.findViewById<View>(EverestR.id.videobarActiveVideoBarView)!!.visibility = View.GONE
            }
        }
    }

    private fun bindFormatTeaser(teaser: Teaser, holder: RecyclerView.ViewHolder, size: Int) {
        // Teasers without a format are skipped, and the image view keeps its previous content.
        val thisFormat = teaser.format ?: return
        val teaserImageHeight = TeaserDimensionController.getTeaserHeight(size)
        val sourceUrl = EverestDataHelper.buildBaseImageFormatLogoUrl(thisFormat.id, teaserHeight, teaserImageHeight)

        // Only the format type "film" uses setFilmImage. Every other format type loads its logo
        // URL with a fallback image of the given size.
        if ("film" == thisFormat.formatType) {
            holder.itemView.findViewById<ImageView>(EverestR.id.teaserImageView)!!.setFilmImage(thisFormat.id, teaserHeight, teaserImageHeight)
        } else {
            val fallbackImage = ImageViewUtils.getFallbackImage(size)
            val imageView = holder.itemView.findViewById<ImageView>(EverestR.id.teaserImageView)
            ImageViewUtils.loadImage(imageView!!.context, imageView, sourceUrl, fallbackImage)
        }
    }

    /**
     * The size picks the fallback image that ImageViewUtils shows when imageUrl is null or cannot
     * be loaded.
     */
    private fun loadTeaserImage(size: Int, imageView: ImageView, imageUrl: String?) {
        val fallbackImage = ImageViewUtils.getFallbackImage(size)
        ImageViewUtils.loadImage(imageView.context, imageView, imageUrl, fallbackImage)
    }


    // Forwards clicks on the item view to the given listener
    class TeaserViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : RecyclerView.ViewHolder(itemView) {
        /**
         * The holder passes itself rather than a position, so the adapter reads adapterPosition
         * only when the click happens.
         */
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.onRecyclerViewClick(this@TeaserViewHolder)
                }
            })
        }
    }

    private fun handleItemClick(holder: RecyclerView.ViewHolder) {
        val index = holder.adapterPosition
        // NO_POSITION occurs while the holder is being removed or rebound, and such clicks are
        // ignored.
        if (index == RecyclerView.NO_POSITION) return
        val teaser = teasers[index]

        // In the video bar, a click on the movie that is already running is ignored, with no
        // report and no callback.
        if(videoBarMode && teaser.movie?.id == VideoSession.selectedMovieId){
            return
        }

        // The click is reported before the listener runs, using the row index and the values
        // stored by configureReporting.
        ReportingUtils.reportTeaserImpression(teaser, index, reportingIndex, reportingHeadline)

        if (itemClickListener != null) {
            itemClickListener!!.onItemClick(teaser)
        }
    }

    /**
     * getItemViewType returns one of these constants, and onCreateViewHolder accepts only
     * TEASER_DEFAULT.
     */
    companion object {

        const val TEASER_DEFAULT = 1
        const val TEASER_ALTERNATE = 2
    }
}
