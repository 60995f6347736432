/*
 * A player dialog whose texts come from resource ids in a Data object given through setData, not
 * from the arguments bundle. Its updateTexts replaces the base one without calling super, and the
 * base onStart still runs it before updateVisibility hides views that are empty.
 */
package de.cyletra.player.ui.dialog

import androidx.annotation.StringRes
import de.cyletra.player.ui.core.PlayerFormattedString

class PlayerErrorDialogFragment : PlayerDialogFragment() {

    data class Data(
        val errorCode: Int?,
        @StringRes
        val title: Int?,
        val description: PlayerFormattedString?,
        @StringRes
        val primaryButton: Int?,
        @StringRes
        val secondaryButton: Int?,
        @StringRes
        val linkText: Int?,
        val dismissDialog: Boolean,
        val stopPlayer: Boolean,
        val restartPlayback: Boolean,
    )

    /**
     * Must be set before onStart to show anything. While it is null, no text is written.
     */
    private var data: Data? = null

    override fun updateTexts() {

        data?.title?.let { getTitleView()?.setText(it) }

        data?.description?.let {
            // Formats the description's string resource with its single format argument.
            getDescriptionView()?.text = getString(it.stringRes, it.formatArg)
        }

        data?.primaryButton?.let { getPrimaryButton()?.setText(it) }

        data?.secondaryButton?.let { getSecondaryButton()?.setText(it) }

        // This writes the link text plainly, without the HTML parsing used by showLinkText.
        data?.linkText?.let { getLinkView()?.setText(it) }
    }

    fun setData(data: Data) {
        this.data = data
    }

    fun setDialogListener(listener: PlayerDialogListener) {
        setListener(listener = listener)
    }
}
