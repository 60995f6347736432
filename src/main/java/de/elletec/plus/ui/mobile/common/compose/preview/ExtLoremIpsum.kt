package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

/**
 * Convert this into a single line of text.
 */
fun LoremIpsum.toSingleLineText(): String {
    // Any newline inside the text also becomes a space, so the result is one line.
    return values.joinToString(" ").replace("\n", " ")
}
