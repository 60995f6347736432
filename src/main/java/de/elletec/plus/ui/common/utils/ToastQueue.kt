/*
 * Keeps one private list of untyped entries in a shared object.
 */
package de.elletec.plus.ui.common.utils

internal object ToastQueue {
    private val queue = ArrayList<Any>()
}
