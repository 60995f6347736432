/*
 * Wraps an AppCompat PopupMenu anchored to a view. The menu is created lazily on first use with an
 * RTL popup theme. Set the item listener first, then call inflateMenu, which inflates the items,
 * shows their icons with a leading inset and displays the popup.
 */
package de.elletec.plus.ui.mobile.common

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu

class IconPopupMenu constructor(
    private val context: Context,
    private val anchorView: View,
    private val gravity: Int = Gravity.NO_GRAVITY
) {
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(context, anchorView, gravity, 0, R.style.Theme_Rtl_PopupMenu)
    }

    /** Makes the menu icons visible and adds a horizontal margin in front of each icon. */
    private fun applyIconInsets() {
        // Optional icons can only be switched on through MenuBuilder, so any other menu type is
        // shown without these changes.
        if (popupMenu.menu is MenuBuilder) {
            val menu = popupMenu.menu as MenuBuilder
            menu.setOptionalIconsVisible(true)
            for (item in menu.visibleItems) {
                val iconMarginPx = context.resources
                    .getDimension(R.dimen.video_download_popup_horizontal_icon_margin).toInt()
                if (item.icon != null) {
                    // Wraps the icon with a left inset only, so a 12 px margin shifts the icon 12
                    // px from the item's start edge.
                    item.icon = InsetDrawable(item.icon, iconMarginPx, 0, 0, 0)
                }
            }
        }
    }

    fun dismiss() = popupMenu.dismiss()

    fun setOnItemClickListener(
        itemClickListener: (MenuItem) -> Unit
    ) = popupMenu.setOnMenuItemClickListener { menuItem ->
        itemClickListener(menuItem)
        // Returning true marks the click as handled.
        true
    }

    fun inflateMenu(menuRes: Int) {
        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
        applyIconInsets()
        // Showing comes last so the popup appears with the inflated items and adjusted icons.
        popupMenu.show()
    }
}
