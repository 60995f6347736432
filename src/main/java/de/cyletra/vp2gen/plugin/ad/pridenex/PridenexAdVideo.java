/*
 * Ad video that also carries the Pridenex Ad it was built from.
 */
package de.cyletra.vp2gen.plugin.ad.pridenex;

import de.cyletra.vp2gen.model.AdVideo;

import se.pridenex.kit.model.Ad;

public class PridenexAdVideo extends AdVideo {
    private Ad ad;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }
}
