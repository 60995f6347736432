/*
 * Frameless, translucent dialog fragment that displays the dev_utils_fragment_progress layout.
 */
package de.seltato.everest.dev_utils;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.seltato.tvnow.R;

public class LoadingFragment extends DialogFragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the frameless translucent
        // theme applies to it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container and returns container when
        // container is non-null. Otherwise it returns the inflated layout itself.
        return inflater.inflate(R.layout.dev_utils_fragment_progress, container);
    }

}
