/*
 * Reads a float stored as a dimension resource, following resource references, and returns its raw
 * float value.
 */
@file:JvmName("FloatResourceKt")

package de.elletec.plus.ui.mobile.common.utils

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes

@Suppress("unused")
fun Resources.getFloatResource(@DimenRes id: Int): Float {
    val outValue = TypedValue()
    this.getValue(id, outValue, true)
    return outValue.float
}
