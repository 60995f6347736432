/*
 * Fills WebViewFragment's two injected fields from providers: injectMembers pulls the assisted
 * view-model factory and then the consent repository, and assigns each through a static helper.
 */
package de.elletec.plus.ui.common.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;
import de.elletec.plus.ui.common.webview.viewmodels.WebViewFragmentViewModelAssistedFactory;

@DaggerGenerated
@QualifierMetadata
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * Both providers are resolved on each injectMembers call, not when the injector is constructed.
   */
  private final Provider<WebViewFragmentViewModelAssistedFactory> assistedFactoryProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  public WebViewFragment_MembersInjector(
      Provider<WebViewFragmentViewModelAssistedFactory> assistedFactoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<WebViewFragmentViewModelAssistedFactory> assistedFactoryProvider,
      Provider<ConsentRepository> consentRepositoryProvider) {
    // Each call returns a new injector around the given providers.
    return new WebViewFragment_MembersInjector(assistedFactoryProvider, consentRepositoryProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectQueryPartialFactory(instance, assistedFactoryProvider.get());
    injectConsentRepository(instance, consentRepositoryProvider.get());
  }

  public static void injectQueryPartialFactory(WebViewFragment instance,
      WebViewFragmentViewModelAssistedFactory assistedFactory) {
    // Writes the field directly, so WebViewFragment must keep assistedFactory visible within this
    // package.
    instance.assistedFactory = assistedFactory;
  }

  public static void injectConsentRepository(WebViewFragment instance,
      ConsentRepository consentRepository) {
    // Same direct field write as above; whatever the provider returned, null included, is stored
    // unchanged.
    instance.consentRepository = consentRepository;
  }
}
