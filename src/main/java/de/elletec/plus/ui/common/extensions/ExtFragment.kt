/*
 * Fragment helpers for the Fragment Result API, the activity's options menu, the support action
 * bar title and string lookup. Each typed result listener goes through registerResultListener,
 * which registers on the parent FragmentManager under the request key. It hands the bundle to a
 * reader that takes the value stored under that same key, so the sender must put its value under
 * the request key. The title helpers act only when the host is an AppCompatActivity with a support
 * action bar. The listener from createTitleScrollListener drives them so that the bar shows a
 * title while the in-page title is scrolled out of sight.
 */
package de.elletec.plus.ui.common.extensions

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import com.google.android.material.textview.MaterialTextView

/**
 * Handles the result bundle for parcelable type results.
 */
private fun handleParcelableResult(
    requestKey: String,
    listener: (Parcelable) -> Unit,
    bundle: Bundle,
) {
    (bundle.getParcelable<Parcelable>(requestKey))?.let { listener(it) }
}

/**
 * Registers a bundle result listener with the provided [requestKey], and calls [listener] when
 * a result is received, regardless of its content.
 */
fun Fragment.setEmptyResultListener(
    requestKey: String,
    listener: () -> Unit,
) {
    // The bundle is passed on but ignored, so any result sent under requestKey triggers the
    // listener, even an empty bundle.
    registerResultListener(requestKey) { invokeListener(listener, it) }
}

/**
 * Invokes the [listener] when the bundle result was returned.
 */
private fun invokeListener(
    listener: () -> Unit,
    bundle: Bundle,
) {
    listener()
}

fun Fragment.setStringResultListener(
    requestKey: String,
    listener: (String) -> Unit,
) {
    // Calls the listener only when the bundle holds a non-null String under requestKey; otherwise
    // the result is dropped without error.
    registerResultListener(requestKey) { handleStringResult(requestKey, listener, it) }
}

fun Fragment.setStringArrayListResultListener(
    requestKey: String,
    listener: (ArrayList<String>) -> Unit,
) {
    // Follows the same pattern as the String variant: if there is no list under requestKey, the
    // listener is not called.
    registerResultListener(requestKey) { handleStringArrayListResult(requestKey, listener, it) }
}

/**
 * Handles the result bundle for string array list type results.
 */
private fun handleStringArrayListResult(
    requestKey: String,
    listener: (ArrayList<String>) -> Unit,
    bundle: Bundle,
) {
    (bundle.getStringArrayList(requestKey))?.let { listener(it) }
}

/**
 * Listens one level higher than the other helpers: on the FragmentManager that holds the parent
 * fragment, bound to this fragment's lifecycle. Without a parent fragment nothing is registered
 * and no error is raised.
 */
fun Fragment.setParentResultListener(
    requestKey: String,
    listener: () -> Unit,
) {
    val fragment = parentFragment
    fragment?.parentFragmentManager?.setFragmentResultListener(requestKey, this) { event, _ ->
        if (event == requestKey) {
            // The bundle is ignored; only the arrival of the result matters.
            listener()
        }
    }
}

/**
 * Single registration point for the typed listeners. The FragmentManager keeps one listener per
 * key, so registering the same key again replaces the earlier listener. Results are delivered only
 * while this fragment is at least STARTED.
 */
private fun Fragment.registerResultListener(
    requestKey: String,
    listener: (Bundle) -> Unit,
) {
    setFragmentResultListener(requestKey) { resultKey, bundle ->
        if (resultKey == requestKey) {
            listener(bundle)
        }
    }
}

fun Fragment.setParcelableResultListener(
    requestKey: String,
    listener: (Parcelable) -> Unit,
) {
    // Delivers any Parcelable found under requestKey; callers cast it to the concrete type
    // themselves.
    registerResultListener(requestKey) { handleParcelableResult(requestKey, listener, it) }
}

/**
 * Reads the String under the same key that was used for the request.
 */
private fun handleStringResult(key: String, listener: (String) -> Unit, bundle: Bundle) {
    (bundle.getString(key))?.let { listener(it) }
}

/**
 * Adds a menu resource to the host activity's menu. It must be called after the view is created,
 * because viewLifecycleOwner throws before that.
 */
fun Fragment.addMenuItem(
    @MenuRes menuId: Int,
    itemId: Int,
    isVisible: Boolean,
    onItemSelected: ((MenuItem) -> Unit)? = null,
    callback: (menuItemId: Int) -> Boolean,
) {
    // The provider is tied to viewLifecycleOwner with CREATED, so it is removed when the
    // fragment's view is destroyed.
    requireActivity().addMenuProvider(
        object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {
                // Runs each time the menu is prepared. If itemId is not in the inflated menu, both
                // the visibility change and onItemSelected are skipped. isVisible is the value
                // captured at the call, so every later preparation reapplies that same visibility.
                menu.findItem(itemId)?.let {
                    it.isVisible = isVisible
                    onItemSelected?.invoke(it)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Every selected item reaches callback, not only itemId; returning false leaves
                // the item to other providers and the activity.
                return callback(menuItem.itemId)
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(menuId, menu)
            }
        },
        viewLifecycleOwner,
        Lifecycle.State.CREATED,
    )
}

fun Fragment.setTitleIfBlank(title: String) {
    // Only a null or empty title counts as unset, so a title made only of spaces is kept.
    if (this.getActionBarTitle().isNullOrEmpty()) {
        setActionBarTitle(title)
    }
}

/**
 * Toggles only the home and up button flags; the action bar itself is neither shown nor hidden.
 */
fun Fragment.setActionBarVisible(visible: Boolean) {
    (activity as? AppCompatActivity)?.supportActionBar?.apply {
        setHomeButtonEnabled(visible)
        setDisplayHomeAsUpEnabled(visible)
        setDisplayShowHomeEnabled(visible)
    }
}

/** The main toolbar as a screen without its own toolbar shows it (LiveTvDetailsFragment). */
fun Fragment.resetDefaultToolbar() = setActionBarVisible(true)

fun Fragment.setActionBarTitle(title: String?) {
    (activity as? AppCompatActivity)?.supportActionBar?.title = title
}

fun Fragment.clearTitleIfPresent() {
    if (this.getActionBarTitle().isNullOrEmpty().not()) {
        clearTitle()
    }
}
/**
 * Clears with an empty string rather than null; both count as unset for setTitleIfBlank and
 * clearTitleIfPresent.
 */
fun Fragment.clearTitle() = setActionBarTitle("")

private fun Fragment.getActionBarTitle(): CharSequence? =
    (activity as? AppCompatActivity)?.supportActionBar?.title

/**
 * The returned listener belongs on the NestedScrollView that contains the title view. The scroll
 * offsets are ignored; only the title view's visibility decides what happens.
 */
fun Fragment.createTitleScrollListener(textViewContainingTitle: MaterialTextView) =
    NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
        onScrollTitleChanged(
            textViewContainingTitle,
            view,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY,
        )
    }

private fun Fragment.onScrollTitleChanged(
    textViewContainingTitle: MaterialTextView,
    view: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int,
) {
    val rect = Rect()
    view.getHitRect(rect)

    // getLocalVisibleRect returns false once no part of the title view is on screen, and then the
    // bar takes the title text. As soon as any part is visible again, the bar title is cleared.
    // Example: scrolling a heading fully out of view puts its text in the bar once; further
    // scrolling leaves it alone because the title is no longer blank.
    if (textViewContainingTitle.getLocalVisibleRect(rect).not()) {
        setTitleIfBlank(textViewContainingTitle.text.toString())
    } else {
        clearTitleIfPresent()
    }
}

/**
 * Both helpers act on whatever view currently has focus in the activity, and evaluate to null when
 * there is no activity or no focused view.
 */
fun Fragment.getFocusedViewVisibility() = activity?.currentFocus?.hideKeyboard()
fun Fragment.getFocusedViewState() = activity?.currentFocus?.showKeyboard()

/**
 * The string [resId] formatted with [formatArgs]; [default] where the resource is missing.
 */
fun Fragment.getStringOrDefault(@androidx.annotation.StringRes resId: Int, vararg formatArgs: Any, default: String = ""): String =
    try {
        // The spread operator passes formatArgs as separate format arguments; without it, the
        // whole array would be a single argument.
        getString(resId, *formatArgs)
    } catch (e: android.content.res.Resources.NotFoundException) {
        // Only a missing resource falls back to default; a format string that does not match
        // formatArgs still throws.
        default
    }
