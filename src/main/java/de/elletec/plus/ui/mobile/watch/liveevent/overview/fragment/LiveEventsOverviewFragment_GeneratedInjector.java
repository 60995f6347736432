/*
 * Entry point installed in the fragment component through which Hilt injects
 * LiveEventsOverviewFragment; inject in the base fragment casts the component to this interface
 * and calls injectFragment.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveEventsOverviewFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface LiveEventsOverviewFragment_GeneratedInjector {
  void injectFragment(LiveEventsOverviewFragment liveEventsOverviewFragment);
}
