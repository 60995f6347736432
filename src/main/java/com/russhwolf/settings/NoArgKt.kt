package com.russhwolf.settings

import android.content.Context

private var a: Context? = null

/**
 * Creates [Settings] backed by the default SharedPreferences file of the context set with [b].
 */
fun a(): Settings {
    // Throws NullPointerException if b has not been called first.
    val context = a!!
    val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)!!
    return SharedPreferencesSettings(sharedPreferences)
}

fun b(context: Context) {
    a = context
}
