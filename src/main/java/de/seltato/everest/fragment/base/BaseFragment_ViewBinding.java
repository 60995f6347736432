/*
 * Looks up the scroll container and the station button container in a fragment's view and assigns
 * them to BaseFragment. unbind clears target first, so a second call throws IllegalStateException,
 * and then sets both fields to null.
 */
package de.seltato.everest.fragment.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookups: a layout without these ids leaves the fields null instead of failing.
    target.scrollContainer = Utils.findOptionalViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", RelativeLayout.class);
    target.stationButtonContainer = Utils.findOptionalViewAsType(source, R.id.home_station_button_container, "field 'stationButtonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollContainer = null;
    target.stationButtonContainer = null;
  }
}
