/*
 * Butter Knife binding that assigns the live controller's station buttons, toolbar, stop button
 * and title texts from views found by id under the source view. Every lookup is required and
 * type-checked, so a missing or mistyped view fails at construction. unbind() clears the same
 * fields and may run only once.
 */
package de.seltato.everest.video.widevine.controller;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class ContentMediaLiveController_ViewBinding implements Unbinder {
    /**
     * Controller whose fields are filled. It is null after unbind.
     */
    private ContentMediaLiveController target;

    /**
     * source must already contain every id listed here, normally an inflated controller layout.
     */
    public ContentMediaLiveController_ViewBinding(ContentMediaLiveController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent, and the
        // quoted field name is used in that message.
        target.stationSelectionLayout = Utils.findRequiredViewAsType(source, R.id.station_selection_layout, "field 'stationSelectionLayout'", LinearLayout.class);
        target.toolbarFullScreen = Utils.findRequiredViewAsType(source, R.id.media_control_toolbar_fullscreen, "field 'toolbarFullScreen'", Toolbar.class);
        target.stopImageView = Utils.findRequiredViewAsType(source, R.id.media_control_stop_button, "field 'stopImageView'", ImageView.class);
        // One ImageView per station button, each bound from its own id.
        target.rtlButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_rtl, "field 'rtlButtonImageView'", ImageView.class);
        target.voxButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_vox, "field 'voxButtonImageView'", ImageView.class);
        target.rtl2ButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_rtl2, "field 'rtl2ButtonImageView'", ImageView.class);
        target.nitroButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_rtlnitro, "field 'nitroButtonImageView'", ImageView.class);
        target.superrtlButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_superrtl, "field 'superrtlButtonImageView'", ImageView.class);
        target.ntvButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_ntv, "field 'ntvButtonImageView'", ImageView.class);
        target.rtlPlusButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_rtlplus, "field 'rtlPlusButtonImageView'", ImageView.class);
        target.toggoPlusButtonImageView = Utils.findRequiredViewAsType(source, R.id.player_station_toggoplus, "field 'toggoPlusButtonImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.media_control_title, "field 'titleTextView'", TextView.class);
        target.nowTextView = Utils.findRequiredViewAsType(source, R.id.media_control_now, "field 'nowTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ContentMediaLiveController target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call hits
        // the check above.
        this.target = null;

        // Nulling the fields releases the controller's references to the views.
        target.stationSelectionLayout = null;
        target.toolbarFullScreen = null;
        target.stopImageView = null;
        target.rtlButtonImageView = null;
        target.voxButtonImageView = null;
        target.rtl2ButtonImageView = null;
        target.nitroButtonImageView = null;
        target.superrtlButtonImageView = null;
        target.ntvButtonImageView = null;
        target.rtlPlusButtonImageView = null;
        target.toggoPlusButtonImageView = null;
        target.titleTextView = null;
        target.nowTextView = null;
    }
}
