/*
 * Lists season kinds; @Keep stops code shrinking from removing or renaming the enum.
 */
package de.elletec.plus.entities.common

import androidx.annotation.Keep

@Keep
enum class SeasonType {
    ORDINAL,
    ANNUAL,
    UNKNOWN,
}
