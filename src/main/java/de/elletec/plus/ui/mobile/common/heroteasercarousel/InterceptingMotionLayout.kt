/*
 * Provides a MotionLayout that claims every touch for itself, reports taps as clicks with the
 * carousel's current index, and auto-advances the carousel every 2500 ms. After a global layout it
 * copies one banner's width into three constraint sets, registers a transition listener and starts
 * the looper. The transition listener writes interacting and lastInteractionTime, and both the
 * touch handling and the looper read them to avoid acting during a transition. setListeners must
 * run before the first attach or tap, and stopCarousel flags auto-scroll off so that later looper
 * starts are skipped.
 */
package de.elletec.plus.ui.mobile.common.heroteasercarousel

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.annotation.AttrRes
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import de.elletec.plus.ui.common.animation.BaseMotionLayoutTransitionListener
import de.elletec.plus.ui.common.extensions.doOnGlobalLayout
import de.elletec.plus.ui.mobile.common.R
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
internal class InterceptingMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : MotionLayout(context, attrs, defStyle) {

    /**
     * These listeners are lateinit and filled by setListeners. Attaching or tapping before that
     * throws.
     */
    private lateinit var onClickListener: (Int) -> Unit
    private lateinit var onAttachedListener: (motionLayout: MotionLayout, carousel: Carousel) -> Unit
    private lateinit var onDetachedListener: (motionLayout: MotionLayout) -> Unit
    /**
     * This is the movement in pixels, relative to the down point, beyond which a gesture is no
     * longer treated as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0
    private var downY = 0
    private var touchMoved = false
    /**
     * Once set true during a gesture, later moves skip re-deciding the direction until ACTION_UP
     * clears it.
     */
    private var disallowIntercept = false
    private var carouselReady = false
    /**
     * True from transition start to completion. Taps and auto-advance ticks are ignored while it
     * is set.
     */
    private val interacting = AtomicBoolean(false)
    private var lastInteractionTime = 0L
    private lateinit var carouselLooper: CarouselLooper

    private var autoScrollStopped = false

    /**
     * The lookup happens on first use and throws if no child has the carousel id.
     */
    private val carousel by lazy {
        children.first { it.id == R.id.carousel } as Carousel
    }

    /**
     * Widths are only known after layout, and setupConstraints reads a measured width, so setup
     * waits for a global layout. carouselReady is set before the looper starts.
     */
    init {
        doOnGlobalLayout {
            setupConstraints()
            addTransitionListener()
            startLooper()
        }
    }

    /**
     * Positive when the finger has moved left or up from the down point.
     */
    private inline val MotionEvent.deltaX get() = downX - x.toInt()
    private inline val MotionEvent.deltaY get() = downY - y.toInt()

    /**
     * While a swipe is horizontal, this stops ancestors from stealing the gesture.
     */
    private fun setDisallowIntercept(disable: Boolean) {
        disallowIntercept = disable
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    private fun setConstraintWidth(
        nodeId: Int,
        constraintIds: IntArray,
        width: Int
    ) {
        getConstraintSet(nodeId).let {
            constraintIds.forEach { id -> it.constrainWidth(id, width) }
        }
    }

    /**
     * The measured width of viewHeroBannerThree is copied to four banners in each of the previous,
     * start and next sets. Each set leaves out a different banner: Two, Three and Four
     * respectively. For a 900 px reference, every listed banner becomes 900 px wide.
     */
    private fun setupConstraints() {
        val referenceView = children.first { it.id == R.id.viewHeroBannerThree }
        val referenceWidth = referenceView.width
        setConstraintWidth(
            nodeId = R.id.previous,
            constraintIds = intArrayOf(
                R.id.viewHeroBannerOne,
                R.id.viewHeroBannerThree,
                R.id.viewHeroBannerFour,
                R.id.viewHeroBannerFive
            ),
            width = referenceWidth
        )
        setConstraintWidth(
            nodeId = R.id.start,
            constraintIds = intArrayOf(
                R.id.viewHeroBannerOne,
                R.id.viewHeroBannerTwo,
                R.id.viewHeroBannerFour,
                R.id.viewHeroBannerFive
            ),
            width = referenceWidth
        )
        setConstraintWidth(
            nodeId = R.id.next,
            constraintIds = intArrayOf(
                R.id.viewHeroBannerOne,
                R.id.viewHeroBannerTwo,
                R.id.viewHeroBannerThree,
                R.id.viewHeroBannerFive
            ),
            width = referenceWidth
        )
        carouselReady = true
    }

    /**
     * Each call builds a new looper and replaces the field. It is only started if auto-scroll has
     * not been stopped.
     */
    private fun startLooper() {
        CarouselLooper(motionLayoutRef = WeakReference(this)).also {
            if (!autoScrollStopped) it.start()
            carouselLooper = it
        }
    }

    private fun addTransitionListener() {
        addTransitionListener(object : BaseMotionLayoutTransitionListener() {

            // A finished transition clears interacting, restarts the 2500 ms spacing from now and
            // drops any pending scheduled advance.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                interacting.compareAndSet(true, false)
                lastInteractionTime = System.currentTimeMillis()
                carouselLooper.cancelTimer()
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
                interacting.compareAndSet(false, true)
            }
        })
    }

    /**
     * The flag is set even before the looper exists, so the later start on first layout or
     * reattach is skipped.
     */
    fun stopCarousel() {
        if (::carouselLooper.isInitialized) {
            autoScrollStopped = true
            carouselLooper.cancel()
            carouselLooper.cancelTimer()
        } else {
            autoScrollStopped = true
        }
    }

    fun setListeners(
        onClick: (Int) -> Unit,
        onAttachedToMotionLayout: (motionLayout: MotionLayout, carousel: Carousel) -> Unit,
        onDetachedFromMotionLayout: (motionLayout: MotionLayout) -> Unit
    ) {
        onClickListener = onClick
        onAttachedListener = onAttachedToMotionLayout
        onDetachedListener = onDetachedFromMotionLayout
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh looper skips its first tick as on first layout, so the page does not jump on reattach.
        if (::carouselLooper.isInitialized && !autoScrollStopped) startLooper()
        onAttachedListener(this, carousel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::carouselLooper.isInitialized) {
            carouselLooper.cancel()
            carouselLooper.cancelTimer()
        }
        onDetachedListener(this)
    }

    /**
     * ACTION_DOWN records the origin. ACTION_MOVE recomputes touchMoved from the latest point, and
     * while no direction is locked it locks one: dx 30 and dy 10 disallow parent interception,
     * while dx 5 and dy 20 leave the parent free to scroll. ACTION_UP unlocks the direction, and a
     * tap with no movement beyond the slop and no running transition is reported and consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                touchMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val absDeltaX = abs(event.deltaX)
                val absDeltaY = abs(event.deltaY)
                touchMoved = absDeltaX > touchSlop || absDeltaY > touchSlop
                if (disallowIntercept) return super.onTouchEvent(event)
                setDisallowIntercept(absDeltaX > absDeltaY)
            }
            MotionEvent.ACTION_UP -> {
                setDisallowIntercept(false)
                if (!touchMoved && !interacting.get()) {
                    onClickListener(carousel.currentIndex)
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    // Handle all touch events here instead of passing them to the children
    override fun onInterceptTouchEvent(event: MotionEvent?) = true

    /**
     * A CountDownTimer of practically endless length that ticks every 2500 ms. It holds the layout
     * only weakly, so pending ticks do not keep a detached view alive.
     */
    private class CarouselLooper(
        private val motionLayoutRef: WeakReference<InterceptingMotionLayout>,
    ) : CountDownTimer(Long.MAX_VALUE, 2500L) {

        private var firstTick = true
        private var timer: Timer? = null

        /**
         * The first tick fires as soon as the timer starts and is skipped. Each later tick, if
         * setup is done and no transition runs, schedules an advance after 2500 minus the time
         * since the last completed transition, floored at zero: 1000 ms ago gives 1500 ms, and
         * 4000 ms ago gives 0.
         */
        override fun onTick(timeLeftMillis: Long) {
            val half = 2500L
            motionLayoutRef.get()?.let { safeLayout ->
                if (firstTick) {
                    firstTick = false
                    return@let
                }
                if (safeLayout.carouselReady && !safeLayout.interacting.get()) {
                    val delta = System.currentTimeMillis() - safeLayout.lastInteractionTime
                    timer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                // The task runs on the Timer thread, so the transition is posted
                                // to the view's thread, and the reference is checked again because
                                // the layout may be gone by then.
                                motionLayoutRef.get()?.post {
                                    motionLayoutRef.get()?.transitionToState(R.id.next)
                                }
                            }
                        }, (half - delta).coerceAtLeast(0L))
                    }
                }
            }
        }

        /**
         * With a Long.MAX_VALUE duration the countdown practically never finishes.
         */
        override fun onFinish() = Unit

        /**
         * This cancels only the Timer held in the field. The countdown ticks themselves are
         * stopped by cancel().
         */
        fun cancelTimer() {
            timer?.cancel()
        }
    }
}
