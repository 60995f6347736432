package de.elletec.plus.ui.common.extensions

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

/**
 * The context of the bound layout's root view.
 */
val ViewBinding.bindingContext: Context
    get() = root.context

/**
 * A string of the bound layout's context.
 */
fun ViewBinding.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    root.context.getString(resId, *formatArgs)

/**
 * The resources of the bound layout's context.
 */
val ViewBinding.resources: Resources
    get() = root.resources

/**
 * Shows or hides the bound layout's root view (gone when hidden).
 */
fun ViewBinding.setBindingVisible(visible: Boolean) {
    root.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
}

/**
 * A colour of the bound layout's context.
 */
fun ViewBinding.getColor(@ColorRes resId: Int): Int = root.context.getColor(resId)
