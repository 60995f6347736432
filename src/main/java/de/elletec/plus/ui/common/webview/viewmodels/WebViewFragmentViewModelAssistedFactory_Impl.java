/*
 * Forwards the legal text type, the link-replacement flag and the two terms URLs, in the same
 * order, to WebViewFragmentViewModel_Factory.get, which adds the injected use cases and builds the
 * view model.
 */
package de.elletec.plus.ui.common.webview.viewmodels;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType;

@DaggerGenerated
public final class WebViewFragmentViewModelAssistedFactory_Impl implements WebViewFragmentViewModelAssistedFactory {
  private WebViewFragmentViewModel_Factory delegateFactory;

  @Override
  public WebViewFragmentViewModel create(LegalTextType legalTextType, boolean shouldReplaceLinks,
      String signedInCmpTermsUrl, String signedOutCmpTermsUrl) {
    return delegateFactory.get(legalTextType,shouldReplaceLinks,signedInCmpTermsUrl,signedOutCmpTermsUrl);
  }
}
