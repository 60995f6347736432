/*
 * Shows the sleep timer screen inside this fragment. onStart calls expandSheet each time the
 * fragment starts, and onViewCreated fills the binding's compose view with SleepTimerScreen
 * wrapped in RtlTheme, whose close action calls dismiss.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.databinding.FragmentSleeptimerBinding

@AndroidEntryPoint
class SleepTimerFragment : Hilt_SleepTimerFragment<FragmentSleeptimerBinding>() {

    override fun onStart() {
        super.onStart()
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.sleepTimerScreen) {
            // Disposes the composition when the view's lifecycle is destroyed, so it ends with the
            // fragment's view, which can go away earlier than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme {
                    SleepTimerScreen(
                        onCloseClick = { dismiss() }
                    )
                }
            }
        }
    }

    override fun createBinding() = FragmentSleeptimerBinding.inflate(layoutInflater)
}
