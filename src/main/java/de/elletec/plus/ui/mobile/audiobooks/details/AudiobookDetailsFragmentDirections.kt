/*
 * Builds the navigation actions that leave the audiobook details screen. The class cannot be
 * instantiated, so its companion object is the only way to get these actions. Two of them are
 * private data classes that pack their fields into a Bundle under fixed string keys. The third is
 * delegated to the audiobooks graph's directions.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import android.os.Bundle

import androidx.navigation.NavDirections

import de.elletec.plus.ui.mobile.audiobooks.NavAudiobooksGraphDirections
import de.elletec.plus.ui.mobile.audiobooks.R

class AudiobookDetailsFragmentDirections private constructor() {
    private data class ActionToCancelOrDeleteDownloadFragment(
        val isCancelDownload: Boolean,
        val rrn: String,
        val fragmentRootViewId: Int
    ) : NavDirections {
        override val actionId: Int =
            R.id.actionToCancelOrDeleteDownloadFragment

        override val arguments: Bundle
            get() {
                // Each read of arguments builds a fresh Bundle from the current fields.
                val result = Bundle()
                result.putBoolean("isCancelDownload", this.isCancelDownload)
                result.putString("rrn", this.rrn)
                // The root view id travels as a plain Int next to the download's rrn and the
                // cancel-or-delete flag.
                result.putInt("fragmentRootViewId", this.fragmentRootViewId)
                return result
            }
    }

    private data class ActionToCreditRedeemDialogFragment(
        val title: String,
        val author: String,
        val coverImageUrl: String,
        val balance: Int,
        val rrn: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionToCreditRedeemDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("author", this.author)
                result.putString("coverImageUrl", this.coverImageUrl)
                // The balance is the only Int among these arguments; the other four are put in as
                // strings.
                result.putInt("balance", this.balance)
                result.putString("rrn", this.rrn)
                return result
            }
    }

    companion object {
        /**
         * Returns the graph-level action to the credit redeem disabled dialog and passes the
         * headline through unchanged.
         */
        fun actionToAudiobooksGraph(headline: String): NavDirections =
            NavAudiobooksGraphDirections.actionToAudiobookCreditRedeemDisabledDialogFragment(headline = headline)

        fun actionToCancelOrDeleteDownload(
            isCancelDownload: Boolean,
            rrn: String,
            fragmentRootViewId: Int
        ): NavDirections = ActionToCancelOrDeleteDownloadFragment(isCancelDownload, rrn, fragmentRootViewId)

        /**
         * The four string parameters share one type, so swapping any two of them, such as title
         * and author, would still compile but put the values under the wrong keys.
         */
        fun actionToCreditRedeemDialog(
            title: String,
            author: String,
            coverImageUrl: String,
            balance: Int,
            rrn: String
        ): NavDirections = ActionToCreditRedeemDialogFragment(title, author,
                coverImageUrl, balance, rrn)
    }
}
