package de.elletec.plus.ui.mobile.main.errorhandling
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerErrorUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.mobile.main.R
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.FullscreenPlayerVisibilityUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * ViewModel that is responsible for playback errors to be shown on the minimized audio player.
 * This is the ViewModel for [MiniPlayerErrorHandlerFragment].
 * */
@HiltViewModel
class MiniPlayerErrorHandlerViewModel @Inject constructor(
    private val getMediaPlayerErrorUseCase: GetMediaPlayerErrorUseCase,
    private val fullscreenPlayerVisibilityUseCase: FullscreenPlayerVisibilityUseCase,
) : ViewModel() {

    /**
     * Channel that emits the navigation targets, e.g. the playback error dialog.
     * */
    val navigationChannel by lazyNavigationChannel()

    /**
     * Run the collectLatest on the init of the view model.
     */
    init {
        // Collection lasts as long as the view model, independent of whether the fragment is
        // currently started.
        viewModelScope.launch {
            // A newer error cancels an earlier one still suspended on the visibility check or
            // send, so only the latest can open a dialog. Visibility is read once per error;
            // hiding the fullscreen player later shows nothing.
            getMediaPlayerErrorUseCase.getMediaPlayerError().collectLatest {
                // PlayerError is shown only if the FullscreenPlayer is not visible and the error is not from cast
                if (!fullscreenPlayerVisibilityUseCase.isVisible.first() && it != null && it.playerEngine != PlayerEngine.CAST) {
                    navigationChannel.send(
                        NavigationTarget.Mobile.TextDialog(
                            titleId = R.string.mini_player_playback_error_title,
                            messageId = R.string.mini_player_playback_error_message,
                            buttonLabelId = R.string.mini_player_playback_error_btn_close,
                        )
                    )
                }
            }
        }
    }
}
