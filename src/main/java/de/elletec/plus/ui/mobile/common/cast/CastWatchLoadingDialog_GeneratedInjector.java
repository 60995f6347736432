/*
 * Entry point installed in the fragment component. Hilt_CastWatchLoadingDialog casts its component
 * to this type and calls the method once to inject the dialog on attach.
 */
package de.elletec.plus.ui.mobile.common.cast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CastWatchLoadingDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CastWatchLoadingDialog_GeneratedInjector {
  void injectCastWatchLoadingDialog(CastWatchLoadingDialog castWatchLoadingDialog);
}
