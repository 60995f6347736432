/*
 * Describes what a web view should show, as a Parcelable that can travel between screens; both
 * variants share an optional title and search term.
 */
package de.elletec.plus.ui.common.webview.model

import android.os.Parcelable
import de.elletec.plus.ui.common.webview.StaticPageType
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the two variants below needs no else branch.
 */
public sealed interface WebViewConfig : Parcelable {
    public val title:String?
    public val searchTerm:String?

    @Parcelize
    public data class ForWebPage(
        val url:String,
        val isJavaScriptEnabled:Boolean,
        override val title:String? = null,
        override val searchTerm:String? = null
    ): WebViewConfig

    @Parcelize
    public data class ForStaticPage(
        val staticPageType:StaticPageType,
        val shouldReplaceLinks:Boolean = false,
        override val title:String? = null,
        override val searchTerm:String? = null
    ): WebViewConfig
}
