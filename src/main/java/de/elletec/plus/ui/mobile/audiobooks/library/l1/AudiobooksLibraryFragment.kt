/*
 * Hosts the audiobook library screen by inflating its view binding and connecting the injected
 * binder to a screen view model and an activity-scoped shared view model. All user actions are
 * view model method references bundled once into Actions. The binder gets them along with the
 * views and the view model as teaser listener, then renders each emitted state.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWhenCreated
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl
import de.elletec.plus.ui.mobile.audiobooks.library.databinding.FragmentAudiobooksLibraryBinding
import javax.inject.Inject

@AndroidEntryPoint
class AudiobooksLibraryFragment : Hilt_AudiobooksLibraryFragment<FragmentAudiobooksLibraryBinding>() {

  @Inject
  lateinit var binder: AudiobooksLibraryBinder

  private val viewModel: AudiobooksLibraryViewModel by viewModels<AudiobooksLibraryViewModelImpl>()

  private val sharedViewModel: AudiobooksSharedViewModel by activityViewModels<AudiobooksSharedViewModelImpl>()

  private lateinit var views: AudiobooksLibraryBinder.Views

  /**
   * Lazy, so one Actions instance is built on first use in onCreate and is reused by
   * onViewCreated.
   */
  private val actions by lazy { createActions(this) }

  override fun createBinding(): FragmentAudiobooksLibraryBinding {
    return FragmentAudiobooksLibraryBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // savedInstanceState is null on first creation, which lets the binder tell a fresh start from
    // a restore.
    binder.refreshOnRestore(actions, savedInstanceState)
    // Subscribed in onCreate rather than with the view, so shared events are handled independently
    // of view recreation.
    observeWhenCreated(sharedViewModel.events) { binder.onSharedEvent(actions, it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Rebuilt each time the view is created, so bindings never point at views from a destroyed
    // view.
    views = AudiobooksLibraryBinder.Views(this)
    val params = AudiobooksLibraryBinder.Params(
      views = views,
      actions = actions,
      onTrackableTeaserEventListener = viewModel,
    )
    binder.observeLifecycle(params)

    observeWithFragment(viewModel.state) { state ->
      binder.bindState(params, state)
    }
  }

  companion object {
    /**
     * The arguments are positional, so their order must match the Actions constructor parameters.
     */
    private fun createActions(fragment: AudiobooksLibraryFragment) = AudiobooksLibraryBinder.Actions(
      fragment.viewModel::onRefresh,
      fragment.viewModel::onResume,
      fragment.viewModel::onBackClick,
      fragment.viewModel::onFavoriteClick,
      fragment.viewModel::onDetailClick,
      fragment.viewModel::onDownloadClick,
      fragment.viewModel::onRemoveClick,
      fragment.viewModel::onSignInClick,
      fragment.viewModel::onPrimaryButtonClick,
      fragment.viewModel::onNavigationHandled,
      fragment.viewModel::onUpsellDismissed,
      fragment.viewModel::onDiscoverClick,
    )
  }
}
