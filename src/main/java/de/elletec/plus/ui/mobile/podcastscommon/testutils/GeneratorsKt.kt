/*
 * Builds random test fixtures for podcast teaser items, recommendations, episode teasers and
 * playback progress, drawn from kotlin.random.Random with no fixed seed, so each run yields
 * different data. Every fixture is a no-argument lambda held in a top-level val, and composite
 * generators call smaller ones: the continue-listening item asks for an episode with progress,
 * which asks for an episode teaser and a media progress. Because a lambda body runs only when
 * invoked, a generator may refer to vals declared further down without reading them uninitialized.
 * Ids, titles, texts and URLs all come from randomString, and enum fields come from random entries
 * or fixed constants.
 */
package de.elletec.plus.ui.mobile.podcastscommon.testutils

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserContinueListeningItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserGridItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoSquareItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoVideoPosterItem
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * The empty trailing lambda passes a no-op for the item's last function parameter; the other item
 * generators below use the same pattern.
 */
private val continueListeningItemGenerator: () -> PodcastTeaserContinueListeningItem = {
    PodcastTeaserContinueListeningItem(
        podcastEpisodeWithProgressGenerator(),
        randomBooleanGenerator(),
    ) {}
}

private val podcastItemGenerator: () -> PodcastTeaserItem = {
    PodcastTeaserItem(
        podcast = podcastTeaserGenerator(),
        hasAccessToMedia = randomBooleanGenerator(),
        hasFreeEpisodes = randomBooleanGenerator(),
        showSubscriptionAction = randomBooleanGenerator(),
    ) {}
}

/**
 * Media type and data type are fixed to PODCAST while the tier is picked from all MediaTier
 * entries; the subclass title is null half the time.
 */
private val podcastTeaserGenerator: () -> TeaserWidgetPodcast = {
    TeaserWidgetPodcast(
        id = randomString(),
        mediaType = MediaType.PODCAST,
        mediaTier = MediaTier.entries.random(),
        dataType = ContentType.PODCAST,
        assetSubclassTitle = { randomString() }.nullOrGenerated(),
        title = randomString(),
        teaserText = randomString(),
        thumbnailUrl = imageUrlGenerator(),
        thumbnailCredit = randomString(),
        isSubscribed = randomBooleanGenerator(),
        hasFreeEpisodes = randomBooleanGenerator(),
    )
}

private val podcastEpisodeDownloadItemGenerator: () -> PodcastEpisodeDownloadTeaserItem = {
    PodcastEpisodeDownloadTeaserItem(
        podcastEpisodeWithDownloadState = podcastEpisodeWithDownloadStateGenerator(),
    ) {}
}

/**
 * The download state is always Finished, and the thumbnail URL is a plain random string, not one
 * built by imageUrl.
 */
private val podcastEpisodeWithDownloadStateGenerator: () -> PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget = {
    PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget(
        podcastId = randomString(),
        podcastTitle = randomString(),
        id = randomString(),
        title = randomString(),
        teaserText = randomString(),
        thumbnailUrl = randomString(),
        downloadForOfflineState = DownloadState.Finished,
    )
}

private val podcastGridItemGenerator: () -> PodcastTeaserGridItem = {
    PodcastTeaserGridItem(
        podcast = podcastTeaserGenerator(),
        hasAccessToMedia = randomBooleanGenerator(),
        hasFreeEpisodes = randomBooleanGenerator(),
    ) {}
}

private val recoVideoPosterItemGenerator: () -> PodcastTeaserRecoVideoPosterItem = {
    PodcastTeaserRecoVideoPosterItem(
        MediaWithResolvedPermission(
            mediaRecommendation = recoMultiPurposeGenerator(),
            hasAccessToMedia = randomBooleanGenerator(),
        ),
    ) {}
}

private val recoSquareItemGenerator: () -> PodcastTeaserRecoSquareItem = {
    PodcastTeaserRecoSquareItem(
        MediaWithResolvedPermission(
            mediaRecommendation = recoPodcastGenerator(),
            hasAccessToMedia = randomBooleanGenerator(),
        ),
    ) {}
}

/**
 * Media type and data type are drawn independently, so any pairing of the two enums can occur.
 */
private val recoMultiPurposeGenerator: () -> MediaRecommendationMultiPurpose = {
    MediaRecommendationMultiPurpose(
        id = randomString(),
        title = randomString(),
        description = randomString(),
        tier = MediaTier.entries.random(),
        imageUrl = { imageUrlGenerator() }.nullOrGenerated(),
        thumbnailAltText = optionalTextGenerator(),
        mediaType = MediaType.entries.random(),
        dataType = ContentType.entries.random(),
    )
}

/**
 * The image URL is null half the time; alt text and teaser text can each be null, empty or filled.
 */
private val recoPodcastGenerator: () -> MediaRecommendationPodcast = {
    MediaRecommendationPodcast(
        id = randomString(),
        title = randomString(),
        description = randomString(),
        tier = MediaTier.entries.random(),
        imageUrl = { imageUrlGenerator() }.nullOrGenerated(),
        thumbnailAltText = optionalTextGenerator(),
        thumbnailCredit = randomString(),
        teaserText = optionalTextGenerator(),
        hasMissedEpisodes = randomBooleanGenerator(),
    )
}

private val listenWithMetaInfoGenerator: () -> TeaserWidgetListenWithMetaInfo = {
    TeaserWidgetListenWithMetaInfo(
        podcast = podcastTeaserGenerator(),
        hasAccessToMedia = randomBooleanGenerator(),
        hasFreeEpisode = randomBooleanGenerator(),
    )
}

private val podcastEpisodeWithProgressGenerator: () -> TeaserWidgetPodcastEpisodeWithProgress = {
    TeaserWidgetPodcastEpisodeWithProgress(
        podcastEpisode = podcastEpisodeTeaserGenerator(),
        progress = mediaProgressGenerator(),
    )
}

/**
 * The length comes from randomPositiveInt, so it ranges from 0 to Int.MAX_VALUE - 1.
 */
private val podcastEpisodeTeaserGenerator: () -> TeaserWidgetPodcastEpisode = {
    TeaserWidgetPodcastEpisode(
        id = randomString(),
        mediaType = MediaType.PODCAST_EPISODE,
        mediaTier = MediaTier.entries.random(),
        dataType = ContentType.PODCAST_EPISODE,
        assetSubclassTitle = optionalTextGenerator(),
        teaserText = randomString(),

        title = randomString(),
        length = randomPositiveIntGenerator(),
        thumbnailUrl = imageUrlGenerator(),
        thumbnailAltText = optionalTextGenerator(),
        podcastTitle = randomString(),
    )
}

/**
 * Seconds, percent and isFinished are drawn independently, so they need not agree; the percent is
 * a fraction in [0.0, 1.0).
 */
private val mediaProgressGenerator: () -> MediaProgress = {
    MediaProgress(
        id = randomString(),
        consumedInSeconds = randomPositiveIntGenerator(),
        consumedInPercent = Random.nextDouble(1.0),
        isFinished = randomBooleanGenerator(),
    )
}

private val imageUrlGenerator: () -> String = ::imageUrl
private val optionalTextGenerator: () -> String? = ::optionalText

/**
 * Calls the receiver once per element, so each entry is a freshly generated value; List throws for
 * a negative size.
 */
fun <T> (() -> T).generateList(size: Int): List<T> = List(size) { this() }

/** Returns null or a generated value, each with a 50 % chance. */
fun <T> (() -> T).nullOrGenerated(): T? = if (Random.nextBoolean()) null else this()

/**
 * The upper bound is exclusive, so codes run from 0 to 65534 and include values in the surrogate
 * range.
 */
private fun randomChar(): Char = Random.nextInt(0, 65535).toChar()

/**
 * maxLength bounds how many chars are generated, not the length of the returned string, because
 * the join below adds separators.
 */
fun randomString(canBeEmpty: Boolean = false, maxLength: Int = 2048): String {
    // With canBeEmpty the size range starts at 0, so an empty string is possible; otherwise at
    // least one char is generated.
    val minLength = if (canBeEmpty) {
        0
    } else {
        1
    }
    // joinToString uses its default ", " separator, so n chars give 3n - 2 characters: n = 3 gives
    // 7, n = 2048 gives 6142, and n = 0 gives an empty string. The UTF-8 encode and decode round
    // trip replaces any unpaired surrogate with '?'.
    return Random.nextInt(minLength..maxLength)
        .let { size -> randomCharGenerator.generateList(size = size) }
        .joinToString()
        .toByteArray()
        .toString(charset("UTF-8"))
}

/**
 * Function references turn the private helpers into lambdas so they can be passed to generateList
 * and nullOrGenerated.
 */
private val randomBooleanGenerator: () -> Boolean = ::randomBoolean
private val randomCharGenerator: () -> Char = ::randomChar
private val randomPositiveIntGenerator: () -> Int = ::randomPositiveInt
private val randomSmallIntGenerator: () -> Int = ::randomSmallInt
private fun randomBoolean(): Boolean = Random.nextBoolean()

/**
 * Returns 0 up to Int.MAX_VALUE - 1, so zero is possible and Int.MAX_VALUE is not.
 */
private fun randomPositiveInt() = Random.nextInt(Int.MAX_VALUE)
/**
 * Inclusive range, so results run from 1 to 20.
 */
private fun randomSmallInt() = (1..20).random()

/**
 * Host and first path segment are never empty; the last segment may be empty, leaving a trailing
 * slash.
 */
private fun imageUrl(): String = "https://${randomString()}/${randomString()}/${randomString(canBeEmpty = true)}"

/**
 * Three outcomes: null with a 50 % chance, otherwise a string that may be empty.
 */
private fun optionalText(): String? = { randomString(canBeEmpty = true) }.nullOrGenerated()
