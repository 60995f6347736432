/*
 * Shows a consent dialog that cannot be cancelled, built with MaterialAlertDialogBuilder. Its
 * content view is inflated in onCreateDialog and returned again from onCreateView, so the dialog
 * and the fragment share one view tree. Once the view exists, the link keywords and the accept and
 * deny buttons pass their clicks to the view model. The fragment also sends view-model navigation
 * events to the injected handler and dismisses itself when consentFlow emits.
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
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.telekom.ssi.databinding.FragmentTelekomSsiConsentDialogBinding
import de.elletec.plus.ui.mobile.telekom.ssi.databinding.ViewTelekomSsiConsentButtonsBinding
import javax.inject.Inject

@AndroidEntryPoint
class TelekomSsiConsentDialogFragment : Hilt_TelekomSsiConsentDialogFragment() {
    @Inject
    lateinit var navigationHandler: NavigationHandler

    private var contentBinding: FragmentTelekomSsiConsentDialogBinding? = null
    /**
     * Throws if read before onCreateDialog runs or after onDestroyView clears the binding.
     */
    private val binding get() = contentBinding!!

    private var buttonsBinding: ViewTelekomSsiConsentButtonsBinding? = null
    private val buttons get() = buttonsBinding!!

    private val viewModel: TelekomSsiConsentDialogViewModel by viewModels()

    private fun setupButtons() {
        buttons.btnAccept.setOnClickListener { viewModel.onAcceptClicked() }
        buttons.btnDeny.setOnClickListener { viewModel.onDenyClicked() }
    }

    private fun setupLinks() {
        // Each keyword found in the content_1 text becomes clickable and calls the view-model
        // handler it is paired with.
        binding.tvContentTop.setTextWithLink(
            getString(R.string.telekom_ssi_consent_dialog_content_1),
            false,
            true,
            Pair(
                getString(R.string.telekom_ssi_consent_dialog_content_privacy_keyword),
                viewModel::onOpenPrivacyClicked,
            ),
            Pair(
                getString(R.string.telekom_ssi_consent_dialog_content_terms_keyword),
                viewModel::onOpenTermsAndConditionsClicked,
            ),
        )
    }

    private fun setupObservers() {
        observeWithFragment(viewModel.navigationFlow, navigationHandler::onNavigate)
        observeWithFragment(viewModel.consentFlow) {
            // Every emission closes the dialog, whatever consent value it carries.
            this.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentBinding = FragmentTelekomSsiConsentDialogBinding.inflate(layoutInflater)
        // Binds to the already inflated content root instead of inflating again, so both bindings
        // refer to the same views.
        buttonsBinding = ViewTelekomSsiConsentButtonsBinding.bind(binding.root)

        return MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Return dialog root
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the bindings lets them not outlive the view; onCreateDialog creates them again
        // if the dialog is rebuilt.
        contentBinding = null
        buttonsBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateDialog has set both bindings, so the non-null getters are valid here.
        setupLinks()
        setupButtons()
        setupObservers()
    }
}
