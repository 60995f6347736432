package de.elletec.plus.ui.common.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;
import de.elletec.plus.ui.common.webview.viewmodels.WebViewFragmentViewModelAssistedFactory;

/**
 * The static setters write fields directly, so assistedFactory and consentRepository in
 * WebViewFragment must stay non-private.
 */
@DaggerGenerated
@QualifierMetadata
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  public static void injectQueryPartialFactory(WebViewFragment instance,
      WebViewFragmentViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectConsentRepository(WebViewFragment instance,
      ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }
}
