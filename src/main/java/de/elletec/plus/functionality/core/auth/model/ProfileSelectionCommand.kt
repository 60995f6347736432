/*
 * Lists the two profile selection cases a successful login result carries.
 */
package de.elletec.plus.functionality.core.auth.model

enum class ProfileSelectionCommand {
    SINGLE_PROFILE,
    MULTIPLE_PROFILES,
}
