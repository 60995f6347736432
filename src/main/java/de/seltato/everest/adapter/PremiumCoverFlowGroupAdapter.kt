/*
 * Feeds an outer list in which each row is one TeaserSet. The row kind comes from the set's
 * moduleLayout, and the row is filled with a nested horizontal RecyclerView, a banner image or a
 * lead carousel. Each nested list gets its own child adapter, stored in adapterInfos under the
 * outer position together with a list of reported keys that later binds of that position hand to
 * their new adapters. Two RxJava interval timers auto-scroll the lead carousel and the top10
 * strip; they share the autoScrollStopped flag and are cancelled when their row leaves the window
 * or the adapter is detached. Nested scroll positions are saved into the recyclerViewStates bundle
 * whenever a list comes to rest and are reapplied on bind, and the host can move that bundle in
 * and out of its own saved instance state.
 */
package de.seltato.everest.adapter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.seltato.everest.EverestApp
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.extension.setImage
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.interfaces.PremiumOnItemClickListener
import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.model_premium.TeaserSet
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.util.PremiumReportingUtils
import de.seltato.everest.view.teaserset.IndicatorDecoration
import de.seltato.everest.view.teaserset.PagingRecyclerView
import de.seltato.tvnow.R
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.Subscriptions
import timber.log.Timber

/**
 * The context is used to inflate rows, build child adapters and layout managers, and create the
 * tap gesture detector.
 */
class PremiumCoverFlowGroupAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var teaserClickListener: PremiumOnItemClickListener? = null
    /**
     * Set in onAttachedToRecyclerView; resetEdgeAdapter casts its layout manager to
     * LinearLayoutManager, so the outer list must use one.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Runs on every outer scroll. A zero or downward dy picks the last visible row and an upward
     * dy picks the first, which is the row entering at the moving edge. Example: with rows 3 to 5
     * visible, dy = 12 picks row 5 and dy = -12 picks row 3.
     */
    private fun resetEdgeAdapter(dy: Int) {
        val pos = if (dy >= 0) {
            (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        } else {
            (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        // -1 is returned when no row is visible, for example on an empty list; indexing teaserSets
        // with it would throw.
        if (pos == -1) return
        val moduleLayout = teaserSets[pos].moduleLayout


        // A position that was never bound has no adapterInfos entry, so both branches do nothing
        // for it.
        when (moduleLayout) {
            "top10" -> {

                // For top10 the row's adapter is only asked for createScrollAction; the method
                // ends here whichever way that check goes.
                val adapterInfo: AdapterInfo? = adapterInfos[pos]
                val t10approchAdapter: PremiumTop10Adapter? = adapterInfo?.adapter as? PremiumTop10Adapter
                if (t10approchAdapter == null || t10approchAdapter.createScrollAction() == null) {
                    return
                }
            }

            else -> {
                // Every other layout, including highlight, is treated as a cover flow. A
                // PremiumTop10Adapter or a missing entry makes the as? cast yield null, and the
                // refresh is then skipped.
                val coverFlowAdapterInfo: AdapterInfo? = adapterInfos[pos]
                val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = coverFlowAdapterInfo?.adapter
                val cfAdapter: PremiumCoverFlowAdapter? = adapter as? PremiumCoverFlowAdapter
                cfAdapter?.refreshVisibleTeasers()
            }
        }
    }

    /**
     * Holds the saved states of the nested LayoutManagers. The lead carousel is stored under
     * "lead_teaser_position" and every other teaser set under its outer position as a string. The
     * field can become null after restoreRecyclerViewStates, so every use checks for that.
     */
    private var recyclerViewStates: Bundle? = Bundle()

    /**
     * Only one instance is kept at a time; each top10 bind removes the previous one from the
     * holder's list before creating a new one.
     */
    private var itemClickListener: RecyclerItemClickListener? = null
    /**
     * Only one top10 timer runs at a time; binding another top10 row cancels the one already
     * running.
     */
    private var top10Subscription: Subscription = Subscriptions.empty()
    private val reportedTeaserIds = ArrayList<String>()
    /**
     * Only one lead carousel timer runs at a time; starting a new one cancels the previous
     * subscription.
     */
    private var leadTeaserSubscription: Subscription = Subscriptions.empty()

    /**
     * Keyed by outer adapter position, not by teaser set id, so entries stay tied to their
     * positions until resetAdapters clears the map.
     */
    private val adapterInfos: HashMap<Int,AdapterInfo> = HashMap()

    /**
     * Once enableFullRefresh sets this, addTeaserSet redraws the whole list instead of announcing
     * a single insertion.
     */
    private var fullRefreshEnabled = false
    private val teaserSets: ArrayList<TeaserSet> = ArrayList()
    /**
     * Passed to every child adapter and click report. A non-empty value at attach time is what
     * installs the edge refresh scroll listener.
     */
    private var reportingComment: String = ""

    /**
     * Both auto-scrolls check this on every tick, so stopping takes effect at once without
     * cancelling the subscriptions.
     */
    private var autoScrollStopped = false

    /**
     * Remembers the scroll listener added to each teaser-set holder so that a rebind can remove
     * it. Without this, the old listener would keep saving state under the position it captured
     * earlier.
     */
    private val teaserSetScrollListeners: HashMap<TeaserSetViewHolder, RecyclerView.OnScrollListener> = HashMap()

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // An unknown view type falls through to a plain teaser set row. Inflating with
        // attachToRoot false leaves adding the view to the RecyclerView.
        when (viewType) {
            TYPE_LEAD_TEASERSET -> {
                viewHolder = LeadTeaserViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_lead_teaser_set, parent, false
                    )
                )
            }

            TYPE_BANNER_TEASERSET -> {
                viewHolder = BannerViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_banner, parent, false
                    )
                )
            }
            TYPE_TOP10_TEASERSET -> {
                viewHolder = Top10ViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_top10, parent, false
                    )
                )
            }
            else -> run {
                viewHolder = TeaserSetViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_teaser_set, parent, false
                    )
                )
            }
        }
        return viewHolder
    }

    /**
     * Leaving the window cancels the timer of a lead or top10 row; a new timer is started only by
     * the next bind of such a row.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LeadTeaserViewHolder) {
            leadTeaserSubscription.unsubscribe()
        } else if (holder is Top10ViewHolder) {
            top10Subscription.unsubscribe()
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every layout not mapped to lead, banner or top10 arrives here as a TeaserSetViewHolder.
        when (holder) {
            is LeadTeaserViewHolder -> {
                bindLeadTeaserViewHolder(holder, position)
            }
            is TeaserSetViewHolder -> {

                bindTeaserSetViewHolder(holder, position)
            }
            is Top10ViewHolder -> {


                bindTop10ViewHolder(holder, position)
            }
            is BannerViewHolder -> {
                bindBannerViewHolder(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return teaserSets.size
    }

    /**
     * The edge listener is added only if setReportingComment was called with a non-empty comment
     * before this point; setting a comment later does not add it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        if (reportingComment.isNotEmpty()) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    resetEdgeAdapter(dy)
                }
            })
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clearOnScrollListeners drops every scroll listener on the outer list, not only the one
        // added in onAttachedToRecyclerView.
        recyclerView.clearOnScrollListeners()
        unsubscribeTeaserTimers()
    }

    /**
     * Example: moduleLayout "top10" gives TYPE_TOP10_TEASERSET (7), and any unmapped layout gives
     * TYPE_TEASERSET.
     */
    override fun getItemViewType(pos: Int): Int {
        return when (teaserSets[pos].moduleLayout) {
            "highlight" -> TYPE_LEAD_TEASERSET
            "banner" -> TYPE_BANNER_TEASERSET
            "top10" -> TYPE_TOP10_TEASERSET
            else -> TYPE_TEASERSET
        }
    }

    fun setTeaserClickListener(teaserClickListener: PremiumOnItemClickListener?) {
        this.teaserClickListener = teaserClickListener
    }

    /**
     * Does nothing when no listener is set; both cover flow binders route their child adapter
     * clicks through here.
     */
    fun dispatchTeaserClick(teaser: Teaser) {
        if (teaserClickListener != null) {
            teaserClickListener!!.onPremiumItemClick(teaser)
        }
    }

    /**
     * The isUnsubscribed guards make repeated calls, or calls after rows were detached, do no
     * further work.
     */
    fun unsubscribeTeaserTimers() {
        if (!leadTeaserSubscription.isUnsubscribed) {
            leadTeaserSubscription.unsubscribe()
        }
        if (!top10Subscription.isUnsubscribed) {
            top10Subscription.unsubscribe()
        }
    }

    /**
     * Pairs the child adapter first created for a position with the list of reported keys that
     * every later child adapter of that position receives as reportedKeys.
     */
    private inner class AdapterInfo(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        ecommerceReportedList: ArrayList<String>
    ) {
        val ecommerceReportedList: ArrayList<String>
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

        init {
            this.adapter = adapter
            this.ecommerceReportedList = ecommerceReportedList
        }
    }

    /**
     * Example: with two sets already held, the new set lands at index 2 and notifyItemInserted(2)
     * is sent; with full refresh on, the whole list is redrawn instead.
     */
    fun addTeaserSet(newItem: TeaserSet) {
        teaserSets.add(newItem)
        if (fullRefreshEnabled) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(teaserSets.size - 1)
        }
    }

    /**
     * Only the rows are dropped; adapterInfos and saved scroll states remain until resetAdapters
     * or clearRecyclerViewStates is called.
     */
    fun clearTeaserSets() {
        teaserSets.clear()
        notifyDataSetChanged()
    }

    /**
     * Stores the current bundle under a fixed key; if restore had set the field to null, null is
     * written.
     */
    fun saveRecyclerViewStates(outState: Bundle) {
        outState.putBundle(
            "teaserset_recyclerview_states",
            recyclerViewStates
        )
    }

    /**
     * Replaces the current bundle. A saved state without that key yields null, which turns off
     * saving and restoring of nested positions until another restore supplies a bundle.
     */
    fun restoreRecyclerViewStates(savedInstanceState: Bundle) {
        recyclerViewStates =
            savedInstanceState.getBundle("teaserset_recyclerview_states")
    }

    fun clearRecyclerViewStates() {
        recyclerViewStates?.clear()
    }

    fun setReportingComment(comment: String) {
        this.reportingComment = comment
    }

    /**
     * Reports taps on children of a nested list by adapter position without consuming any touches.
     */
    inner class RecyclerItemClickListener(
        context: Context,
        private val listener: OnItemClickWithPositionListener?
    ) : RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector

        override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
            val childView = view.findChildViewUnder(motionEvent.x, motionEvent.y)
            // The detector returns true only from onSingleTapUp, so drags and flings never fire
            // the listener.
            if (childView != null && gestureDetector.onTouchEvent(motionEvent)) {
                listener?.onItemClickWithPosition(view.getChildAdapterPosition(childView))
            }
            // Returning false leaves the touch stream to the RecyclerView, so scrolling keeps
            // working.
            return false
        }

        override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        init {
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * Each bind builds a new PremiumTop10Adapter, a horizontal layout manager, a click listener
     * and a new timer. The holder is made non-recyclable so this state stays with one row.
     */
    private fun bindTop10ViewHolder(holder: Top10ViewHolder, position: Int) {
        val teaserSet = teaserSets[position]
        val teasers = teaserSet.items


        val premiumT10ApproachAdapter = PremiumTop10Adapter(context, reportingComment)
        // Only the first adapter for a position is stored; later binds take its reported list, so
        // keys already reported for this row are kept.
        if (!adapterInfos.containsKey(position)) {
            adapterInfos[position] =  AdapterInfo(
                premiumT10ApproachAdapter,
                ArrayList()
            )
        }
        val adapterInfo: AdapterInfo? = adapterInfos[position]
        if (adapterInfo != null) {
            val ecommerceReportedList: ArrayList<String>? = adapterInfo.ecommerceReportedList
            if (ecommerceReportedList != null) {
                premiumT10ApproachAdapter.reportedKeys = ecommerceReportedList
            }
        }

        // The !! throws if the inflated top10 layout has no view with this id.
        val teaserSetMagazineTop10Text: TextView =
            holder.itemView.findViewById(de.seltato.everest.R.id.itemTop10Text)!!
        teaserSetMagazineTop10Text.text = teaserSet.label


        premiumT10ApproachAdapter.setTeasers(teasers)
        premiumT10ApproachAdapter.setTeaserSet(
            teaserSet.id,
            teaserSet.moduleLayout,
            teaserSet.label,
            position
        )

        val magazineAdManager = LinearLayoutManager(context)
        magazineAdManager.orientation = LinearLayoutManager.HORIZONTAL

        // Removal only touches this holder's nested list, even if the previous listener was added
        // to another row.
        if (itemClickListener != null) {
            holder.getRecyclerView()?.removeOnItemTouchListener(itemClickListener!!)
        }
        itemClickListener = RecyclerItemClickListener(
            context,
            object : OnItemClickWithPositionListener {
                override fun onItemClickWithPosition(pos: Int) {
                    Timber.d("onItemClick: $pos")
                    // The modulo maps a nested position back onto the teaser list, which matters
                    // when the top10 adapter shows more entries than there are teasers. Example:
                    // with 10 teasers, a tap at position 23 opens teaser 3.
                    val realPos = pos % teasers.size
                    val item: Teaser = teasers[realPos]
                    if (getTeaserClickListener() != null) {
                        getTeaserClickListener()!!.onPremiumItemClick(item)
                    }
                    // The click is reported even when no teaser click listener is set.
                    PremiumReportingUtils.reportClick(
                        item.eCommerceReporting,
                        reportingComment
                    )
                }
            }
        )
        holder.getRecyclerView()?.layoutManager = magazineAdManager
        holder.getRecyclerView()?.setHasFixedSize(true)
        holder.getRecyclerView()?.adapter = premiumT10ApproachAdapter
        holder.getRecyclerView()?.setIsPaging(false)
        if (itemClickListener != null) {
            holder.getRecyclerView()?.addOnItemTouchListener(itemClickListener!!)
        }
        val interpolator: LinearInterpolator = LinearInterpolator()

        // Keeps this holder, with its adapter, listeners and timer, from being reused for another
        // position.
        holder.setIsRecyclable(false)
        // Re-enables auto-scrolling that resetAdapters may have stopped.
        setAutoScrollStopped(false)
        top10Subscription.unsubscribe()
        // Ticks every 20 ms on a background scheduler; observeOn moves each tick to the main
        // thread because it scrolls a view.
        top10Subscription =
            Observable.interval(20, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                object : Observer<Long> {
                    override fun onCompleted() {
                        Timber.d("top10Subscription: onCompleted: ")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("top10Subscription: onError: $e")
                    }

                    override fun onNext(count: Long) {
                        autoScroll(count)
                    }

                    private fun autoScroll(count: Long) {
                        if (isAutoScrollStopped()) {
                            return
                        }
                        // Only an idle list is pushed, so ticks are skipped during a user drag and
                        // while a previous smooth scroll is still settling.
                        if (holder.getRecyclerView()?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The step is the list's scrollX plus KEEP_SCROLL_PIXEL_STEP converted
                            // from dp by ScreenUtils.dpToPx. The LinearInterpolator keeps the
                            // speed even within each step, so repeated ticks give a steady crawl.
                            val x = holder.getRecyclerView()?.scrollX?.plus(
                                ScreenUtils.dpToPx(
                                    KEEP_SCROLL_PIXEL_STEP
                                )
                            )
                            holder.getRecyclerView()?.smoothScrollBy(
                                x!!,
                                0,
                                interpolator
                            )
                        }


                    }
                })
    }

    /**
     * Lead rows get a new PremiumCoverFlowAdapter on every bind, filled only with teasers whose
     * type passes isValidCompactType.
     */
    private fun bindLeadTeaserViewHolder(holder: LeadTeaserViewHolder, position: Int) {

        val teaserSet = teaserSets[position]

        val teasers = teaserSet.items

        // The indicator is added only when the list has no decoration yet, so rebinding does not
        // stack indicators.
        holder.getTeaserRecyclerView()?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(IndicatorDecoration())

        val adapter = PremiumCoverFlowAdapter(
            context,
            teaserSet.moduleLayout, reportingComment
        )
        adapter.setTeaserSetInfo(
            teaserSet.id,
            teaserSet.moduleLayout,
            teaserSet.label,
            position
        )

        // The first adapter stored for this position keeps its entry; this new adapter only takes
        // over that entry's reported list.
        if (!adapterInfos.containsKey(position)) {
            adapterInfos[position] = AdapterInfo(adapter, ArrayList())
        }
        val adapterInfo: AdapterInfo? = adapterInfos[position]
        if (adapterInfo != null) {
            val ecommerceReportedList: ArrayList<String>? = adapterInfo.ecommerceReportedList
            if (ecommerceReportedList != null) {
                adapter.reportedKeys = ecommerceReportedList
            }
        }

        adapter.setItemClickListener(object : PremiumOnItemClickListener {
            override fun onPremiumItemClick(teaser: Teaser) {
                dispatchTeaserClick(teaser)
            }
        })

        addPrimaryTeasers(teasers, adapter)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        holder.getTeaserRecyclerView()?.layoutManager = layoutManager
        holder.getTeaserRecyclerView()?.setHasFixedSize(true)
        holder.getTeaserRecyclerView()?.adapter = adapter
        // Non-recyclable, so the carousel's adapter and timer are never moved to another position.
        holder.setIsRecyclable(false)

        setAutoScrollStopped(false)
        startLeadTeaserAutoScroll(layoutManager, holder)

        // Whenever the carousel comes to rest, its layout manager state is saved under one fixed
        // key, so all lead rows share a single saved slot.
        holder.getTeaserRecyclerView()
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (holder.getTeaserRecyclerView() != null) {
                            if (recyclerViewStates != null) {
                                val recyclerState: Parcelable? = layoutManager.onSaveInstanceState()
                                recyclerViewStates?.putParcelable(
                                    "lead_teaser_position",
                                    recyclerState
                                )
                            }
                        }
                    }
                }
            })

        // The restore runs after the adapter is set, so the layout manager applies the saved
        // position on its next layout.
        if (recyclerViewStates != null) {
            val state: Parcelable? =
                recyclerViewStates?.getParcelable("lead_teaser_position")
            if (state != null) {
                layoutManager.onRestoreInstanceState(state)
            }
        }
    }

    /**
     * Starts a timer only while EverestApp.isFeatureEnabled() returns false; otherwise nothing is
     * started and any running lead timer is left as it is.
     */
    private fun startLeadTeaserAutoScroll(
        layoutManager: LinearLayoutManager,
        holder: LeadTeaserViewHolder
    ) {
        if (!EverestApp.isFeatureEnabled()) {
            leadTeaserSubscription.unsubscribe()
            // Every 5 seconds the carousel is moved one item past its first visible item. Example:
            // first visible 2 gives a smooth scroll to 3; an empty list reports -1 and scrolls to
            // 0.
            leadTeaserSubscription = Observable.interval(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onCompleted() {
                        Timber.d("leadTeaserSubscription: onCompleted: ")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("leadTeaserSubscription: onError: $e")
                    }

                    override fun onNext(count: Long) {
                        autoScroll(count)
                    }

                    private fun autoScroll(count: Long) {
                        if (isAutoScrollStopped()) {
                            return
                        }
                        val currentPosition = layoutManager.findFirstVisibleItemPosition()
                        Timber.d("leadTeaser onNext: $currentPosition")
                        holder.getTeaserRecyclerView()
                            ?.smoothScrollToPosition(currentPosition + 1)
                    }
                })
        }
    }

    /**
     * onBindViewHolder guarantees the cast. The final false passed below is the hasMoreListActive
     * flag.
     */
    private fun bindTeaserSetViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val teaserSetHolder: TeaserSetViewHolder = holder as TeaserSetViewHolder
        val teaserSet: TeaserSet = teaserSets[position]
        val teaserSetTitle: String? = teaserSet.label

        val teasers: List<Teaser>? = teaserSet.items

        bindTeaserSetItems(
            teaserSetHolder,
            teaserSet.moduleLayout,
            teasers,
            position,
            teaserSetTitle,
            false
        )
    }

    /**
     * Only the first teaser's image is shown; an empty items list makes items[0] throw.
     */
    private fun bindBannerViewHolder(holder: BannerViewHolder, position: Int) {
        val teaserSet: TeaserSet = teaserSets[position]
        val teaser = teaserSet.items[0]
        (holder.getImageView() as ImageView).setImage(teaser.imageUrl, 4)

    }

    /**
     * Looks up the carousel once when the holder is created; the reference is null if the layout
     * lacks the id.
     */
    class LeadTeaserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val teaserRecyclerView: PagingRecyclerView? = itemView.findViewById(
            de.seltato.everest.R.id.home_item_teaser_lead_recyclerview
        )

        fun getTeaserRecyclerView(): PagingRecyclerView? {
            return teaserRecyclerView
        }

    }

    /**
     * Caches the banner image view, which is null if the layout lacks the id.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView? = itemView.findViewById(
            de.seltato.everest.R.id.itemBannerImageView
        )

        fun getImageView(): ImageView? {
            return imageView
        }

    }

    /**
     * Caches the nested list and title view; either is null if the inflated layout lacks it.
     */
    class TeaserSetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView: RecyclerView? =
            itemView.findViewById(de.seltato.everest.R.id.item_teaser_set_recyclerview)
        private val titleView: TextView? =
            itemView.findViewById(de.seltato.everest.R.id.item_teaser_set_title)

        fun getRecyclerView(): RecyclerView? {
            return recyclerView
        }

        fun getTitleView(): TextView? {
            return titleView
        }

    }

    /**
     * Caches the top10 strip, which is null if the layout lacks the id.
     */
    class Top10ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView: PagingRecyclerView? =
            itemView.findViewById(de.seltato.everest.R.id.item_top_10_recyclerview)


        fun getRecyclerView(): PagingRecyclerView? {
            return recyclerView
        }

    }

    /**
     * A holder that already carries a PremiumCoverFlowAdapter is refilled in place, while a new
     * holder gets a new adapter, divider and layout manager. A null or empty teaser list hides the
     * nested list instead.
     */
    private fun bindTeaserSetItems(
        holder: TeaserSetViewHolder,
        layoutType: String,
        teasers: List<Teaser>?,
        position: Int,
        title: String?,
        hasMoreListActive: Boolean
    ) {
        val teaserSet: TeaserSet = teaserSets[position]
        val moduleLayout = teaserSet.moduleLayout
        if (teasers != null && teasers.isNotEmpty()) {
            holder.getRecyclerView()?.visibility = View.VISIBLE
            // For a holder that was never filled, the as? cast yields null, which selects the
            // creation branch.
            val adapter = holder.getRecyclerView()?.adapter as? PremiumCoverFlowAdapter

            // Only the creation branch uses this; the reuse branch keeps the holder's existing
            // layout manager.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            if (adapter != null) {
                if (!adapterInfos.containsKey(position)) {
                    adapterInfos[position] = AdapterInfo(adapter, ArrayList())
                }

                val adapterInfo: AdapterInfo? = adapterInfos[position]
                if (adapterInfo != null) {
                    val ecommerceReportedList: ArrayList<String>? = adapterInfo.ecommerceReportedList
                    if (ecommerceReportedList != null) {
                        adapter.reportedKeys = ecommerceReportedList
                    }
                }
                adapter.layout = teaserSet.moduleLayout
                // Clearing before refilling keeps teasers of the previously bound position out of
                // a reused row.
                adapter.clearTeasers()
                addSecondaryTeasers(teasers, adapter)
                adapter.setActive(hasMoreListActive)
                adapter.notifyDataSetChanged()

                holder.getTitleView()?.text = title
                val layoutManager1: LinearLayoutManager =
                    holder.getRecyclerView()?.layoutManager as LinearLayoutManager
                // The reused list starts at its beginning; any saved state for this position is
                // applied afterwards by the posted restore below.
                layoutManager1.scrollToPosition(0)
                adapter.setTeaserSetInfo(
                    teaserSet.id,
                    moduleLayout,
                    teaserSet.label,
                    position
                )
            } else {
                val premiumCoverFlowAdapter = PremiumCoverFlowAdapter(
                    context,
                    layoutType, reportingComment
                )

                if (!adapterInfos.containsKey(position)) {
                    adapterInfos[position] = AdapterInfo(premiumCoverFlowAdapter, ArrayList())
                }

                val adapterInfo: AdapterInfo? = adapterInfos[position]
                if (adapterInfo != null) {
                    val ecommerceReportedList: ArrayList<String>? = adapterInfo.ecommerceReportedList
                    if (ecommerceReportedList != null) {
                        premiumCoverFlowAdapter.reportedKeys = ecommerceReportedList
                    }
                }

                premiumCoverFlowAdapter.setItemClickListener(object : PremiumOnItemClickListener {
                    override fun onPremiumItemClick(teaser: Teaser) {
                        dispatchTeaserClick(teaser)
                    }
                })


                addSecondaryTeasers(teasers, premiumCoverFlowAdapter)

                holder.getTitleView()?.text = title

                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                premiumCoverFlowAdapter.layout = teaserSet.moduleLayout
                premiumCoverFlowAdapter.setTeaserSetInfo(
                    teaserSet.id,
                    moduleLayout,
                    teaserSet.label,
                    position
                )

                // The divider is added only when the adapter is created, so later binds of the
                // same holder do not add more spacers.
                val dividerItemDecoration =
                    DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
                val horizontalDivider = AppCompatResources
                    .getDrawable(context, R.drawable.spacer)
                if (horizontalDivider != null) {
                    dividerItemDecoration.setDrawable(horizontalDivider)
                }
                holder.getRecyclerView()?.addItemDecoration(dividerItemDecoration)
                holder.getRecyclerView()?.layoutManager = layoutManager
                holder.getRecyclerView()?.setHasFixedSize(true)

                holder.getRecyclerView()?.adapter = premiumCoverFlowAdapter
            }
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val recyclerViewState: Parcelable? =
                            holder.getRecyclerView()?.layoutManager?.onSaveInstanceState()
                        recyclerViewStates?.putParcelable(
                            position.toString(),
                            recyclerViewState
                        )
                    }
                }
            }
            // Replacing the old listener keeps one listener per holder, and that listener writes
            // under the holder's current position.
            teaserSetScrollListeners.remove(holder)?.let { holder.getRecyclerView()?.removeOnScrollListener(it) }
            teaserSetScrollListeners[holder] = scrollListener
            holder.getRecyclerView()?.addOnScrollListener(scrollListener)

            if (recyclerViewStates != null) {
                val state: Parcelable? = recyclerViewStates?.getParcelable(position.toString())
                if (state != null) {
                    // Posted to the current thread's looper so the restore runs after this bind,
                    // after the scrollToPosition(0) of the reuse branch.
                    Handler().post(object : Runnable {
                        override fun run() {
                            holder.getRecyclerView()?.layoutManager?.onRestoreInstanceState(state)
                        }
                    })
                }
            }

        } else {
            holder.getRecyclerView()?.visibility = View.GONE
        }
    }

    /**
     * Keeps the teasers whose type passes isValidCompactType, in order; the adapter must be
     * non-null whenever any teaser passes.
     */
    private fun addPrimaryTeasers(
        teasers: List<Teaser>,
        adapter: PremiumCoverFlowAdapter?
    ) {
        val size = teasers.size
        for (idx in 0 until size) {
            val teaser: Teaser = teasers[idx]
            if (EverestDataHelper.isValidCompactType(teaser.type)) {
                adapter!!.teasers.add(teaser)
            }
        }
    }

    /**
     * Keeps the teasers whose type passes isValidType, in order, for regular sets; the adapter
     * must be non-null whenever any teaser passes.
     */
    private fun addSecondaryTeasers(
        teasers: List<Teaser>,
        adapter: PremiumCoverFlowAdapter?
    ) {
        val size = teasers.size
        for (idx in 0 until size) {
            val teaser: Teaser = teasers[idx]
            if (EverestDataHelper.isValidType(teaser.type)) {
                adapter!!.teasers.add(teaser)
            }
        }
    }


    /**
     * Clears the reported keys of every child adapter and forgets all position entries. Both
     * auto-scrolls stay stopped until the next lead or top10 bind.
     */
    fun resetAdapters() {
        for (info: AdapterInfo in adapterInfos.values) {
            if (info.adapter is PremiumCoverFlowAdapter) {
                (info.adapter as PremiumCoverFlowAdapter).clearReportedKeys()
            } else if (info.adapter is PremiumTop10Adapter) {
                (info.adapter as PremiumTop10Adapter).clearReports()
            }
        }
        reportedTeaserIds.clear()
        adapterInfos.clear()
        setAutoScrollStopped(true)
    }

    fun enableFullRefresh() {
        fullRefreshEnabled = true
    }

    fun setAutoScrollStopped(autoScrollStopped: Boolean) {
        this.autoScrollStopped = autoScrollStopped
    }

    fun getTeaserClickListener(): PremiumOnItemClickListener? {
        return teaserClickListener
    }

    fun isAutoScrollStopped(): Boolean {
        return autoScrollStopped
    }


    /**
     * The view type values only need to be distinct. KEEP_SCROLL_PIXEL_STEP is in dp and sets the
     * size of each top10 auto-scroll step.
     */
    companion object {
        private const val KEEP_SCROLL_PIXEL_STEP = 5
        private const val TYPE_TEASERSET = 1
        private const val TYPE_LEAD_TEASERSET = 0
        private const val TYPE_BANNER_TEASERSET = 2
        private const val TYPE_TOP10_TEASERSET = 7

    }

}
