/*
 * Shows a youth-protection note as a Compose info dialog inside a dialog fragment, and passes
 * navigation requests from its view model to the injected navigation handler. onCreateView builds
 * the dialog. Its close action and its own close callback both dismiss the fragment, while its
 * more-information action calls the view model. onViewCreated then starts observing the view
 * model's events, so those requests reach navigationHandler.onNavigate.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.component.DialogButtonData
import de.elletec.plus.ui.mobile.common.compose.component.InfoDialog
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import javax.inject.Inject

@AndroidEntryPoint
class YouthProtectionNoteDialogFragment : Hilt_YouthProtectionNoteDialogFragment() {

    @Inject
    lateinit var navigationHandler: NavigationHandler

    /**
     * The viewModels delegate scopes this view model to the fragment, so it outlives configuration
     * changes and is shared by the button callback and the event observer.
     */
    private val viewModel by viewModels<AutoLogoutYouthProtectionViewModel>()

    /**
     * Creating the view with Jetpack Compose
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            RtlTheme {
                // Resolves the breakpoint from the current context and provides it through
                // localBreakpoint, so every composable inside can read it without it being passed
                // down.
                CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current)) {
                    // Both the primary button and onCloseDialog dismiss the fragment. Only the
                    // tertiary action keeps it open and hands off to the view model.
                    InfoDialog(
                        title = stringResource(R.string.youth_protection_note_dialog_title),
                        text = stringResource(R.string.youth_protection_note_dialog_message),
                        primaryActionData = DialogButtonData(
                            text = stringResource(R.string.youth_protection_note_dialog_close_action),
                            onButtonClick = { dismiss() }
                        ),
                        onCloseDialog = { dismiss() },
                        tertiaryActionData = DialogButtonData(
                            text = stringResource(R.string.youth_protection_note_dialog_more_information),
                            onButtonClick = { viewModel.onYouthProtectionLinkClicked() }
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts only after the view exists. Each event from viewModel.events is handed to
        // onNavigate, observed through the fragment.
        observeWithFragment(viewModel.events, navigationHandler::onNavigate)
    }
}
