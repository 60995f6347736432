/*
 * Shows the Compose CounterScreen inside a view-binding fragment. The binding inflates the layout.
 * Once the view exists, the fragment sets the action bar title from a string resource and places
 * CounterScreen, wrapped in RtlTheme, into the binding's compose view cvCounterScreen.
 */
package de.elletec.plus.ui.mobile.main.counter

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.main.R
import de.elletec.plus.ui.mobile.main.databinding.FragmentCounterBinding

@AndroidEntryPoint
class CounterFragment : Hilt_CounterFragment<FragmentCounterBinding>() {
    override fun createBinding(): FragmentCounterBinding =
        FragmentCounterBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.request_counter_title))
        binding.cvCounterScreen.setContent { RtlTheme{ CounterScreen() } }
    }
}
