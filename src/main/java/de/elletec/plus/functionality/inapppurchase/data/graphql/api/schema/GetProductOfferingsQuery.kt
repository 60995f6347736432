/*
 * Describes one GraphQL query that fetches product offerings, optionally narrowed to a platform,
 * together with the typed shape of its result. The companion constants supply the query text, name
 * and id. The variables adapter writes the platform variable. The response adapter parses the
 * reply into Data and the nested classes, which mirror the fields selected in the query text field
 * for field. rootField links those same selections to the schema's Query type.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter.GetProductOfferingsQuery_ResponseAdapter
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter.GetProductOfferingsQuery_VariablesAdapter
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.selections.GetProductOfferingsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OfferProductPlatform

import kotlinx.datetime.Instant

/**
 * platform is an Optional, so callers can leave the variable out (Absent) or send it, and a sent
 * value may itself be null.
 */
public data class GetProductOfferingsQuery(
  public val platform: Optional<OfferProductPlatform?>,
) : Query<GetProductOfferingsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates writing the $platform variable to the variables adapter, which reads it from this
    // instance.
    GetProductOfferingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter reads the reply's data object into Data; the false argument requests an
   * object adapter without buffering.
   */
  public override fun adapter(): Adapter<Data> = GetProductOfferingsQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetProductOfferingsQuerySelections.selections).build()

  /**
   * Both the list and each entry are nullable, so callers must handle a missing list as well as
   * null offerings inside it.
   */
  public data class Data(
    public val productOfferings: List<ProductOffering?>?,
  ) : Query.Data

  /**
   * Only platform and product are required; discount, topFeatures and validUntil may be absent for
   * any offering.
   */
  public data class ProductOffering(
    /**
     * Discount config
     */
    public val discount: Discount?,
    public val platform: OfferProductPlatform,
    public val product: Product,
    public val topFeatures: List<TopFeature>?,
    /**
     * Offer is valid until
     */
    public val validUntil: Instant?,
  )

  /**
   * Discount config
   */
  public data class Discount(
    public val id: String,
    /**
     * Duration of the discount period
     */
    public val duration: Duration,
    /**
     * Price of the discount period
     */
    public val price: Double,
    /**
     * Percentage
     */
    public val percentage: Double,
  )

  /**
   * Duration of the discount period
   */
  public data class Duration(
    public val unit: Any,
    public val quantity: Int,
  )

  /**
   * Duration1, SubsequentDuration and Trial share Duration's unit/quantity shape but are separate
   * types, one per selected field, so converting between them needs explicit copying; unit is
   * typed Any.
   */
  public data class Product(
    public val id: String,
    public val name: String,
    public val price: Double,
    /**
     * Duration of the included feature set
     */
    public val duration: Duration1,
    /**
     * Price of the product after first payment period
     */
    public val subsequentPrice: Double?,
    /**
     * Duration of the included feature set
     */
    public val subsequentDuration: SubsequentDuration?,
    public val expires: Boolean,
    /**
     * Duration of the trial period
     */
    public val trial: Trial?,
    public val permissionSetName: String,
    public val permissionSetId: String?,
  )

  /**
   * Duration of the included feature set
   */
  public data class Duration1(
    public val unit: Any,
    public val quantity: Int,
  )

  /**
   * Duration of the included feature set
   */
  public data class SubsequentDuration(
    public val unit: Any,
    public val quantity: Int,
  )

  /**
   * Duration of the trial period
   */
  public data class Trial(
    public val unit: Any,
    public val quantity: Int,
  )

  /**
   * Feature with name and footnote
   */
  public data class TopFeature(
    public val name: String,
    public val footnote: String?,
  )

  public companion object {
    /**
     * Returned by id() as the fixed identifier of this operation.
     */
    public const val OPERATION_ID: String =
        "c8f41b56148792e8c4d997eee81a326457c45b7730856e0d39311550d376745c"

    /**
     * The selection set here must stay in step with the data classes above and with the response
     * adapter, since each field listed becomes a constructor property.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetProductOfferings(\$platform: OfferProductPlatform) { productOfferings(platform: \$platform) { discount { id duration { unit quantity } price percentage } platform product { id name price duration { unit quantity } subsequentPrice subsequentDuration { unit quantity } expires trial { unit quantity } permissionSetName permissionSetId } topFeatures { name footnote } validUntil } }"

    /**
     * Matches the operation name declared in OPERATION_DOCUMENT and is returned by name().
     */
    public const val OPERATION_NAME: String = "GetProductOfferings"
  }
}
