/*
 * Entry point installed in the activity component. Hilt_WebViewActivity casts the component to
 * this interface and calls inject to fill in a WebViewActivity's fields.
 */
package de.elletec.plus.ui.mobile.common.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
public interface WebViewActivity_GeneratedInjector {
  void inject(WebViewActivity webViewActivity);
}
