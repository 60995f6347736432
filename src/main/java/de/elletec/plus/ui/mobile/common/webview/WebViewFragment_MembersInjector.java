/*
 * Static helpers that write a ConsentRepository and a NavigationHandler straight into fields of a
 * WebViewFragment, one field per method.
 */
package de.elletec.plus.ui.mobile.common.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository;

@DaggerGenerated
@QualifierMetadata
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * Assigns the value as given, with no null check; calling it again replaces the earlier value.
   */
  public static void injectConsentRepository(WebViewFragment instance,
      ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }

  public static void injectNavigationHandler(WebViewFragment instance,
      NavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
