/*
 * Models the versioned shapes of a platform sub-schema as Jackson-serialized envelopes. Each
 * top-level variant pairs a required app block with optional device and os blocks of matching
 * versions, and reports its version through defaultVersion. Later app, device and os classes embed
 * an earlier one with @JsonUnwrapped, so the inherited fields serialize flat beside the added
 * ones. All variants share one type name and an empty children list, and merging is delegated to
 * Envelope.EnvelopeHelper.propagate.
 */
package com.garlemex.sdk.internal.subschema

import com.garlemex.sdk.internal.event.Envelope
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

sealed class SubSchemaPlatform : Envelope {

    data class SubSchemaPlatform200(
        @get:JsonProperty("app") val app: App.App200,
        @get:JsonProperty("device") val device: Device.Device200? = null,
        @get:JsonProperty("os") val os: Os.Os200? = null
    ) : SubSchemaPlatform() {
        override val defaultVersion: String = "2.0.0"
    }

    data class SubSchemaPlatform201(
        @get:JsonProperty("app") val app: App.App201,
        @get:JsonProperty("device") val device: Device.Device201? = null,
        @get:JsonProperty("os") val os: Os.Os201? = null
    ) : SubSchemaPlatform() {
        override val defaultVersion: String = "2.0.1"
    }

    data class SubSchemaPlatform202(
        @get:JsonProperty("app") val app: App.App202,
        @get:JsonProperty("device") val device: Device.Device202? = null,
        @get:JsonProperty("os") val os: Os.Os201?=null
    ) : SubSchemaPlatform() {
        override val defaultVersion: String = "2.0.2"
    }

    /**
     * Null properties of App subclasses, such as an unset id, sdk list or dmax, are left out of
     * the JSON instead of being written as null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class App {

        data class App200(
            @get:JsonProperty("name") val name: String,
            @get:JsonProperty("version") val version: String,
            @get:JsonProperty("stack") val stack: String = "android",
            @get:JsonProperty("family") val family: AppFamily
        ) : App()

        data class App201(
            @get:JsonUnwrapped val inheritedApp: App200,
            @get:JsonProperty("id") val applicationId: String? = null,
            @get:JsonProperty("sdk") val sdks: List<Sdk.Sdk201>? = null
        ) : App()

        data class App202(
            @get:JsonUnwrapped val inheritedApp: App201,
            @get:JsonProperty("dmax") val dmax: String? = null
        ) : App()

        enum class AppFamily {
            /**
             * Jackson writes enum constants by name by default, so these lowercase names become
             * the JSON values, for example "mobile".
             */
            console,
            desktop,
            mobile,
            tablet,
            tv,
            wearable
        }

        @JsonInclude(JsonInclude.Include.NON_NULL)
        sealed class Sdk {

            data class Sdk201(
                @get:JsonProperty("name") val name: String,
                @get:JsonProperty("version") val version: String
            ) : Sdk()
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class Device {

        data class Device200(
            @get:JsonProperty("name") val name: String
        ) : Device()

        data class Device201(
            @get:JsonUnwrapped val inheritedDevice: Device200
        ): Device()

        /**
         * This wraps Device200 directly rather than Device201, so its JSON is name plus the three
         * hardware fields.
         */
        data class Device202(
            @get:JsonUnwrapped val inheritedDevice: Device200,
            @get:JsonProperty("cpu_count") val cpuCount: Int? = null,
            @get:JsonProperty("cpu_max_frequency") val cpuMaxFrequencyInHz: Long? = null,
            @get:JsonProperty("total_ram") val totalRamInMB: Int? = null
        ): Device()

    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    sealed class Os {

        data class Os200(
            @get:JsonProperty("name") val name: String = "android",
            @get:JsonProperty("version") val version: String
        ) : Os()

        data class Os201(
            @get:JsonUnwrapped val inheritedOs: Os200
        ) : Os()
    }

    /**
     * Every version returns this same type string.
     */
    private val schemaName = "remote.subschema_platform"
    override val children: List<Envelope> = listOf()
    override val type: String
        get() = schemaName
    override fun mergeFrom(other: Envelope) = Envelope.EnvelopeHelper.propagate(this, other)
}
