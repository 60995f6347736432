package de.seltato.everest.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import de.seltato.everest.model.json.Teaser
import java.util.HashMap

open class `AbstractCoverFlowFragment$$StateSaver`<T : AbstractCoverFlowFragment> : `BaseFragment$$StateSaver`<T>() {

    override fun save(fragment: T, outState: Bundle) {
        super.save(fragment, outState)

        // The "Teaser" key must match the one read in restore, or the teaser is lost when the
        // fragment is recreated.
        HELPER.putParcelable(outState, "Teaser", fragment.teaser)
    }

    override fun restore(fragment: T, savedState: Bundle) {
        super.restore(fragment, savedState)

        fragment.teaser = HELPER.getParcelable<Teaser>(savedState, "Teaser")
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The helper is given this class's fully qualified name and a shared bundler map that
         * stays empty here.
         */
        private val HELPER = InjectionHelper("de.seltato.everest.fragment.AbstractCoverFlowFragment\$\$StateSaver", BUNDLERS)
    }
}
