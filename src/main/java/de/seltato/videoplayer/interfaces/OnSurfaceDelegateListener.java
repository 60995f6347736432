package de.seltato.videoplayer.interfaces;

import android.view.SurfaceHolder;

/**
 * Gets the surface holder callbacks of the video surface.
 */
public interface OnSurfaceDelegateListener {
    void onSurfaceCreated(SurfaceHolder holder);
    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);
    void onSurfaceDestroyed(SurfaceHolder holder);
}
