/*
 * Shows a list of Movie items as teaser cells inflated from item_missed and sized from
 * TeaserDimensionController.secondMosaicTeaser. Each bind sets the headline, loads a format logo
 * image, picks the subheadline text and colour, and animates a progress circle from stored
 * playback statistics. setMovies swaps the list and rebinds everything. A click goes from the
 * cell's own listener in SimpleViewHolder to an OnRecyclerViewClickListener built in
 * onCreateViewHolder. That listener turns the holder into its current adapter position and passes
 * it to the constructor's OnItemClickWithPositionListener.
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
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.interfaces.OnRecyclerViewClickListener
import de.seltato.everest.model.json.Movie
import de.seltato.everest.util.ColorUtil
import de.seltato.everest.util.ImageViewUtils
import de.seltato.everest.view.CircleProgressView
import de.seltato.tvnow.R

class MissedAdapter(private val clickListener: OnItemClickWithPositionListener?) : RecyclerView.Adapter<MissedAdapter.SimpleViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setMovies runs. setMovies keeps the caller's list
     * reference rather than a copy.
     */
    private var movies: List<Movie> = mutableListOf()

    /**
     * These sizes are read once, when the adapter is built, and every cell it binds uses those
     * captured values.
     */
    private val teaserWidth = TeaserDimensionController.secondMosaicTeaser.thumbWidth
    private val imageWidth = TeaserDimensionController.secondMosaicTeaser.thumbnailWidth
    private val imageHeight = TeaserDimensionController.secondMosaicTeaser.thumbnailHeight

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_missed, parent, false)

        // Wraps the private notifyItemClicked so the holder only reports itself and never needs
        // the outer listener.
        val listener = object : OnRecyclerViewClickListener {
            override fun onRecyclerViewClick(holder: RecyclerView.ViewHolder) {
                notifyItemClicked(holder)
            }
        }

        return SimpleViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Guards the indexing below while no list is set.
        if (movies.isEmpty()) {
            return
        }

        val view = holder.itemView
        val movie = movies[position]

        // Copies the cell's existing params into RelativeLayout params and overrides only the
        // size, keeping the margins and rules already present.
        if (view.layoutParams != null) {
            val param = RelativeLayout.LayoutParams(view.layoutParams)
            param.width = TeaserDimensionController.secondMosaicTeaser.width
            param.height = TeaserDimensionController.secondMosaicTeaser.height
            view.layoutParams = param
        }

        val textView: TextView = view.findViewById<TextView>(de.seltato.everest.R.id.missedTeaserHeadline)!!
        // A movie without a format yields a null title, which leaves the headline empty.
        textView.text = movie.format?.title

        // update teaser width/height
        if (EverestApp.needsTeaserResize()) {
            val imageView = view.findViewById<ImageView>(de.seltato.everest.R.id.missedTeaserImage)!!
            // The image and the play-button container get the same width and height, so the button
            // overlay covers the image.
            var param = RelativeLayout.LayoutParams(imageView.layoutParams)
            param.width = teaserWidth
            param.height = TeaserDimensionController.secondMosaicTeaser.height
            view.findViewById<ImageView>(de.seltato.everest.R.id.missedTeaserImage)!!.layoutParams = param

            param = RelativeLayout.LayoutParams(view.findViewById<RelativeLayout>(de.seltato.everest.R.id.buttonPlayContainer)?.layoutParams)
            param.width = teaserWidth
            param.height = TeaserDimensionController.secondMosaicTeaser.height
            view.findViewById<RelativeLayout>(de.seltato.everest.R.id.buttonPlayContainer)?.layoutParams = param
        }

        // lookup logo
        val logoUrl = EverestDataHelper.buildBaseImageFormatLogoUrl(movie.format?.id ?: "", imageWidth, imageHeight)
        ImageViewUtils.loadImage(view.context, view.findViewById<ImageView>(de.seltato.everest.R.id.missedTeaserImage)!!, logoUrl, R.drawable.fallback_teaser)

        // True when the text is null or empty. For example, null gives null != false, which is
        // true, and "" gives true != false, which is also true. Both show the white subHeadline.
        // Any non-empty date text shows in orange instead.
        if (movie.alternateBroadcastDateText?.isEmpty() != false) {
            view.findViewById<TextView>(de.seltato.everest.R.id.missedTeaserSubHeadline)!!.setTextColor(ColorUtil.getColor(de.seltato.tvnow.R.color.white))
            view.findViewById<TextView>(de.seltato.everest.R.id.missedTeaserSubHeadline)!!.text = movie.subHeadline
        } else {
            view.findViewById<TextView>(de.seltato.everest.R.id.missedTeaserSubHeadline)!!.setTextColor(ColorUtil.getColor(de.seltato.tvnow.R.color.orange))
            view.findViewById<TextView>(de.seltato.everest.R.id.missedTeaserSubHeadline)!!.text = movie.alternateBroadcastDateText
        }

        // check for pre existing statistics
        val progress: Double = MovieStatisticsController.getProgress(Integer.valueOf(movie.id))
        view.findViewById<CircleProgressView>(de.seltato.everest.R.id.missedPlaybutton)!!.animateTo(progress, 500)
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    class SimpleViewHolder(view: View, private val clickListener: OnRecyclerViewClickListener?) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            clickListener?.onRecyclerViewClick(this)
        }
    }

    fun setMovies(movies: List<Movie>) {
        this.movies = movies
        notifyDataSetChanged()
    }

    /**
     * The position is read when the click happens, not when the cell was bound, so a cell that
     * moved after binding still reports its current index.
     */
    private fun notifyItemClicked(holder: RecyclerView.ViewHolder) {
        // A click on an item that was removed or is waiting for layout (NO_POSITION) is dropped.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        clickListener?.onItemClickWithPosition(position)
    }
}
