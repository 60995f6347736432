/*
 * Declares an empty singleton object that has no members.
 */
package de.elletec.plus.ui.common.general

object Constants {
}
