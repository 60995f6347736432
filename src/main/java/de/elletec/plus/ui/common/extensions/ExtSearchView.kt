package de.elletec.plus.ui.common.extensions

import android.view.View
import android.widget.ImageView
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView

/**
 * Sets click listener on search close button that mimics its default behaviour and takes an
 * additional function param that is invoked on click. Returns the close button `ImageView` if
 * found.
 */
fun SearchView.setSearchCloseClickListener(onClick: (ImageView) -> Unit): ImageView? {
    val searchCloseButton = findViewById<View>(R.id.search_close_btn) as? ImageView

    // onClick runs before the query is cleared, so it still sees the old text.
    searchCloseButton?.setOnClickListener {
        onClick(searchCloseButton)

        // default behaviour to match android default one
        setQuery("", false)
        requestFocus()
        // Only opens the keyboard; tapping with the keyboard already visible leaves it shown.
        if (!isImeVisible()) {
            toggleKeyboard()
        }
    }
    return searchCloseButton
}
