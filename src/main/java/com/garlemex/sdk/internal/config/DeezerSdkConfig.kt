/*
 * Holds the SDK's app id and package name, built directly or read from a ConfigSource, with value
 * equality over both fields.
 */
package com.garlemex.sdk.internal.config

internal class DeezerSdkConfig(val appId: String, val packageName: String) {

    /**
     * Each cast throws if its key is missing or its value is not a String.
     */
    constructor(source: ConfigSource<String>) : this(
        appId = source.getValue(ConfigExtras.DEEZER_SDK_APP_ID_EXTRA) as String,
        packageName = source.getValue(ConfigExtras.DEEZER_SDK_PACKAGE_NAME_EXTRA) as String
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeezerSdkConfig) return false
        if (appId != other.appId) return false
        if (packageName != other.packageName) return false
        return true
    }

    /**
     * Mixes both fields, so configs that are equal under equals share a hash.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + packageName.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeezerSDKConfig(appId=$appId, packageName=$packageName)"
    }
}
