/*
 * Describes the data read to play a PRH audiobook: every chapter with the fields of
 * PrhAudiobookChapterFragmentSelections, plus an optional Widevine license. Both object fields
 * reach their shared selections through an inline fragment guarded by `__typename`. As a result,
 * the chapter and license shapes are each defined in one place and match those used by the base
 * and download selections.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookChapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookLicense
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Playback information of a PRH audiobook.
 */
object PlaybackPrhAudiobookFragmentSelections {
  /**
   * Same chapter sub-selection as in BasePrhAudiobookFragmentSelections, applied here to each
   * element of the chapter list instead of a single sample.
   */
  private val __chapterSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AudiobookChapter",
      possibleTypes = listOf("AudiobookChapter")
    ).selections(
      selections = PrhAudiobookChapterFragmentSelections.selections
    ).build()
  )

  /**
   * Identical to the license sub-selection of DownloadPrhAudiobookFragmentSelections; only the
   * field it sits under differs.
   */
  private val __licenseSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AudiobookLicense",
      possibleTypes = listOf("AudiobookLicense")
    ).selections(
      selections = WidevineLicenseFragmentSelections.selections
    ).build()
  )

  /**
   * `chapters` is non-null with non-null elements, while `widevineLicense` is nullable, so
   * playback data can arrive without a license.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chapters",
      type = AudiobookChapter.type.notNull().list().notNull()
    )
    .selections(__chapterSelections)
    .build(),
    CompiledField.Builder(
      name = "widevineLicense",
      type = AudiobookLicense.type
    )
    .selections(__licenseSelections)
    .build()
  )
}
