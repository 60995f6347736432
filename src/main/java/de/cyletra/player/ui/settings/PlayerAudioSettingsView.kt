/*
 * Shows a player overlay with two horizontal button rows, one for audio language and one for
 * subtitles, and reports the user's picks through a listener. setData turns the given lists into
 * VideoLanguage items and hands each list to a PlayerButtonsView. The focus callbacks of both rows
 * record the last focused button. attachOverlayView wires invisible guard views that either send
 * D-pad focus back to that button or close the overlay, and only then shows it. Clicks made while
 * no listener is set reach no one.
 */
package de.cyletra.player.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cbc.player.ui.R
import cbc.player.ui.databinding.MpaPlayerAudioSettingsLayoutBinding
import cbc.player.ui.databinding.MpaPlayerAudioSettingsViewBinding
import de.cyletra.player.ui.controls.OverlayView
import de.cyletra.player.ui.settings.model.VideoLanguage
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import java.util.Locale

class PlayerAudioSettingsView(
    context: Context,
    mediaControlWrapper: ConstraintLayout?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onHideCallback: () -> Unit,
    override val playView: View? = null,
    override val pauseView: View? = null,
    private val isTV: Boolean,
) : OverlayView(context, mediaControlWrapper, attrs, defStyleAttr) {
    private val binding: MpaPlayerAudioSettingsLayoutBinding
    private val viewBinding: MpaPlayerAudioSettingsViewBinding

    override val overlayViewView: View
        get() = this.binding.root

    /**
     * Last focused button, used to restore focus
     */
    private var lastFocusedView: View? = null

    /**
     * Both rows report focus into lastFocusedView, so it holds whichever row's button was focused
     * most recently; it stays null until any button gains focus, and until then the focus guards
     * redirect nothing.
     */
    private val languageButtons: PlayerButtonsView<VideoLanguage>
    private val subtitleButtons: PlayerButtonsView<VideoLanguage>

    /**
     * Created once on first use and reused by every bind, so the subtitle click handler always
     * compares against the same object that was inserted into the list.
     */
    private val subtitleOffLabel: VideoLanguage by lazy {
        createSubtitleOffLabel(context)
    }

    private var listener: PlayerAudioSettingsListener? = null

    init {
        // Inflated with attach set to true, so the layout root becomes a child of this view;
        // viewBinding then binds to the nested audio layout, which animationView and hideOverlay
        // also use.
        binding = MpaPlayerAudioSettingsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding = MpaPlayerAudioSettingsViewBinding.bind(binding.playerSettingsAudioLayout)

        languageButtons = viewBinding.playerSettingsAudioLanguageButtons as PlayerButtonsView<VideoLanguage>
        subtitleButtons = viewBinding.playerSettingsSubtitleButtons as PlayerButtonsView<VideoLanguage>
    }

    /**
     * subtitleSelectedIndex indexes the list built in bindSubtitles, where the off entry sits at
     * 0, so 0 marks subtitles off and i + 1 marks subtitlesAvailable[i].
     */
    data class PlayerAudioSettingsData(
        val languagesAvailable: List<VideoLanguage>,
        val selectedLanguage: VideoLanguage?,
        val subtitlesAvailable: List<PlayerLanguage>,
        val subtitleSelectedIndex: Int
    )

    interface PlayerAudioSettingsListener {
        fun onAudioSelected(displayLanguage: VideoLanguage)
        fun onSubtitleSelected(videoLanguage: VideoLanguage?)
    }

    // region UI + Data binding
    fun setListener(listener: PlayerAudioSettingsListener) {
        this.listener = listener
    }

    /**
     * Each call rebuilds both rows from the given data alone; nothing from an earlier call is kept
     * apart from the off label.
     */
    fun setData(data: PlayerAudioSettingsData) {
        bindAudioLanguages(data)
        bindSubtitles(data)
    }

    private fun bindAudioLanguages(data: PlayerAudioSettingsData) {
        // indexOfFirst gives -1 when selectedLanguage is null or not in the list, and
        // coerceAtLeast turns that into 0; e.g. [de, en] with fr selected gives -1, then 0, which
        // highlights de.
        val selectedIndex = data.languagesAvailable
            .indexOfFirst { it == data.selectedLanguage }
            .coerceAtLeast(0) // Default to the first item

        languageButtons.bindItems(
            languages = data.languagesAvailable,
            selectedIndex = selectedIndex,
            onClick = { video -> listener?.onAudioSelected(video) },
            bindContent = { item, isSelected, button ->
                button.text = item.displayLanguage
                button.background = if (isSelected) {
                    ContextCompat.getDrawable(button.context,
                        R.drawable.player_settings_button_background_filled_selected)
                } else {
                    ContextCompat.getDrawable(button.context,
                        R.drawable.player_settings_button_background_not_selected)
                }
            },
            lastFocus = { view -> lastFocusedView = view }
        )
    }

    private fun bindSubtitles(data: PlayerAudioSettingsData) {
        // Each subtitle shows its label, falling back to its locale's language name written in
        // German, so a null label with an English locale shows "Englisch". The off entry is then
        // inserted at index 0, which shifts every real subtitle up by one.
        val subtitlePlayerLanguages: List<VideoLanguage> = data.subtitlesAvailable
            .map { playerLanguage ->
                VideoLanguage(
                    playerLanguage.label
                        ?: playerLanguage.locale.getDisplayLanguage(Locale.GERMAN),
                    playerLanguage
                )
            }
            .toMutableList()
            .apply {
                // Add subtitles off label
                add(0, subtitleOffLabel)
            }

        subtitleButtons.bindItems(
            languages = subtitlePlayerLanguages,
            selectedIndex = data.subtitleSelectedIndex,
            onClick = { item ->
                // Null indicates to turn subtitles off
                if (item == subtitleOffLabel) {
                    listener?.onSubtitleSelected(null)
                } else {
                    listener?.onSubtitleSelected(item)
                }
            },
            bindContent = { item, isSelected, button ->
                button.text = item.displayLanguage
                button.background = if (isSelected) {
                    ContextCompat.getDrawable(button.context,
                        R.drawable.player_settings_button_background_filled_selected)
                } else {
                    ContextCompat.getDrawable(button.context,
                        R.drawable.player_settings_button_background_not_selected)
                }
            },
            lastFocus = { view -> lastFocusedView = view }
        )
    }
    // endregion

    private fun createSubtitleOffLabel(context: Context): VideoLanguage {
        // Only the text marks this entry for the user; the click handler recognizes it by
        // comparing against subtitleOffLabel and sends null, so this playerLanguage is never
        // passed to the listener.
        return VideoLanguage(
            displayLanguage = context.resources.getString(R.string.off),
            playerLanguage = PlayerLanguage.german
        )
    }

    private val tabArea: View
        get() = binding.playerSettingsAudioTabArea

    // region Overridden Properties/Methods
    override val animationWidth: Float
        // Reverse the animation direction on TV
        get() = super.animationWidth * if (isTV) -1 else 1

    override val animationView: View
        get() = binding.playerSettingsAudioLayout

    override fun hideOverlay() {
        // After this the audio layout holds no children, including both button rows;
        // onHideCallback runs before the base class hides.
        binding.playerSettingsAudioLayout.removeAllViews()
        onHideCallback.invoke()
        super.hideOverlay()
    }

    override fun attachOverlayView() {
        super.attachOverlayView()

        // When D-pad focus lands on focusGuardFirst, focusGuardSecond or focusGuardThird while the
        // overlay is visible, it is sent back to lastFocusedView so focus stays on the buttons.
        viewBinding.focusGuardFirst.setOnFocusChangeListener { view, hasFocus ->
            if (visibility == VISIBLE && hasFocus) {
                lastFocusedView?.requestFocus()
            }
        }

        viewBinding.focusGuardSecond.setOnFocusChangeListener { view, hasFocus ->
            if (visibility == VISIBLE && hasFocus) {
                lastFocusedView?.requestFocus()
            }
        }

        // Landing on this guard closes the overlay instead of restoring focus.
        viewBinding.closeFocusGuard.setOnFocusChangeListener { view, hasFocus ->
            if (visibility == VISIBLE && hasFocus) {
                hideOverlay()
            }
        }

        viewBinding.focusGuardThird.setOnFocusChangeListener { view, hasFocus ->
            if (visibility == VISIBLE && hasFocus) {
                // Restore focus
                lastFocusedView?.requestFocus()
            }
        }

        // A tap on the tab area closes the overlay; taps while it is not visible do nothing.
        tabArea.setOnClickListener {
            if (visibility == VISIBLE) hideOverlay()
        }

        // Shown only after every guard and click listener is attached.
        showOverlay()
    }
    // endregion
}
