/*
 * Three profile kinds; @Keep stops code shrinking from renaming or removing them.
 */
package de.elletec.plus.functionality.core.profile.entities

import androidx.annotation.Keep

@Keep
enum class ProfileType {
    DEFAULT,
    OTHER,
    KID,
}
