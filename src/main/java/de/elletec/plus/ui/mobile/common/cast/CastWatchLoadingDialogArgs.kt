/*
 * Holds the single navigation argument of the cast loading dialog and rebuilds it from a Bundle.
 * fromBundle either returns a value with non-null videoParams or throws. It throws when the key is
 * missing, when the stored value is null, or when the parameter type implements neither Parcelable
 * nor Serializable.
 */
package de.elletec.plus.ui.mobile.common.cast

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.ui.common.videoplayer.VideoPlayerParamsParcel
import java.io.Serializable

data class CastWatchLoadingDialogArgs(
    val videoParams: VideoPlayerParamsParcel,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CastWatchLoadingDialogArgs {
            // Sets the class loader so the stored parcel object can be unmarshalled with this
            // module's classes.
            bundle.classLoader = CastWatchLoadingDialogArgs::class.java.classLoader
            val __videoParams : VideoPlayerParamsParcel?
                if (bundle.containsKey("videoParams")) {
                // The check depends only on the declared type, not on the bundle contents, so for
                // a given type it gives the same result on every call.
                if (Parcelable::class.java.isAssignableFrom(VideoPlayerParamsParcel::class.java) ||
                Serializable::class.java.isAssignableFrom(VideoPlayerParamsParcel::class.java)) {
                    // Casting to the nullable type lets a stored null pass the cast; the null
                    // check below then rejects it.
                    __videoParams = bundle.get("videoParams") as VideoPlayerParamsParcel?
                } else {
                    throw UnsupportedOperationException(
                VideoPlayerParamsParcel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
                }
                    if (__videoParams == null) {
                    throw IllegalArgumentException("Argument \"videoParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoParams\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by here, so the value is known to be non-null.
            return CastWatchLoadingDialogArgs(__videoParams)
        }
    }
}
