package de.cyletra.player.ui.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * The preview above the time bar while seeking: a row of thumbnails (one on phones and tablets, a
 * strip on TV) with the one at the seek position at full opacity, and the time label under it.
 */
class PlayerThumbnailListView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * @param label the time shown under the thumbnails
     * @param currentIndex the thumbnail of the seek position
     */
    data class PlayerUiThumbnailData(
        val label: String,
        val currentIndex: Int,
        val thumbnails: List<Bitmap>,
    )

    private val images = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val labelView = TextView(context).apply { gravity = Gravity.CENTER_HORIZONTAL }
    private var data: PlayerUiThumbnailData? = null

    init {
        orientation = VERTICAL
        addView(images, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Null clears the preview (no thumbnail at this position). */
    fun setThumbnail(data: PlayerUiThumbnailData?) {
        this.data = data
        images.removeAllViews()
        labelView.text = data?.label.orEmpty()
        data?.thumbnails?.forEachIndexed { index, bitmap ->
            images.addView(
                ImageView(context).apply {
                    setImageBitmap(bitmap)
                    alpha = if (index == data.currentIndex) 1f else DIMMED_ALPHA
                },
            )
        }
        if (data == null) isVisible = false
    }

    /** Shown only while there is a thumbnail to show. */
    fun setThumbnailsVisible(visible: Boolean) {
        isVisible = visible && data != null
    }

    private companion object {
        const val DIMMED_ALPHA = 0.5f
    }
}
