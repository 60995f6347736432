/*
 * Entry point in the fragment component. Hilt_LiveTvFastOverviewFragment casts its component to
 * this interface and calls its method to inject the fragment's fields.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LiveTvFastOverviewFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LiveTvFastOverviewFragment_GeneratedInjector {
    void injectLiveTvFastOverviewFragment(LiveTvFastOverviewFragment liveTvFastOverviewFragment);
}
