// Stand-in for Icepick's Bundler (icepick:icepick, not served): a custom way to put a field into a bundle and read it back.
package icepick

import android.os.Bundle

interface Bundler<T> {
    fun put(key: String, value: T, bundle: Bundle)

    fun get(key: String, bundle: Bundle): T?
}
