/*
 * Builds a legal text's path by adding a slash and a fixed per-type segment, so "legal" with
 * IMPRINT gives "legal/imprint".
 */
@file:JvmName("LegalTextTypeKt")

package de.elletec.plus.functionality.core.legal.text.entities

internal fun LegalTextType.pathFor(directoryPath: String): String =
    when (this) {
        LegalTextType.PRIVACY -> "$directoryPath/privacy"
        LegalTextType.IMPRINT -> "$directoryPath/imprint"
        LegalTextType.TERMS_AND_CONDITIONS -> "$directoryPath/terms"
    }
