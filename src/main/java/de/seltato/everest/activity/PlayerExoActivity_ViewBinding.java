/*
 * Binds the progress bar and frame-layout container of a PlayerExoActivity by id and clears both
 * on unbind. Construction throws if either id is missing or of another type, and a second unbind
 * throws.
 */
package de.seltato.everest.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class PlayerExoActivity_ViewBinding implements Unbinder {
  private PlayerExoActivity target;

  public PlayerExoActivity_ViewBinding(PlayerExoActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.player_widewine_progressbar, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.player_widewine_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PlayerExoActivity target = this.target;
    // Nulling this.target before clearing the fields is what lets this guard catch a repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.container = null;
  }
}
