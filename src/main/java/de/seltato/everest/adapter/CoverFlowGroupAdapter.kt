/*
 * Shows a vertical list of teaser-set rows, each of which holds a horizontal RecyclerView driven
 * by a CoverFlowAdapter. Rows are appended with addItem and dropped with clearItems, and
 * onBindViewHolder binds a row before adjusting its top margin. Binding either reuses the nested
 * CoverFlowAdapter already on the row or builds and configures a new one, fills it with valid
 * teasers, then restores any scroll state stored under the row's position. Clicks on nested
 * teasers come back through dispatchTeaserClick to the listener set here.
 */
package de.seltato.everest.adapter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.seltato.tvnow.R
import de.seltato.everest.EverestApp
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.interfaces.OnItemClickListener
import de.seltato.everest.model.TeaserSetType
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetItem
import de.seltato.everest.util.ScreenUtils

class CoverFlowGroupAdapter (private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var itemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    private val cache = HashMap<Int, Any?>()
    private val items = ArrayList<TeaserSetItem>()
    private var scrollPosition = 0
    /**
     * A single decoration instance is shared by every row, so each bind removes it before adding
     * it again to keep a row from drawing the spacer twice.
     */
    private val divider: DividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
    /**
     * Added to a 13dp gap to form the first row's margin when neither the limit layout nor the
     * action bar offset applies.
     */
    private var topOffset = 0
    private val teaserSpacing: Int = EverestApp.getAppContext().resources.getDimension(de.seltato.tvnow.R.dimen.teaser_item_to_item_spacing).toInt()
    private var compactMode = false
    private var actionBarHeight = EverestApp.getAppContext().resources.getDimension(de.seltato.tvnow.R.dimen.action_bar_height).toInt()
    /**
     * Starts as border padding plus action bar height. applyTopMargin overwrites it whenever the
     * list is non-empty, so it holds the last computed value between binds.
     */
    private var topMargin: Int = EverestApp.getAppContext().resources.getDimension(R.dimen.fragment_border_padding).toInt() + actionBarHeight
        /**
         * Selects the action bar height as the first row's margin, and is passed to new nested
         * adapters as their animation flag.
         */
        private var useActionBarOffset = false
    private var recyclerView: RecyclerView? = null

    /**
     * Read only when a row gets a new nested adapter, so changing it does not affect rows that
     * already have one.
     */
    private var expanded: Boolean = false
    fun setExpanded(newState: Boolean) {
        expanded = newState
    }

    /**
     * Read during binding through keys that are row positions as strings, for example "3" for the
     * fourth row.
     */
    private var savedState: Bundle? = Bundle()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removes every scroll listener on that RecyclerView, not only the ones this adapter
        // added.
        recyclerView.clearOnScrollListeners()
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses type 1, so onCreateViewHolder reaches its exception branch only if it is
        // called with some other type.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        return when (viewType) {
            1 -> { // Teaserset
                itemView = LayoutInflater.from(context).inflate(de.seltato.tvnow.R.layout.item_teaser_set, parent, false)
                TeaserSetViewHolder(itemView)
            }
            else -> throw IllegalStateException("there is no type that matches the type $viewType + make sure you're using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeaserSetViewHolder) {
            bindTeaserSetViewHolder(holder, position)
        }

        // Runs after binding for every holder, so the margin always reflects the current position.
        applyTopMargin(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun dispatchTeaserClick(teaser: Teaser) {
        itemClickListener?.onItemClick(teaser)
    }

    private fun applyTopMargin(holder: RecyclerView.ViewHolder, position: Int) {
        // In compact or phone mode the margins are left as they are, so a recycled view keeps
        // whatever margin it had before.
        if (compactMode || TeaserDimensionController.phone) {
            return
        }

        val params = holder.itemView.layoutParams ?: return
        // Builds fresh RelativeLayout params copied from the existing ones, so width and height
        // are kept.
        val layoutParams = RelativeLayout.LayoutParams(params)
        if (position == 0) {
            if (items.isNotEmpty()) {

                // A first row whose layout equals EverestDataHelper.getLimit() gets no margin.
                // Otherwise it gets the action bar height, or topOffset plus 13dp, for example 0 +
                // 13dp when topOffset is still 0.
                topMargin = if (items[position].layout != null && items[position].layout == EverestDataHelper.getLimit()) {
                    0
                } else {
                    if (useActionBarOffset) {
                        actionBarHeight
                    } else {
                        topOffset + ScreenUtils.dpToPx(13)
                    }
                }
            }

            layoutParams.setMargins(0, topMargin, 0, 0)
        } else {
            // Rows other than the first are reset to zero, which clears a margin left over from a
            // view that was recycled from position 0.
            layoutParams.setMargins(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = layoutParams
    }

    fun addItem(teaserSetItem: TeaserSetItem) {
        items.add(teaserSetItem)
        // Notifies only the new last index, so adding a third item reports an insertion at 2.
        notifyItemInserted(items.size - 1)
    }

    fun clearItems() {
        scrollPosition = 0
        items.clear()
        notifyDataSetChanged()
    }

    private fun bindTeaserSetViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val teaserSetViewHolder = holder as TeaserSetViewHolder
        val item = items[position]
        val headline = item.headline
        val teasers = EverestDataHelper.getTeasers(item)

        // Horizontal scrolling is switched on only for FavoriteFormats sets.
        bindSubTeasers(teaserSetViewHolder, EverestDataHelper.getLayout(item), teasers, position, headline, item.type == TeaserSetType.FavoriteFormats)
    }

    private fun bindSubTeasers(viewHolder: TeaserSetViewHolder, layout: Int, teasers: List<Teaser?>?, position: Int, headline: String, enableDotsHorizontalGestalt: Boolean) {
        val teaserSet = items[position]
        val showEmpty = teaserSet.isShowEmpty
        val teaserSetType = teaserSet.type
        // && binds tighter than ||, so the row is hidden when teasers is null, or when the list is
        // empty and showEmpty is false. An empty list with showEmpty set goes on and shows the
        // empty text.
        if (teasers == null || teasers.isEmpty() && !showEmpty) {
            viewHolder.recyclerView?.visibility = View.GONE
            return
        }
        viewHolder.recyclerView?.visibility = View.VISIBLE

        val spacer = AppCompatResources.getDrawable(context, de.seltato.tvnow.R.drawable.spacer)
        if (spacer != null) {
            divider.setDrawable(spacer)
        }

        viewHolder.recyclerView?.removeItemDecoration(divider)
        viewHolder.recyclerView?.addItemDecoration(divider)

        // The cast gives null when the row has no adapter yet, as with a freshly inflated view,
        // and that case takes the creation branch.
        val coverFlowAdapter = viewHolder.recyclerView?.adapter as? CoverFlowAdapter
        // Only attached in the creation branch; the reuse branch keeps the row's existing manager.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        if (teasers.isEmpty()) {
            viewHolder.emptyView?.visibility = View.VISIBLE
        } else {
            viewHolder.emptyView?.visibility = View.GONE
        }

        // just update dataset
        if (coverFlowAdapter != null) {
            coverFlowAdapter.initDimensions()
            coverFlowAdapter.registerEventBus()
            // Old teasers are cleared before new ones are added, so a recycled row does not show
            // the previous set's items. notifyDataSetChanged comes last so the new item limit
            // applies.
            coverFlowAdapter.clearTeasers()
            addPlayableTeasers(teasers, coverFlowAdapter)
            coverFlowAdapter.setScrollEnabled(enableDotsHorizontalGestalt)
            coverFlowAdapter.setItemLimit(layout)
            coverFlowAdapter.notifyDataSetChanged()
            bindHeadline(viewHolder, position, headline)

            val layoutManager = viewHolder.recyclerView?.layoutManager as LinearLayoutManager
            // A recycled row may have been scrolled while it showed another set, so it is reset to
            // the start before any saved state is restored.
            layoutManager.scrollToPosition(0)

            coverFlowAdapter.configureReporting(teaserSet.id, teaserSetType, headline, position)
        } else {
            val newCoverFlowAdapter = CoverFlowAdapter()
            newCoverFlowAdapter.registerEventBus()
            // Forwards nested clicks to this adapter's listener, which is looked up at click time
            // rather than captured when the adapter is made.
            newCoverFlowAdapter.setOnItemClickListener(object: OnItemClickListener {
                override fun onItemClick(teaser: Teaser) {
                    dispatchTeaserClick(teaser)
                }
            })
            newCoverFlowAdapter.setLoadingEnabled(compactMode)
            newCoverFlowAdapter.setScrollEnabled(enableDotsHorizontalGestalt)
            newCoverFlowAdapter.setIsAnimated(useActionBarOffset)
            newCoverFlowAdapter.setIsObservingEvents(expanded)
            addPlayableTeasers(teasers, newCoverFlowAdapter)
            bindHeadline(viewHolder, position, headline)

            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            newCoverFlowAdapter.setItemLimit(layout)
            newCoverFlowAdapter.configureReporting(teaserSet.id, teaserSetType, headline, position)
            // The layout manager is set before the adapter, so the first layout of the new adapter
            // is horizontal.
            viewHolder.recyclerView?.layoutManager = linearLayoutManager
            viewHolder.recyclerView?.setHasFixedSize(true)
            viewHolder.recyclerView?.adapter = newCoverFlowAdapter
        }

        // restore the saved scroll state of this row
        savedState?.let { bundle ->
            val state = bundle.getParcelable<Parcelable>(position.toString())
            if (state != null) {
                // Posting defers the restore until after the current layout pass, so the saved
                // position wins over the earlier scrollToPosition(0).
                Handler().post { viewHolder.recyclerView?.layoutManager?.onRestoreInstanceState(state) }
            }
        }
    }

    private fun bindHeadline(viewHolder: TeaserSetViewHolder, position: Int, headline: String) {
        viewHolder.titleView?.text = headline
        // A missing empty text shows as an empty label rather than leaving the previous row's
        // text.
        viewHolder.emptyView?.text = items[position].emptyText ?: ""
    }

    fun getItem(position: Int): TeaserSetItem {
        return items[position]
    }

    /**
     * Skips null and invalid teasers. From [a, null, b], where b fails isValidTeaser, only a is
     * added.
     */
    private fun addPlayableTeasers(teasers: List<Teaser?>, adapter: CoverFlowAdapter) {
        var i = 0
        val size = teasers.size
        while (i < size) {
            val teaser = teasers[i]
            if (teaser != null && EverestDataHelper.isValidTeaser(teaser)) {
                adapter.teasers.add(teaser)
            }
            i++
        }
    }

    /**
     * Returns the index of the first row of the given type, or -1 when none matches or the list is
     * empty.
     */
    fun indexOfType(refTeaserSetType: TeaserSetType): Int {
        var i = 0
        var result = -1
        while (i < items.size) {
            val teaserSetType = items[i].type
            if (refTeaserSetType == teaserSetType) {
                result = i
                break
            }
            i++
        }
        return result
    }

    class TeaserSetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup may return null when the inflated layout lacks the id, which is why every
         * use goes through ?.
         */
        val recyclerView: RecyclerView? = itemView.findViewById(de.seltato.everest.R.id.item_teaser_set_recyclerview)
        val titleView: TextView? = itemView.findViewById(de.seltato.everest.R.id.item_teaser_set_title)
        val emptyView: TextView? = itemView.findViewById(de.seltato.everest.R.id.item_teaser_set_empty)
    }
}
