/*
 * Wires the rank label, title label and play button of a top-10 row holder to their views in the
 * row layout, and clears those three references again on unbind.
 */
package de.seltato.everest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.everest.view.CircleProgressView;
import de.seltato.tvnow.R;

public class Top10Adapter$Top10ItemViewHolder_ViewBinding implements Unbinder {
  private Top10Adapter.Top10ItemViewHolder target;

  public Top10Adapter$Top10ItemViewHolder_ViewBinding(Top10Adapter.Top10ItemViewHolder target,
      View source) {
    this.target = target;

    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.item_top_10_number_text, "field 'numberTextView'", TextView.class);
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.item_top_10_item_text, "field 'textTextView'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.item_top_10_item_play_button, "field 'playButton'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    Top10Adapter.Top10ItemViewHolder target = this.target;
    // Taking the target and nulling it before the fields are cleared makes any second unbind call
    // fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTextView = null;
    target.textTextView = null;
    target.playButton = null;
  }
}
