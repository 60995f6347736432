/*
 * ButterKnife binding that, on construction, finds the LinearLayout with id home_more_layout in
 * the given view and stores it in the fragment's layout field; unbind clears that field and drops
 * the target.
 */
package de.seltato.everest.view.stationbutton;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class StationButtonMoreDialogFragment_ViewBinding implements Unbinder {
  private StationButtonMoreDialogFragment target;

  public StationButtonMoreDialogFragment_ViewBinding(StationButtonMoreDialogFragment target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.home_more_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StationButtonMoreDialogFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
