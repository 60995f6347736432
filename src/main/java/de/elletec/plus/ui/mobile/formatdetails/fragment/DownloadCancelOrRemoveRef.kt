/*
 * Function object that passes both strings, in the same order, to the fragment's
 * onDownloadCancelOrRemoveClicked; invoke and onDownloadCancelOrRemoveClicked2 behave alike.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

class DownloadCancelOrRemoveRef(private val receiver: FormatDetailsFragment) :
    (String, String) -> Unit {
    fun onDownloadCancelOrRemoveClicked2(first: String, second: String) {
        receiver.onDownloadCancelOrRemoveClicked(first, second)
    }

    override fun invoke(p1: String, p2: String) {
        onDownloadCancelOrRemoveClicked2(p1, p2)
    }
}
