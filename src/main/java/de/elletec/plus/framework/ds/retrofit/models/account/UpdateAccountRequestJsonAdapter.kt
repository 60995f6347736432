/*
 * Moshi adapter for UpdateAccountRequest that maps five optional string properties to snake_case
 * or lowercase JSON keys. fromJson walks the object, storing each recognized value and skipping
 * others, and builds the request with null for anything absent or null. toJson writes all five
 * keys in a fixed order, leaving the writer to decide how nulls appear.
 */
package de.elletec.plus.framework.ds.retrofit.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateAccountRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateAccountRequest>() {
  /**
   * JSON names differ from the properties: givenName is given_name, familyName is family_name, and
   * birthDate is birthdate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("given_name", "family_name",
      "gender", "birthdate", "country")

  /**
   * A single string adapter serves all five fields, and its declared type admits null values.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "givenName")

  public override fun fromJson(reader: JsonReader): UpdateAccountRequest {
    var givenName: String? = null
    var familyName: String? = null
    var gender: String? = null
    var birthDate: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key appearing twice keeps its last value, since each read simply overwrites the
        // variable.
        0 -> givenName = stringAdapter.fromJson(reader)
        1 -> familyName = stringAdapter.fromJson(reader)
        2 -> gender = stringAdapter.fromJson(reader)
        3 -> birthDate = stringAdapter.fromJson(reader)
        4 -> country = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty JSON object yields a request with all five fields null.
    return UpdateAccountRequest(
        givenName = givenName,
        familyName = familyName,
        gender = gender,
        birthDate = birthDate,
        country = country
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateAccountRequest?): Unit {
    // Only the request itself must be non-null, while its individual fields may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key order written here is fixed and matches the options order used for reading.
    writer.name("given_name")
    stringAdapter.toJson(writer, value_.givenName)
    writer.name("family_name")
    stringAdapter.toJson(writer, value_.familyName)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("birthdate")
    stringAdapter.toJson(writer, value_.birthDate)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdateAccountRequest").append(')')
  }
}
