/*
 * Defines a GraphQL query that fetches a music asset by ID and reads the MusicRadio fragment
 * fields only when the asset's runtime type is MusicRadio. The Apollo runtime writes musicAssetId
 * through the variables adapter and sends the document or its id. It then parses the reply through
 * adapter() into the chain Data, MusicAsset, OnMusicRadio and MusicRadio. Both levels request
 * __typename so that the response adapter can decide whether the type-conditioned part is present.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetRadioStationQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetRadioStationQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.GetRadioStationQuerySelections

class GetRadioStationQuery(
  val musicAssetId: String,
) : Query<GetRadioStationQuery.Data> {
  override fun adapter(): Adapter<Data> = GetRadioStationQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRadioStationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = getDocument()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetRadioStationQuerySelections.selections)
      .build()

  override fun id(): String = "6266a801f2af338f467a6e65994949529fa0cc8cd9e51d95ce6d934850b28060"

  override fun name(): String = "GetRadioStation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetRadioStationQuery) return false
    if (musicAssetId != other.musicAssetId) return false
    return true
  }

  /**
   * Hashing uses only musicAssetId, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = musicAssetId.hashCode()

  override fun toString(): String = "GetRadioStationQuery(musicAssetId=$musicAssetId)"

  data class Data(
    val musicAsset: MusicAsset
  ) : Query.Data

  /**
   * onMusicRadio is null whenever __typename names a type other than MusicRadio, so callers must
   * check it before reading any radio fields.
   */
  data class MusicAsset(
    val __typename: String,
    val onMusicRadio: OnMusicRadio?
  )

  data class OnMusicRadio(
    val __typename: String,
    val musicRadio: MusicRadio
  )

  companion object {
    /**
     * Both fragment definitions are appended after the operation. MusicRadio spreads MusicImages,
     * so dropping either definition would make the document invalid. Aliases such as radioTitle:
     * name and radioUrl: playlist mean that the response JSON uses the alias as the key, not the
     * schema field name.
     */
    fun getDocument(): String = "query GetRadioStation(\$musicAssetId: ID!) {"+
        " musicAsset(id: \$musicAssetId) {"+
        " __typename"+
        " ... on MusicRadio {"+
        " __typename"+
        " ...MusicRadio"+
        " }"+
        " }"+
        " }"+
        "  fragment MusicImages on MusicProxyImage {"+
        " url"+
        " size"+
        " }"+
        "  fragment MusicRadio on MusicRadio {"+
        " id"+
        " adTag"+
        " radioTitle: name"+
        " trackTitle: title"+
        " artistName"+
        " radioUrl: playlist"+
        " presentedBy"+
        " validUntil"+
        " images {"+
        " __typename"+
        " ...MusicImages"+
        " }"+
        " }"
  }
}
