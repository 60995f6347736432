/*
 * Builds WebViewFragmentViewModel instances from three injected use cases and four runtime values:
 * a legal text type, a flag for replacing links, and signed-in and signed-out terms URLs. The
 * constructor stores the providers, and each get fetches one object from each of them. newInstance
 * then passes the use cases first and the runtime values last to the view model constructor.
 */
package de.elletec.plus.ui.common.webview.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.legal.text.GetLegalTextUseCase;
import de.elletec.plus.functionality.core.legal.text.GetLocalLegalTextFallbackUrlUseCase;
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType;
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewFragmentViewModel_Factory {
  private Provider<GetLegalTextUseCase> getLegalTextUseCaseProvider;

  private Provider<GetLocalLegalTextFallbackUrlUseCase> getLocalLegalTextFallbackUrlUseCaseProvider;

  private Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider;

  public WebViewFragmentViewModel_Factory(Provider<GetLegalTextUseCase> getLegalTextUseCaseProvider,
      Provider<GetLocalLegalTextFallbackUrlUseCase> getLocalLegalTextFallbackUrlUseCaseProvider,
      Provider<TrackAnalyticsEventUseCase> trackAnalyticsEventUseCaseProvider) {
    this.getLegalTextUseCaseProvider = getLegalTextUseCaseProvider;
    this.getLocalLegalTextFallbackUrlUseCaseProvider = getLocalLegalTextFallbackUrlUseCaseProvider;
    this.trackAnalyticsEventUseCaseProvider = trackAnalyticsEventUseCaseProvider;
  }

  /**
   * The two URL strings share a type, so swapping signedInCmpTermsUrl and signedOutCmpTermsUrl
   * here or in a caller still compiles; keep their order identical across the assisted factory,
   * get, newInstance and the view model constructor.
   */
  public WebViewFragmentViewModel get(LegalTextType legalTextType, boolean shouldReplaceLinks,
      String signedInCmpTermsUrl, String signedOutCmpTermsUrl) {
    return newInstance(getLegalTextUseCaseProvider.get(), getLocalLegalTextFallbackUrlUseCaseProvider.get(), trackAnalyticsEventUseCaseProvider.get(), legalTextType, shouldReplaceLinks, signedInCmpTermsUrl, signedOutCmpTermsUrl);
  }

  /**
   * Usable without providers when all seven arguments are already at hand.
   */
  public static WebViewFragmentViewModel newInstance(GetLegalTextUseCase getLegalTextUseCase,
      GetLocalLegalTextFallbackUrlUseCase getLocalLegalTextFallbackUrlUseCase,
      TrackAnalyticsEventUseCase trackAnalyticsEventUseCase, LegalTextType legalTextType,
      boolean shouldReplaceLinks, String signedInCmpTermsUrl, String signedOutCmpTermsUrl) {
    return new WebViewFragmentViewModel(getLegalTextUseCase, getLocalLegalTextFallbackUrlUseCase, trackAnalyticsEventUseCase, legalTextType, shouldReplaceLinks, signedInCmpTermsUrl, signedOutCmpTermsUrl);
  }
}
