/*
 * Injects the view model factory into BaseWebViewFragment by writing its viewModelFactory field
 * directly, so that field must stay visible to code in this package.
 */
package de.elletec.plus.ui.common.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.webview.viewmodels.WebViewFragmentViewModelAssistedFactory;

@DaggerGenerated
@QualifierMetadata
public final class BaseWebViewFragment_MembersInjector implements MembersInjector<BaseWebViewFragment> {
  @Override
  public void injectMembers(BaseWebViewFragment instance) {
    // Members are injected only through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns without any check, so a null argument leaves the field null.
   */
  public static void injectViewModelFactory(BaseWebViewFragment instance,
      WebViewFragmentViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
