/*
 * True only for KID; DEFAULT and OTHER both give false.
 */
package de.elletec.plus.functionality.core.profile.entities

fun Profile.isKid(): Boolean {
    return this.type == ProfileType.KID
}
