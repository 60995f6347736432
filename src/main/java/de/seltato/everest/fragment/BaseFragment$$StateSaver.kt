/*
 * Writes a BaseFragment's yScrollOffset into a Bundle under the key "YScrollOffset" through a
 * shared InjectionHelper, and reads it back from that key, so the scroll position can travel
 * through saved state.
 */
package de.seltato.everest.fragment

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `BaseFragment$$StateSaver`<T : BaseFragment> : Injector.Object<T>() {
    private companion object {
        private val BUNDLERS = hashMapOf<String, Bundler<*>>()
        private val HELPER = InjectionHelper("de.seltato.everest.fragment.BaseFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(`object`: T, outState: Bundle) {
        HELPER.putInt(outState, "YScrollOffset", `object`.yScrollOffset)
    }

    override fun restore(injectedTarget: T, savedState: Bundle) {
        // Reads the key that save writes, so both key strings must stay identical.
        injectedTarget.yScrollOffset = HELPER.getInt(savedState, "YScrollOffset")
    }
}
