/*
 * Extends the cover-flow binding with the auto-play dim image, binding it after the parent's views
 * and clearing it before the parent's unbind runs.
 */
package de.seltato.everest.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class DetailFragment_ViewBinding extends AbstractCoverFlowFragment_ViewBinding {
  private DetailFragment fragment;

  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    super(target, source);

    this.fragment = target;

    target.autoPlayDimImageView = Utils.findRequiredViewAsType(source, R.id.detail_autoplay_dim, "field 'autoPlayDimImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = fragment;
    // Each binding level keeps its own private fragment field, so this guard is checked before the
    // parent's own guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.autoPlayDimImageView = null;

    super.unbind();
  }
}
