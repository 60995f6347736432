/*
 * On execute, requests ads for the "p" insertion point and adds one PREROLL PridenexAdVideo per
 * returned ad to the cutlist, optionally framed by two bumper videos from its Builder. The sponsor
 * bumper goes in once, just before the first ad whose variant is "sponsor". The pre-content bumper
 * follows all ads when any ad has variant "spot_standard" or "normal". For example, ads with
 * variants normal, sponsor and sponsor give ad 1, sponsor bumper, ad 2, ad 3, pre-content bumper.
 */
package de.cyletra.vp2gen.plugin.ad.pridenex;

import android.content.Context;
import android.util.Log;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.VideoPlayer;
import de.cyletra.vp2gen.exeption.InvalidConfigurationException;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.meta.State;

import java.util.List;

import se.pridenex.kit.adrequestor.AdRequestor;
import se.pridenex.kit.adrequestor.RequestSettings;
import se.pridenex.kit.model.Ad;

public class PridenexPreroll extends Pridenex implements AdRequestor.OnInfoListener {

    private final AdVideo sponsorBumper;
    private final AdVideo preContentBumper;
    /**
     * Kept on the plugin object, so another execute on the same instance never inserts the sponsor
     * bumper again.
     */
    private boolean prerollInserted = false;

    protected PridenexPreroll(Pridenex.Builder builder) {
        super(builder);
        // Throws ClassCastException unless the builder is a PridenexPreroll.Builder.
        this.sponsorBumper = ((PridenexPreroll.Builder) builder).sponsorBumper;
        this.preContentBumper = ((PridenexPreroll.Builder) builder).preContentBumper;
    }

    @Override
    public void execute(VideoPlayer player, final CutlistController cutlistController, State state) {
        RequestSettings mRequestSettings = createRequestSettings("p");

        adRequestor.setOnInfoListener(this);
        adRequestor.requestAds(createContentMetadata(), mRequestSettings, new AdRequestor.AdRequestListener() {
            @Override
            public void onComplete(List<Ad> adList) {
                Log.d("PridenexPrerollPlugin", "Got " + adList.size() + " Prerolls");
                for (Ad ad : adList) {
                    // Checked before the ad is added, which puts the bumper directly in front of
                    // the sponsor ad.
                    if (!prerollInserted && sponsorBumper != null && ad.getVariant() != null && ad.getVariant().equals("sponsor")) {
                        cutlistController.addVideo(sponsorBumper);
                        prerollInserted = true;
                    }

                    PridenexAdVideo adVideo = createAdVideo(ad, AdVideo.AdType.PREROLL);
                    cutlistController.addVideo(adVideo);
                }

                // Decided after the loop, so this bumper comes after every ad.
                if (shouldAddPreContentBumper(adList)) {
                    Log.e("PridenexPrerollPlugin", "shouldAddPreContentBumper true");
                    cutlistController.addVideo(preContentBumper);
                } else {
                    Log.e("PridenexPrerollPlugin", "shouldAddPreContentBumper false");
                }

                finish();
            }
        }, true);
    }

    private boolean shouldAddPreContentBumper(List<Ad> adList) {
        // Without a pre-content bumper this is always false; ads with a null variant never trigger
        // it.
        if (preContentBumper != null) {
            for (Ad ad : adList) {
                if (ad.getVariant() != null && (ad.getVariant().equals("spot_standard") || ad.getVariant().equals("normal"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The shared setters return Pridenex.Builder here, so call the bumper setters before them,
     * or cast back.
     */
    public static class Builder extends Pridenex.Builder {
        /**
         * Both stay null unless set, and a null bumper is never added.
         */
        private AdVideo sponsorBumper;
        private AdVideo preContentBumper;

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected Pridenex.Builder self() {
            return asPrerollBuilder();
        }

        /**
         * Passes itself, so the cast in the constructor succeeds.
         */
        public Pridenex build() {
            return new PridenexPreroll(this);
        }

        public PridenexPreroll.Builder setSponsorBumper(AdVideo sponsorBumper) {
            // A null bumper throws NullPointerException here; one whose characteristic is not
            // BUMPER throws InvalidConfigurationException.
            if (!AdVideo.Characteristic.BUMPER.equals(sponsorBumper.getCharacteristic())) {
                throw new InvalidConfigurationException("Bumpers keep bumpin'...");
            }

            this.sponsorBumper = sponsorBumper;
            return this;
        }

        public PridenexPreroll.Builder setPreContentBumper(AdVideo preContentBumper) {
            // Same BUMPER check and null behaviour as setSponsorBumper.
            if (!AdVideo.Characteristic.BUMPER.equals(preContentBumper.getCharacteristic())) {
                throw new InvalidConfigurationException("Bumpers keep bumpin'...");
            }

            this.preContentBumper = preContentBumper;
            return this;
        }

        protected PridenexPreroll.Builder asPrerollBuilder() {
            return this;
        }
    }
}
