/*
 * Builds a settings overlay for the video player where the viewer picks a video quality, turns
 * autoplay on or off for VOD content and chooses a skip step of 10, 20 or 30 seconds. Callers
 * register a PlayerVideoSettingsListener and call setData. Each tap sends the choice to the
 * listener and restyles the buttons right away, without waiting for new data. A skip change also
 * swaps the icons and focus tint on the external fastForwardButton and rewindButton. All focus
 * listeners share lastFocusedView, so edge focus guards can send focus back to the last settings
 * item.
 */
package de.cyletra.player.ui.settings

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cbc.player.ui.R
import cbc.player.ui.databinding.MpaPlayerVideoSettingsLayoutBinding
import cbc.player.ui.databinding.MpaPlayerVideoSettingsViewBinding

import de.cyletra.player.ui.controls.OverlayView
import de.cyletra.vp2gen.config.model.SkipSize
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.util.DeviceDetection

/**
 * onHideCallback runs on every hideOverlay, before the superclass hides. fastForwardButton and
 * rewindButton may be null, and then icon swapping and focus styling simply skip them.
 */
public class PlayerVideoSettingsView(
  context: Context,
  mediaControlWrapper: ConstraintLayout?,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private val onHideCallback: () -> Unit,
  public val fastForwardButton: AppCompatImageButton?,
  public val rewindButton: AppCompatImageButton?,
  override val playView: View? = null,
  override val pauseView: View? = null,
) : OverlayView(context, mediaControlWrapper, attrs, defStyleAttr) {
  /**
   * Inflating with attachToParent true makes the layout a child of this view as soon as it is
   * constructed.
   */
  private val layoutBinding = MpaPlayerVideoSettingsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Binds to the inner panel of the tree just inflated, so both bindings point at the same view
   * instances and nothing is inflated twice.
   */
  private val settingsBinding = MpaPlayerVideoSettingsViewBinding.bind(layoutBinding.playerSettingsLayout)

  override val overlayViewView: View = layoutBinding.root

  /**
   * The inner panel, not the root, is handed to the superclass as the animated view.
   */
  protected override val animationView: View = layoutBinding.playerSettingsLayout

  private val videoTabArea: View = layoutBinding.playerSettingsVideoTabArea
  /**
   * The non-null assertion throws at construction if the inflated layout has no view with this id.
   */
  private val qualityButtons: PlayerButtonsView<VideoQuality> = overlayViewView.findViewById<PlayerButtonsView<VideoQuality>>(R.id.video_quality_buttons)!!

  /**
   * Written by the quality buttons, the skip and autoplay focus listeners and the TV focus
   * handler. While it is still null, the edge focus guards do nothing.
   */
  private var lastFocusedView: View? = null
  private var playerListener: PlayerVideoSettingsListener? = null

  override fun hideOverlay() {
    // The panel's children are detached before the callback runs and before the superclass hides
    // the overlay.
    this.layoutBinding.playerSettingsLayout.removeAllViews()
    this.onHideCallback()
    super.hideOverlay()
  }

  override fun attachOverlayView() {
    super.attachOverlayView()

    // When focus lands on the close guard, the overlay is dismissed. When it lands on the top,
    // bottom or end guard, it goes back to lastFocusedView, so D-pad movement stays inside the
    // panel.
    settingsBinding.focusGuardClose.apply { setOnFocusChangeListener { _, hasFocus -> if (hasFocus) hideOverlay() } }
    settingsBinding.focusGuardTop.apply { setOnFocusChangeListener { _, hasFocus -> if (hasFocus) lastFocusedView?.requestFocus() } }
    settingsBinding.focusGuardBottom.apply { setOnFocusChangeListener { _, hasFocus -> if (hasFocus) lastFocusedView?.requestFocus() } }
    settingsBinding.focusGuardEnd.apply { setOnFocusChangeListener { _, hasFocus -> if (hasFocus) lastFocusedView?.requestFocus() } }

    videoTabArea.setOnClickListener {
      // The visibility check stops a tap on the area from calling hideOverlay again while the
      // overlay is already hidden.
      if (this.visibility == VISIBLE) {
        this.hideOverlay()
      }
    }

    // Listeners are attached before showing, so the guards already work once the overlay is
    // visible.
    showOverlay()
  }

  /**
   * Autoplay focus tracking is installed in setupSpeedTab, so it is wired only when
   * data.isSeekable is true, even though the autoplay row depends on isVOD.
   */
  public fun setData(data: PlayerVideoSettingsData) {
    setupVODContent(data)
    this.setupQualityTab(data)
    this.setupSpeedTab(data)
  }

  /**
   * The click lambdas read playerListener at click time, so it can be set before or after setData.
   * With no listener set, taps still restyle the buttons.
   */
  public fun setListener(listener: PlayerVideoSettingsListener) {
    this.playerListener = listener
  }

  private fun setupVODContent(data: PlayerVideoSettingsData) {
    // Autoplay
    if (data.isVOD) {
      // For non-VOD data the wrapper's visibility is left untouched and no autoplay click
      // listeners are installed.
      settingsBinding.autoplayWrapper.apply { visibility = VISIBLE }

      settingsBinding.mpaPlayerSettingsViewAutoplayOn.apply {
        setOnClickListener {
          playerListener?.onAutoplayChanged(true)
          updateAutoplayButtons(true)
        }
      }

      settingsBinding.mpaPlayerSettingsViewAutoplayOff.apply {
        setOnClickListener {
          playerListener?.onAutoplayChanged(false)
          updateAutoplayButtons(false)
        }
      }

      // Shows the initial state from data.autoplay. After that, only taps change it.
      updateAutoplayButtons(data.autoplay)
    }
  }

  private fun setupQualityTab(data: PlayerVideoSettingsData) {
    val qualities = data.videoQualitiesAvailable
    // The match is by title rather than by object equality. If nothing matches, or the list is
    // empty, indexOfFirst returns -1 and the index falls back to 0. For example, if the selected
    // title is absent from a list of two qualities, the first one is highlighted.
    val qualityIndex = qualities.indexOfFirst { data.selectedVideoQuality.title == it.title }.let { if (it >= 0) it else 0 }

    qualityButtons.setUseFocus(true)
    // The selected item gets the filled background and the others get the not-selected one. A
    // click only forwards the item to the listener.
    qualityButtons.bindItems(
      languages = qualities,
      selectedIndex = qualityIndex,
      onClick = { item -> playerListener?.onQualityChanged(item) },
      bindContent = { item, isSelected, btn ->
        btn.text = item.title
        btn.background =
          when {
            isSelected -> ContextCompat.getDrawable(btn.context, R.drawable.player_settings_button_background_filled_selected)
            else -> ContextCompat.getDrawable(btn.context, R.drawable.player_settings_button_background_not_selected)
          }
      },
      lastFocus = { view -> lastFocusedView = view },
    )
    // Puts initial focus on the selected quality, or on the first one after the fallback.
    qualityButtons.focusPosition(qualityIndex)
  }

  private fun setupSpeedTab(data: PlayerVideoSettingsData) {
    // For non-seekable content the whole skip section is hidden and none of its focus or click
    // listeners are installed.
    if (!data.isSeekable) {
      settingsBinding.mpaPlayerSettingsViewSkip10.apply { visibility = GONE }
      settingsBinding.mpaPlayerSettingsViewSkip20.apply { visibility = GONE }
      settingsBinding.mpaPlayerSettingsViewSkip30.apply { visibility = GONE }
      settingsBinding.playerSettingsSkipTitleTextView.apply { visibility = GONE }
      settingsBinding.playerSettingsSkipTitleBorder.apply { visibility = GONE }
    }
    else {
      settingsBinding.playerSettingsSkipTitleTextView.apply { visibility = VISIBLE }
      settingsBinding.playerSettingsSkipTitleBorder.apply { visibility = VISIBLE }

      // Highlights the incoming skip size and sets the matching seek icons before any listener
      // exists.
      updateSkipButtons(data.selectedSkipSize)

      // store focus on different skip items
      settingsBinding.mpaPlayerSettingsViewSkip10.setOnFocusChangeListener { view, _ ->
        lastFocusedView = view
      }
      settingsBinding.mpaPlayerSettingsViewSkip20.setOnFocusChangeListener { view, _ ->
        lastFocusedView = view
      }
      settingsBinding.mpaPlayerSettingsViewSkip30.setOnFocusChangeListener { view, _ ->
        lastFocusedView = view
      }

      // store focus on autoplay
      settingsBinding.mpaPlayerSettingsViewAutoplayOn.setOnFocusChangeListener { view, _ ->
        lastFocusedView = view
      }
      settingsBinding.mpaPlayerSettingsViewAutoplayOff.setOnFocusChangeListener { view, _ ->
        lastFocusedView = view
      }

      // set click listeners
      settingsBinding.mpaPlayerSettingsViewSkip10.setOnClickListener {
        // Each skip button notifies the listener first, then updates its own highlight and the
        // external seek icons.
        val newSkipSize = SkipSize(10.0)
        this.playerListener?.onSkipChanged(newSkipSize)
        updateSkipButtons(newSkipSize)
      }
      settingsBinding.mpaPlayerSettingsViewSkip20.setOnClickListener {
        val newSkipSize = SkipSize(20.0)
        this.playerListener?.onSkipChanged(newSkipSize)
        updateSkipButtons(newSkipSize)
      }
      settingsBinding.mpaPlayerSettingsViewSkip30.setOnClickListener {
        val newSkipSize = SkipSize(30.0)
        this.playerListener?.onSkipChanged(newSkipSize)
        updateSkipButtons(newSkipSize)
      }
    }
  }

  private fun updateAutoplayButtons(isToggleEnabled: Boolean) {
    when(isToggleEnabled) {
      true -> {
        settingsBinding.mpaPlayerSettingsViewAutoplayOn.background = ResourcesCompat.getDrawable(settingsBinding.mpaPlayerSettingsViewAutoplayOn.resources, R.drawable.player_settings_button_background_filled_selected, null)
        settingsBinding.mpaPlayerSettingsViewAutoplayOff.background = ResourcesCompat.getDrawable(settingsBinding.mpaPlayerSettingsViewAutoplayOff.resources, R.drawable.player_settings_button_background_not_selected, null)
      }
      else -> {
        settingsBinding.mpaPlayerSettingsViewAutoplayOn.background = ResourcesCompat.getDrawable(settingsBinding.mpaPlayerSettingsViewAutoplayOn.resources, R.drawable.player_settings_button_background_not_selected, null)
        settingsBinding.mpaPlayerSettingsViewAutoplayOff.background = ResourcesCompat.getDrawable(settingsBinding.mpaPlayerSettingsViewAutoplayOff.resources, R.drawable.player_settings_button_background_filled_selected, null)
      }
    }
  }

  private fun updateSkipButtons(newSkipSize: SkipSize) {
    // The seconds are truncated to Int, so only values from 10.0 up to but not including 11.0, or
    // from 20.0 up to but not including 21.0, pick the first two branches. Every other value, such
    // as 15.0 or 0.0, falls through to the 30-second styling.
    when (newSkipSize.skipSeconds.toInt()) {
      10 -> {
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip10, R.drawable.player_settings_button_background_filled_selected)
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip20, R.drawable.player_settings_button_background_not_selected)
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip30, R.drawable.player_settings_button_background_not_selected)

        rewindButton?.setImageResource(R.drawable.ic_10_seconds_back)
        fastForwardButton?.setImageResource(R.drawable.ic_10_sec_forward)
      }
      20 -> {
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip10, R.drawable.player_settings_button_background_not_selected)
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip20, R.drawable.player_settings_button_background_filled_selected)
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip30, R.drawable.player_settings_button_background_not_selected)

        rewindButton?.setImageResource(R.drawable.ic_20_seconds_back)
        fastForwardButton?.setImageResource(R.drawable.ic_20_sec_forward)
      }
      else -> {
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip10, R.drawable.player_settings_button_background_not_selected)
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip20, R.drawable.player_settings_button_background_not_selected)
        applyButtonBackground(settingsBinding.mpaPlayerSettingsViewSkip30, R.drawable.player_settings_button_background_filled_selected)

        rewindButton?.setImageResource(R.drawable.ic_30_seconds_back)
        fastForwardButton?.setImageResource(R.drawable.ic_30_sec_forward)
      }
    }

    // This must run after setImageResource, because that call replaces the drawable and the tint
    // applies to the drawable object read at this moment.
    setupButtonFocus(fastForwardButton)
    setupButtonFocus(rewindButton)
  }

  private fun setupButtonFocus(imageView: ImageView?) {
    // The drawable is captured once here. The focus listener below keeps tinting this same
    // instance until the next icon swap installs a new listener.
    val drawable = imageView?.drawable
    val color = ContextCompat.getColor(context, R.color.tv_btn_focus)

    // SRC_IN recolours the icon to tv_btn_focus and keeps its alpha shape. On non-TV devices this
    // static tint is the only styling applied.
    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

    // Focus styling is wired only on TV devices. Losing focus restores the tv_btn_focus tint.
    if (DeviceDetection(context).isTV && imageView != null) {
      // Each call replaces the previous listener. lastFocusedView is updated on both gaining and
      // losing focus, because the assignment ignores hasFocus.
      imageView.setOnFocusChangeListener { view, hasFocus ->
        lastFocusedView = view
        if (hasFocus) {
          val foregroundColor =
              ContextCompat.getColor(context, R.color.tv_btn_focus_foreground)
          val focusedColorFilter = PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)

          drawable?.colorFilter = focusedColorFilter

          // While focused the colours are inverted: the button background takes tv_btn_focus and
          // the icon takes tv_btn_focus_foreground.
          view.setBackgroundColor(color)
        } else {
          view.setBackgroundColor(Color.TRANSPARENT)

          drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
      }
    }
  }

  /**
   * A null button is skipped silently.
   */
  private fun applyButtonBackground(view: AppCompatButton?, @DrawableRes resourceId: Int) {
    if (view != null) {
      view.background = ResourcesCompat.getDrawable(view.resources, resourceId, null)
    }
  }

  /**
   * Receives each choice as the user makes it. The view does not wait for a reply before restyling
   * its buttons.
   */
  public interface PlayerVideoSettingsListener {
    public fun onQualityChanged(selected: VideoQuality)
    public fun onAutoplayChanged(selected: Boolean)
    public fun onSkipChanged(selected: SkipSize)
  }

  /**
   * Applied in one pass by setData. selectedVideoQuality is matched against
   * videoQualitiesAvailable by title.
   */
  public data class PlayerVideoSettingsData(
    public val isVOD: Boolean,
    public val videoQualitiesAvailable: List<VideoQuality>,
    public val selectedVideoQuality: VideoQuality,
    public val isSeekable: Boolean,
    public val autoplay: Boolean,
    public val selectedSkipSize: SkipSize,
  )
}
