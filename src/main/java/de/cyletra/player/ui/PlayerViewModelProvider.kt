/*
 * Gets or creates a PlayerFragmentViewModel through Koin when invoked. The result is stored in the
 * ViewModelStore of whatever owner the owner function returns at call time.
 */
package de.cyletra.player.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelSwoTemp = owner()
        val store = viewModelSwoTemp.viewModelStore
        // Extras from the caller win. Without a provider, the fragment's default creation extras
        // are used.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions are resolved from the fragment's Koin scope.
        val scope = fragment.getKoinScope()

        // The null third argument is the key, so no custom store key is passed.
        return resolveViewModel(
            PlayerFragmentViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
