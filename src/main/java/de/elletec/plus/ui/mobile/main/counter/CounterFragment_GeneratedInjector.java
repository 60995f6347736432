package de.elletec.plus.ui.mobile.main.counter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CounterFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CounterFragment_GeneratedInjector {
  // Hilt_CounterFragment casts its generated component to this interface and calls inject once.
  void injectFragment(CounterFragment counterFragment);
}
