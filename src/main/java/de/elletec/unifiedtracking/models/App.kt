/*
 * Describes the app that sends tracking data as a serializable record. Environment, name and
 * platform are closed enums whose serialized text is fixed by @SerialName. Version is free text
 * and client is optional. Each enum also holds that same text in its value property, so callers
 * can read it without a serializer.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys. Client defaults to null, so input may omit it, and with
 * default Json settings a null client is left out when encoding.
 */
@Serializable
data class App(
    val environment: Environment,
    val name: Name,
    val platform: Platform,
    val version: String,
    val client: Client? = null
) {
    @Serializable
    enum class Name(val value: String) {
        @SerialName("RTLplus Next")
        RTLplusNext("RTLplus Next"),

        @SerialName("RTLplus Audio")
        RTLplusAudio("RTLplus Audio"),

        @SerialName("RTLplus Multipurpose")
        RTLplusMultipurpose("RTLplus Multipurpose"),

        @SerialName("RTLplus Singlepurpose")
        RTLplusSinglepurpose("RTLplus Singlepurpose"),

        @SerialName("RTLplus Auth")
        RTLplusAuth("RTLplus Auth"),

        @SerialName("RTLplus FFC")
        RTLplusFFC("RTLplus FFC"),

        @SerialName("RTLplus OpenBeta")
        RTLplusOpenBeta("RTLplus OpenBeta"),

        @SerialName("TVNOW FFC")
        TVNOWFFC("TVNOW FFC"),

        @SerialName("Other")
        Other("Other"),
    }

    @Serializable
    enum class Environment(val value: String) {
        @SerialName("dev")
        Dev("dev"),

        @SerialName("preprod")
        Preprod("preprod"),

        @SerialName("prod")
        Prod("prod"),
    }

    @Serializable
    enum class Platform(val value: String) {
        @SerialName("iOS")
        IOS("iOS"),

        @SerialName("Android")
        Android("Android"),

        @SerialName("Android TV")
        AndroidTV("Android TV"),

        @SerialName("Web")
        Web("Web"),

        @SerialName("Magenta TV")
        MagentaTV("Magenta TV"),

        @SerialName("Roku")
        Roku("Roku"),

        @SerialName("HbbTV")
        HbbTV("HbbTV"),

        @SerialName("HbbTV RTLzwei")
        HbbTVRTLzwei("HbbTV RTLzwei"),

        @SerialName("Vodafone")
        Vodafone("Vodafone"),

        @SerialName("OTT")
        OTT("OTT"),

        @SerialName("Samsung")
        Samsung("Samsung"),

        @SerialName("SkyQ")
        SkyQ("SkyQ"),

        @SerialName("SkyXiOne")
        SkyXiOne("SkyXiOne"),

        @SerialName("SkyStream")
        SkyStream("SkyStream"),

        @SerialName("Hisense")
        Hisense("Hisense"),

        @SerialName("A1")
        A1("A1"),

        @SerialName("Foxxum")
        Foxxum("Foxxum"),

        @SerialName("Panasonic")
        Panasonic("Panasonic"),

        @SerialName("AppleTV")
        AppleTV("AppleTV"),

        @SerialName("FireTV")
        FireTV("FireTV"),

        @SerialName("LG")
        LG("LG"),

        @SerialName("Tele Columbus")
        TeleColumbus("Tele Columbus"),
    }
}
