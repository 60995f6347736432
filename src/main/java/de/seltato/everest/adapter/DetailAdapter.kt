/*
 * Shows a list of teaser cards, each with a headline, an image, watch progress, a selection marker
 * and a preview label. Callers fill it through updateTeasers, which replaces the list and the
 * selected video id and redraws every row. onCreateViewHolder sizes each card from the dimensions
 * chosen in init and routes card taps to handleItemClick. That method records the tapped teaser's
 * video id as selected, passes the teaser to itemClickListener and redraws, so only the matching
 * row shows the marker. Tablet and phone rows differ in sizes, colours and which text fields are
 * filled.
 */
package de.seltato.everest.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.EverestApp
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.interfaces.OnDetailItemClickListener
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.model_premium.Style
import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.shared.utils.AppUtils
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.util.BugsnagHelper
import de.seltato.everest.util.ImageViewUtils
import de.seltato.tvnow.R

import kotlinx.android.synthetic.main.item_premium_detail.view.*

class DetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Set when the adapter is attached to a RecyclerView.
    private var recyclerView: RecyclerView? = null

    // Receives the tapped teaser after handleItemClick has already stored it as the selection.
    var itemClickListener: OnDetailItemClickListener? = null

    // Backing list read by getItemCount, onBindViewHolder and handleItemClick; updateTeasers
    // clears and refills it in place.
    val teasers = ArrayList<Teaser>()

    // Compared against each teaser's video id in onBindViewHolder. A null id matches no teaser.
    private var selectedVideoId: String? = ""

    private var bundle = Bundle()


    // Supplies the background, progress and preview colours applied in onBindViewHolder.
    var style: Style = Style()

    // Card size, set once in init from the tablet or phone teaser dimensions and used for the item
    // and selection-marker layout.
    private var teaserWidth: Int = 0
    private var teaserHeight: Int = 0

    // Size requested in the image URL: a fixed 105 x 60 dp converted to pixels on tablet, or the
    // card size on phone.
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    init {
        if (EverestApp.isTablet()) {
            teaserWidth = TeaserDimensionController.wideTeaser.width
            teaserHeight = TeaserDimensionController.wideTeaser.height
            imageWidth = ScreenUtils.dpToPx(105)
            imageHeight = ScreenUtils.dpToPx(60)
        } else {
            teaserWidth = TeaserDimensionController.teaser.width
            teaserHeight = TeaserDimensionController.teaser.height
            imageWidth = TeaserDimensionController.teaser.width
            imageHeight = TeaserDimensionController.teaser.height
        }
    }


    // Forwards a tap anywhere on the row to the listener together with this holder, so the adapter
    // can read its current adapterPosition.
    class DetailViewHolder(itemView: View, val listener: OnRecyclerViewClickListener?) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(View.OnClickListener {
                listener?.onRecyclerViewClick(this@DetailViewHolder)
            })
        }
    }

    // Every row uses the same layout, so the view type is always 0.
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return teasers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_premium_detail, parent, false)

        // Width is forced for both device types, but height only on phone, so tablet rows keep the
        // height from their layout.
        view?.layoutParams?.width = teaserWidth

        if (!EverestApp.isTablet()) {
            view?.layoutParams?.height = teaserHeight
        }

        val listener = object : OnRecyclerViewClickListener {
            override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                handleItemClick(holder)
            }
        }

        return DetailViewHolder(view, listener)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // With no teasers nothing is bound; an out-of-range position is caught below and reported
        // to Bugsnag instead of throwing.
        if (teasers.isEmpty()) {
            return
        }

        val teaser: Teaser

        try {

            teaser = teasers[position]

        } catch (e: Exception) {

            BugsnagHelper.notifyInfo("DetailAdapter_teaser = list[position]", e.message)

            return
        }

        val itemView = viewHolder.itemView

        // On tablet the row also gets the style background and a subheadline; the subheadline view
        // is reached with ?. because the layout may lack it.
        if (EverestApp.isTablet()) {
            itemView.setBackgroundColor(style.teaserModuleBackgroundColorInt)
            itemView.detailItemHeadline.text = teaser.headline
            itemView.detailItemSubHeadline?.text = teaser.subheadline

        } else {
            itemView.detailItemHeadline.text = teaser.headline
        }


        val videoId = teaser.video?.id

        // Image and progress need a video id; rows without one clear the image and reset progress,
        // so a recycled view shows no stale content.
        if (!videoId.isNullOrEmpty()) {

            val imgUrl = EverestDataHelper.buildBaseImageUrl(videoId!!, imageWidth, imageHeight)

            if (!imgUrl.isNullOrEmpty()) {
                val imageView = itemView.detailItemImageView
                ImageViewUtils.loadImage(AppUtils.context, imageView, imgUrl!!, 0)
            }

            // The progress value is scaled to a whole percentage, e.g. 0.425 becomes 42; an id
            // that is not a number is looked up as 0.
            val progress = (MovieStatisticsController.getProgress(videoId.toIntOrNull()?: 0) * 100).toInt()

            val progressImageView = itemView.detailItemProgressImageView

            if (progressImageView != null){
                // Reset to 0 before animating, so a recycled row starts from empty rather than
                // from the previous row's value.
                progressImageView.setProgress(0f)
                progressImageView.setProgressBackground(style.teaserModuleProgressFrontColorInt)
                progressImageView.setLayoutBackground(style.teaserModuleProgressBackColorInt)
                progressImageView.animateWithDelay(progress)
            }
        } else {
            itemView.detailItemImageView.setImageDrawable(null)
            itemView.detailItemProgressImageView?.setProgress(0f)
        }

        // On tablet the selection marker covers the whole card; on phone it covers the image area.
        if (EverestApp.isTablet()) {
            itemView.detailItemSelectedView.layoutParams?.width = teaserWidth
            itemView.detailItemSelectedView.layoutParams?.height = teaserHeight


        } else {
            itemView.detailItemSelectedView.layoutParams?.width = imageWidth
            itemView.detailItemSelectedView.layoutParams?.height = imageHeight
        }


        // Setting GONE for every non-matching row also clears a marker left on a recycled view.
        if (selectedVideoId != null && selectedVideoId == teaser.video?.id) {
            itemView.detailItemSelectedView.visibility = View.VISIBLE
        } else {
            itemView.detailItemSelectedView.visibility = View.GONE
        }

        // Videos whose broadcast start lies ahead are marked as previews
        if (!teaser.video?.broadcastStartDate.isNullOrEmpty() && EverestDataHelper.isFutureDate(teaser.video?.broadcastStartDate)) {
            itemView.detailItemPreviewTextView.setBackgroundColor(style.teaserModulePreviewColorInt)
            // The preview label takes a third of the row height, e.g. 300 px gives 100 px.
            itemView.detailItemPreviewTextView.height = itemView.layoutParams.height / 3
            itemView.detailItemPreviewTextView.visibility = View.VISIBLE
        } else {
            itemView.detailItemPreviewTextView.visibility = View.GONE
        }

    }

    // Replaces the list and the selection together and redraws all rows; the elements are copied
    // into teasers, so the caller's list object is not kept.
    fun updateTeasers(teasers: List<Teaser>, selectedId: String?) {
        this.teasers.clear()
        this.teasers.addAll(teasers)

        selectedVideoId = selectedId

        notifyDataSetChanged()
    }


    // Ignores taps when the list is empty or when the holder has no adapter position, as happens
    // while its row is being removed.
    private fun handleItemClick(viewHolder: RecyclerView.ViewHolder) {

        if (teasers.isEmpty()) {
            return
        }

        val pos = viewHolder.adapterPosition

        if (pos == RecyclerView.NO_POSITION) {
            return
        }

        val teaser = teasers[pos]

        // The selection is stored before the listener is told, and the full redraw afterwards
        // moves the marker from the old row to the new one.
        selectedVideoId = teaser.video?.id

        itemClickListener?.onDetailItemClick(teaser)

        notifyDataSetChanged()
    }

    companion object
}
