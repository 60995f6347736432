/*
 * Attaches the autoplay dim ImageView of fragment_detail to SpecialFragment on top of the parent
 * bindings; unbind clears it before handing on to the parent.
 */
package de.seltato.everest.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class SpecialFragment_ViewBinding extends AbstractCoverFlowFragment_ViewBinding {
  private SpecialFragment target;

  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without detail_autoplay_dim makes the bind fail.
    target.autoPlayDimImageView = Utils.findRequiredViewAsType(source, R.id.detail_autoplay_dim, "field 'autoPlayDimImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoPlayDimImageView = null;

    super.unbind();
  }
}
