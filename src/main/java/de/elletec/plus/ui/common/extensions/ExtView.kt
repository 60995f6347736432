/*
 * Extension functions on View cover window-inset margins, skeleton loading overlays, recursive
 * enabling, soft-keyboard control and one-shot layout callbacks. The inset helpers register a
 * listener that copies system-bar insets into the view's margin layout params. getSkeletonViews
 * walks a view tree and calls showSkeleton on each eligible leaf, which adds an animated
 * SkeletonDrawable to that view's overlay; hideSkeleton reverses those steps. The keyboard helpers
 * return null when no InputMethodManager is available.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children

import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawable
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.customview.SkeletonView

fun View.applyAllInsetMargins() {
    applyInsetMargins(true, true, true, true)
}

/**
 * Only the sides passed as true are overwritten, and the others keep their margins; a later call
 * replaces the listener set by an earlier one on the same view.
 */
fun View.applyInsetMargins(top: Boolean = false, bottom: Boolean = false, left: Boolean = false, right: Boolean = false) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, windowInsets: WindowInsetsCompat ->
        applyWindowInsetMargins(top, bottom, left, right, v, windowInsets)
    }
}

/**
 * Sets the insets of [WindowInsetsCompat.Type.systemBars] as margins on the selected sides of [v]
 * and consumes the window insets.
 */
private fun applyWindowInsetMargins(
    top: Boolean,
    bottom: Boolean,
    left: Boolean,
    right: Boolean,
    v: View,
    windowInsets: WindowInsetsCompat
): WindowInsetsCompat {
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

    // The view's layout params must be MarginLayoutParams, otherwise this cast throws inside the
    // inset callback.
    val lp = v.layoutParams as ViewGroup.MarginLayoutParams
    if (top) {
        lp.topMargin = insets.top
    }
    if (bottom) {
        lp.bottomMargin = insets.bottom
    }
    if (left) {
        lp.leftMargin = insets.left
    }
    if (right) {
        lp.rightMargin = insets.right
    }
    // Assigning the params back is what makes the view lay out again with the new margins.
    v.layoutParams = lp

    // Returning CONSUMED stops these insets from being passed on to the children of v.
    return WindowInsetsCompat.CONSUMED
}

/**
 * Shows a skeleton drawable as overlay of the current view
 *
 * @receiver View on which skeleton should be applied
 *
 * @return A SkeletonDrawableDisposable for the skeleton that can be disposed at a certain point
 */
fun View.showSkeleton(): SkeletonDrawableDisposable {
    val primaryColor = ContextCompat.getColor(context, R.color.uiLowContrast)
    val secondColor = ContextCompat.getColor(context, R.color.uiMediumContrast)
    // Only views whose tag equals round_skeleton_tag get an oval; any other tag, including null,
    // gets the rounded rectangle.
    val shape = if (this.tag == context.getString(R.string.round_skeleton_tag)) {
        OvalShape()
    } else {
        createRoundRectShape()
    }
    val skeletonDrawable = SkeletonDrawable(primaryColor, secondColor, shape)
    // Width and height are 0 before the first layout, so the drawable is also registered as a
    // layout listener alongside these initial bounds.
    addOnLayoutChangeListener(skeletonDrawable)
    skeletonDrawable.setBounds(0, 0, width, height)
    overlay.add(skeletonDrawable)
    skeletonDrawable.startAnimation()
    return SkeletonDrawableDisposable(skeletonDrawable, this)
}

/**
 * ViewGroups never get a skeleton themselves; one tagged no_skeleton_tag skips its whole subtree.
 * For example, a layout holding a TextView and a SkeletonView yields one disposable, and
 * showSkeleton has already run on the TextView.
 */
fun View.getSkeletonViews(): List<SkeletonDrawableDisposable> {
    return if (this is ViewGroup) {
        if (this.tag != this.context.getString(R.string.no_skeleton_tag)) {

            this.children.map { it.getSkeletonViews() }.flatten().toList()
        } else {
            return emptyList()
        }
    } else {
        if (this.tag != this.context.getString(R.string.no_skeleton_tag) && this !is SkeletonView) {
            listOf(showSkeleton())
        } else {
            emptyList()
        }
    }
}

/** Hides the skeleton drawable on the bound view and detaches its listener and overlay
 *
 * @param skeletonDrawable Skeleton object that will be disposed
 */
fun View.hideSkeleton(skeletonDrawable: SkeletonDrawable) {
    skeletonDrawable.stopAnimation()
    removeOnLayoutChangeListener(skeletonDrawable)
    overlay.remove(skeletonDrawable)
}

/**
 * Depth-first: the parent is set before its children.
 */
fun View.setEnabledRecursively(enabled: Boolean) {
    setEnabled(enabled)
    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            this.getChildAt(i).setEnabledRecursively(enabled)
        }
    }
}

private fun getInputMethodManager(context: Context): InputMethodManager? {
    return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
}

fun View.hideKeyboard(): Boolean? {
    val imm = getInputMethodManager(context)
    imm?.let {
        @Suppress("DEPRECATION")
        return imm.hideSoftInputFromWindow(windowToken, 0)
    }
    return null
}

fun View.showKeyboard(): Boolean? {
    val imm = getInputMethodManager(context)
    imm?.let {
        @Suppress("DEPRECATION")
        return imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }
    return null
}

fun View.toggleKeyboard(): Unit? {
    val imm = getInputMethodManager(context)
    imm?.let {
        @Suppress("DEPRECATION")
        return imm.toggleSoftInput(0, 0)
    }
    return null
}

/**
 * A detached view has no root insets, so the result is false.
 */
fun View.isImeVisible(): Boolean {
    return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime())
        ?: false
}

fun View.doOnGlobalLayout(callback: () -> Unit) {
    this.viewTreeObserver?.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (this@doOnGlobalLayout.viewTreeObserver)?.removeOnGlobalLayoutListener(this)
                callback()
            }
        }
    )
}

private fun createRoundRectShape(): RoundRectShape {
    val radius = 12.0f
    // Eight values give the x and y radius for each of the four corners; the null inset makes the
    // shape solid.
    val radii: FloatArray = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    return RoundRectShape(radii, null, null)
}

fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view also stops taking up layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
