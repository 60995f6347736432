/*
 * Describes a named permission and whether it is granted; default is one shared instance that is
 * granted with no name.
 */
package de.elletec.plus.functionality.core.auth.entities

data class AccessPermission(
    val name: String?,
    val isGranted: Boolean
) {
    companion object {

        private val granted = AccessPermission(
            name = null,
            isGranted = true
        )

        val default: AccessPermission
            get() = granted
    }
}
