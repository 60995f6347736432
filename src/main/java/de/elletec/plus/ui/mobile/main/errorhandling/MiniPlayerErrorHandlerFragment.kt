/*
 * Forwards each navigation target from the mini-player error view model, such as the playback
 * error text dialog, to the injected navigation handler.
 */
package de.elletec.plus.ui.mobile.main.errorhandling

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.common.general.observeWithLifecycle
import javax.inject.Inject

/**
 * Fragment that is responsible for playback errors to be shown on the minimized audio player.
 */
@AndroidEntryPoint
class MiniPlayerErrorHandlerFragment @Inject constructor() : Hilt_MiniPlayerErrorHandlerFragment() {

    private val viewModel by viewModels<MiniPlayerErrorHandlerViewModel>()

    @Inject
    lateinit var navigationHandler: NavigationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bound reference to navigationHandler is taken here; Hilt injects fragment fields in
        // onAttach, before onCreate, so the lateinit field is already set.
        lifecycle.observeWithLifecycle(viewModel.navigationChannel.flow, navigationHandler::onNavigate)
    }
}
