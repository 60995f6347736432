/*
 * Builds a WebView for a nonlinear ad in the container's context, with scripts on and zoom and
 * scroll bars off. It then loads the resource as inline HTML for HTMLResource, and as a URL for
 * any other type.
 */
package tv.zenvotor.smartclientcore

import android.view.ViewGroup
import android.webkit.WebView

// Initialize the nonlinear web view based on the ad source
fun createNonLinearWebView(adContainer: ViewGroup, nonLinearResource: NonLinearResource): WebView {

    val adView = WebView(adContainer.context)

    adView.settings.javaScriptEnabled = true;
    adView.settings.allowContentAccess = false;
    adView.settings.builtInZoomControls = false;
    adView.settings.displayZoomControls = false;
    adView.settings.loadWithOverviewMode = true;
    adView.isVerticalScrollBarEnabled = false;
    adView.isHorizontalScrollBarEnabled = false;

    if (nonLinearResource.type == NonLinearResourceType.HTMLResource) {
        // The HTML is wrapped in a body with all four margins set to zero, so the content sits
        // flush against the view's edges.
        adView.loadDataWithBaseURL (null, "<body leftmargin=\"0\" topmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\">" + nonLinearResource.resource + "</body>", "text/html", "UTF-8", null);
    } else {
        adView.loadUrl(nonLinearResource.resource)
    }

    if (coreDebug) WebView.setWebContentsDebuggingEnabled(true)

    return adView

}
