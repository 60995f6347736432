/*
 * Hilt entry point in FragmentComponent that Hilt_OverviewFragment reaches by casting its
 * component; its single method fills OverviewFragment's injected fields.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OverviewFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OverviewFragment_GeneratedInjector {
    void injectOverviewFragment(OverviewFragment overviewFragment);
}
