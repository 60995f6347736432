/*
 * Copies MainActivity's four @State fields into a Bundle and back, each under a fixed key through
 * the shared InjectionHelper. save and restore use the same keys, so they must be changed
 * together. BUNDLERS stays empty, so only the helper's built-in typed accessors are used.
 */
package de.seltato.everest.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `MainActivity$$StateSaver`<T : MainActivity> :
    Injector.Object<T>() {

    override fun save(
        `object`: T,
        bundle: Bundle
    ) {
        HELPER.putInt(
            bundle,
            "CurrentTabBarId",
            `object`.currentTabBarId
        )
        HELPER.putBoolean(
            bundle,
            "BackButton",
            `object`.isBackButton
        )
        // The boxed accessors keep a null oldWrapperId null across save and restore.
        HELPER.putBoxedInt(
            bundle,
            "OldWrapperId",
            `object`.oldWrapperId
        )
        HELPER.putFloat(
            bundle,
            "XOffset",
            `object`.xOffset
        )
    }

    override fun restore(
        `object`: T,
        bundle: Bundle
    ) {
        `object`.currentTabBarId = HELPER.getInt(
            bundle,
            "CurrentTabBarId"
        )
        `object`.isBackButton = HELPER.getBoolean(
            bundle,
            "BackButton"
        )
        `object`.oldWrapperId = HELPER.getBoxedInt(
            bundle,
            "OldWrapperId"
        )
        `object`.xOffset = HELPER.getFloat(
            bundle,
            "XOffset"
        )
    }

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER: InjectionHelper = InjectionHelper(
            "de.seltato.everest.activity.MainActivity$\$StateSaver",
            BUNDLERS
        )
    }
}
