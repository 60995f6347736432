/*
 * Shows an upsell dialog whose texts, banner image and max-lines flag come from navigation
 * arguments. These are passed into the view model, which sends them back as UI state that the
 * fragment binds to the headline, copy text, buttons, footnotes and banner. onViewCreated wires
 * the close button, applies the line limits and starts the observers, which react to loading and
 * data states, a pending login, one-off commands and errors. Clicks are forwarded to the view
 * model. Closing posts a fragment result before dismissing, and each resume reports a view to the
 * view model.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellingLinkButton
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.upselldialog.UpsellDialogCommand
import de.elletec.plus.ui.common.upselldialog.UpsellDialogTexts
import de.elletec.plus.ui.common.upselldialog.UpsellDialogUiState
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.FragmentUpsellDialogBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBannerBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogFootnoteBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogRefreshFootnoteBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindCopyText
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import de.elletec.plus.ui.mobile.common.dialogs.dismissOnTouchOutside
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import javax.inject.Inject

@AndroidEntryPoint
class UpsellDialogFragment : Hilt_UpsellDialogFragment<FragmentUpsellDialogBinding>() {

    @Inject
    lateinit var viewModelAssistedFactory: UpsellDialogViewModel.Factory

    private val navArgs: UpsellDialogFragmentArgs by navArgs()

    /**
     * Built lazily on first access, so the getText and getString calls need the fragment attached
     * to a context by then. The footnote uses getString, which drops any styling, while the other
     * texts keep theirs as CharSequence.
     */
    private val viewModel: UpsellDialogViewModel by viewModels {
        UpsellDialogViewModel.provideUpsellDialogViewModelFactory(
            factory = viewModelAssistedFactory,
            missingPermission = navArgs.missingPermission,
            UpsellDialogTexts(
                headlineText = getText(navArgs.upsellParams.headlineResId),
                copyText = getText(navArgs.upsellParams.copytextResId),
                footnoteText = navArgs.upsellParams.footnoteResId?.let { getString(it) },
                closeButtonText = getText(navArgs.upsellParams.closeButtonResId),
            ),
            navArgs.upsellParams.imageResId,
            navArgs.upsellParams.deactivatesMaxLinesValue,
        )
    }

    /**
     * Each view is looked up once from binding.root on first use and then cached; all first uses
     * happen from onViewCreated onward.
     */
    private val primaryButton: MaterialButton? by lazy { findPrimaryButton(this) }
    private val secondaryButton: MaterialButton? by lazy { findSecondaryButton(this) }
    private val bannerImage: ImageView? by lazy { findBannerImage(this) }

    /**
     * Inflate the right binding for said screen.
     */
    override fun createBinding(): FragmentUpsellDialogBinding {
        return FragmentUpsellDialogBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the dialog from the background reports the
        // view again.
        viewModel.trackUpsellMessageViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: applyMaxLines reads viewModel.deactivatesMaxLinesValue, so the view model
        // is created before the observers attach.
        dialog?.dismissOnTouchOutside()
        setupCloseButton()
        applyMaxLines()
        setupObservers()
    }

    /**
     * Set a footer under the button.
     */
    private fun setRefreshFootnoteVisible(shouldFooterBeVisible: Boolean) {
        // The refresh footnote is shown only when the caller passes true; setupObservers passes
        // isLoggedIn.
        ViewDialogRefreshFootnoteBinding.bind(binding.root).tvDialogRefreshFootnote.apply {
            visibility = if (shouldFooterBeVisible) View.VISIBLE else View.GONE

            val (refreshPart, nonRefreshPart) = getString(R.string.refresh_info) to getString(
                R.string.refresh,
            )

            // The pair makes the R.string.refresh text inside refresh_info clickable and routes
            // taps to onRefreshClicked.
            setTextWithLink(refreshPart, false, true, nonRefreshPart to ::onRefreshClicked)
        }
    }

    private fun bindContent(
        headline: CharSequence,
        copytext: CharSequence,
        footnote: String?,
        closeButtonText: CharSequence,
        linkButtons: List<UpsellingLinkButton>,
        isLoggedIn: Boolean,
    ) {
        ViewDialogHeadlineBinding.bind(binding.root).bindHeadline(headline)
        ViewDialogCopytextBinding.bind(binding.root).bindCopyText(copytext)
        // Only the first link button is shown and any others are ignored. With an empty list the
        // button is hidden, and a click would do nothing because onLinkButtonClicked skips null.
        primaryButton?.apply {
            val button = linkButtons.firstOrNull()
            visibility = if (button == null) View.GONE else View.VISIBLE
            text = button?.text
            setOnClickListener { onLinkButtonClicked(button, it) }
        }
        secondaryButton?.apply {
            // This is needed because the Loading state hides the secondary button.
            visibility = View.VISIBLE
            text = closeButtonText
        }
        if (footnote != null) {
            ViewDialogFootnoteBinding.bind(binding.root).tvDialogFootnote.apply {
                // A logged-in user gets no footnote that prompts to log in
                val shouldBeVisible = if (isLoggedIn) {
                    // For example, a logged-in user with a footnote that contains the login string
                    // gets a hidden footnote. The text and link are still set, so it shows
                    // correctly when isLoggedIn turns false.
                    !footnote.contains(getString(R.string.login))
                } else {
                    true
                }
                visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
                setTextWithLink(
                    footnote,
                    false,
                    true,
                    getString(R.string.login) to ::onLoginClicked,
                )
            }
        } else {
            // A null footnote hides the view, so text left from an earlier Data state is not
            // shown.
            ViewDialogFootnoteBinding.bind(binding.root).tvDialogFootnote.visibility =
                View.GONE
        }
    }

    private fun onLinkButtonClicked(button: UpsellingLinkButton?, view: View) {
        button?.let { viewModel.onButtonClicked(it) }
    }

    private fun onLoginClicked() {
        viewModel.onLoginClicked()
    }

    private fun onRefreshClicked() {
        viewModel.onRefreshClicked()
    }

    private fun setupCloseButton() {
        secondaryButton?.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // Listeners registered for this key on the activity's fragment manager get an empty
        // bundle. If no activity is attached, the dialog only dismisses.
        activity?.supportFragmentManager?.setFragmentResult(
            "REQUEST_KEY_DISMISSED_WITH_CLOSE_ACTION",
            bundleOf(),
        )
        dismiss()
    }

    private fun bindHeaderImage(imageResId: Int?) {
        // The run block also runs when an image id is given but no banner view exists, because the
        // safe call then yields null.
        imageResId?.let { bannerImage?.setImageResource(it) } ?: run {
            bannerImage?.visibility = View.GONE

            ViewDialogHeadlineBinding.bind(binding.root).tvDialogHeadline.apply {
                val margin = binding.bindingContext.resources.getDimensionPixelSize(
                    R.dimen.deprecated_sizes6,
                )
                // Without a banner, only the headline's top padding is replaced by the dimension;
                // the other sides keep their current values.
                setPadding(paddingLeft, margin, paddingRight, paddingBottom)
            }
        }
    }

    private fun setupObservers() {
        observeWithFragment(viewModel.loginPendingFlow) { loginPending ->
            ViewDialogFootnoteBinding.bind(binding.root).tvDialogFootnote.isEnabled =
                !loginPending
        }
        observeWithFragment(viewModel.uiState) { uiState ->
            when (uiState) {
                is UpsellDialogUiState.Loading -> {
                    // Both buttons stay hidden until a Data state arrives and bindContent makes
                    // them visible again.
                    primaryButton?.visibility = View.GONE
                    secondaryButton?.visibility = View.GONE
                }
                is UpsellDialogUiState.Data -> {
                    bindContent(
                        uiState.headlineText,
                        uiState.copyText,
                        uiState.footnoteText,
                        uiState.closeButtonText,
                        uiState.links,
                        uiState.isLoggedIn,
                    )

                    // Runs after bindContent on every Data state, so the refresh footnote follows
                    // changes to the login status.
                    setRefreshFootnoteVisible(uiState.isLoggedIn)
                    bindHeaderImage(uiState.imageResId)
                }
            }
        }

        // Navigation events from the view model are passed to the fragment's navigationHandler.
        connectNavigationChannelToFragment(
            viewModel.navigationChannel,
            navigationHandler,
        )

        observeWithFragment(viewModel.commands) { command ->
            when (command) {
                UpsellDialogCommand.DISMISS -> {
                    dismiss()
                }
                UpsellDialogCommand.SWITCH_TO_MAIN_PROFILE_FAILED -> {
                    binding.clDialogContent.showSnackbarResource(
                        R.string.music_error_message,
                    )
                }
            }
        }

        observeWithFragment(viewModel.errors) {
            // Every error emission shows the same refresh error snackbar, whatever the error value
            // is.
            RtlSnackbar.makeWithAction(binding.root, R.string.refresh_error).show()
        }
    }

    /**
     * Applies the max lines that are defined in the integer resources.
     */
    private fun applyMaxLines() {
        ViewDialogHeadlineBinding.bind(binding.root).tvDialogHeadline.apply {
            maxLines = requireContext().resources.getInteger(
                R.integer.dialog_upsell_headline_max_lines,
            )
        }
        // The headline is always capped, but the copy text is capped only when the navigation
        // argument leaves max lines active.
        if (!viewModel.deactivatesMaxLinesValue) {
            ViewDialogCopytextBinding.bind(binding.root).tvDialogCopyText.apply {
                maxLines = requireContext().resources.getInteger(
                    R.integer.dialog_upsell_copytext_max_lines,
                )
            }
        }
    }

    /**
     * Each helper binds a sub-layout binding to the fragment's root view, so it needs the binding
     * to exist when called.
     */
    companion object {
        private fun findSecondaryButton(fragment: UpsellDialogFragment) = ViewDialogBtnSecondaryBinding
            .bind(fragment.binding.root)
            .btnDialogSecondary

        private fun findPrimaryButton(fragment: UpsellDialogFragment) = ViewDialogBtnPrimaryBinding
            .bind(fragment.binding.root)
            .btnDialogPrimary

        private fun findBannerImage(fragment: UpsellDialogFragment) = ViewDialogBannerBinding
            .bind(fragment.binding.root)
            .ivDialogBanner
    }
}
