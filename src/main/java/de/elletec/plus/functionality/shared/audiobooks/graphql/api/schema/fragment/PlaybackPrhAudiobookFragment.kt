/*
 * Holds the parsed playback fragment: a required chapter list and an optional license, each of
 * which pairs a typename with a nested fragment filled in by the matching response adapter.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

public data class PlaybackPrhAudiobookFragment(
  public val chapters: List<Chapter>,
  public val widevineLicense: WidevineLicense?,
) : Fragment.Data {
  public data class Chapter(
    public val __typename: String,
    public val prhAudiobookChapterFragment: PrhAudiobookChapterFragment,
  )

  public data class WidevineLicense(
    public val __typename: String,
    public val widevineLicenseFragment: WidevineLicenseFragment,
  )
}
