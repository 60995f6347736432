/*
 * A side scrollbar with a draggable handle and a text bubble that jumps a RecyclerView to section
 * starts. Dragging maps the touch y to a section of a SectionGridAdapter, scrolls there, and moves
 * the handle and bubble; ordinary scrolling moves the handle in proportion to the scroll offset.
 * inflate2 must run before any touch or scroll callback, since bubble and handle are lateinit, and
 * setRecyclerView must run before any drag. The bubble fades in on press and out on release
 * through one shared animator.
 */
package de.seltato.everest.view.mosaic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.adapter.SectionGridAdapter

internal class RecyclerViewFastScroller : LinearLayout {
    private lateinit var fsRecyclerView: RecyclerView
    private lateinit var bubble: TextView
    private lateinit var handle: View
    private var animator: ObjectAnimator? = null
    /**
     * Guards init so it runs only once, whichever constructor is used.
     */
    private var initialized = false
    private var viewHeight = 0
    private var currentSection = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        if (initialized) {
            return
        }
        initialized = true
        orientation = HORIZONTAL
        clipChildren = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touches to the left of the handle's start padding are not consumed.
                if (event.x < handle.x - ViewCompat.getPaddingStart(handle)) {
                    return false
                }

                // prevents scroller from disappearing.
                animator?.cancel()

                // Cancelling a running fade-out above triggers its listener, which hides the
                // bubble and clears the animator. This check then jumps to the touch point and
                // fades the bubble in again.
                if (bubble.visibility == View.INVISIBLE) {
                    setRecyclerViewPosition(event.y)
                    showBubble()
                }

                handle.isSelected = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handle.isSelected = false
                hideBubble()
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.fsRecyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While the handle is held, the touch code places it, so scroll callbacks are
                // ignored.
                if (handle.isSelected) {
                    return
                }
                // With offset 500, range 2200 and viewHeight 200, the proportion is 500/2000 =
                // 0.25, which puts the handle at y 50.
                val proportion = recyclerView.computeVerticalScrollOffset().toFloat() / (recyclerView.computeVerticalScrollRange().toFloat() - viewHeight)
                setBubbleAndHandlePosition(viewHeight * proportion)
            }
        })
    }

    private fun setRecyclerViewPosition(y: Float) {
        val sectionGridAdapter = fsRecyclerView.adapter as SectionGridAdapter
        val itemCount = sectionGridAdapter.itemCount
        val viewHeight = viewHeight
        val numberOfSections = sectionGridAdapter.sectionCount

        // An empty adapter leaves the list and the bubble unchanged.
        if (itemCount == 0) {
            return
        }

        // clamp section index.
        val sectionIndex = this.clamp(0, numberOfSections - 1, (y / viewHeight * numberOfSections).toInt())
        // get recycler view position.
        val itemPos = sectionGridAdapter.getSectionStartPosition(sectionIndex)
        // The section index is the touch fraction times the section count: y 150 of 300 with 4
        // sections gives 2, clamped to 0..3. The bubble text is read for the position one after
        // the section start.
        val text = sectionGridAdapter.getBubbleText(itemPos + 1)

        if (currentSection != text) {
            currentSection = text
            bubble.text = text
        }

        (fsRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(itemPos, 20)

        // After the list is scrolled so the section start sits 20 px below the top, the handle and
        // bubble follow the finger.
        setBubbleAndHandlePosition(y)
    }

    private fun setBubbleAndHandlePosition(y: Float) {
        val handleHeight = handle.height
        // The handle is centred on y and kept inside the view: with handle 40, view 300 and y 10,
        // the result is -10, which is clamped to 0.
        handle.y = clamp(0, viewHeight - handleHeight, (y - handleHeight / 2).toInt()).toFloat()

        val bubbleHeight = bubble.height
        // The bubble's bottom sits at y, capped so it stays at least half a handle height above
        // the view's bottom.
        bubble.y = clamp(0, viewHeight - bubbleHeight - handleHeight / 2, (y - bubbleHeight).toInt()).toFloat()
    }

    private fun clamp(min: Int, max: Int, value: Int): Int {
        return Math.min(Math.max(min, value), max)
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun showBubble() {
        bubble.visibility = View.VISIBLE
        animator?.cancel()

        animator = ObjectAnimator
                .ofFloat(bubble, "alpha", 0f, 1f).setDuration(100)
        animator?.start()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun hideBubble() {
        animator?.cancel()

        animator = ObjectAnimator
                .ofFloat(bubble, "alpha", 1f, 0f).setDuration(100)
        // Both end and cancel hide the bubble and drop the animator reference, so the next press
        // starts fresh.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                bubble.visibility = View.INVISIBLE
                animator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                bubble.visibility = View.INVISIBLE
                animator = null
            }
        })
        animator?.start()
    }

    fun inflate2(layoutId: Int, bubbleResId: Int, handleResId: Int) {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        bubble = findViewById<TextView>(bubbleResId)!!
        // The bubble starts hidden so the first press takes the jump-and-show path.
        bubble.visibility = View.INVISIBLE
        handle = findViewById<View>(handleResId)!!
    }

    companion object
}
