/*
 * Builds the album rows for an artist's discography screen. A refreshable loader fetches the
 * artist's albums through the use case, and each result is combined with the current streaming
 * permissions into rows grouped by album type. A loading flag is exposed from the same refreshable
 * flow. Teaser click and view events are passed on to the injected listener, and page views are
 * tracked under an identifier built from the artist id. The artist id is supplied at creation
 * through the nested Factory and the assisted factory.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.music.GetAlbumsByArtistUseCase
import de.elletec.plus.functionality.music.albumToTeaser
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.withStreamableWidgets
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class MusicArtistDiscographyViewModel @AssistedInject constructor(
    @Assisted private val artistId: String,
    private val getAlbumsByArtistUseCase: GetAlbumsByArtistUseCase,
    musicAuthDelegate: MusicAuthDelegate,
    private val teaserEventListener: OnTrackableTeaserEventListener,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) : ViewModel(), OnTrackableTeaserEventListener {

    /**
     * Loads albums for the artist id fixed at construction; onRefresh runs this again through the
     * refreshable.
     */
    private val refreshable = createRefreshable { force ->
        getAlbumsByArtistUseCase.getAlbumsByArtist(artistId)
    }

    private val refreshState = refreshable.flow.data()
    val loadingState: Flow<Boolean> = refreshable.flow.isLoading()

    /**
     * Built once from the artist id with DEEZER content and ARTIST type, and used here only for
     * page-view tracking.
     */
    private val artistRrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.ARTIST, artistId)

    /**
     * Recomputes the rows whenever either the album list or the permissions emit;
     * distinctUntilChanged then drops a result equal to the previous one.
     */
    val teaserRows: Flow<List<TeaserRowMusic>> = refreshState
        .combine(musicAuthDelegate.permissions) { albums, permissions ->
            val teasers = albums.map { it.albumToTeaser() }
            buildTeaserRow(teasers, permissions.canStream)
        }
        .distinctUntilChanged()

    private fun buildTeaserRow(
        teasers: List<TeaserWidgetMusicSquare>,
        canStream: Boolean,
    ): List<TeaserRowMusic> {
        // groupBy keeps the albums' original order within each type. Albums without a type get an
        // empty headline, which sorts before any other, so types ALBUM, SINGLE and none give rows
        // "", "ALBUM", "SINGLE".
        return teasers
            .groupBy { it.albumType }
            .map {
                // Each row gets the same canStream flag, so a permission change rebuilds every
                // row.
                TeaserRowMusic(
                    headline = it.key?.name.orEmpty(),
                    widgets = it.value,
                ).withStreamableWidgets(canStream)
            }
            .sortedBy { it.headline }
    }

    /**
     * Both listener callbacks only delegate, so tracking for teasers comes entirely from the
     * injected listener.
     */
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        teaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        teaserEventListener.onTeaserViewed(teaser)
    }

    fun onRefresh() {
        refreshable.refresh()
    }

    /**
     * Returns the view model for the stored artist id whatever class is requested; the cast to T
     * relies on callers requesting this view model.
     */
    class Factory(
        private val assistedFactory: MusicArtistDiscographyViewModelAssistedFactory,
        private val artistId: String,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(artistId) as T
        }
    }

    fun trackPageView() {
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(MusicTrackableContent.Discography(artistRrn)))
    }
}
