/*
 * Gives Java callers a static getter, through @JvmStatic, for the SDK version string held in a
 * compile-time constant.
 */
package com.garlemex.sdk.internal.core.version

object VersionInfo {
    @JvmStatic
    val version: String
    get() = VERSION

    private const val VERSION: String = "2.9.8"
}
