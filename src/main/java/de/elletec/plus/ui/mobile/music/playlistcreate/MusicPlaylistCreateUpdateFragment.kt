/*
 * A form screen that renames an existing playlist or creates a new one from track ids, depending
 * on the navigation arguments. setupViews fills the title field and wires the buttons to the view
 * model. setObservers turns view model streams into loading state, snackbars, fragment results and
 * navigation. When neither a playlist id nor track ids are given, it logs an error and navigates
 * back.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.music.playlistcreate.databinding.FragmentPlaylistCreateUpdateBinding

@AndroidEntryPoint
class MusicPlaylistCreateUpdateFragment :
  Hilt_MusicPlaylistCreateUpdateFragment<FragmentPlaylistCreateUpdateBinding>() {

  private val navArgs: MusicPlaylistCreateUpdateFragmentArgs by navArgs()
  private val viewModel: MusicPlaylistCreateUpdateViewModel by viewModels()

  /**
   * Called both from onViewCreated and as the last fallback of the apply click.
   */
  private fun showMissingIdsError() {
    logger.e(
      msg = "Both trackId and playlistId are null, at least one have to be set!"
    )
    viewModel.goBack()
  }

  override fun createBinding(): FragmentPlaylistCreateUpdateBinding {
    return FragmentPlaylistCreateUpdateBinding.inflate(layoutInflater)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (navArgs.trackIds == null && navArgs.playlistId == null) {
      showMissingIdsError()
    }

    setupViews()
    setObservers()
  }

  private fun setObservers() = with(viewModel) {
    // Disabling both buttons while refreshing keeps a second create or update from starting
    // mid-request.
    observeWithFragment(isRefreshing) {
      binding.cpiLoading.isVisible = it
      binding.btnCancel.isEnabled = !it
      binding.btnApply.isEnabled = !it
    }

    // The result is posted even when newPlaylist is null. A null playlist or title shows the
    // create error instead of the success text.
    observeWithFragment(newPlaylistCreatedSuccess) { newPlaylist ->
      setFragmentResult(
        "result_listener_key_own_playlist_update",
        bundleOf()
      )
      newPlaylist?.title?.let {
        binding.root.showSnackbar(getString(R.string.music_playlist_create_success_create, it))
      } ?: binding.root.showSnackbar(getString(R.string.music_playlist_create_error_create))
    }

    observeWithFragment(errors) {
      binding.root.showSnackbar(getString(R.string.music_playlist_create_error_create))
    }

    // A rename posts under its own result key, so listeners can tell it apart from a creation.
    observeWithFragment(updatePlaylistSuccess) {
      setFragmentResult(
        "result_listener_key_own_playlist_renamed",
        bundleOf()
      )
      binding.root.showSnackbarResource(R.string.music_playlist_create_success_renamed)
    }

    observeWithFragment(updateErrors) {
      binding.root.showSnackbar(
        getString(
          R.string.music_playlist_create_error_update,
          navArgs.defaultTitle
        )
      )
    }

    observeWithFragment(navigation) {
      navigationHandler.onNavigate(it)
    }
  }

  private fun setupViews() {
    // When editing, the field is prefilled. When creating, defaultTitle only shows as a hint and
    // is used if the field is left blank.
    binding.etTitle.hint = navArgs.defaultTitle
    if (navArgs.playlistId != null) {
      binding.etTitle.setText(navArgs.defaultTitle)
    }
    binding.btnCancel.setOnClickListener {
      viewModel.goBack()
    }
    if (navArgs.playlistId != null) {
      binding.btnApply.setText(R.string.music_playlist_create_btn_update)
    }
    binding.btnApply.setOnClickListener {
      // Blank input such as "  " becomes null and falls back to defaultTitle.
      val title = binding.etTitle.text.toString().ifBlank { null } ?: navArgs.defaultTitle
      // playlistId wins even if trackIds are also set. `also` returns its non-null receiver, so
      // the elvis chain stops after the first call that runs.
      navArgs.playlistId?.also { id ->
        viewModel.updatePlaylist(title, id)
      } ?: navArgs.trackIds?.toList()?.also { ids ->
        viewModel.createPlaylist(title, ids)
      } ?: showMissingIdsError()
    }
  }
}
