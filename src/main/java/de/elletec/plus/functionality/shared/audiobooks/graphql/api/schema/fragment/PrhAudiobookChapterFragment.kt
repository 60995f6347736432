/*
 * Holds one chapter's id, index, optional dashUrl and non-null duration, as read for each playback
 * chapter.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.time.Duration

public data class PrhAudiobookChapterFragment(
  public val id: String,
  public val index: Int,
  public val dashUrl: String?,
  public val duration: Duration,
) : Fragment.Data
