package de.seltato.everest.interfaces;

import de.seltato.everest.model.json.Teaser;

/**
 * Callback for getting the clicked element including its teaser.
 */
public interface OnItemClickWithTeaserListener {

    /**
     * Called with the teaser that belongs to the clicked element.
     */
    void onItemClickWithTeaser(Teaser teaser);

}
