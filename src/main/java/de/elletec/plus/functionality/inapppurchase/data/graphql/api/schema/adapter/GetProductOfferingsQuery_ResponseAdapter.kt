/*
 * Converts the JSON body of the product-offerings query into the GetProductOfferingsQuery model
 * and back, with one adapter object per nested selection. Reading starts at Data, which hands each
 * element of productOfferings to ProductOffering. ProductOffering passes discount, product and
 * topFeatures to their own adapters and the platform enum to a shared adapter, and Discount and
 * Product go one level deeper into the unit/quantity duration shapes. Each fromJson collects
 * fields into local nullable variables in whatever order the keys arrive, then builds the model,
 * so a required field that never arrived fails with a NullPointerException from the !! in the
 * constructor call. Each toJson writes every field name in a fixed order without opening or
 * closing the object itself, leaving that to the obj() wrapper or the caller.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.GetProductOfferingsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OfferProductPlatform
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.OfferProductPlatform_ResponseAdapter
import kotlinx.datetime.Instant

/**
 * GraphQL Adapter for the response of the query [GetProductOfferingsQuery].
 */
object GetProductOfferingsQuery_ResponseAdapter {
  object Data : Adapter<GetProductOfferingsQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches
     * below must stay in the same order as these names.
     */
    private val RESPONSE_NAMES: List<String> = listOf("productOfferings")

    /**
     * Returns a Data whose productOfferings stays null if the key never appears, because the loop
     * then ends without ever reaching branch 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.Data {
      var _productOfferings: List<GetProductOfferingsQuery.ProductOffering?>? = null

      // Loops once per recognised key; a key seen twice overwrites the earlier value, and any
      // result outside the listed indices ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: obj() reads one offering object, the inner
          // nullable() lets an element be JSON null, list() reads the array, and the outer
          // nullable() lets the whole field be null; for example [{...}, null] yields a
          // two-element list whose second entry is null.
          0 -> _productOfferings = ProductOffering.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetProductOfferingsQuery.Data(
        productOfferings = _productOfferings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.Data) {
      writer.name("productOfferings")
      // Mirrors the reader's wrapper chain exactly, so a null list or a null element is written
      // back as JSON null rather than skipped.
      ProductOffering.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.productOfferings)
    }
  }

  object ProductOffering : Adapter<GetProductOfferingsQuery.ProductOffering> {
    /**
     * Five names map to indices 0 to 4 in the when below; reordering one without the other would
     * store values into the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("discount", "platform", "product", "topFeatures", "validUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.ProductOffering {
      var _discount: GetProductOfferingsQuery.Discount? = null
      var _platform: OfferProductPlatform? = null
      var _product: GetProductOfferingsQuery.Product? = null
      var _topFeatures: List<GetProductOfferingsQuery.TopFeature>? = null
      var _validUntil: Instant? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _discount = Discount.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike discount, there is no nullable() wrapper here, so the value is handed straight
          // to the shared enum adapter.
          1 -> _platform = OfferProductPlatform_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The product value has obj() without nullable(), so it must be a JSON object; it is
          // also required by the !! below.
          2 -> _product = Product.obj().fromJson(reader, customScalarAdapters)
          // Only the list itself may be null; each element goes through obj() with no nullable(),
          // so every entry must be a feature object.
          3 -> _topFeatures = TopFeature.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Parses the date-time scalar into a kotlinx Instant; an absent or null value leaves
          // validUntil null.
          4 -> _validUntil = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The platform and product fields are the only required fields of an offering; if either key
      // is missing, the !! throws NullPointerException and the whole parse fails.
      return GetProductOfferingsQuery.ProductOffering(
        discount = _discount,
        platform = _platform!!,
        product = _product!!,
        topFeatures = _topFeatures,
        validUntil = _validUntil
      )
    }

    /**
     * Writes all five keys every time, including those whose value is null, so the output always
     * has the same key set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.ProductOffering) {
      writer.name("discount")
      Discount.obj().nullable().toJson(writer, customScalarAdapters, value.discount)
      writer.name("platform")
      OfferProductPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
      writer.name("product")
      Product.obj().toJson(writer, customScalarAdapters, value.product)
      writer.name("topFeatures")
      TopFeature.obj().list().nullable().toJson(writer, customScalarAdapters, value.topFeatures)
      writer.name("validUntil")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.validUntil)
    }
  }

  object Discount : Adapter<GetProductOfferingsQuery.Discount> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "duration", "price", "percentage")

    /**
     * All four discount fields are required: id, a duration object, a price and a percentage, each
     * read with a non-null adapter and checked with !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.Discount {
      var _id: String? = null
      var _duration: GetProductOfferingsQuery.Duration? = null
      var _price: Double? = null
      var _percentage: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Discount uses Duration, while Product uses the separately named Duration1 with the
          // same unit/quantity shape; the two are distinct types and cannot be swapped.
          1 -> _duration = Duration.obj().fromJson(reader, customScalarAdapters)
          2 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _percentage = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetProductOfferingsQuery.Discount(
        id = _id!!,
        duration = _duration!!,
        price = _price!!,
        percentage = _percentage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.Discount) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Duration.obj().toJson(writer, customScalarAdapters, value.duration)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("percentage")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.percentage)
    }
  }

  /**
   * Reads a unit/quantity pair; unit goes through AnyAdapter, so its value is kept as an untyped
   * Any holding whatever the JSON contains, while quantity must be an integer.
   */
  object Duration : Adapter<GetProductOfferingsQuery.Duration> {
    private val RESPONSE_NAMES: List<String> = listOf("unit", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.Duration {
      var _unit: Any? = null
      var _quantity: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unit = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both unit and quantity are required; a duration object lacking either key fails with
      // NullPointerException here.
      return GetProductOfferingsQuery.Duration(
        unit = _unit!!,
        quantity = _quantity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.Duration) {
      writer.name("unit")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }

  object Product : Adapter<GetProductOfferingsQuery.Product> {
    /**
     * Ten names for indices 0 to 9; the nullable adapters at indices 4, 5, 7 and 9 mark the fields
     * that may be missing or null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "price", "duration", "subsequentPrice", "subsequentDuration", "expires", "trial", "permissionSetName", "permissionSetId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.Product {
      var _id: String? = null
      var _name: String? = null
      var _price: Double? = null
      var _duration: GetProductOfferingsQuery.Duration1? = null
      var _subsequentPrice: Double? = null
      var _subsequentDuration: GetProductOfferingsQuery.SubsequentDuration? = null
      var _expires: Boolean? = null
      var _trial: GetProductOfferingsQuery.Trial? = null
      var _permissionSetName: String? = null
      var _permissionSetId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = Duration1.obj().fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter turns JSON null into a null Double, so a product without a
          // follow-up price keeps subsequentPrice null.
          4 -> _subsequentPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _subsequentDuration = SubsequentDuration.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _expires = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _trial = Trial.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _permissionSetName = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _permissionSetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Six fields are required here (id, name, price, duration, expires, permissionSetName); the
      // other four pass through without !!, so for example a product with no trial key still
      // builds with trial = null.
      return GetProductOfferingsQuery.Product(
        id = _id!!,
        name = _name!!,
        price = _price!!,
        duration = _duration!!,
        subsequentPrice = _subsequentPrice,
        subsequentDuration = _subsequentDuration,
        expires = _expires!!,
        trial = _trial,
        permissionSetName = _permissionSetName!!,
        permissionSetId = _permissionSetId
      )
    }

    /**
     * Writes fields in the order of RESPONSE_NAMES with the same adapters used for reading, so a
     * parsed Product written back keeps its null optional fields as explicit nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.Product) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("duration")
      Duration1.obj().toJson(writer, customScalarAdapters, value.duration)
      writer.name("subsequentPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.subsequentPrice)
      writer.name("subsequentDuration")
      SubsequentDuration.obj().nullable().toJson(writer, customScalarAdapters, value.subsequentDuration)
      writer.name("expires")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.expires)
      writer.name("trial")
      Trial.obj().nullable().toJson(writer, customScalarAdapters, value.trial)
      writer.name("permissionSetName")
      StringAdapter.toJson(writer, customScalarAdapters, value.permissionSetName)
      writer.name("permissionSetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.permissionSetId)
    }
  }

  /**
   * Same unit/quantity reading as Duration, but builds the type held by Product's
   * subsequentDuration; when that object is present, both of its fields are required.
   */
  object SubsequentDuration : Adapter<GetProductOfferingsQuery.SubsequentDuration> {
    private val RESPONSE_NAMES: List<String> = listOf("unit", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.SubsequentDuration {
      var _unit: Any? = null
      var _quantity: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unit = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetProductOfferingsQuery.SubsequentDuration(
        unit = _unit!!,
        quantity = _quantity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.SubsequentDuration) {
      writer.name("unit")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }

  /**
   * Same unit/quantity reading as Duration, building the type held by Product's trial; the trial
   * object itself may be null, but a present one needs both keys.
   */
  object Trial : Adapter<GetProductOfferingsQuery.Trial> {
    private val RESPONSE_NAMES: List<String> = listOf("unit", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.Trial {
      var _unit: Any? = null
      var _quantity: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unit = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetProductOfferingsQuery.Trial(
        unit = _unit!!,
        quantity = _quantity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.Trial) {
      writer.name("unit")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }

  /**
   * Same unit/quantity reading as Duration, building the type held by Product's required duration
   * field.
   */
  object Duration1 : Adapter<GetProductOfferingsQuery.Duration1> {
    private val RESPONSE_NAMES: List<String> = listOf("unit", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.Duration1 {
      var _unit: Any? = null
      var _quantity: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unit = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetProductOfferingsQuery.Duration1(
        unit = _unit!!,
        quantity = _quantity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.Duration1) {
      writer.name("unit")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
  }

  /**
   * Reads one feature entry: name is required, while footnote may be absent or null.
   */
  object TopFeature : Adapter<GetProductOfferingsQuery.TopFeature> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "footnote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery.TopFeature {
      var _name: String? = null
      var _footnote: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _footnote = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A feature without a name key fails here with NullPointerException, which propagates and
      // aborts reading the whole topFeatures list.
      return GetProductOfferingsQuery.TopFeature(
        name = _name!!,
        footnote = _footnote
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery.TopFeature) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("footnote")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.footnote)
    }
  }
}
