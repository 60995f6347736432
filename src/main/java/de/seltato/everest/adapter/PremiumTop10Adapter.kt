/*
 * Shows a looping top-10 list. getItemCount is Int.MAX_VALUE and each position maps to a teaser
 * modulo the list size, so the entries repeat while scrolling. It also reports impressions for
 * each teaser. A visible cell at 50 percent or more is scheduled, checked again after a 1000
 * delay, and reported at most once per "setIndex_itemIndex" key. pendingReports and reportedKeys
 * hold that state, and both are cleared on detach or by clearReports. Call setTeaserSet and
 * setTeasers before scrolling, because the keys and dimension18 are built from teaserSetIndex and
 * the current teasers.
 */
package de.seltato.everest.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.util.PremiumReportingUtils
import de.seltato.everest.util.ViewUtils
import de.seltato.tvnow.R

class PremiumTop10Adapter(private val context: Context, val eCommerceComment: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Prefixes every report key and is sent as dimension18 plus one. For example, set index 2 and
     * item 4 give key "2_4" and dimension18 "3".
     */
    private var teaserSetIndex = 0
    private var recyclerView: RecyclerView? = null

    private val teasers = ArrayList<Teaser>()
    private var reportingHeadline = ""
    private var reportingTeaserSetType = ""
    private var teaserSetId = ""
    /** Full "setIndex_itemIndex" keys with a pending scheduled report. */
    private val pendingReports = ArrayList<String>()
    /** Full "setIndex_itemIndex" keys that have already been reported. */
    var reportedKeys = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Top10ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_top10_single_entry, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Example: with 10 teasers, position 23 gives itemPos 3, so the cell shows teaser 3 with
        // the number "4".
        val itemPos = pos % teasers.size
        val item = teasers[itemPos]
        (holder as Top10ItemViewHolder).let {
            it.textView!!.text = item.headline
            it.numberView!!.text = (itemPos + 1).toString()
        }
    }

    /**
     * Keeps the RecyclerView so that reporting can look up the layout manager and views, and
     * registers the scroll-driven reporting.
     */
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        this.recyclerView = rv
        addScrollListener()
    }

    override fun onDetachedFromRecyclerView(recycler: RecyclerView) {
        super.onDetachedFromRecyclerView(recycler)
        // clearOnScrollListeners removes every scroll listener on that view, not only the one
        // added here. The keys are reset so that a reattach reports again.
        this.recyclerView?.clearOnScrollListeners()
        this.pendingReports.clear()
        this.reportedKeys.clear()
        this.recyclerView = null
    }

    /** Resets all reporting state. */
    fun clearReports() {
        reportedKeys.clear()
        pendingReports.clear()
    }

    /** Scroll handler that reports the visible teasers when an e-commerce comment is set. */
    fun createScrollAction(): () -> Unit {
        // Returns a closure for callers to run, for example on scroll. With an empty
        // eCommerceComment it does nothing.
        return {
            if (eCommerceComment.isNotEmpty()) {
                reportVisibleTeasers()
            }
        }
    }

    fun reportVisibleTeasers() {
        // Stops if the adapter is detached or the layout manager is not a LinearLayoutManager.
        val lm = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        loop@ for (i in first..last) {
            val checkPos = i % teasers.size
            // Stops at the first visible position that has no laid-out view.
            val view = recyclerView?.layoutManager?.findViewByPosition(i) ?: break@loop

            val checkPercent = ViewUtils.visibilityPercent(view)
            // The key uses the wrapped item index, so repeats share a key. With 10 teasers,
            // positions 3 and 13 both give "0_3" and are reported only once.
            val reportKey = "${teaserSetIndex}_${checkPos}"

            // The pending check stops a second schedule for the same key while one is still
            // waiting for its delay.
            if (reportKey !in pendingReports && reportKey !in reportedKeys && checkPercent >= 50) {
                pendingReports.add(reportKey)
                Handler().postDelayed({
                    val bindPos = checkPos
                    // Rechecks the adapter position i after the delay, since the cell may have
                    // scrolled away or been recycled.
                    val bindedView = recyclerView?.layoutManager?.findViewByPosition(i)
                    if (bindedView == null) {
                        // Clears the pending mark so a later scroll can schedule this key again.
                        pendingReports.remove(reportKey)
                        return@postDelayed
                    }
                    val bindPercent = ViewUtils.visibilityPercent(bindedView)

                    if (reportKey !in reportedKeys && bindPercent >= 50) {
                        // Guards against setTeasers having shrunk the list during the delay.
                        if (bindPos >= teasers.size) {
                            return@postDelayed
                        }
                        reportedKeys.add(reportKey)
                        // Writes the set's one-based index into the teaser's reporting data just
                        // before it is sent.
                        teasers[bindPos].eCommerceReporting.dimension18 = (teaserSetIndex + 1).toString()
                        PremiumReportingUtils.reportImpression(teasers[bindPos].eCommerceReporting, eCommerceComment)
                    }
                    pendingReports.remove(reportKey)
                }, 1000)
            }
        }
    }

    /**
     * Of these values, teaserSetIndex is the one that drives the report keys and dimension18.
     */
    fun setTeaserSet(teaserSetId: String, reportingTeaserSetType: String, reportingHeadline: String, teaserSetIndex: Int) {
        this.teaserSetId = teaserSetId
        this.reportingTeaserSetType = reportingTeaserSetType
        this.reportingHeadline = reportingHeadline
        this.teaserSetIndex = teaserSetIndex
    }

    private fun addScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                reportVisibleTeasers()
            }
        })
    }

    /**
     * Copies the items into the adapter's own list. A null argument leaves the list empty.
     */
    fun setTeasers(teasers: List<Teaser>?) {
        this.teasers.clear()
        if (teasers == null) return
        teasers.forEach {
            this.teasers.add(it)
        }
    }

    /**
     * Effectively endless, which together with the modulo in onBindViewHolder makes the list wrap
     * around.
     */
    override fun getItemCount(): Int =
        Int.MAX_VALUE

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * The lookups are not null-checked here. onBindViewHolder dereferences both views with !!.
     */
    class Top10ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberView = itemView.findViewById<TextView>(de.seltato.everest.R.id.numberTextView)
        val textView = itemView.findViewById<TextView>(de.seltato.everest.R.id.textTextView)
    }
}
