/*
 * Reads a required Parcelable from a Bundle and fails loudly when it is absent.
 */
package de.elletec.plus.ui.common.extensions

import android.os.Bundle
import android.os.Parcelable

/**
 * A missing key or a stored null throws IllegalStateException naming the key, so callers never
 * receive null.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableOrThrow(key: String): T =
    getParcelable<T>(key) ?: error("Parcelable for key $key wasn't available")
