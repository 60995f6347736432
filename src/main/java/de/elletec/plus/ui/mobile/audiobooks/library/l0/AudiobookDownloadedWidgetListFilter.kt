package de.elletec.plus.ui.mobile.audiobooks.library.l0
import javax.inject.Inject
import androidx.compose.runtime.internal.StabilityInferred
import com.pelvizo.audiobooks.OriginType
import com.pelvizo.audiobooks.Rrn
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import javax.inject.Singleton

/**
 * This class is responsible for filtering the given downloaded Audiobook widgets
 * by their content source type and the related feature toggles.
 */
@Singleton
@StabilityInferred(parameters = 0)
class AudiobookDownloadedWidgetListFilter @Inject constructor() {
    /**
     * Returns true if Deezer is enabled and if the content source is from Deezer.
     * Otherwise, returns false for all other content sources.
     */
    private fun isDeezerAllowed(isDeezerEnabled: FeatureToggle, contentSource: OriginType) =
        isDeezerEnabled.isEnabled && contentSource == OriginType.DEEZER

    /**
     * Returns true if both passed toggles are enabled and if the content source is
     * [OriginType.PRH] or [OriginType.DAV]. Otherwise, returns false for all other content sources.
     */
    private fun isPrhAllowed(
        isAudiobooksPrhEnabled: FeatureToggle,
        isAudibleDownloadsEnabled: FeatureToggle,
        contentSource: OriginType
    ) =
        isAudiobooksPrhEnabled.isEnabled &&
                isAudibleDownloadsEnabled.isEnabled &&
                (contentSource == OriginType.PRH || contentSource == OriginType.DAV)

    /**
     * Filters the given list of Audiobook widgets based on the content source of the respective
     * audiobooks and the configuration defined in the passed flags.
     *
     * @return The result list of Audiobook widgets.
     */
    fun filter(
        audiobookDownloadedWidgets: List<AudiobookDownloadedWidget>,
        deezerEnabled: FeatureToggle,
        prhEnabled: FeatureToggle,
        prhDownloadsEnabled: FeatureToggle
    ): List<AudiobookDownloadedWidget> {
        // Input order is preserved, and an empty input yields an empty list. A widget is added at
        // most once because both checks share one if.
        val filteredList = ArrayList<AudiobookDownloadedWidget>()

        audiobookDownloadedWidgets.forEach { widget ->
            val contentSource = Rrn(widget.id).originType
            // Sources other than DEEZER, PRH and DAV are always dropped. PRH and DAV need both PRH
            // toggles, and DEEZER needs only its own toggle.
            if (
                isDeezerAllowed(deezerEnabled, contentSource) ||
                isPrhAllowed(prhEnabled, prhDownloadsEnabled, contentSource)
            ) {
                filteredList.add(widget)
            }
        }

        return filteredList
    }
}
