/*
 * Judges a Fragment visible by its view's grandparent ViewGroup, and returns false if any link is
 * missing or is not a ViewGroup.
 */
package de.seltato.everest.util

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

fun Fragment.isSectionVisible(): Boolean {
    return view?.parent?.let { it as? ViewGroup }?.parent?.let { it as? ViewGroup }?.visibility == View.VISIBLE
}

fun <T> firstNonNull(obj1: T?, obj2: T?): T? {
    return obj1 ?: obj2
}
