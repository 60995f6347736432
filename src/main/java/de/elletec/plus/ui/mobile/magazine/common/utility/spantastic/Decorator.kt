package de.elletec.plus.ui.mobile.magazine.common.utility.spantastic

import android.text.Spannable

/**
 * A span object with the range and flags it is applied with. A start or end of -1 stands for
 * the bounds of the owning span's text.
 */
open class Decorator(
    val what: Any,
    val fillOnlyOnePosition: Boolean = false,
    var start: Int = -1,
    var end: Int = -1,
    val flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
)
