/*
 * Entry point in FragmentComponent that Hilt_MigrateToMpaFragment casts its component to; its
 * single method performs member injection for MigrateToMpaFragment.
 */
package de.elletec.plus.ui.mobile.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MigrateToMpaFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MigrateToMpaFragment_GeneratedInjector {
  void injectMigrateToMpaFragment(MigrateToMpaFragment migrateToMpaFragment);
}
