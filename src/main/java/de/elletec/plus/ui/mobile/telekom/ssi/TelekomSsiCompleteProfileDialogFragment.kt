/*
 * Shows a dialog that back presses and outside taps cannot close. The close button reports to the
 * view model, and the event it emits makes the fragment dismiss itself. One binding, inflated when
 * the dialog is built, also serves as the fragment's view.
 */
package de.elletec.plus.ui.mobile.telekom.ssi

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.telekom.ssi.databinding.FragmentTelekomSsiCompleteProfileDialogBinding

@AndroidEntryPoint
class TelekomSsiCompleteProfileDialogFragment : Hilt_TelekomSsiCompleteProfileDialogFragment() {
    private val viewModel: TelekomSsiCompleteProfileDialogViewModel by viewModels()

    private var binding: FragmentTelekomSsiCompleteProfileDialogBinding? = null

    /**
     * Throws if read before onCreateDialog or after onDestroyView.
     */
    private val safeBinding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here because onCreateView, which returns this same root, runs after
        // onCreateDialog.
        binding = FragmentTelekomSsiCompleteProfileDialogBinding.inflate(layoutInflater)
        return MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(safeBinding.root)
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = safeBinding.root

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held past the view's lifetime.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupObservers()
    }

    private fun setupClickListeners() {
        with(safeBinding) {
            btnClose.setOnClickListener {
                viewModel.onCloseClicked()
            }
        }
    }

    private fun setupObservers() {
        // Any event dismisses the dialog, since the value carries nothing.
        observeWithFragment(viewModel.events) {
            dismiss()
        }
    }
}
