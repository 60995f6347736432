/*
 * Three equal horizontal lines at heights of about 0.293, 0.5 and 0.707 in unit space, drawn
 * separately without segments.
 */
package de.seltato.everest.view.actionview;

import android.annotation.SuppressLint;

/**
 * Drawer Action
 */
@SuppressLint("ParcelCreator")
public class DrawerAction extends Action {

    public DrawerAction() {
        points = new float[]{
                0.1375f, 0.29299998f, 0.8625f, 0.29299998f,
                0.1375f, 0.5f, 0.8625f, 0.5f,
                0.1375f, 0.707f, 0.8625f, 0.707f
        };
    }
}
