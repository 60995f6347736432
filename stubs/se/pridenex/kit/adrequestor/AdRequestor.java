// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// no ad server is reachable, so every request completes with no ads.
package se.pridenex.kit.adrequestor;

import java.util.Collections;
import java.util.List;
import se.pridenex.kit.model.Ad;

public class AdRequestor {
    public interface AdRequestListener {
        void onComplete(List<Ad> adList);
    }

    public interface OnInfoListener {
        void onInfo(String info, String details);
    }

    private final String publisher;
    private final AdRequestorSettings settings;
    private OnInfoListener onInfoListener;

    public AdRequestor(String publisher, AdRequestorSettings settings) {
        this.publisher = publisher;
        this.settings = settings;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void requestAds(ContentMetadata contentMetadata, RequestSettings requestSettings, AdRequestListener listener, boolean filterAds) {
        if (onInfoListener != null) {
            onInfoListener.onInfo("noAdServer", "publisher " + publisher + ": no ads for " + contentMetadata.getContentId());
        }
        listener.onComplete(Collections.<Ad>emptyList());
    }
}
