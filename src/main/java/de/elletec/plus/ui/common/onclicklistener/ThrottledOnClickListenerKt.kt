/*
 * Attaches a lambda as a click listener that drops repeat clicks arriving within the throttle
 * window.
 */
package de.elletec.plus.ui.common.onclicklistener

import android.view.View

fun View.setOnThrottledClickListener(onClick: (View?) -> Unit) {
    setOnClickListener(object : ThrottledOnClickListener() {
        override fun onThrottledClick(v: View?) {
            onClick(v)
        }
    })
}
