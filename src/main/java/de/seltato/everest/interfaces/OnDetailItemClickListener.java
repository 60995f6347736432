package de.seltato.everest.interfaces;

import de.seltato.everest.model_premium.Teaser;

/**
 * Interface to receive teaser clicks in the detail view.
 */
public interface OnDetailItemClickListener {

    /**
     * Receives the clicked premium-model teaser from the detail view.
     */
    void onDetailItemClick(Teaser detailTeaser);
}
