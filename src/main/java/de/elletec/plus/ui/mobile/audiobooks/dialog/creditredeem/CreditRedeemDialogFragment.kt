/*
 * Hosts the credit-redeem dialog and hands all UI work to an injected CreditRedeemDialogBinder.
 * Once the view exists, it gathers the dialog buttons, the progress indicator, navigation args and
 * callbacks into both view models, binds them once, then re-renders on each emission of the dialog
 * view model's state.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentCreditRedeemDialogBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import javax.inject.Inject

/**
 * Dialog to redeem audiobook credits.
 */
@AndroidEntryPoint
class CreditRedeemDialogFragment :
    Hilt_CreditRedeemDialogFragment<FragmentCreditRedeemDialogBinding>() {

    private val args by navArgs<CreditRedeemDialogFragmentArgs>()

    private val viewModel: CreditRedeemDialogViewModel by viewModels<CreditRedeemDialogViewModelImpl>()
    /**
     * Scoped to the hosting activity, so it outlives this dialog and is shared with other
     * fragments there.
     */
    private val sharedViewModel: AudiobooksSharedViewModel by activityViewModels<AudiobooksSharedViewModelImpl>()

    @Inject
    lateinit var binder: CreditRedeemDialogBinder

    private lateinit var views: CreditRedeemDialogBinder.Views

    /**
     * Lazy because bound references evaluate viewModel and sharedViewModel when created, which
     * must wait until the fragment is attached; arguments are positional and must match the
     * Actions constructor order.
     */
    private val actions by lazy {
        CreditRedeemDialogBinder.Actions(
            viewModel::submitRrn,
            sharedViewModel::notifyCreditRedeemed,
            viewModel::openCreditOverview,
            viewModel::dismissNavigation,
            ::dismiss
        )
    }

    override fun createBinding(): FragmentCreditRedeemDialogBinding =
        FragmentCreditRedeemDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both button bindings are bound onto the same root, so this layout must contain the view
        // IDs of both.
        views = CreditRedeemDialogBinder.Views(
            this,
            ViewDialogBtnPrimaryBinding.bind(binding.root).btnDialogPrimary,
            ViewDialogBtnPrimaryBinding.bind(binding.root).cpiDialogPrimaryProgress,
            ViewDialogBtnSecondaryBinding.bind(binding.root).btnDialogSecondary
        )
        val params = CreditRedeemDialogBinder.Params(views, actions, args)

        binder.bindViews(params)

        // Every state reuses the same params; only the state differs between renders.
        observeWithFragment(viewModel.state) { state ->
            binder.render(params, state)
        }
    }
}
