/*
 * Converts BackoffStep to and from JSON objects with the keys "min" and "max", reading and writing
 * each value through Moshi's int adapter. fromJson skips any other key and records in a bit mask
 * which of the two keys appeared. If both appeared it calls the constructor directly; otherwise it
 * calls the Kotlin defaults constructor, which is looked up by reflection once and then cached.
 * toJson writes both fields in fixed order and rejects a null value.
 */
package de.elletec.plus.functionality.shared.core.network.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BackoffStepJsonAdapter(moshi: Moshi) : JsonAdapter<BackoffStep>() {
  /**
   * selectName returns 0 for "min", 1 for "max" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "min")

  @Volatile private var constructorRef: Constructor<BackoffStep>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BackoffStep").append(')')
    }

  override fun fromJson(reader: JsonReader): BackoffStep {
    var min: Int? = 0
    var max: Int? = 0
    // Bit 0 is cleared when min is read and bit 1 when max is read; for JSON holding only "max"
    // the mask ends as 0xfffffffd, so min takes its default of 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
          mask0 = mask0 and 0x0002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so no default is needed; on either path
    // BackoffStep's init checks throw for negative values or min above max.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return(
      BackoffStep(
      min = min ?: throw Util.missingProperty("min", "min", reader),
      max = max ?: throw Util.missingProperty("max", "max", reader)
      ))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BackoffStep> =
        this.constructorRef ?:
            (
      BackoffStep::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
              kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              ).also {
          this.constructorRef = it
        }
      // The trailing arguments are the mask, which tells the defaults constructor which parameters
      // to default, and a null marker.
      return localConstructor.newInstance(
      min ?: throw Util.missingProperty("min", "min", reader),
      max ?: throw Util.missingProperty("max", "max", reader),
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: BackoffStep?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, `value_`.min)
    writer.name("max")
    intAdapter.toJson(writer, `value_`.max)
    writer.endObject()
  }
}
