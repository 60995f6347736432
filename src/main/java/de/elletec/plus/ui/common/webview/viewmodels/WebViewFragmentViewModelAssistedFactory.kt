/*
 * Lets Dagger build a WebViewFragmentViewModel from runtime values; both String parameters need
 * distinct @Assisted names, since same-typed assisted parameters must be told apart.
 */
package de.elletec.plus.ui.common.webview.viewmodels

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType

@AssistedFactory
public interface WebViewFragmentViewModelAssistedFactory {
    public fun create(
        textType:LegalTextType?,
        shouldReplaceLinks:Boolean,
        @Assisted("accountDeletionUrl") accountDeletionUrl:String,
        @Assisted("homeUrl") homeUrl:String): WebViewFragmentViewModel
}
