/*
 * Shows a short-lived screen that leaves by itself: the binding from createBinding hosts a Compose
 * view that renders the loading screen in the RTL theme, and a lifecycle-bound coroutine then
 * sends Back to the inherited navigation handler.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.music.common.component.LoadingScreen
import de.elletec.plus.ui.mobile.music.selectartist.databinding.FragmentSelectArtistSuccessBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectArtistSuccessFragment : Hilt_SelectArtistSuccessFragment<FragmentSelectArtistSuccessBinding>() {

  override fun createBinding(): FragmentSelectArtistSuccessBinding = FragmentSelectArtistSuccessBinding.inflate(layoutInflater)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    setHasOptionsMenu(false)

    binding.composeView.setContent {
      RtlTheme {
        LoadingScreen()
      }
    }

    // Navigate back automatically after the success screen has been shown for three seconds
    lifecycleScope.launch {
      // The block is cancelled whenever the fragment leaves RESUMED and restarts on resume, so a
      // pause resets the wait to the full 3000 ms instead of navigating while hidden.
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        delay(3000L)
        navigationHandler.onNavigate(NavigationTarget.Back)
      }
    }
  }
}
