/*
 * Binds the discover screen layout, whose root is a LinearLayout, to typed fields for a divider, a
 * tab strip and a view pager. Both inflate overloads inflate the layout, optionally add it to a
 * parent and pass the root to bind. bind looks up each required child in a fixed order and builds
 * the binding, or throws naming the first child it could not find.
 */
package de.elletec.plus.ui.mobile.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.elletec.plus.ui.mobile.discover.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so a root
   * that is not a LinearLayout fails there with a ClassCastException.
   */
  public final LinearLayout container;

  public final TabLayout tlDiscover;

  public final ViewPager2 viewPager;

  private FragmentDiscoverBinding(LinearLayout rootView, View divider,
      LinearLayout container, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.tlDiscover = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDiscoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attaching is then done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscoverBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tlDiscover;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpDiscover;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((LinearLayout) rootView, divider, container, tabLayout,
          viewPager);
    }
    // Reached only through a break, so id still holds the failed lookup; for example, with no
    // vpDiscover child, the divider and tlDiscover lookups pass and the message carries the
    // resource name of vpDiscover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
