package de.seltato.everest.interfaces;

import de.seltato.everest.model_premium.Teaser;

/**
 * Interface to receive premium teaser clicks.
 */
public interface PremiumOnItemClickListener {

    /**
     * Receives the clicked teaser from the premium model package.
     */
    void onPremiumItemClick(Teaser result);
}
