package de.elletec.plus.ui.common.extensions

import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * The context of the bound layout's root view.
 */
val ViewBinding.bindingContext: Context
    get() = root.context
