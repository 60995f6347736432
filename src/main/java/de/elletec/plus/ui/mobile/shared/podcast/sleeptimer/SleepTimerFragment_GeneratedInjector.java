/*
 * Entry point in the fragment component; Hilt_SleepTimerFragment casts its component to this
 * interface and calls the method once to fill the fragment's injected members.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SleepTimerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SleepTimerFragment_GeneratedInjector {
  void injectSleepTimerFragment(SleepTimerFragment fragment);
}
