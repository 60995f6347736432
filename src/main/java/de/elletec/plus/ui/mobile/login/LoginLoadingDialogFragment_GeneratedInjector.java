/*
 * Entry point, installed in FragmentComponent, that Hilt_LoginLoadingDialogFragment casts its
 * component to so that it can inject LoginLoadingDialogFragment.
 */
package de.elletec.plus.ui.mobile.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginLoadingDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginLoadingDialogFragment_GeneratedInjector {
  void inject(LoginLoadingDialogFragment loginLoadingDialogFragment);
}
