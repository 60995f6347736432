/*
 * Converts ApiSaveViewProgressRequest to and from a JSON object with six keys, using adapters
 * taken from the given Moshi instance at construction. fromJson reads keys in any order into
 * nullable locals and records in mask0 whether parentRrn was seen. It then calls either the normal
 * constructor or Kotlin's synthetic defaults constructor, which is looked up by reflection once
 * and cached in constructorRef. Every field except parentRrn throws if it is JSON null or missing.
 * toJson writes all six keys in a fixed order and rejects a null value.
 */
package de.elletec.plus.framework.ds.retrofit.models.eventprogress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiSaveViewProgressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSaveViewProgressRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rrn", "parentRrn", "progressRelative",
        "progressAbsolute", "deviceType", "completed")

    /**
     * Reused for both rrn and deviceType, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "rrn")

    private val parentRrnAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "parentRrn")

    private val progressRelativeAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "progressRelative")

    private val progressAbsoluteAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "progressAbsolute")

    private val completedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "completed")

    @Volatile
    private var constructorRef: Constructor<ApiSaveViewProgressRequest>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ApiSaveViewProgressRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiSaveViewProgressRequest {
        var rrn: String? = null
        var parentRrn: String? = null
        var progressRelative: Float? = null
        var progressAbsolute: Int? = null
        var deviceType: String? = null
        var completed: Boolean? = null
        // A set bit i means constructor parameter i should take its default. Starting at -1 sets
        // every bit, so each defaulted parameter keeps its default unless its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required key throws at once, while a key that never
                    // appears throws only after endObject, via missingProperty.
                    rrn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rrn", "rrn",
                            reader)
                }
                1 -> {
                    parentRrn = parentRrnAdapter.fromJson(reader)
                    // Clears bit 1, which is parentRrn's parameter position: -1 and 0xfffffffd
                    // gives 0xfffffffd (-3). This also happens when the value is JSON null,
                    // because an explicit null counts as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    progressRelative = progressRelativeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("progressRelative", "progressRelative",
                            reader)
                }
                3 -> {
                    progressAbsolute = progressAbsoluteAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("progressAbsolute", "progressAbsolute",
                            reader)
                }
                4 -> {
                    deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceType", "deviceType", reader)
                }
                5 -> {
                    completed = completedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "completed", "completed", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with parentRrn present mask0 is -3 and this branch runs; with it absent,
        // mask0 stays -1 and the else branch passes it on. parentRrn is the only parameter with a
        // default, so this single comparison covers every case.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiSaveViewProgressRequest(
                rrn = rrn ?: throw Util.missingProperty("rrn", "rrn", reader),
                progressRelative = progressRelative ?: throw Util.missingProperty(
                    "progressRelative", "progressRelative", reader),
                progressAbsolute = progressAbsolute ?: throw Util.missingProperty(
                    "progressAbsolute", "progressAbsolute", reader),
                deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType",
                        reader),
                completed = completed ?: throw Util.missingProperty("completed", "completed",
                        reader),
                parentRrn = parentRrn
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiSaveViewProgressRequest> =
                this.constructorRef ?:
                    ApiSaveViewProgressRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must follow the looked-up signature: the six fields in declaration order,
            // then mask0, then null for the marker parameter. With bit 1 set, the constructor
            // replaces the null parentRrn with its default.
            return localConstructor.newInstance(
                rrn ?: throw Util.missingProperty("rrn", "rrn", reader),
                parentRrn,
                progressRelative ?: throw Util.missingProperty("progressRelative",
                    "progressRelative", reader),
                progressAbsolute ?: throw Util.missingProperty("progressAbsolute",
                    "progressAbsolute", reader),
                deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
                completed ?: throw Util.missingProperty("completed", "completed", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiSaveViewProgressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rrn")
        stringAdapter.toJson(writer, value.rrn)
        writer.name("parentRrn")
        // parentRrn is written even when null, and the writer's serializeNulls setting decides
        // whether that pair appears in the output.
        parentRrnAdapter.toJson(writer, value.parentRrn)
        writer.name("progressRelative")
        progressRelativeAdapter.toJson(writer, value.progressRelative)
        writer.name("progressAbsolute")
        progressAbsoluteAdapter.toJson(writer, value.progressAbsolute)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("completed")
        completedAdapter.toJson(writer, value.completed)
        writer.endObject()
    }
}
