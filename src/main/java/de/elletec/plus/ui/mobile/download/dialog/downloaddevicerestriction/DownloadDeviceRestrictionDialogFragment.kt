/*
 * Shows a dialog about a device restriction on downloads, with a headline, a visible copy text and
 * a primary close button. createBinding inflates the layout. setupDialog then binds the shared
 * headline, copy-text and button sub-bindings onto that one root, so the root view must already be
 * inflated. The copy text's link opens the customer-service URL through navigationHandler.
 */
package de.elletec.plus.ui.mobile.download.dialog.downloaddevicerestriction

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.mobile.common.BaseDialogFragment
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import de.elletec.plus.ui.mobile.common.dialogs.bindPrimaryButton
import de.elletec.plus.ui.mobile.download.R
import de.elletec.plus.ui.mobile.download.databinding.FragmentDownloadDeviceRestrictionDialogBinding

@AndroidEntryPoint
internal class DownloadDeviceRestrictionDialogFragment :
    Hilt_DownloadDeviceRestrictionDialogFragment<FragmentDownloadDeviceRestrictionDialogBinding>() {

    override fun createBinding(): FragmentDownloadDeviceRestrictionDialogBinding {
        return FragmentDownloadDeviceRestrictionDialogBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base onViewCreated, so binding is ready before the sub-views are bound to
        // its root.
        setupDialog()
    }

    private fun setupDialog() {
        val root = binding.root
        ViewDialogHeadlineBinding.bind(root)
            .bindHeadline(root.context.getString(R.string.download_device_restriction_dialog_title))
        // The copy text view is made visible here. The link is passed as a pair of the link phrase
        // and a method reference, so tapping the phrase calls navigateToCustomerService.
        ViewDialogCopytextBinding.bind(root).tvDialogCopyText.apply {
            isVisible = true
            setTextWithLink(
                root.context.getString(R.string.download_device_restriction_dialog_message),
                false,
                true,
                root.context.getString(R.string.download_device_restriction_dialog_link) to
                    this@DownloadDeviceRestrictionDialogFragment::navigateToCustomerService,
            )
        }
        // The button only dismisses the dialog and starts no navigation.
        ViewDialogBtnPrimaryBinding.bind(root).bindPrimaryButton(getString(R.string.close)) { button ->
            button.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Uses requireContext, so it must run only while the fragment is attached. The URL string
     * resource becomes the universal link of an external-URL target.
     */
    private fun navigateToCustomerService() {
        navigationHandler.onNavigate(
            NavigationTarget.Mobile.ExternalUrl(
                universalLink =
                    requireContext()
                        .getString(R.string.download_device_restriction_dialog_url),
            ),
        )
    }
}
