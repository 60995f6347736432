package de.seltato.everest.interfaces;

import de.seltato.everest.model.json.Teaser;

/**
 * Interface to receive teaser clicks.
 */
public interface OnItemClickListener {

    /**
     * Receives the clicked teaser; uses the json model Teaser type.
     */
    void onItemClick(Teaser detailTeaser);
}
