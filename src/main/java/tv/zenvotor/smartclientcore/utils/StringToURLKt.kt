package tv.zenvotor.smartclientcore.utils

import android.net.Uri

import java.net.URL

fun String.toURL(): URL {
    // Keeps an existing scheme and adds https when there is none; URL throws on unknown protocols.
    return URL(Uri.parse(this).buildUpon().scheme(Uri.parse(this).scheme ?: "https").build().toString())
}
