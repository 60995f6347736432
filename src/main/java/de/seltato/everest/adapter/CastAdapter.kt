package de.seltato.everest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.EverestApp
import de.seltato.everest.controller.CastController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.db.gen.Format
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.model.json.Epg
import de.seltato.everest.model.json.LiveTv
import de.seltato.everest.util.ImageViewUtils
import de.seltato.everest.view.LoadingProgressView
import de.seltato.tvnow.R

/**
 * Adapter for the cast recommendations: a header item followed by either
 * format (VOD) teasers or live TV teasers.
 */

@Suppress("unused")
class CastAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> () {

    companion object {
        private const val TYPE_RECHEADER= 0
        private const val TYPE_VOD = 1
        private const val TYPE_LIVE = 2
    }

    // listener
    private var itemClickListener: OnItemClickWithPositionListener? = null

    // the current context object
    private var context: Context? = null

    // our header item's title
    private var headerTitle: String = ""

    // some image sizes
    private val imageWidth           = TeaserDimensionController.castMosaicTeaser.thumbnailWidth
    private val imageHeight          = TeaserDimensionController.castMosaicTeaser.thumbnailHeight
    /**
     * In bindVodItem this is read only on tablets, so there it is always tabletImageWidth.
     */
    private val liveImageWidth      = if (EverestApp.isTablet()) TeaserDimensionController.castMosaicTeaser.thumbnailWidth else TeaserDimensionController.castMosaicTeaser.width

    // the data backing this adapter
    private var formats : ArrayList<Format> = ArrayList <Format>()
    private var epgItems : ArrayList<Epg> = ArrayList <Epg>()

    /**
     * Header ViewHolder
     */
    class HeaderViewHolder : RecyclerView.ViewHolder {

        var titleView   : TextView? = null

        /**
         * Constructor
         *
         * All views from the layout resource get initialized here.
         */
        @Suppress("unused")
        constructor (view: View) : super (view) {

            titleView                 = view.findViewById<View> (R.id.cast_recommendation_title_textview) as? TextView
        }
    }

    /**
     * ViewHolder for VOD (format) items
     */
    class ItemVodViewHolder : RecyclerView.ViewHolder, View.OnClickListener {

        private val listener: OnRecyclerViewClickListener

        var imageView       : ImageView? = null
        var gradientView    : ImageView? = null
        var headlineView    : TextView? = null

        /**
         * Constructor
         *
         * All views from the layout resource get initialized here.
         */
        @Suppress("unused")
        constructor (view: View, listener : OnRecyclerViewClickListener) : super (view) {

            this.listener = listener

            imageView           = view.findViewById<View> (R.id.teaser_image) as? ImageView
            gradientView        = view.findViewById<View> (R.id.teaser_image_gradient) as? ImageView
            headlineView        = view.findViewById<View> (R.id.teaser_headline) as? TextView

            itemView.setOnClickListener(this)
        }

        /**
         * override of OnClickListener.onClick
         */
        override fun onClick(v: View) {
            listener.onRecyclerViewClick(this)
        }
    }

    /**
     * ViewHolder for live TV items
     */
    class ItemLiveViewHolder : RecyclerView.ViewHolder, View.OnClickListener {

        private val listener: OnRecyclerViewClickListener

        var imageView           : ImageView? = null
        var activeView          : ImageView? = null
        var nowHeadlineView     : TextView? = null
        var nextHeadlineView    : TextView? = null
        var progressView        : LoadingProgressView? = null

        /**
         * Constructor
         *
         * All views from the layout resource get initialized here.
         */
        constructor (view: View, listener : OnRecyclerViewClickListener) : super (view) {

            this.listener = listener

            imageView           = view.findViewById<View> (R.id.teaser_image) as? ImageView
            activeView          = view.findViewById<View> (R.id.cast_teaser_active) as? ImageView
            nowHeadlineView     = view.findViewById<View> (R.id.teaser_now_headline) as? TextView
            nextHeadlineView    = view.findViewById<View> (R.id.teaser_now_sub_headline) as? TextView
            progressView        = view.findViewById<View> (R.id.cast_teaser_progress_view) as? LoadingProgressView

            itemView.setOnClickListener(this)
        }

        /**
         * override of OnClickListener.onClick
         */
        override fun onClick(v: View) {
            listener.onRecyclerViewClick(this)
        }
    }

    /**
     * Called by the view holders' click listener
     */
    @Suppress("unused")
    private fun notifyItemClick (holder : RecyclerView.ViewHolder) {
        // the clicklistener in the viewholder does not know anything about it's position inside the adapter
        // so it needs to be notyfied.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (itemClickListener != null)
            itemClickListener ?.onItemClickWithPosition(position)
    }

    /**
     * Methods that belong to RecyclerView.Adapter
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder

        // Kept for image loading in the bind methods, which have no parent view to take a context
        // from.
        context = parent.context

        // Each case must match a value returned by getItemViewType. Any other type throws.
        when (viewType) {
            TYPE_RECHEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cast_reco_header, parent, false)
                viewHolder = HeaderViewHolder(view)
            }
            TYPE_VOD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cast_reco_teaser, parent, false)
                viewHolder = ItemVodViewHolder(view, OnRecyclerViewClickListener { notifyItemClick(it) })
            }
            TYPE_LIVE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cast_teaser_live_tv, parent, false)
                viewHolder = ItemLiveViewHolder(view, OnRecyclerViewClickListener { notifyItemClick(it) })
            }
            else -> {
                // Invalid ViewHolder Type
                throw IllegalStateException("there is no type that matches the type " + viewType + " + make sure you're using types correctly")
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bindHeader ()
            }
            is ItemVodViewHolder -> {
                // Data indices are shifted by one because the header takes adapter position 0,
                // e.g. adapter position 3 binds formats[2].
                holder.bindVodItem(position - 1)
            }
            is ItemLiveViewHolder -> {
                holder.bindLiveItem(position - 1)
            }
        }
    }

    /**
     * The header is always counted, so an empty adapter still shows one row. Formats take
     * precedence over EPG items, e.g. three formats plus five EPG items give 4 rows, not 9.
     */
    override fun getItemCount(): Int {
        var size = 1

        if (!formats.isEmpty())
            size += formats.size
        else if (!epgItems.isEmpty())
            size += epgItems.size

        return size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            TYPE_RECHEADER
        else {
            // This must follow the same precedence as getItemCount: live rows appear only when
            // there are no formats.
            if (formats.isEmpty())
                TYPE_LIVE
            else
                TYPE_VOD
        }
    }

    /**
     * classes public methods
     */
    fun setItemClickListener (listener : OnItemClickWithPositionListener) {
        itemClickListener = listener
    }

    /**
     * This does not notify the adapter, so a new title shows only when the header is next bound.
     */
    fun setHeaderTitle (headerItemTitle : String) {
        headerTitle = headerItemTitle
    }

    fun setEpgItems (epgItems : ArrayList<Epg>) {

        // Formats win in getItemCount and getItemViewType, so they are emptied here or the EPG
        // items would never be shown.
        this.formats = ArrayList <Format>()

        this.epgItems = epgItems
        notifyDataSetChanged()
    }

    fun setFormats (formats : ArrayList<Format>) {

        // Emptying the EPG items keeps only one data set active, matching the format rows that
        // getItemCount counts.
        this.epgItems = ArrayList <Epg>()

        this.formats = formats
        notifyDataSetChanged()
    }

    /**
     * Methods that bind the data to our elements
     */
    private fun HeaderViewHolder.bindHeader () {

        this.titleView ?.text = headerTitle
    }

    private fun ItemVodViewHolder.bindVodItem(position : Int) {

        // Guards against binding a VOD holder after the formats were cleared by setEpgItems.
        if (formats.size == 0)
            return

        val format = formats[position]

        // a layout params object is given to the view itemView
        val layoutParams = RelativeLayout.LayoutParams (this.itemView.layoutParams)
        // now we change the width
        layoutParams.width = TeaserDimensionController.castMosaicTeaser.width
        layoutParams.height = TeaserDimensionController.castMosaicTeaser.height
        // the changed params object is now given back to the view
        this.itemView.layoutParams = layoutParams

        this.headlineView ?.text = format.title

        if (EverestApp.isTablet()) {
            // a layout params object is given to the view imageView
            val layoutParamsImageView = RelativeLayout.LayoutParams(this.imageView !!.layoutParams)
            // now we change the width
            layoutParamsImageView.width = liveImageWidth
            layoutParamsImageView.height = TeaserDimensionController.castMosaicTeaser.height

            this.imageView ?.layoutParams = layoutParamsImageView
            // the changed params object is now given back to the view

            // a layout params object is given to the view gradientView
            val layoutParamsGradientView = RelativeLayout.LayoutParams(this.gradientView !!.layoutParams)
            // now we change the width
            layoutParamsGradientView.width = liveImageWidth
            layoutParamsGradientView.height = TeaserDimensionController.castMosaicTeaser.height

            this.gradientView ?.layoutParams = layoutParamsGradientView
            // the changed params object is now given back to the view
        }

        // The image is looked up by format id at the fixed mosaic image size.
        val fallbackImageUrl = EverestDataHelper.buildBaseImageFormatLogoUrl(format.formatId.toString(), imageWidth, imageHeight)
        this.imageView?.let { ImageViewUtils.loadImage(context, it, fallbackImageUrl, R.drawable.fallback_teaser) }
    }

    private fun ItemLiveViewHolder.bindLiveItem(position : Int) {

        // Guards against binding a live holder after the EPG items were cleared by setFormats.
        if (epgItems.size == 0)
            return

        // a layout params object is given to the view itemView
        val layoutParams = RelativeLayout.LayoutParams (this.itemView.layoutParams)
        // now we change the width
        layoutParams.width = TeaserDimensionController.castMosaicTeaser.width
        layoutParams.height = TeaserDimensionController.castMosaicTeaser.height
        // the changed params object is now given back to the view
        this.itemView.layoutParams = layoutParams

        if (EverestApp.isTablet()) {
            // a layout params object is given to the view imageView
            val layoutParamsImageView = RelativeLayout.LayoutParams(this.imageView !!.layoutParams)
            // now we change the width
            layoutParamsImageView.width = TeaserDimensionController.castMosaicTeaser.thumbnailWidth
            layoutParamsImageView.height = TeaserDimensionController.castMosaicTeaser.height

            this.imageView ?.layoutParams = layoutParamsImageView
            // the changed params object is now given back to the view
        }

        val epg = epgItems[position]
        val liveTv : LiveTv =  LiveTv()
        // component2 and component3 are the second and third constructor properties of Epg. They
        // fill the now and next slots of the teaser data.
        liveTv.now = epg.now
        liveTv.next = epg.next

        val model = EverestDataHelper.getLiveTvTeaserData(liveTv)

        if (model.getStation() != null) {
            // show or hide the actve element
            if (CastController.getStation() == model.getStation()) {
                this.activeView?.visibility = View.VISIBLE
            } else {
                this.activeView?.visibility = View.GONE
            }

            val fallbackImageUrl = EverestDataHelper.buildBaseImageFallbackUrl(model.getStation() !!, imageWidth, imageHeight)

            ImageViewUtils.loadImage(context, this.imageView!!, fallbackImageUrl, R.drawable.fallback_teaser)
        }

        this.nowHeadlineView?.text = model.getCurrentTitle()
        // is there a start time?
        if (model.getCurrentStartTime()?.isNotEmpty() == true) {
            this.nextHeadlineView?.text = model.getCurrentStartTime()
            this.nextHeadlineView?.visibility = View.VISIBLE
        } else {
            // hide the start time
            this.nextHeadlineView?.visibility = View.GONE
        }

        this.progressView?.setProgressToValue(model.getProgress())
    }
}
