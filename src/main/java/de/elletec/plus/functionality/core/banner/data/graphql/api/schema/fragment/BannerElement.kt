/*
 * Holds one parsed Apollo GraphQL fragment for a banner item whose concrete type varies between
 * responses. __typename names the returned type, and each nullable on-field holds the fields
 * selected for one possible type. Code that reads a banner checks which on-field is non-null, or
 * reads __typename, instead of casting. The nested classes hold only strings, Instants and schema
 * enums, so a whole banner compares by value.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import kotlinx.datetime.Instant

/**
 * A new banner type needs both a nullable field here and a nested class below; the fields for the
 * types that did not match stay null.
 */
data class BannerElement(
    val __typename: String,
    val onMovie: BannerElement.OnMovie?,
    val onFormat: BannerElement.OnFormat?,
    val onLiveEvent: BannerElement.OnLiveEvent?,
    val onEpisode: BannerElement.OnEpisode?,
    val onPodcast: BannerElement.OnPodcast?,
    val onMagazineArticle: BannerElement.OnMagazineArticle?,
    val onMagazineBrand: BannerElement.OnMagazineBrand?,
    val onPrhAudiobook: BannerElement.OnPrhAudiobook?,
    val onDeezerAudiobook: BannerElement.OnDeezerAudiobook?,
    val onMusicAlbum: BannerElement.OnMusicAlbum?,
    val onMusicArtist: BannerElement.OnMusicArtist?,
    val onMusicPlaylist: BannerElement.OnMusicPlaylist?,
    val onMusicRadio: BannerElement.OnMusicRadio?,
    val onTopicWorldV2: BannerElement.OnTopicWorldV2?,
) : Fragment.Data {

    data class OnMovie(
        val id: String,
        val tier: Tier,
        val genres: List<String>,
    )

    data class OnFormat(
        val id: String,
        val tier: Tier,
        val genres: List<String>,
    )

    /**
     * streamStart and displayStreamStart are separate Instants, so the time shown to users may
     * differ from when the stream actually begins.
     */
    data class OnLiveEvent(
        val id: String,
        val streamStart: Instant,
        val streamEnd: Instant,
        val eventCategory: EventCategory,
        val eventSubCategory: String,
        val displayStreamStart: Instant,
    )

    data class OnEpisode(
        val id: String,
        val tier: Tier,
    )

    /**
     * Uses MediaTier rather than the Tier used by movies, formats and episodes, so tier checks
     * must handle both enums.
     */
    data class OnPodcast(
        val id: String,
        val mediaTier: MediaTier,
    )

    data class OnMagazineArticle(
        val id: String,
    )

    data class OnMagazineBrand(
        val id: String,
    )

    data class OnPrhAudiobook(
        val id: String,
    )

    data class OnDeezerAudiobook(
        val id: String,
    )

    data class OnMusicAlbum(
        val id: String,
    )

    data class OnMusicArtist(
        val id: String,
    )

    data class OnMusicPlaylist(
        val id: String,
    )

    data class OnMusicRadio(
        val id: String,
    )

    /**
     * The only nested type here that carries a path beside its id.
     */
    data class OnTopicWorldV2(
        val id: String,
        val path: String,
    )
}
