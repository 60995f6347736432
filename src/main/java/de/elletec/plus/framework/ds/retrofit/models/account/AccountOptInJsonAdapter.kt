/*
 * Moshi adapter for AccountOptIn that maps its three optional booleans to JSON keys. Reading
 * allows any key to be missing or null, and either case leaves that property null, so it never
 * fails for absent data. Writing always passes all three keys to the writer, including null
 * values.
 */
package de.elletec.plus.framework.ds.retrofit.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccountOptInJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountOptIn>() {
  /**
   * Two Kotlin names differ from their keys: marketingEmails reads receiveMarketingEmails, and
   * insiderEmails reads receiveInsiderEmails.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receiveMarketingEmails",
      "receiveInsiderEmails", "bertelsmannDataTransfer")

  /**
   * javaObjectType requests the boxed Boolean, which lets the adapter return null instead of
   * failing on JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "marketingEmails")

  public override fun fromJson(reader: JsonReader): AccountOptIn {
    var marketingEmails: Boolean? = null
    var insiderEmails: Boolean? = null
    var bertelsmannDataTransfer: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here, unlike the required-field adapters: a JSON null simply stays null.
        0 -> marketingEmails = booleanAdapter.fromJson(reader)
        1 -> insiderEmails = booleanAdapter.fromJson(reader)
        2 -> bertelsmannDataTransfer = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties whose keys never appeared keep their initial null.
    return AccountOptIn(
        marketingEmails = marketingEmails,
        insiderEmails = insiderEmails,
        bertelsmannDataTransfer = bertelsmannDataTransfer
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccountOptIn?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receiveMarketingEmails")
    // Whether a null flag is written as null or dropped with its name depends on the writer's
    // serializeNulls setting.
    booleanAdapter.toJson(writer, value_.marketingEmails)
    writer.name("receiveInsiderEmails")
    booleanAdapter.toJson(writer, value_.insiderEmails)
    writer.name("bertelsmannDataTransfer")
    booleanAdapter.toJson(writer, value_.bertelsmannDataTransfer)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AccountOptIn").append(')')
  }
}
