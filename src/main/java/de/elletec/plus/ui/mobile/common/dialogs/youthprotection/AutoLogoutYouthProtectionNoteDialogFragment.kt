/*
 * Shows a non-cancelable note about youth protection after an automatic logout, with options to
 * log in again or to close it. The fragment inflates a view binding and wires its buttons and a
 * clickable link to AutoLogoutYouthProtectionViewModel. Navigation events from the view model are
 * passed to the injected NavigationHandler.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.FragmentAutologoutYouthProtectionNoteDialogBinding

import javax.inject.Inject

@AndroidEntryPoint
class AutoLogoutYouthProtectionNoteDialogFragment : Hilt_AutoLogoutYouthProtectionNoteDialogFragment() {

    private var _binding: FragmentAutologoutYouthProtectionNoteDialogBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * _binding is null outside the view's lifetime.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel by viewModels<AutoLogoutYouthProtectionViewModel>()

    @Inject
    lateinit var navigationHandler: NavigationHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before inflation because requestFeature is only accepted before the window's
        // content is set. The transparent drawable replaces the default window background, and
        // turning off cancelling means only the two buttons close the dialog.
        dialog?.apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isCancelable = false
            }
        }

        _binding = FragmentAutologoutYouthProtectionNoteDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment keeps no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Link clicks return through this stream: the view model emits an ExternalUrl target, and
        // NavigationHandler acts on it.
        observeWithFragment(viewModel.events, navigationHandler::onNavigate)

        with(binding) {
            tvTitle.text = getText(R.string.autoLogout_youth_protection_note_dialog_title)

            tvMessage.setTextWithLink(
                text = getString(R.string.autoLogout_youth_protection_note_dialog_message),
                showUnderlineText = false,
                setLinkColor = true,
                getString(R.string.youth_protection_note_dialog_message_link) to {
                    viewModel.onYouthProtectionLinkClicked()
                }
            )

            btnLoginAgain.text = getText(R.string.youth_protection_note_dialog_login_action)
            // Starts login with the POP_UPSELL follow-up, then closes the note.
            btnLoginAgain.setOnClickListener {
                viewModel.popUpsell()
                dismiss()
            }

            btnClose.text = getText(R.string.youth_protection_note_dialog_close_action)
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
