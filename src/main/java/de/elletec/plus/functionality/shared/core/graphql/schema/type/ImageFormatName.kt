/*
 * Wraps a single required ImageFormatNames value, stored in the field called name.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

data class ImageFormatName(
    val name: ImageFormatNames,
)
