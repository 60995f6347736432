package de.elletec.plus.ui.mobile.login

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.login.databinding.FragmentLoginBinding

/**
 * Login screen: the button starts the login flow; while the login is pending the button is
 * disabled and the progress indicator shows.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    override fun createBinding() = FragmentLoginBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.versionText.text = environment.appVersionName
        binding.loginButton.setOnClickListener { viewModel.onBackFromLogin() }

        observeWithFragment(viewModel.loginPendingState) { isPending ->
            binding.loadingIndicator.isVisible = isPending
            binding.loginButton.isEnabled = !isPending
        }
    }
}
