/*
 * Shows one row of liked music teasers, rendered with Compose from the view model's row flow. Hilt
 * injects an assisted factory, and the viewModels delegate uses it to build the view model on
 * first access. onViewCreated sets up the Compose content first, then the navigation and snackbar
 * observers. onResume asks for a refresh. The FavoritesRowFragment members expose view model
 * flows, a chip config and a tracking position setter.
 */
package de.elletec.plus.ui.mobile.music.favorites.teaserrow

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModelAssistedFactory
import de.elletec.plus.ui.mobile.common.compose.teaser.row.MusicTeaserRow
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.databinding.FragmentMusicFavoritesRowBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class MusicFavoritesRowFragment : Hilt_MusicFavoritesRowFragment<FragmentMusicFavoritesRowBinding>(), FavoritesRowFragment {
	@Inject
	lateinit var assistedFactory: FavoritesMusicLibraryViewModelAssistedFactory

	/**
	 * The factory lambda reads assistedFactory only when viewModel is first used, so that access
	 * must come after Hilt injection.
	 */
	private val viewModel: FavoritesMusicLibraryViewModel by viewModels {
		FavoritesMusicLibraryViewModel.Factory(
			assistedFactory = assistedFactory,
		)
	}

	private fun selectTeaser(
		item: TeaserWidgetMusicBase,
	) {
		// Only TeaserWidgetMusicStandard items are accepted; any other subtype throws
		// IllegalArgumentException naming the item, and nothing here catches it.
		require(item is TeaserWidgetMusicStandard) { "Unsupported type: $item" }
		viewModel.onTeaserItemClicked(item = item)
	}

	private fun setupObservers() = with(viewModel) {
		observeWithFragment(navigationFlow) { target ->
			navigationHandler.onNavigate(target)
		}

		observeWithFragment(snackBarFlow) {
			// Every emission shows the same network-disconnected message; the emitted value itself
			// is ignored.
			binding.root.showSnackbarResource(messageRes = R.string.network_disconnected_message)
		}
	}

	private fun setupUi() = with(binding) {
		val composeView = favoritesRow

		observeWithFragment(viewModel.firstLevelFavoritesTeaserRow) { teaserRow ->
			if (teaserRow != null) {
				composeView.setContent {
					RtlTheme {
						// The row's own headline is replaced by the localized string resource
						// before display.
						val currentTeaserRow = teaserRow.copy(
							headline = getString(R.string.music_i_liked),
						)

						val self = this@MusicFavoritesRowFragment

						// Remembering the lambdas keyed on the fragment gives MusicTeaserRow the
						// same callback instances across recompositions.
						val onTeaserSelectedRemember = remember(self) {
							{ item: TeaserWidget -> self.selectTeaser(item as TeaserWidgetMusicBase) }
						}

						val onHeadlineClickedRemember = remember(self) {
							{
								self.viewModel.onRowSectionClicked()
							}
						}

						MusicTeaserRow(
							row = currentTeaserRow,
							onTrackableTeaserEventListener = viewModel,
							teaserClick = onTeaserSelectedRemember,
							onShowMoreClick = { onHeadlineClickedRemember() },
						)
					}
				}
			}
		}
	}

	override fun createBinding(): FragmentMusicFavoritesRowBinding = FragmentMusicFavoritesRowBinding.inflate(
		layoutInflater,
	)

	override val rowStates: Flow<*>
		get() = viewModel.preferenceCenterEnabled

	override val rowTypes: Flow<*>
		get() = viewModel.hasFirstLevelFavorites

	override val rowEvents: Flow<*>
		get() = viewModel.hasFinishedRefreshing

	override fun onResume() {
		super.onResume()
		// Runs on every resume, including returns from other screens, not only on first display.
		viewModel.onRefresh()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupUi()

		setupObservers()
	}

	override val choiceChipConfig: ChoiceChipConfig
		get() = ChoiceChipConfig(
			text = getString(R.string.pager_tab_music),
			onClickTarget = NavigationTarget.Mobile.FavoritesMusic,
		)

	/**
	 * The row's position on the host screen becomes the view model's tracking position.
	 */
	override fun selectRow(rowPosition: Int) = viewModel.setFirstLevelTrackingPosition(trackingPosition = rowPosition)
}
