/*
 * Shows a notice about the bookmark limit, with the title and message picked by the required
 * isIssue navigation argument. It dismisses on a touch outside or on the button.
 */
package de.elletec.plus.ui.mobile.magazine.common

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import de.elletec.plus.ui.mobile.common.BaseDialogFragment
import de.elletec.plus.ui.mobile.common.dialogs.dismissOnTouchOutside
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineLimitedBookmarkDialogBinding

class MagazineLimitedBookmarkDialogFragment : BaseDialogFragment<FragmentMagazineLimitedBookmarkDialogBinding>() {

    private val navArgs by navArgs<MagazineLimitedBookmarkDialogFragmentArgs>()

    override fun createBinding() = FragmentMagazineLimitedBookmarkDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // True picks the issue strings and false picks the article strings, so both texts always
        // come from the same pair.
        val decideTitlesBasedOn = navArgs.isIssue
        val titleId: Int
        val messageId: Int
        if (decideTitlesBasedOn) {
            titleId = R.string.magazine_issue_limited_bookmark_dialog_title
            messageId = R.string.magazine_issue_limited_bookmark_dialog_description
        } else {
            titleId = R.string.magazine_article_limited_bookmark_dialog_title
            messageId = R.string.magazine_article_limited_bookmark_dialog_description
        }
        dialog?.dismissOnTouchOutside()
        binding.tvTitle.setText(getString(titleId))
        binding.tvMessage.setText(getString(messageId))
        // A method reference is used for the click listener, so dismissDialog must take a View.
        binding.btnClear.setOnClickListener(::dismissDialog)
    }

    /**
     * The view is taken only to fit the click-listener signature and is not used.
     */
    private fun dismissDialog(view: View) {
        dismiss()
    }
}
