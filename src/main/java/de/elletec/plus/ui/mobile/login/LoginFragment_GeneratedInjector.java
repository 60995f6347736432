/*
 * Entry point, installed in FragmentComponent, that Hilt_LoginFragment casts its component to so
 * that it can inject LoginFragment.
 */
package de.elletec.plus.ui.mobile.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragment_GeneratedInjector {
  void inject(LoginFragment loginFragment);
}
