/*
 * Butter Knife binding that fills the VOD controller's title, subtitle, fsk text, toolbar, video
 * bar list and play button from views under the source view. Each lookup is required and
 * type-checked. unbind() nulls the same fields and throws if called twice.
 */
package de.seltato.everest.video.widevine.controller;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class ContentMediaVodController_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared by unbind, which uses its null state to reject repeated
     * calls.
     */
    private ContentMediaVodController target;

    public ContentMediaVodController_ViewBinding(ContentMediaVodController target, View source) {
        this.target = target;

        // A missing id or a view of another type throws immediately, naming the field in the
        // message.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.videoplayer_headline, "field 'titleTextView'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.videoplayer_sub_headline, "field 'subTitle'", TextView.class);
        target.fskTextView = Utils.findRequiredViewAsType(source, R.id.videoplayer_fsk, "field 'fskTextView'", TextView.class);
        target.toolbarFullScreen = Utils.findRequiredViewAsType(source, R.id.media_control_toolbar_fullscreen, "field 'toolbarFullScreen'", Toolbar.class);
        target.videoBarRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_bar_recyclerview, "field 'videoBarRecyclerView'", RecyclerView.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'playButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ContentMediaVodController target = this.target;
        // The reference is dropped before the six fields are cleared, so a second call always
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.subTitle = null;
        target.fskTextView = null;
        target.toolbarFullScreen = null;
        target.videoBarRecyclerView = null;
        target.playButton = null;
    }
}
