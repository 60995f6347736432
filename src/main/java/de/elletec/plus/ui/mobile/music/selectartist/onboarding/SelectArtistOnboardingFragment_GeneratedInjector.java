/*
 * Entry point that the fragment component exposes so that
 * Hilt_SelectArtistOnboardingFragment.inject() can cast the component to it and inject a
 * SelectArtistOnboardingFragment.
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectArtistOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SelectArtistOnboardingFragment_GeneratedInjector {
    // Fills the fragment's injected members from the fragment component.
    void injectFragment(SelectArtistOnboardingFragment selectArtistOnboardingFragment);
}
