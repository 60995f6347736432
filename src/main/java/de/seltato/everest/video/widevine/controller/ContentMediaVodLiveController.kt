/*
 * Builds and drives the full-screen playback overlay for one video. Callers set the player
 * fragment and the video, then call attachControls. That call inflates the overlay once, adds it
 * over the player's video root view, installs the overlay's toolbar as the activity's support
 * action bar and hides the system UI. After that, show and hide, or
 * switchControllerViewVisibility, toggle the overlay and action bar together on top of the base
 * controller's own handling. setVideo has to come before attachControls, because the live-stream
 * flags are read only when the overlay is inflated.
 */
package de.seltato.everest.video.widevine.controller

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import de.cyletra.vp2gen.controller.ContentMediaBaseController
import de.cyletra.vp2gen.ui.PlayerFragment
import de.seltato.everest.EverestApp
import de.seltato.everest.R
import de.seltato.everest.model_premium.Video
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.SystemUiUtils
import org.greenrobot.eventbus.EventBus

class ContentMediaVodLiveController(private var context: Context) : ContentMediaBaseController(context) {

    private var video: Video = Video()
    private var fullScreenView: View? = null
    private var actionBar: ActionBar? = null

    /**
     * These lazy views resolve on first read and keep that result. They must not be read before
     * inflateControllerView has set fullScreenView, since a null view fails the non-null cast.
     */
    private val toolbarFullScreen: Toolbar by lazy {
        fullScreenView?.findViewById<View>(R.id.mediaControlToolbarFullscreen) as Toolbar
    }
    private val titleTextView: TextView by lazy {
        fullScreenView?.findViewById<View>(R.id.titleTextView) as TextView
    }
    private val nowTextView: TextView by lazy {
        fullScreenView?.findViewById<View>(R.id.nowTextView) as TextView
    }
    private val actionBarCloseButton: ImageView by lazy {
        toolbarFullScreen.findViewById<View>(R.id.btn_actionbar_close) as ImageView
    }

    override fun show() {
        super.show()          /* Show playout controls */
        // Once the activity is destroyed, only the base class's work runs and no overlay views are
        // touched.
        if(isActivityDestroyed()) {
            return
        }
        when {
            // An empty headline hides the title view instead of showing a blank line.
            this.video.headline.isEmpty() -> titleTextView.visibility = View.GONE
            else -> {
                titleTextView.text = video.headline
                titleTextView.visibility = View.VISIBLE
            }
        }
        actionBar?.show()
        titleTextView.text = video.headline

        // Phones get a fixed 20sp for both text views; tablets keep the sizes from the layout.
        if(!EverestApp.isTablet()) {
            nowTextView.textSize = 20f
            titleTextView.textSize = 20f
        }

        fullScreenView?.visibility = View.VISIBLE
    }

    override fun hide() {
        super.hide()
        if(isActivityDestroyed()) {
            return
        }
        actionBar?.hide()
        fullScreenView?.visibility = View.GONE
    }

    override fun switchControllerViewVisibility() {
        // Decides from the base class's arePlayerControlsVisible flag, so the overlay follows the
        // state that show and hide left behind.
        if(arePlayerControlsVisible) hide() else show()
    }

    private fun inflateControllerView() {
        // Inflates only once. The null parent means the layout params come later from
        // attachViewToPlayer, and the overlay starts hidden until show is called.
        if(fullScreenView == null && activity != null) {
            val inflater: LayoutInflater = LayoutInflater.from(activity)
            fullScreenView =
                inflater.inflate(de.seltato.tvnow.R.layout.widget_mediacontrol_vod_livestream_landscape, null)
            fullScreenView?.visibility = View.GONE
            fullScreenView?.also { initControllerView(it, context, video.isLiveStream, video.isVodLiveStream) }
        }
    }

    fun attachControls(): ContentMediaVodLiveController {
        inflateControllerView()
        attachViewToPlayer()
        setupActionBar()
        // activity!! throws if the controller has no activity at this point.
        SystemUiUtils.hideSystemUi(activity!!) /* Hide system UI and navigation UI */
        return this
    }

    fun setPlayerFragment(fragment: PlayerFragment?): ContentMediaVodLiveController {
        this.playerFragment = fragment
        return this
    }

    fun setVideo(video: Video): ContentMediaVodLiveController {
        this.video = video
        return this
    }

    private fun attachViewToPlayer() {
        val fragmentView = playerFragment
        val controllerView = fullScreenView
        /* Attach control view to content media player */
        if (fragmentView != null && controllerView != null) {
            // Fills the whole video root view. If the fragment or its video root view is missing,
            // nothing is attached.
            val layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
            fragmentView.playerViewFragment?.videoRootView?.addView(controllerView, layoutParams)
        }
    }

    private fun setupActionBar() {
        if (activity != null) {
            activity?.setSupportActionBar(toolbarFullScreen)
            actionBar = activity?.supportActionBar
            if (actionBar != null) {
                // Clears the toolbar title; the header content comes from the custom view set
                // below.
                toolbarFullScreen.title = ""
                actionBar?.setDisplayShowCustomEnabled(true)
                actionBar?.setCustomView(de.seltato.tvnow.R.layout.actionbar_custom_layout_fullscreen)
                // Closing posts a StopPlayerEvent on the default EventBus instead of acting here,
                // so a subscriber elsewhere stops the player.
                actionBarCloseButton.setOnClickListener {
                    EventBus.getDefault().post(AppEvents().StopPlayerEvent())
                }
            }
        }

    }

}
