/*
 * Describes what a PRH audiobook download reads: the clipping range of every chapter, an optional
 * Widevine download license and an optional `dashDownloadUrl`. Nested private lists form the tree
 * chapters, then clipping, then start and end. The license sub-selection reuses
 * WidevineLicenseFragmentSelections behind a `__typename` check. The private lists are declared
 * above `selections` because Kotlin initializes object properties in order.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookChapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookChapterClipping
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookLicense
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Duration
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Download information of a PRH audiobook.
 */
object DownloadPrhAudiobookFragmentSelections {
  /**
   * Start and end of a clipping, both non-null Duration values.
   */
  private val __clippingRangeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "start",
      type = Duration.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = Duration.type.notNull()
    ).build()
  )

  /**
   * Per-chapter sub-selection that reads only the non-null `clipping` object, with no chapter id
   * or index, so within this fragment a chapter is identified only by its position in the list.
   */
  private val __clippingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clipping",
      type = AudiobookChapterClipping.type.notNull()
    )
    .selections(__clippingRangeSelections)
    .build()
  )

  /**
   * `__typename` lets the inline AudiobookLicense fragment be matched against the returned object
   * before the license `url` is read.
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
   * `chapters` is a non-null list of non-null chapters, so an audiobook without chapters yields an
   * empty list, never null; `widevineDownloadLicense` and `dashDownloadUrl` are nullable and may
   * each be absent.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chapters",
      type = AudiobookChapter.type.notNull().list().notNull()
    )
    .selections(__clippingSelections)
    .build(),
    CompiledField.Builder(
      name = "widevineDownloadLicense",
      type = AudiobookLicense.type
    )
    .selections(__licenseSelections)
    .build(),
    CompiledField.Builder(
      name = "dashDownloadUrl",
      type = GraphQLString.type
    ).build()
  )
}
