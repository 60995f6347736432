@file:JvmName("ExtMaybeKt")

package de.elletec.plus.entities.extensions

import de.elletec.plus.entities.common.Maybe

/**
 * The function `toMaybe()` is used on a nullable [T] to return a [Maybe.Just]
 * if the value is not null, or [Maybe.None] otherwise.
 *
 * @return [Maybe<T>].
 */
fun <T> T?.toMaybe(): Maybe<T> {
    // Only null becomes None; empty strings, zero or false still become Just.
    return if (this != null) Maybe.Just(this)
    else Maybe.None
}
