package de.elletec.plus.ui.mobile.common.dialogs.offline

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.dialog.DeviceIsOfflineDialog
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.FragmentDeviceIsOfflineDialogBinding

/**
 * Dialog that is shown when the device is offline. It optionally shows a button which will
 * navigate the user to the downloads.
 */
@AndroidEntryPoint
class DeviceIsOfflineDialogFragment :
    Hilt_DeviceIsOfflineDialogFragment<FragmentDeviceIsOfflineDialogBinding>() {

    /**
     * Args for the dialog needed to show the button to open the downloads.
     */
    private val args: DeviceIsOfflineDialogFragmentArgs by navArgs()

    override fun createBinding(): FragmentDeviceIsOfflineDialogBinding =
        FragmentDeviceIsOfflineDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is always shown in the light theme (RtlTheme has one palette).
        binding.cvDialog.apply {
            setContent {
                RtlTheme {
                    // Resolved from the composition's context, so it reflects the context this
                    // dialog is rendered in.
                    val breakPoint =
                        resolveBreakpoint(context = LocalContext.current)
                    // Provide the breakpoint through localBreakpoint so DeviceIsOfflineDialog and
                    // its children can read it without it being passed down.
                    CompositionLocalProvider(localBreakpoint provides breakPoint) {
                        DeviceIsOfflineDialog(
                            offline =
                            args.showOpenDownloadsButton,
                            onOpenDownloads = ::openDownloads,
                            onDismiss = ::dismiss,
                        )
                    }
                }
            }
        }
    }

    private fun openDownloads() {
        // Close this dialog before navigating away. The allowing-state-loss variant does not throw
        // if the fragment state has already been saved.
        dismissAllowingStateLoss()
        with(navigationHandler) {
            this.onNavigate(NavigationTarget.Mobile.Favorites)
        }
    }
}
