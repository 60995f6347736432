/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import androidx.fragment.app.Fragment

internal class MagazineDiscoverFragmentLambda(
  private val `receiver`: Fragment,
) : Function0<Fragment> {
  public override operator fun invoke(): Fragment = receiver
}
