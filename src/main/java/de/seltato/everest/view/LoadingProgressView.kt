/*
 * Draws a horizontal progress bar as two child layouts stacked in a FrameLayout: a full-size
 * background and a foreground strip whose pixel width follows a 0–100 progress value. Each
 * animation method builds an ObjectAnimator on the "progress" property, which calls setProgress
 * and then updateWidth on every frame, so the private progress field is the shared progress state.
 * Callers keep the returned integer and pass it back as lastProgress on the next call. An
 * animation that finishes at 100 through the shared listener slides the view out and notifies the
 * callback, while animateFromCurrent hides the view directly.
 */
package de.seltato.everest.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import de.seltato.everest.EverestApp
import de.seltato.everest.animation.MaterialInterpolator
import de.seltato.tvnow.R
import timber.log.Timber

class LoadingProgressView : FrameLayout {

    constructor(context: Context) : super(context) {
        createViews(context)
    }

    /**
     * readAttributes runs before createViews because createViews reads layoutColor and
     * progressColor; the one-argument constructor skips attributes, so both colors stay 0 and no
     * background is applied.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
        createViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
        createViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
        createViews(context)
    }

    /**
     * Adds an equal share of 100 using integer division and snaps anything above 97 to 100: with
     * stepAmount 3 and lastProgress 0 the results are 33, 66, then 99, which becomes 100; with
     * stepAmount 7 each step adds 14.
     */
    fun calculateProgress(stepAmount: Int, lastProgress: Int): Int {
        val progress = lastProgress + 100 / stepAmount

        return if (progress > 97) {
            100
        } else {
            progress
        }
    }

    fun animateProgress(stepAmount: Int, lastProgress: Int): Int {
        Timber.d("animateProgress: stepAmount: $stepAmount | currentProgress: $lastProgress", *arrayOfNulls<Any>(0))

        // This check keeps calculateProgress from dividing 100 by zero; returning 0 leaves the bar
        // unanimated.
        if (stepAmount == 0) {
            return 0
        }

        // A finished bar returns 0 without animating, so the caller's next step starts counting
        // from zero.
        if (lastProgress == 100) {
            return 0
        }

        val newProgress = calculateProgress(stepAmount, lastProgress)
        val progressAnimation = ObjectAnimator.ofFloat(this, "progress", lastProgress.toFloat(), newProgress.toFloat())

        progressAnimation.interpolator = MaterialInterpolator()
        progressAnimation.duration = 500

        // The listener only hides the view and fires the callback when this step lands on exactly
        // 100.
        addProgressListener(progressAnimation, newProgress)

        progressAnimation.start()

        return newProgress
    }

    /**
     * onAnimationStart makes the view visible again in case an earlier completion hid it;
     * onAnimationEnd acts only when newProgress is 100, so callers that pass 0 never hide the view
     * or reach the callback, whatever value they animate to.
     */
    private fun addProgressListener(progressAnimation: ObjectAnimator, newProgress: Int) {
        progressAnimation.addListener(object : Animator.AnimatorListener {
            override  fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                if (newProgress == 100) {
                    hideView(this@LoadingProgressView)
                    callback?.onComplete()
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {
                visibility = View.VISIBLE
            }
        })
    }

    /**
     * Animates from 0 to 5 and returns 5 for the caller to pass on as lastProgress; the listener
     * gets 0, so this never triggers completion.
     */
    fun startLoading(): Int {
        val progressAnimation = ObjectAnimator.ofFloat(this, "progress", 0f, 5f)
        progressAnimation.interpolator = MaterialInterpolator()
        progressAnimation.duration = 500

        addProgressListener(progressAnimation, 0)
        progressAnimation.start()

        return 5
    }

    /**
     * Animates from lastProgress to 100 and always returns 100; when the bar is already at 100 it
     * skips the animation, so hiding and the callback are not repeated.
     */
    fun completeProgress(lastProgress: Int): Int {
        if (lastProgress == 100) {
            return 100
        }

        val progressAnimation = ObjectAnimator.ofFloat(this, "progress", lastProgress.toFloat(), 100f)

        progressAnimation.interpolator = MaterialInterpolator()
        progressAnimation.duration = 500

        addProgressListener(progressAnimation, 100)

        progressAnimation.start()

        return 100
    }

    /**
     * Always starts from 0 rather than from the current width, and waits animationDelay
     * milliseconds before starting.
     */
    fun animateWithDelay(newValue: Int) {
        val progressAnimation = ObjectAnimator.ofFloat(this, "progress", 0f, newValue.toFloat())

        progressAnimation.interpolator = MaterialInterpolator()
        progressAnimation.duration = 500

        addProgressListener(progressAnimation, 0)

        progressAnimation.startDelay = animationDelay.toLong()
        progressAnimation.start()
    }

    /**
     * A duration of 0 makes the animator apply the end value at once, so the width is set without
     * a visible transition.
     */
    fun setProgressToValue(newValue: Int) {
        val progressAnimation = ObjectAnimator.ofFloat(this, "progress", 0f, newValue.toFloat())

        progressAnimation.interpolator = MaterialInterpolator()
        progressAnimation.duration = 0

        addProgressListener(progressAnimation, 0)

        progressAnimation.start()
    }

    /**
     * Starts from the stored progress field, so it continues from wherever the last animation left
     * the bar; reaching 100 sets GONE directly, with no slide-out and no callback, unlike the
     * shared listener.
     */
    fun animateFromCurrent(newValue: Int) {
        val progressAnimation = ObjectAnimator.ofFloat(this, "progress", progress, newValue.toFloat())

        progressAnimation.interpolator = MaterialInterpolator()
        progressAnimation.duration = 500

        progressAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                if (newValue == 100) {
                    setVisibility(View.GONE)
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {
                visibility = View.VISIBLE
            }
        })

        progressAnimation.startDelay = animationDelay.toLong()
        progressAnimation.start()
    }

    /**
     * Plays slide_out_top and sets INVISIBLE only when that animation ends, so the view keeps its
     * layout space; a null view does nothing.
     */
    private fun hideView(view: View?) {
        val fadeOut = AnimationUtils.loadAnimation(EverestApp.getAppContext(), R.anim.slide_out_top)

        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                view?.setVisibility(View.INVISIBLE)
            }
        })

        view?.startAnimation(fadeOut)
    }

    /**
     * Holds the last value passed to setProgress; updateWidth caps it at 100, and
     * animateFromCurrent reads it as its start value.
     */
    private var progress: Float = 0f

    private var animationDelay: Int = 0

    /**
     * These hold resource ids after readAttributes, but plain color values after
     * setLayoutBackground or setProgressBackground.
     */
    private var layoutColor: Int = 0
    private var progressColor: Int = 0
    private var progressBar: LinearLayout? = null
    private var backgroundLayout: LinearLayout? = null

    /**
     * Notified when the shared listener finishes an animation that ends at 100.
     */
    private var callback: ProgressCallback? = null

    interface ProgressCallback {
        fun onComplete()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, de.seltato.everest.R.styleable.LoadingProgressView)

        try {
            // animationDelay belongs to this instance, so each view keeps its own delay.
            animationDelay = array.getInteger(de.seltato.everest.R.styleable.LoadingProgressView_animation_delay, 0)
            // Defaults to a transparent color resource, so a background is normally set;
            // progressColor defaults to 0, which createViews treats as no color.
            layoutColor = array.getResourceId(de.seltato.everest.R.styleable.LoadingProgressView_layout_color, de.seltato.tvnow.R.color.transparent)
            progressColor = array.getResourceId(de.seltato.everest.R.styleable.LoadingProgressView_progress_color, 0)
        } finally {
            // The typed array is recycled even if a lookup throws, which is why it sits in the
            // finally block.
            array.recycle()
        }
    }

    private fun createViews(context: Context) {
        val linearLayoutLayoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        backgroundLayout = LinearLayout(context)
        backgroundLayout!!.setLayoutParams(linearLayoutLayoutParams)
        backgroundLayout!!.setOrientation(LinearLayout.HORIZONTAL)
        if (layoutColor != 0) {
            backgroundLayout!!.setBackgroundColor(resources.getColor(layoutColor))
        }

        // The strip starts at width 0, so the bar is empty until setProgress resizes it.
        val progressBarLayoutParams = FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
        progressBar = LinearLayout(context)
        progressBar!!.setLayoutParams(progressBarLayoutParams)
        progressBar!!.setOrientation(LinearLayout.HORIZONTAL)
        progressBar!!.setClipToPadding(true)
        if (progressColor != 0) {
            progressBar!!.setBackgroundColor(resources.getColor(progressColor))
        }

        // The progress strip is added last so it draws above the background.
        addView(backgroundLayout)
        addView(progressBar)
    }

    /**
     * Target of the "progress" property used by every ObjectAnimator here, so it is called on each
     * animation frame.
     */
    fun setProgress(value: Float) {
        progress = value
        updateWidth()
    }

    /**
     * Takes a resolved color value, not a resource id, and applies it at once.
     */
    fun setLayoutBackground(color: Int) {
        layoutColor = color
        backgroundLayout?.setBackgroundColor(layoutColor)
    }

    fun setProgressBackground(color: Int) {
        progressColor = color
        progressBar?.setBackgroundColor(progressColor)
    }

    /**
     * Converts percent to pixels from the current width: at width 400 and progress 25 the strip
     * becomes 100 px. Before layout the width is 0, so the strip stays empty until a later call.
     */
    private fun updateWidth() {
        progress = Math.min(100f, progress)

        val parentWidth = width
        val progressWidth = (progress * parentWidth / 100f).toInt()

        // The params object is changed in place; setLayoutParams is still needed to trigger a new
        // layout with the new width.
        val layoutParams = progressBar?.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.width = progressWidth
        }
        progressBar?.setLayoutParams(layoutParams)
    }
}
