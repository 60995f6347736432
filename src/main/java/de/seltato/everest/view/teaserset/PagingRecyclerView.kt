package de.seltato.everest.view.teaserset

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.controller.TeaserDimensionController

/**
 * RecyclerView that turns each fling into a smooth scroll centring the next or previous card
 * within a screen-wide viewport.
 */
class PagingRecyclerView : RecyclerView {

    /**
     * Listener for item changes when paging through items
     */
    interface OnPositionListener {
        /**
         * Called when the next card is selected during scroll
         */
        fun onNextPosition()
        /**
         * Called when the previous card is selected during scroll
         */
        fun onPreviousPosition()
    }

    // Helper objects and view data
    private var viewportWidth = 0
    private var positionListener: OnPositionListener? = null
    private var pagingEnabled = true


    /**
     * Constructor with default parameters
     * @param context
     */
    constructor(context: Context) : super(context) {
        initDimensions()
    }

    /**
     * Constructor for XML inflation
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDimensions()
    }

    /**
     * Constructor for XML inflation with style definition
     * @param context
     * @param attrs
     * @param defStyle
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initDimensions()
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {

        if (!pagingEnabled) {
            super.fling(velocityX, velocityY)
            return true
        }

        // Calculate next scroll position
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()

        val firstVisibleView = linearLayoutManager
                .findViewByPosition(linearLayoutManager
                        .findFirstVisibleItemPosition())

        val lastVisibleView = linearLayoutManager
                .findViewByPosition(lastItemPosition)

        // Something is wrong
        if (null == firstVisibleView || null == lastVisibleView)
            return false

        // Left edge that would centre the last visible view: viewport 1080 and width 800 give 140,
        // so a view at left 900 scrolls by 760.
        val lastCentralViewLeft = (viewportWidth - lastVisibleView.width) / 2
        // Right edge that would centre the first visible view, 940 for the same sizes; scrolling
        // back by the gap recentres that view.
        val lastCentralViewRight = (viewportWidth - firstVisibleView.width) / 2 + firstVisibleView.width

        val leftDelta = lastVisibleView.left - lastCentralViewLeft
        val right :Int = lastCentralViewRight - firstVisibleView.right

        // Zero velocity counts as backwards.
        if (velocityX > 0) {
            smoothScrollBy(leftDelta, 0)
            positionListener?.onNextPosition()
        } else {
            positionListener?.onPreviousPosition()
            smoothScrollBy(-right, 0)

        }

        return true
    }

    private fun initDimensions() {
        val teaserDimensionHelper = TeaserDimensionController
        // Read once at construction, so a later change of screen width is not picked up.
        this.viewportWidth = teaserDimensionHelper.screenWidth

    }

    /**
     * Sets the OnPositionListener to notify the callee when item changed
     * @param pListener listener
     */
    fun setOnPositionListener(pListener: OnPositionListener) {
        this.positionListener = pListener
    }

    /**
     * Enables and disables the Paging
     * @param isPaging
     */
    fun setIsPaging(isPaging: Boolean) {
        this.pagingEnabled = isPaging
    }
}
