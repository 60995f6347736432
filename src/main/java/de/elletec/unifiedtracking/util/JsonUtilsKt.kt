/*
 * Holds the four-space indent used by the JsonUtils pretty printer.
 */
@file:JvmName("JsonUtilsKt")

package de.elletec.unifiedtracking.util

internal const val INDENT_DEFAULT = "    "
