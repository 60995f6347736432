package de.elletec.plus.ui.common.extensions

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.ui.common.R
import java.util.Locale

/**
 * Adds or replaces a query parameter on the [String] as an URL.
 *
 * @return the new URL as [String] or `null` if it is not a hierarchical URI.
 */
fun String.withQueryParameter(key: String, value: String): String? {
    return try {
        val uri = Uri.parse(this)
        val existingKeys = uri.queryParameterNames
        val builder = uri.buildUpon()
        // Rebuilds the query in its original key order and replaces only this key. A key repeated
        // in the URL keeps just its first value.
        if (existingKeys.contains(key)) {
            builder.clearQuery()
            existingKeys.forEach { existingKey ->
                builder.appendQueryParameter(
                    existingKey,
                    if (existingKey == key) value else uri.getQueryParameter(existingKey),
                )
            }
        } else {
            builder.appendQueryParameter(key, value)
        }
        builder.build().toString()
    } catch (e: UnsupportedOperationException) {
        null
    }
}

/**
 * Extends a [String] with query parameter the [height] and append the calculated [height/ratio] and
 * the first focus fo-auto
 */
fun String.getResizedImageUrl(height: Int, ratio: Float): String? {
    // The second size is height / ratio truncated, e.g. 720 / 0.5625 = 1280.
    return this.getSizedImageUrl(ImageSizePx(height, (height/ratio).toInt()))
}

/**
 * Extends a [String] with query parameters for [ImageSizePx] and the automatic focal point via
 * `fo-auto`
 */
fun String.getSizedImageUrl(size: ImageSizePx): String? {
  // Any existing "tr" parameter is replaced, not appended.
  return this.withQueryParameter("tr", "w-${size.width},h-${size.height},fo-auto")
}

fun String.capitalizeFirstLetter(): String {
    // Lowercases everything first, so "hELLO wORLD" becomes "Hello world".
    return this.lowercase(Locale.getDefault()).replaceFirstChar {
        it.titlecase(Locale.getDefault())
    }
}

/**
 * Parses a modern Android hex color string (#RGB, #RRGGBB, #ARGB, #AARRGGBB) into a Jetpack
 * Compose Color. Returns null if the string is not a valid hex format.
 */
fun String.parseHexColor(): Color? {
    val cleanHex = this.removePrefix("#").uppercase()

    // Expand 3-character RGB or 4-character ARGB hex to full hex
    val expandedHex =
        when (cleanHex.length) {
            3,
            4 -> cleanHex.map { c -> "$c$c" }.joinToString("")
            6,
            8 -> cleanHex
            else -> return null
        }

    // Non-hex characters such as "GG" throw NumberFormatException, which is turned into null.
    return try {
        when (expandedHex.length) {
            6 -> {
                val r = expandedHex.substring(0, 2).toInt(16)
                val g = expandedHex.substring(2, 4).toInt(16)
                val b = expandedHex.substring(4, 6).toInt(16)
                Color(r, g, b)
            }
            8 -> {
                // Eight digits are read alpha first (AARRGGBB), not RRGGBBAA.
                val a = expandedHex.substring(0, 2).toInt(16)
                val r = expandedHex.substring(2, 4).toInt(16)
                val g = expandedHex.substring(4, 6).toInt(16)
                val b = expandedHex.substring(6, 8).toInt(16)
                Color(r, g, b, a)
            }
            else -> null
        }
    } catch (e: NumberFormatException) {
        null
    }
}

fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION") Html.fromHtml(this)
    }
}

/** Strips HTML tags from the string and returns raw text. */
fun String.stripHtml(): String {
    return fromHtml().toString()
}

fun List<String?>.joinNonBlank(
    context: Context,
    @StringRes delimiter: Int = R.string.join_string_delimiter,
    usePrefix: Boolean = false,
): String? {
    // Null and blank items are removed; returns null rather than an empty string when none remain.
    // With usePrefix the result starts with the delimiter.
    return this.filterNotNull()
        .filter { it.isNotBlank() }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(
            prefix = if (usePrefix) context.getString(delimiter) else "",
            separator = context.getString(delimiter),
        )
}
