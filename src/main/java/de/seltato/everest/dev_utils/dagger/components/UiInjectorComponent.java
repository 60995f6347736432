/*
 * Contract for filling a DevUtilsFragment's dependencies from the graph.
 */
package de.seltato.everest.dev_utils.dagger.components;

import de.seltato.everest.dev_utils.DevUtilsFragment;

public interface UiInjectorComponent {
    void inject(DevUtilsFragment devUtilsFragment);
}
