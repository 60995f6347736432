/*
 * No-argument callback: each invoke calls the fragment's onBookmarkAction exactly once.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

class BookmarkActionRef(private val receiver: FormatDetailsFragment) :
    () -> Unit {
    fun onBookmarkAction2() {
        receiver.onBookmarkAction()
    }

    override fun invoke() {
        onBookmarkAction2()
    }
}
