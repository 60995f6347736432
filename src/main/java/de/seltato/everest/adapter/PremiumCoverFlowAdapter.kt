/*
 * Feeds a horizontal carousel of teasers whose row type is fixed by the layout string. For every
 * layout except "lastseen" it reports Int.MAX_VALUE items and maps each adapter position onto the
 * list with position modulo teasers.size, so the list repeats without end. onCreateViewHolder
 * inflates and sizes one view type, and onBindViewHolder picks a binder from the holder's class.
 * Item clicks go from CoverFlowViewHolder through a per-holder listener to onTeaserClick, which
 * reports the click and passes the teaser on. When eCommerceComment is not empty, binding
 * registers a scroll listener that reports impressions of teasers still at least half visible one
 * second after they were first seen, tracked in pendingKeys and reportedKeys. setTeaserSetInfo
 * should run before reporting, because the keys and the reported set position come from it.
 */
package de.seltato.everest.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.seltato.everest.EverestApp
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.controller.UserDataController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.extension.setFormatMetaLogo
import de.seltato.everest.extension.setImageWithPlaceholder
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.interfaces.PremiumOnItemClickListener
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.util.ColorUtil
import de.seltato.everest.util.PremiumReportingUtils
import de.seltato.everest.util.ResourcesUtils
import de.seltato.everest.util.ViewUtils
import de.seltato.everest.video.VideoSession
import de.seltato.everest.view.CircleProgressView
import de.seltato.everest.view.LoadingProgressView
import de.seltato.tvnow.R
import kotlin.math.roundToInt

/**
 * layout selects both the view type of every row and whether the item count is finite. An empty
 * eCommerceComment turns off impression reporting and switches click reporting to the teaser and
 * block tracking calls.
 */
class PremiumCoverFlowAdapter(val context: Context, var layout: String, val eCommerceComment: String) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Receives the clicked teaser after the click has been reported. While it is null, clicks are
     * only reported.
     */
    private var itemClickListener: PremiumOnItemClickListener? = null
    /**
     * When true, onTeaserClick ignores a click on the teaser whose id equals
     * VideoSession.selectedMovieId.
     */
    private var skipPlayingVideo = false
    private var active = false
    /**
     * Set in onAttachedToRecyclerView and cleared on detach. The impression code needs it to find
     * visible positions and their views, and does nothing while it is null.
     */
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Callers fill this list directly. Every binder returns without binding while it is empty and
     * otherwise picks the teaser at position % size.
     */
    val teasers = mutableListOf<Teaser>()
    /**
     * Keys that already have a one-second check posted, so repeated scroll callbacks don't post a
     * second check for the same teaser.
     */
    private val pendingKeys = ArrayList<String>()
    /**
     * Keys whose impression has been reported. A key in this list is not reported again until the
     * list is cleared.
     */
    var reportedKeys = ArrayList<String>()


    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setItemClickListener(withName: PremiumOnItemClickListener?) {
        this.itemClickListener = withName
    }

    /**
     * Types 0, 2, 3 and 5 force the width and height from TeaserDimensionController onto the
     * inflated root, while types 1 and 4 keep the size from their layout. Every branch wires its
     * holder's clicks to onTeaserClick.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val root = LayoutInflater.from(context).inflate(R.layout.item_home_teaser_live_tv, parent, false)
                // Inflating with the parent and attachToRoot false builds layoutParams from the
                // parent, which is why the size can be set before the holder exists.
                root.layoutParams?.width = TeaserDimensionController.teaser.width
                root.layoutParams?.height = TeaserDimensionController.teaser.height
                val listener = object : OnRecyclerViewClickListener {
                    override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                        onTeaserClick(holder)
                    }
                }
                return LiveTvViewHolder(root, listener)
            }
            1 -> {
                val root = LayoutInflater.from(context).inflate(R.layout.item_home_station, parent, false)
                val listener = object : OnRecyclerViewClickListener {
                    override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                        onTeaserClick(holder)
                    }
                }
                return StationViewHolder(root, listener)
            }
            2 -> {
                val root = LayoutInflater.from(context).inflate(R.layout.item_home_teaser, parent, false)
                root.layoutParams?.width = TeaserDimensionController.teaser.width
                root.layoutParams?.height = TeaserDimensionController.teaser.height
                val listener = object : OnRecyclerViewClickListener {
                    override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                        onTeaserClick(holder)
                    }
                }
                return SmallTeaserViewHolder(root, listener)
            }
            3 -> {
                // Same layout as type 2, but sized with the large teaser dimensions.
                val root = LayoutInflater.from(context).inflate(R.layout.item_home_teaser, parent, false)
                root.layoutParams?.width = TeaserDimensionController.largeTeaser.width
                root.layoutParams?.height = TeaserDimensionController.largeTeaser.height
                val listener = object : OnRecyclerViewClickListener {
                    override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                        onTeaserClick(holder)
                    }
                }
                return LargeTeaserViewHolder(root, listener)
            }
            4 -> {
                val root = LayoutInflater.from(context).inflate(R.layout.item_home_lead_teaser, parent, false)
                val listener = object : OnRecyclerViewClickListener {
                    override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                        onTeaserClick(holder)
                    }
                }
                return LeadTeaserViewHolder(root, listener)
            }
            5 -> {
                // Last-seen rows reuse the small teaser layout and size, and only their binder
                // differs.
                val root = LayoutInflater.from(context).inflate(R.layout.item_home_teaser, parent, false)
                root.layoutParams?.width = TeaserDimensionController.teaser.width
                root.layoutParams?.height = TeaserDimensionController.teaser.height
                val listener = object : OnRecyclerViewClickListener {
                    override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                        onTeaserClick(holder)
                    }
                }
                return LastSeenViewHolder(root, listener)
            }
            else -> {
                // getItemViewType returns only 0 to 5, so this branch is reached only if that
                // mapping gains a value that has no case here.
                throw IllegalStateException("there is no type that matches the type $viewType + make sure you're using types correctly")
            }
        }
    }

    /**
     * The holder's class chooses the binder. Small and large teasers share bindTeaser and differ
     * in the size type 2 or 3, which sets the label width. After binding, the impression scroll
     * listener is re-registered whenever eCommerceComment is set.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveTvViewHolder -> {
                bindLiveTv(holder, position)
            }
            is StationViewHolder -> {
                bindStation(holder, position)
            }
            is SmallTeaserViewHolder -> {
                bindTeaser(holder, position, 2)
            }
            is LargeTeaserViewHolder -> {
                bindTeaser(holder, position, 3)
            }
            is LeadTeaserViewHolder -> {
                bindLeadTeaser(holder, position)
            }
            is LastSeenViewHolder -> {
                bindTeaserProgress(holder, position)
            }
            else -> {
            }
        }

        // on eCommerce platform only, teaser impressions are reported based on the viewport
        if (eCommerceComment.isNotEmpty()) addScrollListener()
    }

    override fun onAttachedToRecyclerView(rv: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        // Stored so the scroll listener and reportVisibleTeasers can query the layout manager.
        this.recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(recycler: RecyclerView) {
        super.onDetachedFromRecyclerView(recycler)

        // This removes every scroll listener on the RecyclerView, not only the impression
        // listener.
        recyclerView?.clearOnScrollListeners()

        // Clearing both key lists lets the teasers be reported again if the adapter is attached
        // once more.
        pendingKeys.clear()
        reportedKeys.clear()

        recyclerView = null
    }

    override fun getItemCount(): Int {
        // Only "lastseen" is finite. Every other layout is an endless carousel whose positions
        // wrap: with 4 teasers, position 10 gives 10 % 4 = 2, which is the third teaser.
        return when (layout) {
            "lastseen" -> teasers.size
            else -> Int.MAX_VALUE
        }
    }

    /**
     * The position is ignored, so all rows share one type. An unknown layout falls back to the
     * small teaser type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (layout) {
            "livetv" -> 0
            "stationrow" -> 1
            "landscape_small" -> 2
            "landscape_large" -> 3
            "highlight" -> 4
            "lastseen" -> 5
            else -> 2
        }
    }

    /**
     * Runs the visibility check on each scroll callback. The key checks in reportVisibleTeasers
     * keep repeated calls from posting duplicate work.
     */
    private val impressionScrollListener = object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            reportVisibleTeasers()
        }

    }

    private fun addScrollListener() {
        // onBindViewHolder calls this on every bind, so removing the listener first keeps it
        // registered only once.
        recyclerView?.removeOnScrollListener(impressionScrollListener)
        recyclerView?.addOnScrollListener(impressionScrollListener)
    }

    /**
     * After this, every teaser can be reported again. Checks that were already posted still run
     * and can still report.
     */
    fun clearReportedKeys() {
        reportedKeys.clear()
        pendingKeys.clear()
    }

    /**
     * Reports the currently visible teasers without waiting for a scroll, for example after the
     * list becomes visible.
     */
    fun refreshVisibleTeasers() {
        // track visible teasers and report them
        reportVisibleTeasers()
    }

    /**
     * Zero-based position of this teaser set. It forms the first part of each impression key, is
     * reported one-based as dimension18 and is passed to click tracking.
     */
    private var teaserSetPosition = 0
    /**
     * Walks the visible adapter positions and posts a check for each teaser that is at least 50%
     * visible and neither pending nor reported. The check runs one second later, looks at the view
     * again and reports only if it is still at least half visible.
     */
    fun reportVisibleTeasers() {
        // report teasers that stay at least half visible for a second
        if( teasers.isEmpty() ) return
        // Works only with a LinearLayoutManager. Any other layout manager makes the method return
        // at once.
        val startIndex = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val endIndex = (recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        // The find methods return NO_POSITION (-1) when nothing is visible, and this guard stops
        // at that point.
        if(startIndex < 0 || endIndex < 0 || startIndex>endIndex) return
        val range = startIndex..endIndex
        val indices = range.toList()
        indices.forEach { pos ->
            val teaserPosition = pos % teasers.size
            // forEach is inline, so this bare return leaves reportVisibleTeasers itself. A visible
            // position without a view skips all the positions after it.
            val view = (recyclerView ?: return).layoutManager?.findViewByPosition(pos) ?: return
            val percentVisible = ViewUtils.visibilityPercent(view)

            val key = "${teaserSetPosition}_$teaserPosition"
            // Unlike the return above, return@forEach skips only this position.
            if(pendingKeys.contains(key) || reportedKeys.contains(key) || percentVisible < 50) return@forEach

            pendingKeys.add(key)

            // The no-argument Handler posts to the calling thread's Looper. The check runs after
            // 1000 ms.
            Handler().postDelayed(object : Runnable {
                override fun run() {

                    // The view is looked up again by adapter position. If it has scrolled out, the
                    // key leaves pendingKeys so a later scroll can schedule it again.
                    val view2 = recyclerView?.layoutManager?.findViewByPosition(pos)
                    if (view2 == null) {
                        pendingKeys.remove(key)
                        return
                    }

                    val percentVisible2 = ViewUtils.visibilityPercent(view2)

                    // The key is dropped from pending if it was reported meanwhile or has fallen
                    // below half visibility.
                    if (reportedKeys.contains(key) || percentVisible2 < 50) {
                        pendingKeys.remove(key)
                    } else {
                        // Protects against the list shrinking during the delay, for example
                        // through clearTeasers, which would make the index invalid.
                        if(teaserPosition>=teasers.size) {
                            pendingKeys.remove(key)
                            return
                        }

                        reportedKeys.add(key)

                        val teaser = teasers[teaserPosition]
                        // Reports the set position one-based, so teaserSetPosition 0 is sent as
                        // "1". The value is written onto the teaser's own reporting object.
                        teaser.eCommerceReporting.dimension18 = (teaserSetPosition + 1).toString()
                        PremiumReportingUtils.reportImpression(teaser.eCommerceReporting, eCommerceComment)
                        pendingKeys.remove(key)
                    }
                }
            }, 1000)
        }
    }

    /**
     * Binders and click handling return early while the list is empty. Only the "lastseen" item
     * count drops to zero.
     */
    fun clearTeasers() {
        teasers.clear()
    }

    private var teaserSetId: String = ""
    private var reportingTeaserSetType: String = ""
    private var reportingHeadline: String = ""
    private var reportByTeaser: Boolean = false
    /**
     * Must be called before impressions are scheduled, because the keys and dimension18 read
     * teaserSetPosition when they are built.
     */
    fun setTeaserSetInfo(teaserSetId: String, reportingTeaserSetType: String, reportingHeadline: String, position: Int) {
        this.teaserSetId = teaserSetId
        this.reportingTeaserSetType = reportingTeaserSetType
        this.reportingHeadline = reportingHeadline
        this.teaserSetPosition = position
    }

    // region binder

    private fun bindTeaser(holder: CoverFlowViewHolder, position: Int, sizeType: Int) {
        // Binds small and large landscape teasers: play icon, subheadline for video teasers,
        // image, optional label and focus scaling.
        if( teasers.isEmpty() ) return
        val teaserPosition = position % teasers.size
        val teaser = teasers[teaserPosition]

        // The !! means any layout bound here must contain teaserPlayImageView, otherwise binding
        // throws.
        val playImageView = holder.itemView.findViewById<CircleProgressView>(R.id.teaserPlayImageView)!!
        setPlayIconVisibility(teaser, playImageView)

        // Only teasers with a video switch the info area from headline to subheadline.
        if (teaser.video != null) {
            // show subheadline instead of headline
            holder.itemView.findViewById<LinearLayout>(R.id.teaserInfoLayout)?.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.teaserHeadlineTextView)?.visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.teaserSubHeadlineTextView)?.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.teaserSubHeadlineTextView)?.text = teaser.subheadline
        }

        // Small and any other holder give 2, large gives 3. The value is passed unchanged to
        // setImageWithPlaceholder.
        val imageSize = if (holder is SmallTeaserViewHolder) {
            2
        } else {
            if (holder is LargeTeaserViewHolder) {
                3
            } else {
                2
            }
        }

        if (holder.itemView.findViewById<ImageView>(R.id.teaserImageView) != null) {
            holder.itemView.findViewById<ImageView>(R.id.teaserImageView)!!.setImageWithPlaceholder(teaser.imageUrl, imageSize)
        }

        // labels (exklusiv, original, pretv)
        val detailLabelImageView: ImageView? = holder.itemView.findViewById(R.id.detailLabelImageView)
        // Both label views are optional, and bindLabel tolerates them being null.
        val detailLabelGradientImageView: ImageView? = holder.itemView.findViewById(R.id.detailLabelGradientImageView)

        bindLabel(teaser, detailLabelImageView, detailLabelGradientImageView, sizeType)

        // when teaser is focused, scale it up
        handleFocus(holder)
    }

    /**
     * Hides both label views first, so a recycled view does not keep the previous teaser's label.
     * Only "static" teasers with one of the three known labels show it.
     */
    private fun bindLabel(teaser: Teaser, detailLabelImageView: ImageView?, detailLabelGradientImageView: ImageView?, sizeType: Int) {
        detailLabelImageView?.isVisible = false
        detailLabelGradientImageView?.isVisible = false

        if (teaser.type == "static") {
            val backgroundImage = when (teaser.label) {
                "exclusive" -> R.drawable.ic_tvnow_exklusiv
                "pretv" -> R.drawable.ic_tvnow_pretv
                "original" -> R.drawable.ic_tvnow_original
                else -> null
            }

            // The width is a share of the teaser width: 4/10 for large, 3/10 for lead and 5/10
            // otherwise. The integer division runs first, so a width of 333 gives 333 / 10 * 5 =
            // 165, not 166.5.
            val imageWidth = when (sizeType) {
                3 -> TeaserDimensionController.largeTeaser.width / 10 * 4
                4 -> TeaserDimensionController.leadTeaser.width / 10 * 3
                else -> TeaserDimensionController.teaser.width / 10 * 5
            }

            // An unmapped label leaves both views hidden.
            backgroundImage?.let {
                detailLabelImageView?.layoutParams?.width = imageWidth
                detailLabelImageView?.setImageResource(it)
                detailLabelImageView?.isVisible = true

                detailLabelGradientImageView?.isVisible = true
            }
        }
    }

    /**
     * Returns only when phone is exactly false. Otherwise each bind replaces the item's focus
     * listener with one that scales the item.
     */
    private fun handleFocus(holder: CoverFlowViewHolder) {
        // when teaser is focused, scale it up
        if (TeaserDimensionController.phone == false) {
            return
        }

        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // On focus the item grows to 110% over 150 ms, and losing focus restores 100%.
                holder.itemView.animate().scaleX(1.1F).setDuration(150).start()
                holder.itemView.animate().scaleY(1.1F).setDuration(150).start()
            } else {
                holder.itemView.animate().scaleX(1F).setDuration(150).start()
                holder.itemView.animate().scaleY(1F).setDuration(150).start()
            }
        }
    }

    /**
     * Binds last-seen rows: image, info text in the subheadline slot, and the watched progress
     * read from MovieStatisticsController.
     */
    private fun bindTeaserProgress(holder: CoverFlowViewHolder, position: Int) {
        if( teasers.isEmpty() ) return
        val teaserPosition = position % teasers.size
        val teaser = teasers[teaserPosition]

        val playImageView = holder.itemView.findViewById<CircleProgressView>(R.id.teaserPlayImageView)!!
        setPlayIconVisibility(teaser, playImageView)

        // load teaser image and progress
        holder.itemView.findViewById<ImageView>(R.id.teaserImageView)?.setImageWithPlaceholder(teaser.imageUrl, 2)

        // show subheadline instead of headline
        holder.itemView.findViewById<LinearLayout>(R.id.teaserInfoLayout)?.visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.teaserHeadlineTextView)?.visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.teaserSubHeadlineTextView)?.visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.teaserSubHeadlineTextView)?.text = teaser.teaserInfoText

        val videoId = teaser.id
        if (videoId.isNotEmpty()) {
            // load the watched progress
            val progressMovieSecs = MovieStatisticsController.getProgress(videoId.toIntOrNull() ?: 0)
            // Turns the fraction into a percentage by truncating, so 0.428 gives 42 and 0.999
            // gives 99.
            val progress: Int = (progressMovieSecs * 100).toInt()

            val loadingProgressView = holder.itemView.findViewById<LoadingProgressView>(R.id.detailItemProgressImageView)
            // Resetting to 0 first makes the animation start from zero instead of the value left
            // by a recycled view.
            loadingProgressView?.setProgress(0F)
            loadingProgressView?.animateWithDelay(progress)
        }
    }

    /**
     * Binds the highlight teaser: image, headline or format logo, subheadline, info text, a watch
     * button, a favorite toggle and a label.
     */
    private fun bindLeadTeaser(holder: LeadTeaserViewHolder, position: Int) {
        if( teasers.isEmpty() ) return
        val teaserPosition = position % teasers.size
        val teaser = teasers[teaserPosition]

        val childView: View = holder.itemView

        // The play icon is bound only on tablets, and the !! requires the tablet layout to contain
        // it.
        if (EverestApp.isTablet()) {
            // play image view on tablets only
            val playImageView = holder.itemView.findViewById<CircleProgressView>(R.id.leadTeaserPlayImageView)!!
            setPlayIconVisibility(teaser, playImageView)
        }


        // load teaser image
        childView.findViewById<ImageView>(R.id.leadTeaserImage)?.setImageWithPlaceholder(teaser.imageUrl, 0)

        // headline instead of format logo for films, on tablets and in small tablet portrait
        if (teaser.type == "film" || EverestApp.isTablet() || EverestApp.instance.getString(R.string.screen_type) == "small_tablet_portrait") {
            // Films, tablets and the small tablet portrait screen type show the text headline and
            // hide the logo.
            childView.findViewById<TextView>(R.id.leadTeaserHeadline)?.text = teaser.headline
            childView.findViewById<TextView>(R.id.leadTeaserHeadline)?.visibility = View.VISIBLE
            childView.findViewById<ImageView>(R.id.leadTeaserLogo)?.visibility = View.INVISIBLE
        } else {
            // Every other case shows the format logo, loaded with size 100, in place of the
            // headline.
            childView.findViewById<ImageView>(R.id.leadTeaserLogo)?.let {
                it.setFormatMetaLogo(teaser.formatId, 100)
            }
            childView.findViewById<TextView>(R.id.leadTeaserHeadline)?.visibility = View.INVISIBLE
            childView.findViewById<ImageView>(R.id.leadTeaserLogo)?.visibility = View.VISIBLE
        }

        childView.findViewById<TextView>(R.id.leadTeaserSubHeadline)?.text = teaser.subheadline
        // A blank subheadline is removed from the layout entirely.
        childView.findViewById<TextView>(R.id.leadTeaserSubHeadline)?.visibility = if (teaser.subheadline.isBlank()) View.GONE else View.VISIBLE

        childView.findViewById<TextView>(R.id.leadTeaserBroadCastInfo)?.text = teaser.teaserInfoText
        // The watch button goes through the same click path as tapping the whole item.
        childView.findViewById<AppCompatButton>(R.id.watchNow)?.setOnClickListener {
            this@PremiumCoverFlowAdapter.onTeaserClick(holder)
        }

        // favorite button reflects the favorite state (wishlist)
        val format = Format()
        // The favorite state is looked up by format, so a format-type teaser is built from the
        // teaser's formatId and headline.
        format.id = teaser.formatId
        format.title = teaser.headline

        val dummyFormatTeaser = de.seltato.everest.model.json.Teaser()
        dummyFormatTeaser.type = TeaserType.Format
        dummyFormatTeaser.format = format

        // Sets the button text and icon to match the format's current favorite state.
        if (UserDataController.isFavorite(dummyFormatTeaser)) {
            childView.findViewById<TextView>(R.id.leadFavoriteTextView)?.text = "ENTFERNEN"
            childView.findViewById<ImageView>(R.id.leadFavoriteImageView)?.setImageResource(R.drawable.ic_merkliste_entfernen)
        } else {
            childView.findViewById<TextView>(R.id.leadFavoriteTextView)?.text = "MERKEN"
            childView.findViewById<ImageView>(R.id.leadFavoriteImageView)?.setImageResource(R.drawable.ic_merkliste_hinzuf)
        }

        // The handler captures this bind's format, so it toggles the format of the teaser bound at
        // that moment.
        childView.findViewById<LinearLayout>(R.id.addToFavoritesContainer)?.setOnClickListener {
            if (AppSession.hasUserToken()) {
                // allow favoring (wishlist)
                val formatTeaser = de.seltato.everest.model.json.Teaser()
                formatTeaser.type = TeaserType.Format
                formatTeaser.format = format
                // A true result sets the same label and icon that the non-favorite state shows
                // above, and false sets the favorite appearance.
                if (UserDataController.toggleFavorite(formatTeaser)) {
                    childView.findViewById<TextView>(R.id.leadFavoriteTextView)?.text = "MERKEN"
                    childView.findViewById<ImageView>(R.id.leadFavoriteImageView)?.setImageResource(R.drawable.ic_merkliste_hinzuf)
                } else {
                    childView.findViewById<TextView>(R.id.leadFavoriteTextView)?.text = "ENTFERNEN"
                    childView.findViewById<ImageView>(R.id.leadFavoriteImageView)?.setImageResource(R.drawable.ic_merkliste_entfernen)
                }
            } else {
                // open login
                val intent = Intent(context, LoginActivity::class.java)
                // Without a user token the favorite is left unchanged and the login screen opens
                // instead.
                context.startActivity(intent)
            }
        }

        val detailLabelImageView: ImageView? = childView.findViewById(R.id.leadLabelImageView)
        val detailLabelGradientImageView: ImageView? = childView.findViewById(R.id.leadLabelGradientImageView)

        // Size type 4 gives the lead label 3/10 of the lead teaser width.
        bindLabel(teaser, detailLabelImageView, detailLabelGradientImageView, 4)
    }

    /**
     * The play icon is shown only for teasers that carry a video.
     */
    private fun setPlayIconVisibility(teaser: Teaser, playImageView: CircleProgressView) {
        if (teaser.video != null) {
            playImageView.visibility = View.VISIBLE
        } else {
            playImageView.visibility = View.GONE
        }
    }

    /**
     * Binds a live TV tile: channel logo, broadcast progress and image, plus focus scaling.
     */
    private fun bindLiveTv(holder: LiveTvViewHolder, position: Int) {
        if( teasers.isEmpty() ) return
        val teaserPosition = position % teasers.size
        val teaser = teasers[teaserPosition]

        // Rounds the fraction to a percentage and caps only exactly 100 at 99, so 0.996 gives 100
        // and is then shown as 99.
        var progress = (teaser.progress * 100).roundToInt()
        if (progress == 100) {
            progress = 99
        }

        val childView = holder.itemView
        childView.findViewById<ImageView>(R.id.teaserChannelLogo)!!.setImageResource(ResourcesUtils.channelLogoResId(teaser.stationId))
        // Animates from the view's current value, unlike the last-seen binder, which resets to 0
        // first.
        holder.itemView.findViewById<LoadingProgressView>(R.id.teaserProgressView)?.animateFromCurrent(progress)

        val imageView = holder.itemView.findViewById<ImageView>(R.id.liveTeaserImageView)
        imageView!!.setImageWithPlaceholder(teaser.imageUrl, 2)
        // when teaser is focused, scale it up
        handleFocus(holder)
    }

    /**
     * Binds a station tile with the station logo and a background darkened from
     * item_station_background, which gives every station the same color.
     */
    private fun bindStation(holder: StationViewHolder, position: Int) {
        if( teasers.isEmpty() ) return
        val teaserPosition = position % teasers.size
        val teaser = teasers[teaserPosition]

        val resId = EverestDataHelper.getStationLogoRes(teaser.stationId)

        val childView = holder.itemView
        childView.findViewById<ImageView>(R.id.homeStationIconImageView)!!.setImageResource(resId)
        // The item background must be a GradientDrawable, because the cast that follows throws for
        // any other drawable.
        val newColor = ColorUtil.darkenColor(R.color.item_station_background, 35, 0.2f)

        (holder.itemView.background as GradientDrawable).setColor(newColor)

        // when teaser is focused, scale it up
        handleFocus(holder)
    }

    private fun onTeaserClick(holder: RecyclerView.ViewHolder) {
        // NO_POSITION means the holder is no longer bound to a position, so a click at that moment
        // is ignored.
        if( teasers.isEmpty() || holder.adapterPosition == RecyclerView.NO_POSITION ) return
        val teaserPosition = holder.adapterPosition % teasers.size
        val teaser = teasers[teaserPosition]

        if (skipPlayingVideo && teaser.id == VideoSession.selectedMovieId) {
            return
        }

        // eCommerce click reporting replaces the teaser and block tracking. Without it,
        // reportByTeaser selects per-teaser tracking or block tracking with the headline.
        if (eCommerceComment.isNotEmpty()) {
            PremiumReportingUtils.reportClick(teaser.eCommerceReporting, eCommerceComment)
        } else {
            if (reportByTeaser) {
                PremiumReportingUtils.trackTeaser(teaser, teaserPosition, teaserSetPosition)
            } else {
                if (!reportByTeaser) {
                    PremiumReportingUtils.trackTeaserBlock(teaser, teaserPosition, teaserSetPosition, reportingHeadline)
                }
            }
        }

        // The listener runs after reporting and receives the teaser resolved by the wrapped
        // position.
        itemClickListener?.onPremiumItemClick(teaser)
    }

    // endregion

    // region view + view holder

    open class CoverFlowViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        /**
         * The whole item is clickable. The listener receives the holder, so the position is read
         * at click time rather than at bind time.
         */
        init {
            itemView.setOnClickListener {
                listener.onRecyclerViewClick(this)
            }
        }
    }

    /**
     * These subclasses add no members. Their class alone tells onBindViewHolder which binder to
     * use.
     */
    class SmallTeaserViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : CoverFlowViewHolder(itemView, listener)
    class LargeTeaserViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : CoverFlowViewHolder(itemView, listener)
    class LeadTeaserViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : CoverFlowViewHolder(itemView, listener)
    class LiveTvViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : CoverFlowViewHolder(itemView, listener)
    class StationViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : CoverFlowViewHolder(itemView, listener)
    class LastSeenViewHolder(itemView: View, listener: OnRecyclerViewClickListener) : CoverFlowViewHolder(itemView, listener)

    // endregion

}
