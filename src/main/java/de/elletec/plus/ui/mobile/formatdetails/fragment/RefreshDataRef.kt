/*
 * No-argument callback: each invoke calls the fragment's refreshData once and does nothing else.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

class RefreshDataRef(private val receiver: FormatDetailsFragment) :
    () -> Unit {
    fun refreshData2() {
        receiver.refreshData()
    }

    override fun invoke() {
        refreshData2()
    }
}
