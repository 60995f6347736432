/*
 * Moshi JsonAdapter that converts AuthInfo to and from JSON by hand. Reading walks the object
 * once, matches each name to an index in a prepared options list and keeps each value in a
 * nullable local. After endObject it builds AuthInfo, failing if either required boolean never
 * appeared. Writing emits the seven names in a set order and passes each field, null or not, to
 * its delegate adapter.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthInfo>() {
    /**
     * Positions in this list drive the when branches in fromJson, from 0 for enabled through 6 for
     * auth_action_info, so reordering it requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled",
            "authenticate_probes", "signed_url_info", "error_info", "generator", "url",
            "auth_action_info")

    /**
     * This one boolean adapter serves both required flags, and the nullable string adapter below
     * serves generator, url and authActionInfo alike.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "enabled")

    private val nullableSignedUrlInfoAdapter: JsonAdapter<SignedUrlInfo?> =
            moshi.adapter(SignedUrlInfo::class.java, emptySet(), "signedUrlInfo")

    private val nullableSignedUrlErrorInfoAdapter: JsonAdapter<SignedUrlErrorInfo?> =
            moshi.adapter(SignedUrlErrorInfo::class.java, emptySet(), "errorInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "generator")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AuthInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthInfo {
        // Every local starts null, so after the loop a null means the name never appeared; for the
        // two booleans that leads to missingProperty.
        var enabled: Boolean? = null
        var authenticateProbes: Boolean? = null
        var signedUrlInfo: SignedUrlInfo? = null
        var errorInfo: SignedUrlErrorInfo? = null
        var generator: String? = null
        var url: String? = null
        var authActionInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a matching option, or -1 for any other name, so an
            // unexpected key such as "extra" falls into the skip branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required boolean fails here with unexpectedNull,
                    // which is a separate error from a missing key, reported after the loop.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                }
                1 -> {
                    authenticateProbes = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("authenticateProbes",
                                    "authenticate_probes", reader)
                }
                // Optional fields accept an explicit null, and a repeated key simply overwrites
                // the earlier value.
                2 -> signedUrlInfo = nullableSignedUrlInfoAdapter.fromJson(reader)
                3 -> errorInfo = nullableSignedUrlErrorInfoAdapter.fromJson(reader)
                4 -> generator = nullableStringAdapter.fromJson(reader)
                5 -> url = nullableStringAdapter.fromJson(reader)
                6 -> authActionInfo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The object is built only after it has been fully consumed, and the two elvis throws
        // catch required keys that never appeared.
        return AuthInfo(
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                authenticateProbes = authenticateProbes ?: throw Util.missingProperty("authenticateProbes",
                        "authenticate_probes", reader),
                signedUrlInfo = signedUrlInfo,
                errorInfo = errorInfo,
                generator = generator,
                url = url,
                authActionInfo = authActionInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthInfo?) {
        // A null AuthInfo is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("authenticate_probes")
        booleanAdapter.toJson(writer, value_.authenticateProbes)
        writer.name("signed_url_info")
        nullableSignedUrlInfoAdapter.toJson(writer, value_.signedUrlInfo)
        writer.name("error_info")
        nullableSignedUrlErrorInfoAdapter.toJson(writer, value_.errorInfo)
        writer.name("generator")
        nullableStringAdapter.toJson(writer, value_.generator)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("auth_action_info")
        nullableStringAdapter.toJson(writer, value_.authActionInfo)
        writer.endObject()
    }
}
