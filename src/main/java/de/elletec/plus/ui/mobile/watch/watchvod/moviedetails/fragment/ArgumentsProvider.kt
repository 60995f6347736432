package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the arguments of [fragment], failing when it has none.
 */
class ArgumentsProviderImpl(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException when no arguments were ever set on the fragment.
     */
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
