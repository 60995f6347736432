/*
 * Holds the movie details screen's navigation arguments and rebuilds them from a Bundle. A
 * non-null movieId is required, and query is optional.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class MovieDetailsFragmentArgs(
    val movieId: String,
    val query: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MovieDetailsFragmentArgs {
            bundle.classLoader = MovieDetailsFragmentArgs::class.java.classLoader
            val __movieId: String
            if (bundle.containsKey("movieId")) {
                // A movieId key that is present but holds null is rejected here, with a different
                // message from the missing-key case below.
                __movieId = bundle.getString("movieId") ?: throw IllegalArgumentException("Argument \"movieId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue")
            }
            val __query: String?
            if (bundle.containsKey("query")) {
                // A present query key may still hold null, and that null is kept.
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return MovieDetailsFragmentArgs(__movieId, __query)
        }
    }
}
