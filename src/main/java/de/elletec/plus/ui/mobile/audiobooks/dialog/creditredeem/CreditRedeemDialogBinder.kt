/*
 * Binds a credit-redeem dialog's views to its view model's state and forwards user actions back
 * out through callbacks. bindViews is meant to run once: it sets fixed texts, click listeners, the
 * cover image, title and author, all from the Params it receives. render then runs for each State,
 * switching the redeem button between its label and a progress spinner and triggering navigation
 * or callbacks. Every method casts the fragment's binding to FragmentCreditRedeemDialogBinding, so
 * the fragment must use that layout and have its binding created before either call.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem
import javax.inject.Inject
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentCreditRedeemDialogBinding
import de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogViewModel.NavigationCommand
import de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogViewModel.State
import de.elletec.plus.ui.mobile.common.BaseDialogFragment
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindCopyText
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import javax.inject.Singleton

/**
 * Holds no state of its own, because everything arrives through Params on each call, so one shared
 * instance can serve every dialog.
 */
@Singleton
@StabilityInferred(parameters = 0)
class CreditRedeemDialogBinder @Inject constructor() {

    data class Params(
        val views: Views,
        val actions: Actions,
        val navArgs: CreditRedeemDialogFragmentArgs
    )

    data class Views(
        val fragment: BaseDialogFragment<*>,
        val creditRedeemButton: MaterialButton,
        val creditRedeemButtonProgress: CircularProgressIndicator,
        val closeButton: MaterialButton
    )

    /**
     * Both rights-number callbacks receive navArgs.rrn, passed in by this binder and not chosen by
     * the caller.
     */
    data class Actions(
        val onRedeemAudiobook: (audiobookRightsNumber: String) -> Unit,
        val onCreditRedeemed: (audiobookRightsNumber: String) -> Unit,
        val onCreditAmountClick: () -> Unit,
        val onConfirmNavigationCommand: () -> Unit,
        val onClose: () -> Unit
    )

    fun bindViews(params: Params) {
        /**
         * Destructuring takes only the first component, views, while actions and navArgs are read
         * from params directly.
         */
        val (views) = params

        // Headline and copy text
        ViewDialogHeadlineBinding.bind((views.fragment.binding as FragmentCreditRedeemDialogBinding).root)
            .bindHeadline(views.fragment.getString(R.string.audiobooks_credit_redeem_dialog_title))
        /**
         * Both small bindings are bound against the dialog layout's root, so the headline and copy
         * text views must be found inside that layout.
         */
        ViewDialogCopytextBinding.bind((views.fragment.binding as FragmentCreditRedeemDialogBinding).root)
            .bindCopyText(views.fragment.getString(R.string.audiobooks_credit_redeem_dialog_copytext))

        views.creditRedeemButton.apply {
            text = views.fragment.getString(R.string.audiobooks_credit_redeem_dialog_main_action_button)
            // The listener captures the Params given to bindViews, so later clicks use those
            // actions and nav args even if render is called with different ones.
            setOnClickListener { onRedeemClick(params, it) }
        }

        views.closeButton.apply {
            text = views.fragment.getString(R.string.audiobooks_credit_redeem_dialog_cancel_button)
            // The close button is shown here, and no render branch hides it again.
            visibility = View.VISIBLE
            setOnClickListener { onCancelClick(params, it) }
        }

        val binding = views.fragment.binding as FragmentCreditRedeemDialogBinding

        binding.apply {
            coverImage.apply {
                val imageView = this
                val url = params.navArgs.coverImageUrl
                // Coil enqueues the request and returns at once; the cover appears in the image
                // view whenever loading finishes.
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .target(imageView)
                        .build()
                )
            }

            creditAmountText.apply {
                setOnClickListener { onCreditAmountClick(params, it) }
            }

            titleText.text = params.navArgs.title
            authorText.text = params.navArgs.author
        }
    }

    /**
     * Content is matched with is because it carries data, while the other states are compared with
     * ==. Every branch except Loading restores the redeem button's label and hides the spinner.
     */
    fun render(params: Params, state: State) {
        when {
            state is State.Content -> showContent(params, state)
            state == State.Loading -> showLoading(views = params.views)
            state == State.InsufficientCredits -> showInsufficientCredits(params)
            state == State.Error -> showError(params)
            state == State.CreditRedeemed -> showCreditRedeemed(params)
            state == State.TechnicalError -> showTechnicalError(params)
        }
    }

    private fun showContent(params: Params, state: State.Content) {
        // The navigation command is handled before anything else on each Content render.
        handleNavigationCommand(state.navigationCommand, params)

        showRedeemButton(views = params.views)

        val binding = params.views.fragment.binding as FragmentCreditRedeemDialogBinding

        // Credit amount
        binding.creditAmountText.text =
            SpannableString(
                binding.getString(R.string.audiobooks_credit_redeem_dialog_credits_available, params.navArgs.balance)
            ).apply {
                // The underline spans the whole text, from 0 to length, so every character of the
                // balance text is underlined whatever the string's length.
                setSpan(UnderlineSpan(), 0, length, 0)
            }
    }

    private fun handleNavigationCommand(
        navigationCommand: NavigationCommand,
        params: Params
    ) {
        when (navigationCommand) {
            is NavigationCommand.CreditOverview -> {
                params.views.fragment.navigationHandler.onNavigate(
                    navigationTarget = NavigationTarget.Mobile.ExternalUrl(navigationCommand.url)
                )
                // Reports back after opening the URL, so the view model can clear the command
                // before the next Content render.
                params.actions.onConfirmNavigationCommand()
            }
            else -> {}
        }
    }

    private fun showLoading(views: Views) {
        // The label is cleared so that only the spinner shows, while the button itself stays
        // visible.
        views.creditRedeemButton.text = null
        views.creditRedeemButtonProgress.visibility = View.VISIBLE
    }

    private fun showInsufficientCredits(params: Params) {
        showRedeemButton(views = params.views)

        // The dialog opens on every render of this state, not only the first.
        params.views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.InsufficientCreditsDialog
        )
    }

    /**
     * Differs from showTechnicalError only in the headline string, and both use the same copy
     * text.
     */
    private fun showError(params: Params) {
        showRedeemButton(views = params.views)

        params.views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.AudiobookErrorDialog(
                headline = params.views.fragment.getString(
                    R.string.audiobooks_general_error_dialog_title
                ),
                copyText = params.views.fragment.getString(
                    R.string.audiobooks_redemption_failed_copytext
                )
            )
        )
    }

    private fun showTechnicalError(params: Params) {
        showRedeemButton(views = params.views)

        params.views.fragment.navigationHandler.onNavigate(
            NavigationTarget.Mobile.AudiobookErrorDialog(
                headline = params.views.fragment.getString(R.string.audiobooks_redemption_failed_headline),
                copyText = params.views.fragment.getString(R.string.audiobooks_redemption_failed_copytext)
            )
        )
    }

    /**
     * Undoes showLoading, and is the only place that hides the spinner again.
     */
    private fun showRedeemButton(views: Views) {
        views.creditRedeemButton.visibility = View.VISIBLE
        views.creditRedeemButton.text =
            views.fragment.getString(R.string.audiobooks_credit_redeem_dialog_main_action_button)
        views.creditRedeemButtonProgress.visibility = View.GONE
    }

    private fun showCreditRedeemed(params: Params) {
        showRedeemButton(views = params.views)
        // The redeemed callback runs before onClose, so it still fires while the dialog is open.
        params.actions.onCreditRedeemed(params.navArgs.rrn)
        params.actions.onClose()
    }

    // Event handlers

    private fun onRedeemClick(params: Params, view: View) {
        val (_, actions, navArgs) = params

        // Sends the same rights number that showCreditRedeemed later reports as redeemed.
        actions.onRedeemAudiobook(navArgs.rrn)
    }

    private fun onCancelClick(params: Params, view: View) {
        params.actions.onClose()
    }

    /**
     * Forwards the tap with no arguments, leaving the decision of what to show to the caller's
     * action.
     */
    private fun onCreditAmountClick(params: Params, view: View) {
        params.actions.onCreditAmountClick()
    }

}
