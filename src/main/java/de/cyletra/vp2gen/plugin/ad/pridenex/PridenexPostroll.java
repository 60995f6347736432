/*
 * On execute, requests ads for the "po" insertion point and adds one POSTROLL PridenexAdVideo per
 * returned ad to the cutlist, in list order, then finishes. Registering itself as info listener
 * lets requestor info messages end the plugin as well.
 */
package de.cyletra.vp2gen.plugin.ad.pridenex;

import android.content.Context;
import android.util.Log;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.VideoPlayer;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.meta.State;

import java.util.List;

import se.pridenex.kit.adrequestor.AdRequestor;
import se.pridenex.kit.adrequestor.RequestSettings;
import se.pridenex.kit.model.Ad;

public class PridenexPostroll extends Pridenex {

    /**
     * Accepts any Pridenex.Builder, since only base fields are read.
     */
    protected PridenexPostroll(Pridenex.Builder builder) {
        super(builder);
    }

    @Override
    public void execute(VideoPlayer player, final CutlistController cutlistController, State state) {
        RequestSettings mRequestSettings = createRequestSettings("po");

        // Registered before the request, so info messages for this request reach onInfo and finish
        // the plugin.
        adRequestor.setOnInfoListener(this);
        adRequestor.requestAds(createContentMetadata(), mRequestSettings, new AdRequestor.AdRequestListener() {
            @Override
            public void onComplete(List<Ad> adList) {
                Log.d("VPPostrollPlugin", "Got " + adList.size() + " Postrolls");
                for (Ad ad : adList) {
                    PridenexAdVideo adVideo = createAdVideo(ad, AdVideo.AdType.POSTROLL);
                    cutlistController.addVideo(adVideo);
                }

                // Runs only after every ad has been added, and also for an empty list.
                finish();
            }
        }, true);
    }

    /**
     * Its raw superclass makes the shared setters return Pridenex.Builder, so build() is not
     * reachable after them without a cast.
     */
    public static class Builder extends Pridenex.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected Pridenex.Builder self() {
            return asPostrollBuilder();
        }

        public Pridenex build() {
            return new PridenexPostroll(this);
        }

        protected PridenexPostroll.Builder asPostrollBuilder() {
            return this;
        }
    }
}
