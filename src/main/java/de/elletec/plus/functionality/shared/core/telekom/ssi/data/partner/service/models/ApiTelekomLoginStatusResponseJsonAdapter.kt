/*
 * Converts the login status response between JSON and objects with Moshi, handing the partner and
 * status fields to adapters taken from the given Moshi instance. Reading matches each name against
 * a fixed option list, skips unknown names and records in a bit mask which fields appeared. If
 * both appeared, the primary constructor is called directly. Otherwise a cached, reflectively
 * found constructor that takes the mask is used, so that missing fields take their defaults.
 * Writing always emits both names in a fixed order.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiTelekomLoginStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiTelekomLoginStatusResponse>() {
  /**
   * Order matters here: index 0 selects partner and index 1 selects status in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partner", "status")

  private val partnerAdapter: JsonAdapter<ApiTelekomLoginPartner> =
      moshi.adapter(ApiTelekomLoginPartner::class.java, emptySet(), "partner")

  private val statusAdapter: JsonAdapter<ApiTelekomLoginStatus> =
      moshi.adapter(ApiTelekomLoginStatus::class.java, emptySet(), "status")

  /**
   * This holds the constructor after the first reflective lookup. Volatile lets other threads see
   * it, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiTelekomLoginStatusResponse>? = null

  override fun fromJson(reader: JsonReader): ApiTelekomLoginStatusResponse {
    var partner: ApiTelekomLoginPartner? = null
    var status: ApiTelekomLoginStatus? = null
    // All bits start set, and reading partner clears bit 0 while reading status clears bit 1.
    // After both are read the mask is 0xfffffffc, and any bit still set marks an absent field. A
    // repeated name just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          partner = partnerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ApiTelekomLoginStatusResponse(
          partner = partner,
          status = status
      )
    } else {
      val localConstructor: Constructor<ApiTelekomLoginStatusResponse> = this.constructorRef ?:
          ApiTelekomLoginStatusResponse::class.java.getDeclaredConstructor(ApiTelekomLoginPartner::class.java,
          ApiTelekomLoginStatus::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          partner,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiTelekomLoginStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partner")
    partnerAdapter.toJson(writer, value.partner)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ApiTelekomLoginStatusResponse").append(')')
  }
}
