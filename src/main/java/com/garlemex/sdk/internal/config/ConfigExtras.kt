package com.garlemex.sdk.internal.config

/**
 * Keys of the configuration extras read from a [ConfigSource]
 */
internal class ConfigExtras {
    /**
     * Both keys are required by the DeezerSdkConfig source constructor, which throws if either is
     * absent.
     */
    companion object {
        /**
         * Key of the app id
         */
        internal const val DEEZER_SDK_APP_ID_EXTRA: String = "deezer_sdk_app_id"

        /**
         * Key of the package name
         */
        internal const val DEEZER_SDK_PACKAGE_NAME_EXTRA: String = "deezer_sdk_package_name"
    }
}
