/*
 * Holds audiobook download data: each chapter's start and end as Durations, an optional Widevine
 * download license with its __typename and a nested WidevineLicenseFragment, and an optional DASH
 * download URL.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.time.Duration

data class DownloadPrhAudiobookFragment(
    val chapters: List<Chapter>,
    val widevineDownloadLicense: WidevineDownloadLicense?,
    val dashDownloadUrl: String?,
) : Fragment.Data {
    data class Chapter(
        val clipping: Clipping,
    )

    data class Clipping(
        val start: Duration,
        val end: Duration,
    )

    data class WidevineDownloadLicense(
        val __typename: String,
        val widevineLicenseFragment: WidevineLicenseFragment,
    )
}
