/*
 * Hosts the one-click opt-in Compose screen inside a plain Fragment by returning a ComposeView,
 * wrapped in the app theme, as the fragment's view.
 */
package de.elletec.plus.ui.braze.iam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import de.elletec.plus.ui.braze.iam.oneClickOptIn.OneClickOptInComposable
import de.elletec.plus.ui.mobile.common.compose.theme.RtlPlusTheme

class InAppMessageComposableFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        val oneClickOptInMessageView = ComposeView(context).apply {

            // Disposes the composition when the lifecycle of the view tree it is attached to is
            // destroyed, which ties it to the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RtlPlusTheme {
                    // Back pops the host activity's fragment back stack; when the fragment is not
                    // attached, activity is null and nothing happens.
                    OneClickOptInComposable(
                        onClickBack = {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    )

                }
            }
        }
        return oneClickOptInMessageView
    }
}
