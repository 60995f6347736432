/*
 * Forwards navigation for a "special" argument: on each resume it collects navigation targets from
 * the view model and passes each one to the injected handler, then asks the view model to evaluate
 * the argument.
 */
package de.elletec.plus.ui.mobile.music.discover

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SpecialToTopicWorldForwardingFragment : Hilt_SpecialToTopicWorldForwardingFragment() {

    @Inject
    lateinit var navigationHandler: NavigationHandler

    private val viewModel: SpecialToTopicWorldForwardingViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // Collection is started before evaluateUri so that targets it produces have a collector,
        // and the job is tied to the fragment's lifecycle.
        lifecycleScope.launch {
            viewModel.navigationChannel.flow.collectLatest { target ->
                navigationHandler.onNavigate(target)
            }
        }

        val arguments: SpecialToTopicWorldForwardingFragmentArgs by navArgs()
        viewModel.evaluateUri(arguments.special)
    }
}
