/*
 * Chooses the navigation target for a highlight banner from its element subtype. Each branch
 * passes the element's id, except TopicWorld, which is addressed by its path.
 */
package de.elletec.plus.ui.common.banner.highlight
import javax.inject.Inject
import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.navigation.entities.NavigationLink

class HighlightBannerNavigationLinkMapper @Inject constructor() {

    /**
     * The when has no else branch, so it must cover every HighlightBannerElement subtype; adding a
     * subtype stops this from compiling until a link is chosen for it.
     */
    fun map(highlightBanner: HighlightBanner): NavigationLink {
        // Both audiobook sources keep separate link types here, whereas the content mapper folds
        // them into one content type.
        return when (val element = highlightBanner.element) {
            is HighlightBannerElement.PrhAudiobook -> NavigationLink.PrhAudiobook(element.id)
            is HighlightBannerElement.DeezerAudiobook -> NavigationLink.DeezerAudiobook(element.id)
            is HighlightBannerElement.Movie -> NavigationLink.Movie(element.id)
            is HighlightBannerElement.Format -> NavigationLink.Format(element.id)
            is HighlightBannerElement.Episode -> NavigationLink.Episode(element.id)
            is HighlightBannerElement.LiveEvent -> NavigationLink.LiveEvent(element.id)
            is HighlightBannerElement.MagazineArticle -> NavigationLink.MagazineArticle(element.id)
            is HighlightBannerElement.MagazineBrand -> NavigationLink.MagazineBrand(element.id)
            is HighlightBannerElement.Podcast -> NavigationLink.Podcast(element.id)
            is HighlightBannerElement.MusicAlbum -> NavigationLink.MusicAlbum(element.id)
            is HighlightBannerElement.MusicArtist -> NavigationLink.MusicArtist(element.id)
            is HighlightBannerElement.MusicPlaylist -> NavigationLink.MusicPlaylist(element.id)
            is HighlightBannerElement.MusicRadio -> NavigationLink.MusicRadio(element.id)
            is HighlightBannerElement.TopicWorld -> NavigationLink.TopicWorld(element.path)
        }
    }
}
