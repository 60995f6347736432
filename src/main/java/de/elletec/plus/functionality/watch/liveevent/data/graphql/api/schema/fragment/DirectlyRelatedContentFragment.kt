/*
 * Holds the related content of a live event as a nullable list of nullable items, each tagged with
 * its __typename and carrying a live event or VoD fragment wrapper.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class DirectlyRelatedContentFragment(
  val directlyRelatedContent: List<DirectlyRelatedContent?>?,
) : Fragment.Data {
  data class DirectlyRelatedContent(
    val __typename: String,
    val onLiveEvent: OnLiveEvent?,
    val onLiveEventVoD: OnLiveEventVoD?,
  )

  data class OnLiveEvent(
    val __typename: String,
    val liveEventFragment: LiveEventFragment,
  )

  data class OnLiveEventVoD(
    val __typename: String,
    val liveEventVoDFragment: LiveEventVoDFragment,
  )
}
