/*
 * Holds the single required args parcel for the music context menu and rebuilds it from a
 * navigation Bundle.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import de.elletec.plus.ui.mobile.music.contextmenu.model.ContextMenuParamsSealedParcel

import java.io.Serializable

public data class MusicContextMenuFragmentArgs(
    public val args: ContextMenuParamsSealedParcel,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MusicContextMenuFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the parcel class stored under
            // args.
            bundle.setClassLoader(MusicContextMenuFragmentArgs::class.java.classLoader)
            val __args : ContextMenuParamsSealedParcel?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(ContextMenuParamsSealedParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContextMenuParamsSealedParcel::class.java)) {
                    // Casting to a nullable type throws ClassCastException if args holds another
                    // type. A stored null passes the cast and is rejected just below.
                    __args = bundle.get("args") as ContextMenuParamsSealedParcel?
                } else {
                    throw UnsupportedOperationException(ContextMenuParamsSealedParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value both throw IllegalArgumentException, so
                // fromBundle never returns an instance without args.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return MusicContextMenuFragmentArgs(__args)
        }
    }
}
