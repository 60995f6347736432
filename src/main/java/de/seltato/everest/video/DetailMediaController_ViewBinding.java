/*
 * Sets and clears the four view fields of DetailMediaController for ButterKnife. The constructor
 * looks up each view by id under the given root and casts it to its type. Because every lookup is
 * optional, a field is left null when the layout lacks that view. unbind() nulls the same fields
 * and drops the target, so a second call throws IllegalStateException.
 */
package de.seltato.everest.video;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class DetailMediaController_ViewBinding implements Unbinder {
  private DetailMediaController target;

  public DetailMediaController_ViewBinding(DetailMediaController target, View source) {
    this.target = target;

    // The string names the field and appears only in the error raised when the found view has the
    // wrong type.
    target.title = Utils.findOptionalViewAsType(source, R.id.videoplayer_headline, "field 'title'", TextView.class);
    target.subTitle = Utils.findOptionalViewAsType(source, R.id.videoplayer_sub_headline, "field 'subTitle'", TextView.class);
    target.toolbarFullScreen = Utils.findOptionalViewAsType(source, R.id.media_control_toolbar_fullscreen, "field 'toolbarFullScreen'", Toolbar.class);
    target.videoBarRecyclerView = Utils.findOptionalViewAsType(source, R.id.video_bar_recyclerview, "field 'videoBarRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailMediaController target = this.target;
    // The target reference doubles as the "still bound" flag, which is why it is cleared before
    // the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.toolbarFullScreen = null;
    target.videoBarRecyclerView = null;
  }
}
