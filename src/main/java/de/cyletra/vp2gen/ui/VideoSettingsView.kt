/*
 * Builds a settings panel for video quality and closed captions and attaches it over the video
 * player. On construction it inflates its layout into itself and hands the radio buttons to
 * CloseCaptionController and VideoQualityController. It also looks up the PlayerFragment by tag
 * through the hosting activity's fragment manager. That fragment is the shared state: it supplies
 * the root view the panel is added to, the player checked for caption availability and the config
 * that decides HD access. Closing the panel removes it and resumes playback through the same
 * fragment.
 */
package de.cyletra.vp2gen.ui

import android.content.Context
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout

import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.controller.CloseCaptionController
import de.cyletra.vp2gen.controller.VideoQualityController
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.VideoPlayerUtils

class VideoSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Inflating with attachToRoot set to true returns the root, so this holds the view itself. It
     * must stay above captionController, whose findViewById calls need the inflated children.
     */
    private val videoSettingsView = LayoutInflater.from(context).inflate(R.layout.video_settings, this, true)
    private val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
    private var captionController = CloseCaptionController(
        sharedPref,
        findViewById(R.id.closedCaptionsTitleTextView)!!,
        findViewById(R.id.closedCaptionsRadioGroup)!!
    )
    private val videoQualityController = VideoQualityController(context, DeviceDetection(context))
    private var playerFragment: PlayerFragment? = null

    init {
        if (context is AppCompatActivity) {
            val fragmentManager = context.supportFragmentManager
            // Stays null when the context is not an AppCompatActivity or when no fragment carries
            // this tag. Every later use of playerFragment is null-guarded, so the panel still
            // builds without one.
            playerFragment = fragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment
        }
        val rootView = playerFragment?.playerViewFragment?.videoRootView
        if (rootView != null) {
            rootView.addView(videoSettingsView)
        }

        // Without a root view no close listener is set, so the close wrapper does nothing.
        rootView?.let { setCloseButtonClickListener(it) }
        initVideoQualityRadioGroup(videoQualityController)
        initCloseCaptionRadioGroup(captionController)
    }

    private fun initVideoQualityRadioGroup(videoQualityController: VideoQualityController) {
        val btnRadioVideoQualityHD: AppCompatRadioButton = findViewById(R.id.btnRadioVideoQualityHD)!!
        val btnRadioVideoQualityHigh: AppCompatRadioButton = findViewById(R.id.btnRadioVideoQualityHigh)!!
        val btnRadioVideoQualityDefault: AppCompatRadioButton = findViewById(R.id.btnRadioVideoQualityDefault)!!
        val btnRadioVideoQualityLow: AppCompatRadioButton = findViewById(R.id.btnRadioVideoQualityLow)!!

        videoQualityController.setVideoSettingsCheckButtons(
            btnRadioVideoQualityHD,
            btnRadioVideoQualityHigh,
            btnRadioVideoQualityDefault,
            btnRadioVideoQualityLow
        )
        // Without a player fragment only the check state of the buttons is set, with no change
        // listener and no HD activation.
        playerFragment?.also {
            videoQualityController.setVideoQualityOnClickChangeListener(
                findViewById<RadioGroup>(R.id.videoQualityRadioGroup)!!,
                it
            )
            // A missing player config is treated as non-premium.
            videoQualityController.activateVideoQualityHD(
                it.playerConfig?.isPremium ?: false,
                VideoPlayerUtils.getWidevineSecurityLevel(),
                findViewById<RadioGroup>(R.id.videoQualityRadioGroup)!!,
                it.contentVideo
            )
        }
    }

    private fun initCloseCaptionRadioGroup(closeCaptionController: CloseCaptionController) {
        val btnRadioCloseCaptionsOn: AppCompatRadioButton = findViewById(R.id.btnRadioClosedCaptionsOn)!!
        val btnRadioCloseCaptionsOff: AppCompatRadioButton = findViewById(R.id.btnRadioClosedCaptionsOff)!!
        closeCaptionController.updateCloseCaptionButtons(
            btnRadioCloseCaptionsOn,
            btnRadioCloseCaptionsOff
        )
        // Captions count as unavailable when there is no fragment or no player.
        closeCaptionController.updateCloseCaptionsRadioGroupView(
            playerFragment?.player?.checkIfCloseCaptionAvailable() ?: false
        )

        playerFragment?.let {
            closeCaptionController.setCloseCaptionsOnClickChangeListener(
                findViewById<RadioGroup>(R.id.closedCaptionsRadioGroup)!!,
                it
            )
        }
    }

    private fun setCloseButtonClickListener(rootView: ViewGroup) {
        val closeBtnWrapper: RelativeLayout = findViewById(R.id.videoSettingsCloseWrapper)!!
        closeBtnWrapper.setOnClickListener { onCloseButtonClick(rootView) }
    }

    /**
     * Removes the panel from the given root, then restarts playback and loads the content
     * metadata. Both fragment calls are skipped without error when no fragment was found.
     */
    fun onCloseButtonClick(rootView: ViewGroup) {
        rootView.removeView(videoSettingsView)
        playerFragment?.videoPlayerControl?.start()
        playerFragment?.nielsenLoadContentMetaData()
    }
}
