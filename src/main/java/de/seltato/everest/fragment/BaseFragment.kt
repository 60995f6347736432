/*
 * Base for fragments that show a list and a custom action bar built from views in the fragment's
 * own layout. setupRecyclerView adds a scroll listener that keeps yScrollOffset, a @State field
 * stored by the generated state saver, equal to the list's vertical offset and passes each value
 * on. On non-phone layouts, setupActionBar installs the toolbar on a MainActivity. It then either
 * shows the back view, title text and underline and calls animateActionBarIn, or shows the image
 * view and calls animateActionBarImages. updateActionBarTitle fades the title group out, swaps the
 * text after 300 ms and fades it back in. Views are found by id in the fragment's view on every
 * call; setupActionBar needs them to exist, while the other methods skip missing ones.
 */
package de.seltato.everest.fragment

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evernote.android.state.State

import de.seltato.everest.R
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.animation.MaterialInterpolator
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.interfaces.OnScrolledListener
import de.seltato.everest.view.CustomRecyclerView

import timber.log.Timber

/**
 * This is a base fragment class which is responsible for all the ActionBar stuff.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Vertical offset of the list set up by setupRecyclerView. Apart from the state saver's
     * restore, only the scroll listener below writes it, so it stays 0 until the first scroll
     * event.
     */
    @State
    var yScrollOffset: Int = 0

    /**
     *  Setup RecyclerView
     */
    protected fun setupRecyclerView(recyclerView: CustomRecyclerView?, adapter: RecyclerView.Adapter<*>?, onScrolledListener: OnScrolledListener?) {
        // Without an attached activity nothing is configured, not even the adapter, because the
        // LinearLayoutManager needs the activity as its context.
        if (activity != null) {
            // A layout manager that is already set is kept; only a missing one is replaced by a
            // default (vertical) LinearLayoutManager.
            if (recyclerView?.layoutManager == null) {
                val layoutManager = LinearLayoutManager(activity)
                recyclerView?.setLayoutManager(layoutManager)
            }
            // Tells the RecyclerView that adapter changes do not change its own size, so it can
            // skip re-measuring itself when items change.
            recyclerView?.setHasFixedSize(true)
            recyclerView?.setAdapter(adapter)
            // Each call adds another listener and never removes earlier ones, so setting up the
            // same list twice reports every scroll event twice.
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Takes the absolute offset from the RecyclerView instead of summing dy, so
                    // each event carries the total; e.g. from the top, scrolling down by 40 and
                    // then up by 15 reports 40 and then 25.
                    yScrollOffset = recyclerView.computeVerticalScrollOffset()
                    onScrolledListener?.onScrollChanged(yScrollOffset)
                }
            })
        }
    }

    /**
     *  Setup actionbar
     */
    fun setupActionBar(toolbar: View?, title: String, showBackButton: Boolean) {
        // On phones the whole method returns at once, so no toolbar is installed and no action bar
        // view, click handler or animation is touched.
        if (TeaserDimensionController.phone) {
            // Do nothing for phones
            return
        }
        // If the fragment is hosted by any activity other than MainActivity, this yields null and
        // the method does nothing further.
        val activity = activity as? MainActivity
        // Set custom layout to action bar
        if (activity != null) {
            // toolbar must be a non-null Toolbar; any other value makes this cast throw.
            activity.setSupportActionBar(toolbar as Toolbar)
            val ab = activity.supportActionBar
            if (ab != null) {
                // The title is stored on the action bar, but its built-in title display is turned
                // off below, so the visible text comes from actionBarTextView.
                ab.setTitle(title)
                // Configure Toolbar
                ab.setDisplayShowCustomEnabled(true)
                ab.setDisplayShowTitleEnabled(false)
                // Set custom layout
                ab.setCustomView(de.seltato.tvnow.R.layout.actionbar_custom_layout)
            }
            // Set views to visible/not visible depending on showBackButton
            if (showBackButton) {
                // Back-button mode shows the back view, title text and underline, and hides the
                // image view. Every lookup uses !!, so the fragment's view must already exist
                // (after onCreateView) and contain all these ids.
                val actionBarTextView = view?.findViewById<TextView>(R.id.actionBarTextView)
                actionBarTextView!!.setText(title)
                val backActionView = view?.findViewById<RelativeLayout>(R.id.backActionView)
                backActionView!!.setVisibility(View.VISIBLE)
                val actionBarTextViewVisibility = view?.findViewById<TextView>(R.id.actionBarTextView)
                actionBarTextViewVisibility!!.setVisibility(View.VISIBLE)
                val actionBarUnderlineImageView = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
                actionBarUnderlineImageView!!.setVisibility(View.VISIBLE)
                val actionBarImageView = view?.findViewById<ImageView>(R.id.actionBarImageView)
                actionBarImageView!!.setVisibility(View.GONE)
                val backActionViewOnClick = view?.findViewById<RelativeLayout>(R.id.backActionView)
                // The click handler captures the MainActivity from the cast above, not the
                // fragment's current activity at click time.
                backActionViewOnClick!!.setOnClickListener { activity.navigateBack() }
                // Animate action bar
                animateActionBarIn(title)
            } else {
                // Opposite of the branch above: the image view replaces back view, text and
                // underline, again requiring every id to be present.
                val backActionViewGone = view?.findViewById<RelativeLayout>(R.id.backActionView)
                backActionViewGone!!.setVisibility(View.GONE)
                val actionBarTextViewGone = view?.findViewById<TextView>(R.id.actionBarTextView)
                actionBarTextViewGone!!.setVisibility(View.GONE)
                val actionBarUnderlineImageViewGone = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
                actionBarUnderlineImageViewGone!!.setVisibility(View.GONE)
                val actionBarImageViewVisible = view?.findViewById<ImageView>(R.id.actionBarImageView)
                actionBarImageViewVisible!!.setVisibility(View.VISIBLE)
                // Animate action bar
                animateActionBarImages(activity)
            }
            // Setup searchview
            val actionBarSearchView = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            // Unlike the lookups above, this one tolerates a missing view, so a layout without
            // actionBarSearchView just gets no search click handler.
            actionBarSearchView?.setOnClickListener { activity.openSearch() }
        }
    }

    /**
     * Method which sets the ActionBar title
     */
    fun setActionBarTitle(title: String) {
        // Sets the text at once without animation; updateActionBarTitle does the animated swap.
        // Nothing happens when the view or text view is missing.
        val actionBarTextView = view?.findViewById<TextView>(R.id.actionBarTextView)
        actionBarTextView?.setText(title)
    }

    /**
     * Updates action bar title
     */
    fun updateActionBarTitle(title: String) {
        // Phase one: the three views slide down and fade out over 200 ms with staggered starts,
        // underline at 0 ms, back view at 50 ms and text at 100 ms, so the last one is invisible
        // at 300 ms.
        val backActionView = view?.findViewById<RelativeLayout>(R.id.backActionView)
        backActionView?.let {
            ViewCompat.animate(it)
                .setDuration(200)
                .setInterpolator(MaterialInterpolator())
                .translationY(70.0f)
                .alpha(0.0f)
                .setStartDelay(50L)
                .start()
        }
        val actionBarTextView = view?.findViewById<TextView>(R.id.actionBarTextView)
        actionBarTextView?.let {
            ViewCompat.animate(it)
                .setDuration(200)
                .setInterpolator(MaterialInterpolator())
                .translationY(55.0f)
                .alpha(0.0f)
                .setStartDelay(100L)
                .start()
        }
        val actionBarUnderlineImageView = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
        actionBarUnderlineImageView?.let {
            ViewCompat.animate(it)
                .setDuration(200)
                .setInterpolator(MaterialInterpolator())
                .translationY(50.0f)
                .alpha(0.0f)
                .setStartDelay(0L)
                .start()
        }
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one, normally the main thread.
        val handler = Handler()
        // The 300 ms delay equals the end of the slowest fade-out (100 ms start delay plus 200
        // ms), so the text changes only while all three views are invisible.
        handler.postDelayed({
            // Any exception inside the delayed block is logged at debug level and swallowed, so
            // none reaches the Handler's looper.
            try {
                val actionBarTextViewSetText = view?.findViewById<TextView>(R.id.actionBarTextView)
                // view is read again when the block runs; if the fragment has no view by then,
                // every lookup returns null and the block does nothing.
                actionBarTextViewSetText?.setText(title)
                val backActionViewVisible = view?.findViewById<RelativeLayout>(R.id.backActionView)
                // Phase two reverses phase one with the same start offsets, moving back to 0 at
                // full opacity, so the swap completes about 600 ms after the call.
                backActionViewVisible?.let {
                    ViewCompat.animate(it)
                        .setDuration(200)
                        .setInterpolator(MaterialInterpolator())
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .setStartDelay(50L)
                        .start()
                }
                val actionBarTextViewVisible = view?.findViewById<TextView>(R.id.actionBarTextView)
                actionBarTextViewVisible?.let {
                    ViewCompat.animate(it)
                        .setDuration(200)
                        .setInterpolator(MaterialInterpolator())
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .setStartDelay(100L)
                        .start()
                }
                val actionBarUnderlineImageViewVisible = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
                actionBarUnderlineImageViewVisible?.let {
                    ViewCompat.animate(it)
                        .setDuration(200)
                        .setInterpolator(MaterialInterpolator())
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .setStartDelay(0L)
                        .start()
                }
            } catch (e: Exception) {
                Timber.d("updateActionBarOnStationScreen: $e")
            }
        }, 300L)
    }


    /**
     * Animates all views of the action bar in depending on the title
     */
    private fun animateActionBarIn(naviTitle: String) {
        // Only a title exactly equal to "Suche" takes the vertical variant; every other title
        // takes the horizontal one below.
        if (naviTitle == "Suche") {
            // Each view is first made invisible and moved 30 up; all four then move back to 0
            // together after 300 ms, taking 200 ms, so the bar is complete 500 ms after the call.
            val backActionViewSearch = view?.findViewById<RelativeLayout>(R.id.backActionView)
            backActionViewSearch?.setAlpha(0.0f)
            // The second lookup returns the same view as the first, so alpha and translation land
            // on one view; the animations below use only the first references.
            val backActionViewSearch2 = view?.findViewById<RelativeLayout>(R.id.backActionView)
            backActionViewSearch2?.setTranslationY(-30.0f)
            val actionBarTextViewSearch = view?.findViewById<TextView>(R.id.actionBarTextView)
            actionBarTextViewSearch?.setAlpha(0.0f)
            val actionBarTextViewSearch2 = view?.findViewById<TextView>(R.id.actionBarTextView)
            actionBarTextViewSearch2?.setTranslationY(-30.0f)
            val actionBarUnderlineImageViewSearch = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
            actionBarUnderlineImageViewSearch?.setAlpha(0.0f)
            val actionBarUnderlineImageViewSearch2 = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
            actionBarUnderlineImageViewSearch2?.setTranslationY(-30.0f)
            val actionBarSearchView = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchView?.setAlpha(0.0f)
            val actionBarSearchView2 = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchView2?.setTranslationY(-30.0f)
            // BackActionView
            backActionViewSearch?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(300L)
                    .start()
            }
            // TextView
            actionBarTextViewSearch?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(300L)
                    .start()
            }
            // UnderlineImageView
            actionBarUnderlineImageViewSearch?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(300L)
                    .start()
            }
            // SearchView
            actionBarSearchView?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(300L)
                    .start()
            }
        } else {
            // Set alpha and translation values
            val backActionViewOtherAlpha = view?.findViewById<RelativeLayout>(R.id.backActionView)
            // Horizontal variant: the views start invisible, shifted right by 70, 85, 100 and 100,
            // then slide in one after another, text at 400 ms, back view at 500, underline at 550
            // and search view at 600, so the last is done 800 ms after the call.
            backActionViewOtherAlpha?.setAlpha(0.0f)
            val backActionViewOtherTranslation = view?.findViewById<RelativeLayout>(R.id.backActionView)
            backActionViewOtherTranslation?.setTranslationX(70.0f)
            val actionBarTextViewOtherAlpha = view?.findViewById<TextView>(R.id.actionBarTextView)
            actionBarTextViewOtherAlpha?.setAlpha(0.0f)
            val actionBarTextViewOtherTranslation = view?.findViewById<TextView>(R.id.actionBarTextView)
            actionBarTextViewOtherTranslation?.setTranslationX(85.0f)
            val actionBarUnderlineImageViewOtherAlpha = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
            actionBarUnderlineImageViewOtherAlpha?.setAlpha(0.0f)
            val actionBarUnderlineImageViewOtherTranslation = view?.findViewById<ImageView>(R.id.actionBarUnderlineImageView)
            actionBarUnderlineImageViewOtherTranslation?.setTranslationX(100.0f)
            val actionBarSearchViewOtherAlpha = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchViewOtherAlpha?.setAlpha(0.0f)
            val actionBarSearchViewOtherTranslation = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchViewOtherTranslation?.setTranslationX(100.0f)
            // BackActionView
            backActionViewOtherTranslation?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationX(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(500L)
                    .start()
            }
            // TextView
            actionBarTextViewOtherTranslation?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationX(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(400L)
                    .start()
            }
            // UnderlineImageView
            actionBarUnderlineImageViewOtherTranslation?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationX(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(550L)
                    .start()
            }
            // SearchView
            actionBarSearchViewOtherTranslation?.let {
                ViewCompat.animate(it)
                    .setDuration(200)
                    .setInterpolator(MaterialInterpolator())
                    .translationX(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(600L)
                    .start()
            }
        }
    }

    /**
     * Animates the image view and the search view of the action bar
     */
    private fun animateActionBarImages(mainActivity: MainActivity?) {
        // Cases are checked in this order: if wrapperVisible is set, it is cleared and nothing
        // animates; else if wrapperAnimating is set, it is cleared and the two views rise from 30
        // below; otherwise they slide in from 100 to the left. A null activity always takes the
        // last case.
        if (mainActivity != null && mainActivity.wrapperVisible) {
            // Clearing the flag means only the next call after wrapperVisible was set skips the
            // animation; later calls animate again.
            mainActivity.wrapperVisible = false
        } else if (mainActivity != null && mainActivity.wrapperAnimating) {
            // Both views are reset to hidden before animating, so the animation starts from the
            // same state even if an earlier one left them visible.
            mainActivity.wrapperAnimating = false
            // First, hide both views
            val actionBarImageViewAlpha = view?.findViewById<ImageView>(R.id.actionBarImageView)
            actionBarImageViewAlpha?.setAlpha(0.0f)
            val actionBarImageViewTranslation = view?.findViewById<ImageView>(R.id.actionBarImageView)
            actionBarImageViewTranslation?.setTranslationY(30.0f)
            val actionBarSearchViewAlpha = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchViewAlpha?.setAlpha(0.0f)
            val actionBarSearchViewTranslation = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchViewTranslation?.setTranslationY(30.0f)
            // Now animate them in
            val duration = 200L
            // ImageView
            actionBarImageViewTranslation?.let {
                // Image view starts at 400 ms and search view at 500 ms, each for 200 ms, so both
                // are in place 700 ms after the call.
                ViewCompat.animate(it)
                    .setDuration(duration)
                    .setInterpolator(MaterialInterpolator())
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(400L)
                    .start()
            }
            // SearchView
            actionBarSearchViewTranslation?.let {
                ViewCompat.animate(it)
                    .setDuration(duration)
                    .setInterpolator(MaterialInterpolator())
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(500L)
                    .start()
            }
        } else {
            // Set alpha and translation values
            val actionBarImageViewAlpha = view?.findViewById<ImageView>(R.id.actionBarImageView)
            actionBarImageViewAlpha?.setAlpha(0.0f)
            val actionBarImageViewTranslation = view?.findViewById<ImageView>(R.id.actionBarImageView)
            // Same timing as the wrapperAnimating case, but the views come in horizontally from
            // -100 instead of from below.
            actionBarImageViewTranslation?.setTranslationX(-100.0f)
            val actionBarSearchViewAlpha = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchViewAlpha?.setAlpha(0.0f)
            val actionBarSearchViewTranslation = view?.findViewById<ImageView>(R.id.actionBarSearchView)
            actionBarSearchViewTranslation?.setTranslationX(-100.0f)
            // Animate them
            val duration = 200L
            // ImageView
            actionBarImageViewTranslation?.let {
                ViewCompat.animate(it)
                    .setDuration(duration)
                    .setInterpolator(MaterialInterpolator())
                    .translationX(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(400L)
                    .start()
            }
            // SearchView
            actionBarSearchViewTranslation?.let {
                ViewCompat.animate(it)
                    .setDuration(duration)
                    .setInterpolator(MaterialInterpolator())
                    .translationX(0.0f)
                    .alpha(1.0f)
                    .setStartDelay(500L)
                    .start()
            }
        }

    }

}
