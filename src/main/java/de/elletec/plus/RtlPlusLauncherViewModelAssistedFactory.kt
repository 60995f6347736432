/*
 * Dagger generates this factory to build the launcher ViewModel with an application passed in at
 * call time.
 */
package de.elletec.plus

import dagger.assisted.AssistedFactory
import de.elletec.plus.application.RtlApplication

@AssistedFactory
interface RtlPlusLauncherViewModelAssistedFactory {
    fun create(
        application: RtlApplication
    ): RtlPlusLauncherViewModel
}
