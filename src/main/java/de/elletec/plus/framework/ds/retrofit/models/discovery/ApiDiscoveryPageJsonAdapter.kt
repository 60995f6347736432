/*
 * Maps ApiDiscoveryPage to and from a JSON object holding two arrays, heroCarousel and
 * teaserRolls. Each array gets its own List adapter built from a parameterized type. The elements
 * are therefore converted by whatever adapters Moshi supplies for ApiHeroItem and ApiTeaserRow.
 * fromJson fills nullable locals as the keys arrive, then throws if either array was null or
 * absent.
 */
package de.elletec.plus.framework.ds.retrofit.models.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ApiDiscoveryPageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiDiscoveryPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("heroCarousel", "teaserRolls")

  /**
   * The list type is described with Types.newParameterizedType because a Class literal alone loses
   * the element type to erasure.
   */
  private val heroCarouselAdapter: JsonAdapter<List<ApiHeroItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiHeroItem::class.java), emptySet(),
      "heroCarousel")

  private val teaserRollsAdapter: JsonAdapter<List<ApiTeaserRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiTeaserRow::class.java), emptySet(),
      "teaserRolls")

  override fun fromJson(reader: JsonReader): ApiDiscoveryPage {
    var heroCarousel: List<ApiHeroItem>? = null
    var teaserRolls: List<ApiTeaserRow>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array throws. An empty array [] is accepted and yields an empty list.
        0 -> heroCarousel = heroCarouselAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("heroCarousel", "heroCarousel", reader)
        1 -> teaserRolls = teaserRollsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("teaserRolls", "teaserRolls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists are required, so {"heroCarousel":[]} on its own fails with a missing teaserRolls
    // error.
    return ApiDiscoveryPage(
        heroCarousel = heroCarousel ?: throw Util.missingProperty("heroCarousel", "heroCarousel",
            reader),
        teaserRolls = teaserRolls ?: throw Util.missingProperty("teaserRolls", "teaserRolls",
            reader)
    )
  }

  /**
   * The output always puts heroCarousel before teaserRolls, whatever the key order of the input.
   */
  override fun toJson(writer: JsonWriter, value: ApiDiscoveryPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heroCarousel")
    heroCarouselAdapter.toJson(writer, value.heroCarousel)
    writer.name("teaserRolls")
    teaserRollsAdapter.toJson(writer, value.teaserRolls)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiDiscoveryPage").append(')')
  }
}
