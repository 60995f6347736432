package com.garlemex.sdk.internal.events.version

import android.content.Context

/**
 * [AppVersionProvider] is a [Function] implementation, providing the version name of the current application.
 *
 * @param context The context of the application.
 */
class AppVersionProvider(context: Context) : () -> String {
    /**
     * The package lookup runs only on the first invoke and is then cached. A null versionName
     * becomes an empty string.
     */
    private val versionLazy = lazy {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName ?: ""
        }
    override fun invoke(): String = versionLazy.value
}
