/*
 * Builds a long-duration Snackbar on the given view and recolours it: an app colour resource for
 * the background, centred white message text, and a separate app colour for the action text.
 */
package de.seltato.everest.util;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import de.seltato.tvnow.R;

public class SnackbarUtils {
    public static Snackbar createStyledSnackbar(View parentView, String text) {
        Snackbar snackbar = Snackbar.make(parentView, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ResourcesCompat.getColor(parentView.getResources(), R.color.bg_favorite, null));
        // The message and action TextViews are found by the support design library's view ids, so
        // both lookups depend on that library's Snackbar layout.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(Color.WHITE);
        TextView actionView = (TextView) snackbarView.findViewById(R.id.snackbar_action);
        actionView.setTextColor(ResourcesCompat.getColor(parentView.getResources(), R.color.snackbar_action, null));
        return snackbar;
    }
}
