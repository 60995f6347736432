/*
 * Defines a closed set of search categories as singleton objects, grouped by media kind under
 * nested sealed classes. Each object fixes two values: whether it is a top-level choice and which
 * teaser row key it maps to. In every group the All object is the only top-level case, and the
 * root All stands apart from the media groups. Because the hierarchy is sealed, a `when` over it
 * can be checked for exhaustiveness.
 */
package de.elletec.plus.functionality.search.entities

/**
 * Properties are open so each nested group can redeclare them as overrides while still forwarding
 * the same values to this constructor.
 */
sealed class SearchType(
    open val isTopLevelPurpose: Boolean,
    open val searchTeaserRowKey: SearchTeaserRowKeys
) {
    /**
     * Top-level like each group's All, but keyed UNKNOWN instead of a media row key.
     */
    object All : SearchType(isTopLevelPurpose = true, searchTeaserRowKey = SearchTeaserRowKeys.UNKNOWN)

    sealed class AudioBook(
        override val isTopLevelPurpose: Boolean,
        override val searchTeaserRowKey: SearchTeaserRowKeys
    ) : SearchType(isTopLevelPurpose, searchTeaserRowKey) {

        /**
         * AudioBook is the only group without narrower cases, so All is its single object.
         */
        object All : AudioBook(
            isTopLevelPurpose = true,
            searchTeaserRowKey = SearchTeaserRowKeys.AUDIOBOOKS
        )
    }

    sealed class Magazine(
        override val isTopLevelPurpose: Boolean,
        override val searchTeaserRowKey: SearchTeaserRowKeys
    ) : SearchType(isTopLevelPurpose, searchTeaserRowKey) {

        object All : Magazine(isTopLevelPurpose = true, searchTeaserRowKey = SearchTeaserRowKeys.MAGAZINE)

        /**
         * Narrower cases are never top-level and each carries its own key.
         */
        object Article : Magazine(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MAGAZINE_ARTICLE
        )

        object Brand : Magazine(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MAGAZINE_BRAND
        )

        object Issue : Magazine(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MAGAZINE_ISSUE
        )
    }

    sealed class Music(
        override val isTopLevelPurpose: Boolean,
        override val searchTeaserRowKey: SearchTeaserRowKeys
    ) : SearchType(isTopLevelPurpose, searchTeaserRowKey) {

        object All : Music(
            isTopLevelPurpose = true,
            searchTeaserRowKey = SearchTeaserRowKeys.MUSIC
        )

        object Album : Music(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MUSIC_ALBUM
        )

        object Artist : Music(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MUSIC_ARTIST
        )

        object Playlist : Music(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MUSIC_PLAYLIST
        )

        /**
         * RadioStation maps to MUSIC_RADIO and Track to MUSIC_SONG, so key names do not always
         * follow object names.
         */
        object RadioStation : Music(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MUSIC_RADIO
        )

        object Track : Music(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.MUSIC_SONG
        )
    }

    sealed class Podcast(
        override val isTopLevelPurpose: Boolean,
        override val searchTeaserRowKey: SearchTeaserRowKeys
    ) : SearchType(isTopLevelPurpose, searchTeaserRowKey) {

        /**
         * Podcast splits into Episode and Format beneath its All case.
         */
        object All : Podcast(
            isTopLevelPurpose = true,
            searchTeaserRowKey = SearchTeaserRowKeys.PODCAST
        )

        object Episode : Podcast(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.PODCAST_EPISODE
        )

        object Format : Podcast(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.PODCAST_FORMAT
        )
    }

    sealed class Watch(
        override val isTopLevelPurpose: Boolean,
        override val searchTeaserRowKey: SearchTeaserRowKeys
    ) : SearchType(isTopLevelPurpose, searchTeaserRowKey) {

        object All : Watch(isTopLevelPurpose = true, searchTeaserRowKey = SearchTeaserRowKeys.WATCH)

        object LiveEvent : Watch(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.WATCH_LIVE_EVENT
        )

        /**
         * LiveTvFastChannel and LiveTvStation share WATCH_LIVE_TV, so the key alone cannot tell
         * them apart when mapping back to a type.
         */
        object LiveTvFastChannel : Watch(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.WATCH_LIVE_TV
        )

        object LiveTvStation : Watch(
            isTopLevelPurpose = false,
            searchTeaserRowKey = SearchTeaserRowKeys.WATCH_LIVE_TV
        )

        object Movie : Watch(isTopLevelPurpose = false, searchTeaserRowKey = SearchTeaserRowKeys.WATCH_MOVIE)

        object Series :
            Watch(isTopLevelPurpose = false, searchTeaserRowKey = SearchTeaserRowKeys.WATCH_TV_SERIES)

        /**
         * Show and Series stay separate, with WATCH_TV_SHOW and WATCH_TV_SERIES keys.
         */
        object Show : Watch(isTopLevelPurpose = false, searchTeaserRowKey = SearchTeaserRowKeys.WATCH_TV_SHOW)
    }
}
