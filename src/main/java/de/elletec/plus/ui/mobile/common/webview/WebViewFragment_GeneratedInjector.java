/*
 * Entry point installed in the fragment component. Hilt_WebViewFragment casts the component to
 * this interface and calls inject to fill in a WebViewFragment's fields.
 */
package de.elletec.plus.ui.mobile.common.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
public interface WebViewFragment_GeneratedInjector {
  void inject(WebViewFragment webViewFragment);
}
