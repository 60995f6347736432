/*
 * Context and activity helpers for checking a device feature and showing errors through
 * ErrorBuilder.
 */
package de.seltato.everest.extension

import android.content.Context
import androidx.fragment.app.FragmentActivity
import de.seltato.everest.controller.ErrorBuilder

/**
 * The result is false when the context has no package manager.
 */
fun Context.isAmazonTvDevice() : Boolean {
    val packageManager = this.packageManager
    return if(packageManager == null) {
        false
    } else {
        packageManager.hasSystemFeature("amazon.hardware.fire_tv")
    }
}

/**
 * The block configures the builder first, and show is called only after it returns, so every
 * setting is in place before display.
 */
fun FragmentActivity.showError(block: ErrorBuilder.() -> Unit) {
    val builder = ErrorBuilder(this)
    block.invoke(builder)
    builder.show()
}
