/*
 * Holds stream and view flags plus an optional missing permission; canStreamAndView needs both.
 */
package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.Permission

data class MusicPermissions(
    val canStream: Boolean,
    val canView: Boolean,
    val missingPermission: Permission<*>? = null
) {
    fun canStreamAndView(): Boolean = canStream && canView
}
