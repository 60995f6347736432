/*
 * Enum of two dark mode states, each carrying a string id.
 */
package de.elletec.plus.functionality.core.settings.entities

enum class DarkModeSetting(val id: String) {
    ON ("on"),
    OFF ("off")
}
