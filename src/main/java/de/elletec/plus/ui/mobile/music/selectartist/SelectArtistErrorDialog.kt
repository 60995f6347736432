/*
 * Shows a dialog telling the user that artist selection failed, offering either to return to the
 * artist selection screen or to cancel. The binding comes from createBinding. After the base
 * onViewCreated runs, bindViews fills the shared headline, copy text and button sub-layouts found
 * inside the root.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindPrimaryButton
import de.elletec.plus.ui.mobile.common.dialogs.bindSecondaryButton
import de.elletec.plus.ui.mobile.music.selectartist.databinding.DialogSelectArtistErrorBinding

@AndroidEntryPoint
class SelectArtistErrorDialog : Hilt_SelectArtistErrorDialog<DialogSelectArtistErrorBinding>() {
    override fun createBinding(): DialogSelectArtistErrorBinding = DialogSelectArtistErrorBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Each shared layout is bound from the same root, so its views must be included in the dialog
     * layout, or bind fails.
     */
    private fun bindViews() {
        val root = binding.root
        ViewDialogHeadlineBinding.bind(root).tvDialogHeadline.text =
            getString(R.string.select_artist_error_headline)
        ViewDialogCopytextBinding.bind(root).tvDialogCopyText.text =
            getString(R.string.select_artist_error_copy_text)
        ViewDialogBtnPrimaryBinding.bind(root).bindPrimaryButton(
            getString(R.string.select_artist_error_btn_primary_text),
        ) {
            it.setOnClickListener {
                // The primary button only navigates to SelectArtist; unlike the secondary button,
                // it does not dismiss the dialog here.
                navigationHandler.onNavigate(NavigationTarget.Mobile.SelectArtist)
            }
        }

        ViewDialogBtnSecondaryBinding.bind(root).bindSecondaryButton(
            getString(R.string.cancel),
        ) { button -> button.setOnClickListener { dismiss() } }
    }
}
