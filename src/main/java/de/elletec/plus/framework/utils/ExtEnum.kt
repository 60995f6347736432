package de.elletec.plus.framework.utils

/**
 * Tests membership in the vararg list; with no arguments it returns false.
 */
fun <T : Enum<*>> T.isAnyOf(vararg values: T): Boolean = this in values
