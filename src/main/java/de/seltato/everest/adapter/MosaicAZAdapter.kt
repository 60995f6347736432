/*
 * Shows a list of Format rows as mosaic teaser cells inflated from item_mosaic_az_teaser and sized
 * from TeaserDimensionController.mosaicTeaser. Formats whose formatType is "film" load their image
 * through setFilmImage. All other formats load a logo URL from EverestDataHelper, with
 * fallback_teaser as the placeholder. setFormats replaces the list and rebinds everything. Clicks
 * pass through the same holder-to-position path as in MissedAdapter before they reach the
 * constructor's listener.
 */
package de.seltato.everest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.EverestApp
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.db.gen.Format
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.extension.setFilmImage
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.util.ImageViewUtils
import de.seltato.tvnow.R

class MosaicAZAdapter(private val clickListener: OnItemClickWithPositionListener?) : RecyclerView.Adapter<MosaicAZAdapter.SimpleViewHolder>() {

    /**
     * Captured once when the adapter is built. The thumbnail width and height size the image
     * request, and teaserWidth sizes the image view.
     */
    private val teaserWidth= TeaserDimensionController.mosaicTeaser.thumbWidth
    private val imageWidth= TeaserDimensionController.mosaicTeaser.thumbnailWidth
    private val imageHeight= TeaserDimensionController.mosaicTeaser.thumbnailHeight

    /**
     * Empty until setFormats runs, so no rows appear before then.
     */
    private var formats: List<Format> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mosaic_az_teaser, parent, false)

        val listener = object : OnRecyclerViewClickListener {
            override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                notifyItemClicked(holder)
            }
        }

        return SimpleViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Guards the indexing below while no list is set.
        if (formats.isEmpty()) {
            return
        }

        val format = formats[position]

        // set different layout params
        if (holder.itemView.layoutParams != null) {
            // Copies the existing params so that only width and height change.
            var param = RelativeLayout.LayoutParams(holder.itemView.layoutParams)
            param.width = TeaserDimensionController.mosaicTeaser.width
            param.height = TeaserDimensionController.mosaicTeaser.height
            holder.itemView.layoutParams = param
        }

        // update teaser width/height
        if (EverestApp.needsTeaserResize()) {
            val param = RelativeLayout.LayoutParams(holder.image.layoutParams)
            param.width = teaserWidth
            param.height = TeaserDimensionController.mosaicTeaser.height
            holder.image.layoutParams = param

            // The headline is written only in this resize branch. Its view may be absent from the
            // layout, in which case the call is skipped.
            holder.headline?.text = format.title
        }

        // This is an exact string match, so any other type, or a null type, takes the logo path.
        if (format.formatType == "film") {
            // The numeric formatId is turned into a string for both image paths.
            holder.image.setFilmImage("${format.formatId}", imageWidth, imageHeight)
        } else {
            val logoUrl = EverestDataHelper.buildBaseImageFormatLogoUrl("${format.formatId}", imageWidth, imageHeight)
            ImageViewUtils.loadImage(holder.itemView.context, holder.image, logoUrl, R.drawable.fallback_teaser)
        }
    }

    override fun getItemCount(): Int {
        return formats.size
    }

    class SimpleViewHolder(view: View, private val clickListener: OnRecyclerViewClickListener?) : RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * The image view must exist, because its lookup is forced non-null. The headline is
         * optional and stays nullable.
         */
        val image: ImageView = itemView.findViewById<ImageView>(de.seltato.everest.R.id.azTeaserImage)!!
        val headline: TextView? = itemView.findViewById(de.seltato.everest.R.id.azTeaserHeadline)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            clickListener?.onRecyclerViewClick(this)
        }
    }

    fun setFormats(formats: List<Format>) {
        this.formats = formats
        notifyDataSetChanged()
    }

    /**
     * Uses the adapter position at click time, and drops clicks on holders that no longer have a
     * position.
     */
    private fun notifyItemClicked(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        clickListener?.onItemClickWithPosition(position)
    }
}
