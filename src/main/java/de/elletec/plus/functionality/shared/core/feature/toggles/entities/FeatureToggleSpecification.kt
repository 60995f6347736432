/*
 * Declares the set of boolean feature toggles, each as a singleton object implementing one shared
 * interface. Each object pairs a FeatureToggleId built from a fixed string with a Boolean fallback
 * in defaultValueIfUnreachable, and every object here sets that fallback to true or false rather
 * than leaving the interface's null. Code that holds a FeatureToggleSpecification reads both
 * properties through the interface, so the fallback arrives typed as Boolean?, while code naming
 * an object directly sees a plain Boolean. The objects hold no mutable state and need no call
 * order; each is created on first access.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles.entities

/**
 * Every toggle object fulfils this contract: a required id and an optional fallback. Adding a
 * toggle means adding one more nested object with both overrides; nothing in this file lists the
 * objects, so no list here needs updating.
 */
interface FeatureToggleSpecification {

    /**
     * Each object builds this from its own string. Every string in this file is distinct, and two
     * objects handing in the same text would carry ids built from identical input.
     */
    val id: FeatureToggleId

    /**
     * Nullable fallback whose getter returns null, with no backing field, since interface
     * properties cannot hold state. Every object below overrides it with a non-null literal, so
     * null only reaches a caller from an implementation that keeps this getter. Overriding with an
     * inferred Boolean is allowed because a val override may narrow Boolean? to Boolean.
     */
    val defaultValueIfUnreachable: Boolean? get() = null

    // global
    object AppAvailability : FeatureToggleSpecification {
        /**
         * The id is passed positionally; the same FeatureToggleId parameter is called name, as the
         * named form in InAppReviews shows. The inferred fallback is a Boolean:
         * AppAvailability.defaultValueIfUnreachable has type Boolean, yet read through a
         * FeatureToggleSpecification reference it is a Boolean? holding true.
         */
        override val id = FeatureToggleId("android_global_app_availability")
        override val defaultValueIfUnreachable = true
    }

    // chromecast
    object Chromecast : FeatureToggleSpecification {
        override val id = FeatureToggleId("androidcore_cast_availability")

        /**
         * false is a real value, distinct from the interface's null: a caller comparing against
         * null finds a fallback set here, and one reading the value gets false.
         */
        override val defaultValueIfUnreachable = false
    }

    // in app reviews
    object InAppReviews : FeatureToggleSpecification {
        /**
         * The id text carries a 2 and an enabled suffix that the object name lacks. The string,
         * not the object name, goes into FeatureToggleId, so renaming the object leaves the id
         * untouched while editing the string changes it.
         */
        override val id = FeatureToggleId(name = "rtlplus_android_in_app_reviews_2_enabled")
        override val defaultValueIfUnreachable = false
    }

    // track & trace
    object Tracking : FeatureToggleSpecification {
        /**
         * Tracking, TrackingGTM, TrackingTracktor and ConsentSourcePoint share this hyphenated id
         * prefix but are separate objects with separate fallbacks, all true here; the hyphen is
         * kept as written.
         */
        override val id = FeatureToggleId("androidcore_tracking-unifiedtracking")
        override val defaultValueIfUnreachable = true
    }

    object EnableMusicRadioAds : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_music_radio_ads_enabled")
        override val defaultValueIfUnreachable = false
    }

    object MusicPreferenceCenter : FeatureToggleSpecification {
        /**
         * The explicit FeatureToggleId and Boolean types match what the shorter objects infer, and
         * the declared Boolean still narrows the interface's Boolean?, so both styles behave the
         * same.
         */
        override val id: FeatureToggleId = FeatureToggleId("android_music_preference_center")
        override val defaultValueIfUnreachable: Boolean = true
    }

    object TrackingGTM : FeatureToggleSpecification {
        override val id = FeatureToggleId("androidcore_tracking-sgtm")
        override val defaultValueIfUnreachable = true
    }

    object TrackingTracktor : FeatureToggleSpecification {
        override val id = FeatureToggleId("androidcore_tracking-tracktor")
        override val defaultValueIfUnreachable = true
    }

    object ConsentSourcePoint : FeatureToggleSpecification {
        override val id = FeatureToggleId("androidcore_tracking-sourcepoint")
        override val defaultValueIfUnreachable = true
    }

    // podcast
    object Podcast : FeatureToggleSpecification {
        /**
         * Nothing in these declarations links the podcast row, download or notification toggles
         * below to this one; any dependency between them has to live in the code that reads them.
         */
        override val id = FeatureToggleId("android_podcast_purpose_availability")
        override val defaultValueIfUnreachable = true
    }

    object PodcastSpotlight : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_spotlight_enabled")
        override val defaultValueIfUnreachable = true
    }

    object PodcastDownloadsAvailability : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_download_availability_v2")
        override val defaultValueIfUnreachable = true
    }

    object PodcastNotification : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_notifications_2")
        override val defaultValueIfUnreachable = true
    }

    object PodcastEditorialRows : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_explore_editorial_visibility")
        override val defaultValueIfUnreachable = true
    }

    object PodcastContinueListeningRow : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_continue_listening_row_visibility")
        override val defaultValueIfUnreachable = true
    }

    object PodcastSavedFavoritesRow : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_saved_favorites_row_visibility")
        override val defaultValueIfUnreachable = true
    }

    object PodcastRecommendationsMultiPurposeRow : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_recommendations_row_multipurpose_visibility")
        override val defaultValueIfUnreachable = true
    }

    object PodcastDetailsRecommendationRows : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_podcast_detail_recommendations_enabled")
        override val defaultValueIfUnreachable = true
    }

    object PodcastEpisodeDetailsRecommendationRows : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_podcast_episode_detail_recommendations_visibility")
        override val defaultValueIfUnreachable = true
    }

    object PodcastHeroCarousel : FeatureToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("android_podcast_hero_carousel_visibility")
        override val defaultValueIfUnreachable: Boolean = true
    }

    object PodcastEpisodeFavorite : FeatureToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("android_podcast_episode_favorite_enabled")
        override val defaultValueIfUnreachable: Boolean = true
    }

    // search
    object SearchBanner : FeatureToggleSpecification {
        /**
         * Search fallbacks are mixed: banner, hero teaser, suggestions, recent searches and topic
         * worlds fall back to false, while the watch, audiobooks, podcast, magazine and music
         * entries fall back to true.
         */
        override val id = FeatureToggleId("android_search_banner_availability")
        override val defaultValueIfUnreachable = false
    }

    object SearchHeroTeaser : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_search_hero_teaser_availability")
        override val defaultValueIfUnreachable = false
    }

    object SearchSuggestions : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_search_suggestions_availability")
        override val defaultValueIfUnreachable = false
    }

    object RecentSearches : FeatureToggleSpecification {
        /**
         * The id speaks of recently found rather than recent searches. TvRecentSearches uses the
         * same words behind an androidTV prefix, so the two are separate ids with separate
         * fallbacks, both false.
         */
        override val id = FeatureToggleId("android_search_recently_found_availability")
        override val defaultValueIfUnreachable = false
    }

    object SearchWatch : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_search_watch_availability")
        override val defaultValueIfUnreachable = true
    }

    object SearchAudiobooks : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_search_audiobooks_availability")
        override val defaultValueIfUnreachable = true
    }

    object SearchPodcast : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_search_podcast_availability")
        override val defaultValueIfUnreachable = true
    }

    object SearchMagazine : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_search_magazine_availability")
        override val defaultValueIfUnreachable = true
    }

    object SearchMusic : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_search_music_availability")
        override val defaultValueIfUnreachable = true
    }

    object SearchTopicWorlds : FeatureToggleSpecification {
        /**
         * The v2 suffix exists only in the id text; the object name stays SearchTopicWorlds, so
         * code referring to the object is unaffected if the suffix changes.
         */
        override val id = FeatureToggleId("android_search_topic_worlds_availability_v2")
        override val defaultValueIfUnreachable = false
    }

    // for you feed
    object ForYouFeed : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_for_you_feed_availability")
        override val defaultValueIfUnreachable = true
    }

    // audiobooks
    object Audiobooks : FeatureToggleSpecification {
        /**
         * A second audiobooks group appears further down; all are plain nested members of the same
         * interface, so where an object sits in the file has no effect on its id or fallback.
         */
        override val id = FeatureToggleId("android_audiobooks_purpose_availability")
        override val defaultValueIfUnreachable = true
    }

    // watch
    object Watch : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_purpose_availability")
        override val defaultValueIfUnreachable = true
    }

    object WatchExploreSubNavigation : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_explore_subnavigation")
        override val defaultValueIfUnreachable = true
    }

    object WatchEditorialMultipurposeRecommendations : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_editorial_multipurpose_recommendations")
        override val defaultValueIfUnreachable = true
    }

    object WatchLiveTvFast : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_livetv_fast")
        override val defaultValueIfUnreachable = true
    }

    object WatchLiveTvCatchUp : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_livetv_catchup")
        override val defaultValueIfUnreachable = true
    }

    object WatchDownloadsAvailability : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_download_availability")
        override val defaultValueIfUnreachable = true
    }

    object WatchExcludeContent : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_exclude_content")
        override val defaultValueIfUnreachable = true
    }

    object WatchLiveTvCatchUpEpgTeasers : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_watch_livetv_catchup_epgteaser")
        /**
         * Falls back to false although WatchLiveTvCatchUp, whose id this one extends, falls back
         * to true; when both fallbacks apply, catch-up reads as on and its EPG teasers as off.
         */
        override val defaultValueIfUnreachable = false
    }

    object WatchGenreFilters : FeatureToggleSpecification {
        override val id = FeatureToggleId("rtlplus_android_watch_genre_filters")
        override val defaultValueIfUnreachable = false
    }

    // watch - explore
    object LiveEventWatchExploreTeasers : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "rtlplus_android_watch_liveevents_explore_teasers_enabled")
        override val defaultValueIfUnreachable = true
    }

    object LiveEventWatchExploreSubNavigation : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "rtlplus_android_watch_liveevents_explore_subnavigation_enabled_v2")
        override val defaultValueIfUnreachable = false
    }

    // watch - detail page
    object LiveEventWatchDetailPagePlayButtonAlways : FeatureToggleSpecification {
        /**
         * Unlike its neighbours this id has no android segment; the string is passed exactly as
         * written.
         */
        override val id = FeatureToggleId(name = "rtlplus_watch_liveevents_detailpage_play_always_enabled")
        override val defaultValueIfUnreachable = false
    }

    object LiveEventWatchLiveEventsV2QueryEnabled : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "rtlplus_android_watch_liveevents_liveeventv2_query_enabled")
        override val defaultValueIfUnreachable = false
    }

    object LiveEvents : FeatureToggleSpecification {
        /**
         * Of the five live-event toggles, LiveEvents and LiveEventWatchExploreTeasers fall back to
         * true, and the subnavigation, always-play and query toggles fall back to false.
         */
        override val id = FeatureToggleId(name = "rtlplus_android_watch_liveevents_enabled")
        override val defaultValueIfUnreachable = true
    }

    // audiobooks
    object AudiobooksCrossChapterSkippingDisabled : FeatureToggleSpecification {
        /**
         * By its own name a true value switches something off, so the fallback of true here is the
         * disabling state, the opposite sense from the enabled and availability toggles around it.
         */
        override val id = FeatureToggleId("android_audiobooks_cross_chapter_skipping_disabled")
        override val defaultValueIfUnreachable = true
    }

    object AudiobooksPrhDownload : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_audiobooks_prh_download_enabled")
        override val defaultValueIfUnreachable = true
    }

    object AudiobooksPrh : FeatureToggleSpecification {
        /**
         * This id starts with purpose rather than a platform prefix, as does the next object's.
         * AudiobooksPrhDownload above is a separate id, so the download toggle and this one switch
         * independently, both falling back to true.
         */
        override val id = FeatureToggleId("purpose_audiobooks_prh_enabled")
        override val defaultValueIfUnreachable = true
    }

    object AudiobooksDeezer : FeatureToggleSpecification {
        override val id = FeatureToggleId("purpose_audiobooks_deezer_enabled")
        override val defaultValueIfUnreachable = true
    }

    object AudiobooksCreditRedeem : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_audiobooks_credit_redeem_flow_enabled")
        override val defaultValueIfUnreachable = false
    }

    object AudiobooksDownload : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_audiobooks_downloads_enabled")
        override val defaultValueIfUnreachable = true
    }

    // magazine
    object Magazine : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_magazine_purpose_availability_v2")
        /**
         * The magazine toggle falls back to true, while MagazineIssueBookmarking and
         * MagazineArticleImageZoom below fall back to false; with all fallbacks in use the area
         * reads as on and those two extras as off.
         */
        override val defaultValueIfUnreachable = true
    }

    object MagazineIssueBookmarking : FeatureToggleSpecification {
        /**
         * The id speaks of favorites issues while the object name says issue bookmarking;
         * FeatureToggleId receives the string, not the name.
         */
        override val id = FeatureToggleId("android_magazine_enable_favorites_issues")
        override val defaultValueIfUnreachable = false
    }

    object MagazineArticleImageZoom : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_magazine_enable_article_image_zoom")
        override val defaultValueIfUnreachable = false
    }

    // music
    object MusicLyrics : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_music_lyrics_v2")
        override val defaultValueIfUnreachable = false
    }

    object MusicDeviceRestriction : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_music_enable_download_restriction")
        override val defaultValueIfUnreachable = true
    }

    object MusicTuneMyMusic : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_music_tune_my_music")
        override val defaultValueIfUnreachable = false
    }

    object LibraryDownloadsAvailability : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_library_downloads_enabled")
        override val defaultValueIfUnreachable = true
    }

    // music onboarding
    object MusicArtistSelectionOnboarding : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_music_artistselection_v2_onboarding_enabled")
        override val defaultValueIfUnreachable = false
    }

    // topic world
    object TopicWorld : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_topic_world")
        override val defaultValueIfUnreachable = true
    }

    object ForwardSpecialsToTopicWorldsEnabled : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_forward_specials_to_topicworlds")
        override val defaultValueIfUnreachable = true
    }

    object SkipWatchFavoritesAndContinuations : FeatureToggleSpecification {
        /**
         * The id text speaks of excluding non-cacheable content, not the favorites and
         * continuations in the object name. It differs from the android_watch_exclude_content id
         * of WatchExcludeContent, so the two switch independently and have opposite fallbacks:
         * false here, true there.
         */
        override val id = FeatureToggleId(name = "android_watch_exclude_noncacheable_content")
        override val defaultValueIfUnreachable = false
    }

    object ReduceTeaserRowPrefetchSize : FeatureToggleSpecification {
        /**
         * Falls back to false, so where the fallback is used this toggle reads as off.
         */
        override val id = FeatureToggleId(name = "android_watch_limit_teaser_row_prefetch_size")
        override val defaultValueIfUnreachable = false
    }

    object WatchRemoveLicenseExpiredDownloads : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_watch_remove_license_expired_downloads")
        override val defaultValueIfUnreachable = true
    }

    // Android Tv
    object AndroidTvOnboarding : FeatureToggleSpecification {
        /**
         * TV toggles use several prefix spellings: android_tv, androidTV with capitals, and one
         * with a longer leading segment. Each string is passed unchanged, so altering its case or
         * underscores changes the id text.
         */
        override val id = FeatureToggleId(name = "android_tv_onboarding")
        override val defaultValueIfUnreachable = true
    }

    object TvLiveTvStationTeaserV2 : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_tv_livetv_station_teaser_v2")
        override val defaultValueIfUnreachable = false
    }

    object TvOverviewMovies : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_tv_overview_movies")
        override val defaultValueIfUnreachable = true
    }

    object TvOverviewSeries : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_tv_overview_series")
        override val defaultValueIfUnreachable = true
    }

    object TvOverviewShows : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_tv_overview_shows")
        override val defaultValueIfUnreachable = true
    }

    object TvBraze : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "android_tv_braze")
        override val defaultValueIfUnreachable = false
    }

    object PassDeeplinksToMpa : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "androidTV_pass_deeplink_to_mpa_enabled")
        override val defaultValueIfUnreachable = false
    }

    object TvRecentSearches : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "androidTV_search_recently_found_availability")
        override val defaultValueIfUnreachable = false
    }

    object TvWatchExploreSubNavigation : FeatureToggleSpecification {
        override val id = FeatureToggleId(name = "rtlplus_android_tv_watch_explore_subnavigation_enabled")
        /**
         * Falls back to true while TvWatchGenreFilters below falls back to false, matching the
         * phone pair WatchExploreSubNavigation and WatchGenreFilters.
         */
        override val defaultValueIfUnreachable = true
    }

    // ANDROID TV SPORT
    object TvSportsWatchExploreSubNavigation : FeatureToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("android_tv_sports_watch_explore_sub_navigation_enabled")
        override val defaultValueIfUnreachable = true
    }

    object AndroidFireTvInAppPurchaseEnabled : FeatureToggleSpecification {
        override val id = FeatureToggleId("android_firetv_iap_enabled")
        override val defaultValueIfUnreachable = false
    }

    object TvWatchGenreFilters : FeatureToggleSpecification {
        override val id = FeatureToggleId("rtlplus_android_tv_watch_genre_filters")
        override val defaultValueIfUnreachable = false
    }

    // ANDROID TV Feedback
    object AndroidTvFeedbackProfileMenu : FeatureToggleSpecification {
        /**
         * The profile-menu entry falls back to true while the app-start pop-up below falls back to
         * false, so when both fallbacks apply only the menu entry reads as on.
         */
        override val id: FeatureToggleId = FeatureToggleId("android_tv_feedback_profile_menu")
        override val defaultValueIfUnreachable: Boolean = true
    }

    object AndroidTvFeedbackPopUpAppStart : FeatureToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("android_tv_feedback_app_start")
        override val defaultValueIfUnreachable: Boolean = false
    }

    // ANDROID TV TOPICWORLD
    object TvTopicWorld : FeatureToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("android_tv_topic_world")
        /**
         * The TV topic world toggle has its own id and does not share TopicWorld's id, though both
         * fall back to true.
         */
        override val defaultValueIfUnreachable: Boolean = true
    }

    object BrazeInlineContentCardsEnabled : FeatureToggleSpecification {
        override val id: FeatureToggleId = FeatureToggleId("rtlplus_android_inline_braze_content_cards")
        override val defaultValueIfUnreachable: Boolean = false
    }

    object SendingHemEnabled : FeatureToggleSpecification {
        /**
         * Falls back to false, so where the fallback is used this switch reads as off.
         */
        override val id = FeatureToggleId("rtlplus_android_hashed_mail_addresses")
        override val defaultValueIfUnreachable = false
    }

    object PlayerHeartbeat : FeatureToggleSpecification {
        /**
         * The object name says player while the id sits under music with a v2 suffix; the false
         * fallback holds whatever the name says. New toggles go before the interface's closing
         * brace as further nested objects overriding both properties.
         */
        override val id = FeatureToggleId(name = "android_music_heartbeat_v2")
        override val defaultValueIfUnreachable = false
    }
}
