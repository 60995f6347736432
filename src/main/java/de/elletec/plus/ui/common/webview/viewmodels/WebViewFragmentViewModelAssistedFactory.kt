package de.elletec.plus.ui.common.webview.viewmodels

import dagger.assisted.AssistedFactory
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType

@AssistedFactory
public interface WebViewFragmentViewModelAssistedFactory {
    /**
     * Dagger injects the remaining dependencies; callers supply only these four values.
     */
    public fun create(
        textType:LegalTextType,
        shouldReplaceLinks:Boolean,
        accountDeletionUrl:String,
        homeUrl:String): WebViewFragmentViewModel
}
