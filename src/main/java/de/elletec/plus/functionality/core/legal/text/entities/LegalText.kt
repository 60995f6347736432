/*
 * Holds one legal text's content and its version as plain strings.
 */
package de.elletec.plus.functionality.core.legal.text.entities

data class LegalText(
    val data: String,
    val version: String,
)
