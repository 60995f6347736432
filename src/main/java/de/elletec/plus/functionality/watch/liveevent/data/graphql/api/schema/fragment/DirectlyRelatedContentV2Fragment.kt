/*
 * Holds the parsed data of a selection whose directlyRelatedContent is a nullable list of nullable
 * items. Each item carries __typename plus one nullable field for each concrete type: live event,
 * live event error or live event VoD, and each of these wraps the matching V2 fragment.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

public data class DirectlyRelatedContentV2Fragment(
  public val directlyRelatedContent: List<DirectlyRelatedContent?>?
) : Fragment.Data {
  /**
   * The three type fields sit side by side, so code that reads an item tests which of them is
   * non-null.
   */
  public data class DirectlyRelatedContent(
    public val __typename: String,
    public val onLiveEvent: OnLiveEvent?,
    public val onLiveEventError: OnLiveEventError?,
    public val onLiveEventVoD: OnLiveEventVoD?
  )

  public data class OnLiveEvent(
    public val __typename: String,
    public val liveEventV2Fragment: LiveEventV2Fragment
  )

  public data class OnLiveEventError(
    public val __typename: String,
    public val liveEventErrorV2Fragment: LiveEventErrorV2Fragment
  )

  public data class OnLiveEventVoD(
    public val __typename: String,
    public val liveEventVoDV2Fragment: LiveEventVoDV2Fragment
  )
}
