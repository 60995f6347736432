/*
 * Shows search results in a RecyclerView where each entry is either a Format, drawn with its title
 * and a format logo or film image, or a plain String category title drawn with a generic image.
 * onCreateViewHolder and onBindViewHolder delegate to createItemViewHolder and bindItem. bindItem
 * picks a renderer by the item's runtime type and then sets the bottom margin. Clicks travel from
 * SimpleViewHolder through an OnRecyclerViewClickListener to notifyItemClick, which hands the
 * adapter position to the optional itemClickListener. Replacing the list through the items setter
 * or setItems redraws every row.
 */
package de.seltato.everest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.seltato.tvnow.R
import de.seltato.everest.EverestApp
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.db.gen.Format
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.extension.setFilmImage
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.util.ImageViewUtils

class SearchFormatAdapter(private val context: Context,
                          private val itemClickListener: OnItemClickWithPositionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, so later changes to the mosaic teaser width are not
     * picked up, while the height is read again on every bind.
     */
    private val teaserWidth: Int = TeaserDimensionController.mosaicTeaser.width
    private val borderPadding = EverestApp.getAppResources().getDimension(R.dimen.fragment_border_padding).toInt()
    /**
     * Holds Format or String entries; an entry of any other type binds nothing. Assigning a new
     * list redraws all rows.
     */
    var items = ArrayList<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder always returns a SimpleViewHolder.
        bindItem(holder as SimpleViewHolder, position)
    }

    override
    fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(group, viewType)
    }

    override
    fun getItemCount(): Int {
        return this.items.size
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {

        val view = LayoutInflater
                .from(context)
                .inflate(de.seltato.tvnow.R.layout.item_search_format, parent, false)
        return SimpleViewHolder(view, object : OnRecyclerViewClickListener {
            override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder?) {
                notifyItemClick(holder)
            }
        })
    }

    fun bindItem(viewHolder: SimpleViewHolder, position: Int) {
        when (items[position]) {
            is Format -> bindFormatItem(viewHolder, position)
            is String -> bindStringItem(viewHolder, position)
            else -> return
        }
        // Items of an unknown type returned above, so only bound rows reach this point; a view
        // without layout params keeps its margins unchanged.
        val itemViewParams = viewHolder.itemView.layoutParams ?: return

        // Copies width and height from the current params into RelativeLayout params so that
        // margins can be set on them.
        val itemRelativeParams = RelativeLayout.LayoutParams(itemViewParams)

        //if card is last element set bottom margin and reset if not last
        if (position >= itemCount - 1) {
            // Example: with three items, only position 2 satisfies 2 >= 3 - 1 and gets the extra
            // bottom padding.
            itemRelativeParams.setMargins(0, 0, 0, borderPadding)
        } else {
            // The reset is needed because a recycled view that last showed the final row still
            // carries its margin.
            itemRelativeParams.setMargins(0, 0, 0, 0)
        }

        viewHolder.itemView.layoutParams = itemRelativeParams
    }

    private fun bindFormatItem(viewHolder: SimpleViewHolder, position: Int) {
        val format = items[position] as Format
        //update headline
        viewHolder.headlineView.text = format.title
        // Sets the image height to the teaser height before loading, so every row has the same
        // image height.
        viewHolder.imageView.layoutParams.height =
                TeaserDimensionController.mosaicTeaser.height

        // Films go through the film image helper; every other format type loads a logo URL built
        // from the format id and the teaser size, with fallback_teaser passed as the fallback
        // drawable.
        if (format.formatType == "film") {
            viewHolder.imageView.setFilmImage(format.formatId.toString(), 0,
                    TeaserDimensionController.mosaicTeaser.height)
        } else {
            //prepare cover image url
            val imageUrl = EverestDataHelper.buildBaseImageFormatLogoUrl(
                    format.formatId.toString(),
                    teaserWidth,
                    TeaserDimensionController.mosaicTeaser.height)
            ImageViewUtils.loadImage(context, viewHolder.imageView, imageUrl,
                    de.seltato.tvnow.R.drawable.fallback_teaser)
        }
    }

    /**
     * Category rows all use one image URL built from a fixed key, not from the item itself.
     */
    private fun bindStringItem(viewHolder: SimpleViewHolder, position: Int) {
        val categoryTitle = items[position] as String
        //update headline
        viewHolder.headlineView.text = categoryTitle


        //prepare cover image url
        val imageUrl = EverestDataHelper.buildBaseImageFallbackUrl(
                "tvnow",
                teaserWidth,
                TeaserDimensionController.mosaicTeaser.height)
        ImageViewUtils.loadImage(context, viewHolder.imageView, imageUrl,
                de.seltato.tvnow.R.drawable.fallback_teaser)
    }

    /**
     * Empties the existing list in place and refills it, so any caller that still holds the old
     * items list sees the new contents.
     */
    fun setItems(formatList: List<Any>) {
        items.clear()
        items.addAll(formatList)
        notifyDataSetChanged()
    }

    private fun notifyItemClick(holder: RecyclerView.ViewHolder?) {
        // With no items, no row can be valid, so the click is ignored.
        if (items.isEmpty()) {
            return
        }
        // adapterPosition gives the holder's current place in the adapter, which can differ from
        // the position it was last bound at.
        val position = holder!!.adapterPosition

        itemClickListener?.onItemClickWithPosition(position)
    }

    /**
     * Looks up the image and headline views once and makes the whole row clickable. It passes
     * itself to the listener, so the adapter can read its position.
     */
    class SimpleViewHolder(item: View, private val clickListener: OnRecyclerViewClickListener?) : RecyclerView.ViewHolder(item), View.OnClickListener {
        val imageView: ImageView =item.findViewById(de.seltato.everest.R.id.teaserImageView)!!
        val headlineView: TextView = item.findViewById(de.seltato.everest.R.id.teaserHeadlineTextView)!!
        init{

            item.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            clickListener?.onRecyclerViewClick(this@SimpleViewHolder)
        }
        
    }

}
