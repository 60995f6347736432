/*
 * Entry point installed in the fragment component; its inject method fills the dialog's injected
 * members and is reached by casting the component in injectIfNeeded.
 */
package de.elletec.plus.ui.mobile.magazine.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MagazineSignInDialogFragment.class)
@GeneratedEntryPoint
public interface MagazineSignInDialogFragment_GeneratedInjector {
  void inject(MagazineSignInDialogFragment magazineSignInDialogFragment);
}
