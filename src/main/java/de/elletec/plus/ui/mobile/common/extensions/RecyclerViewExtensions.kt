package de.elletec.plus.ui.mobile.common.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.attachScrollDirectionEnforcer() {
    // One instance is passed to both m() and n() so the touch deltas it records reach its
    // scroll-state checks.
    val enforcer = CheckScrollDirectionEnforcer()

    m(enforcer)
    n(enforcer)
}
