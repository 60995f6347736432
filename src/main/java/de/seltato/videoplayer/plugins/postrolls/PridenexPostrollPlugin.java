/*
 * Postroll plugin that asks its ad provider to fetch postrolls when the parent class signals the
 * content video is near its end.
 */
package de.seltato.videoplayer.plugins.postrolls;

import de.seltato.videoplayer.plugins.adprovider.AbstractAdProvider;
import de.seltato.videoplayer.plugins.adprovider.PridenexAdProvider;

public class PridenexPostrollPlugin extends AbstractPostrollPlugin {

    private static final String TAG = PridenexPostrollPlugin.class.getSimpleName();
    /**
     * Set only in the constructor; preparePostroll depends on it.
     */
    private PridenexAdProvider vidPlaza;

    /**
     * The provider must be a PridenexAdProvider, or construction fails with a
     * ClassCastException.
     */
    public PridenexPostrollPlugin(AbstractAdProvider provider){
        vidPlaza=(PridenexAdProvider)provider;
    }

    @Override
    protected void preparePostroll() {
        vidPlaza.fetchPostrolls();
    }
}
