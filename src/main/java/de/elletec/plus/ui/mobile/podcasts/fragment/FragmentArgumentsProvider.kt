package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the given [Fragment]'s arguments, throwing if they are null.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * Reads the arguments on every call, so arguments set after construction are seen.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
