/*
 * Converts ApiHeroItem to and from JSON with six keys. One String adapter serves the four required
 * text fields, a separate nullable String adapter serves title, and a nested adapter serves the
 * button. The Kotlin property button maps to the JSON key primaryButton in both directions, so
 * error messages cite both names. fromJson accepts any key order and unknown keys. Only title may
 * be null or absent.
 */
package de.elletec.plus.framework.ds.retrofit.models.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiHeroItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiHeroItem>() {
  /**
   * Option indexes 0 to 5 follow this list. primaryButton is the JSON name, not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "link", "title", "logo",
      "description", "primaryButton")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Typed as String? so that a JSON null is returned as null instead of being rejected.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val buttonAdapter: JsonAdapter<ApiPrimaryButton> =
      moshi.adapter(ApiPrimaryButton::class.java, emptySet(), "button")

  override fun fromJson(reader: JsonReader): ApiHeroItem {
    var image: String? = null
    var link: String? = null
    var title: String? = null
    var logo: String? = null
    var description: String? = null
    var button: ApiPrimaryButton? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        // There is no null check here, so both an explicit null and an absent title leave it null.
        2 -> title = titleAdapter.fromJson(reader)
        3 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // The error names both the property button and the JSON key primaryButton.
        5 -> button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "primaryButton", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // title is passed through as it is. Each of the other five fields throws if its key never
    // appeared.
    return ApiHeroItem(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        title = title,
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        button = button ?: throw Util.missingProperty("button", "primaryButton", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiHeroItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("title")
    // A null title goes through nullValue. Whether the key then appears in the output depends on
    // the writer's serializeNulls setting.
    titleAdapter.toJson(writer, value.title)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("primaryButton")
    buttonAdapter.toJson(writer, value.button)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApiHeroItem").append(')')
  }
}
