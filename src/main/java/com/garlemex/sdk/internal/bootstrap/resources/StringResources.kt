package com.garlemex.sdk.internal.bootstrap.resources

import android.content.Context
import android.content.res.Resources

/**
 * Reads the SDK's settings from the host's string resources by name.
 */
internal object StringResources {
    /**
     * @throws Resources.NotFoundException when the host defines no string named [name]
     */
    operator fun get(context: Context, name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        if (id == 0) throw Resources.NotFoundException(name)
        return context.getString(id)
    }
}
