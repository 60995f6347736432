/*
 * Single-method contract taking a lifecycle owner and a cold-start flag.
 */
package de.elletec.plus.ui.common.general

import androidx.lifecycle.LifecycleOwner

interface InitializeDependenciesInterface {
    fun initialize(lifecycleOwner: LifecycleOwner, isColdStart: Boolean)
}
