/*
 * Shows an artist's discography as a pull-to-refresh list of music teaser rows, built by a view
 * model keyed on the artistId from the navigation arguments. Rows emitted by the view model get
 * their headline keys replaced by localized labels and are reindexed before reaching the adapter.
 * The loading state drives the refresh spinner. Clicking an item opens album details by that
 * item's id.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.ui.common.extensions.reindexTeaserRows
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.recycler.music.MusicRowListItemDecoration
import de.elletec.plus.ui.mobile.music.artistdiscography.databinding.FragmentMusicArtistDiscographyBinding
import de.elletec.plus.ui.mobile.music.common.discover.adapter.MusicDiscoverRowListAdapter
import javax.inject.Inject

@AndroidEntryPoint
class MusicArtistDiscographyFragment :
    Hilt_MusicArtistDiscographyFragment<FragmentMusicArtistDiscographyBinding>() {
  @Inject
  lateinit var viewModelFactory: MusicArtistDiscographyViewModelAssistedFactory

  /**
   * The navArgs delegate parses these from the fragment's arguments Bundle on first access.
   */
  private val argsLazy: MusicArtistDiscographyFragmentArgs by navArgs()
  /**
   * Created lazily on first access in setupAdapter, after viewModelFactory has been injected; the
   * view model's artistId comes from the navigation args.
   */
  private val viewModel: MusicArtistDiscographyViewModel by viewModels {
    MusicArtistDiscographyViewModel.Factory(viewModelFactory, argsLazy.artistId)
  }

  /**
   * This is set in setupAdapter. Reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var musicArtistDiscographyAdapter: MusicDiscoverRowListAdapter

  private fun setupAdapter() {
    // The view model goes to the adapter along with the click handler. The lambda ignores its
    // second argument and forwards only the item.
    musicArtistDiscographyAdapter = MusicDiscoverRowListAdapter(
        viewModel,
        { item, _ -> onItemClick(item) }
    )
  }

  private fun onItemClick(widgetMusicAlbum: TeaserWidgetMusicBase) {
    navigateToAlbum(widgetMusicAlbum)
  }

  private fun navigateToAlbum(widgetMusicAlbum: TeaserWidgetMusicBase) {
    navigationHandler.onNavigate(NavigationTarget.Mobile.MusicAlbumDetails(widgetMusicAlbum.id))
  }

  private fun setupUi() {
    with(binding) {
      // A swipe only asks the view model to reload. The spinner stops when loadingState emits
      // false.
      swipeRefresh.setOnRefreshListener { refresh() }

      teaserRows.run {
        adapter = musicArtistDiscographyAdapter
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(MusicRowListItemDecoration(context))
      }

      observeWithFragment(viewModel.teaserRows) { rows ->
        musicArtistDiscographyAdapter.submitList(rows.localizeRows().reindexTeaserRows())
      }
      observeWithFragment(viewModel.loadingState) {
        swipeRefresh.isRefreshing = it
      }
    }
  }

  /**
   * Each row is kept, and only its headline changes. Because of the safe call, a null headline
   * stays null. A key that matches no case, such as lowercase "album", becomes the unknown label,
   * since matching is case-sensitive.
   */
  private fun List<TeaserRowMusic>.localizeRows() =
      map { it.copy(headline = it.headline?.localizeType()) }

  // Maps a discography type key to its localized headline.
  private fun String?.localizeType() = when (this) {
    "ALBUM" -> getString(R.string.music_discography_album)
    "EP" -> getString(R.string.music_discography_ep)
    "SINGLES" -> getString(R.string.music_discography_singles)
    "MIXTAPE" -> getString(R.string.music_discography_mixtape)
    "COMPILATIONS" -> getString(R.string.music_discography_compilation)
    else -> getString(R.string.music_discography_unknown)
  }

  private fun refresh() {
    viewModel.onRefresh()
  }

  override fun createBinding(): FragmentMusicArtistDiscographyBinding =
      FragmentMusicArtistDiscographyBinding.inflate(layoutInflater)

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so coming back from an album screen reports another page view.
    viewModel.trackPageView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // setupAdapter must run first, because setupUi assigns musicArtistDiscographyAdapter to the
    // RecyclerView and submits rows to it.
    setupAdapter()
    setupUi()
  }
}
