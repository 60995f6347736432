package de.seltato.videoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;

import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;

/**
 * SurfaceView base for video surfaces. forceError is a no-op, and subclasses must handle resume
 * and configuration changes.
 */
public abstract class AbstractSurfaceView extends SurfaceView implements IVideoSurface {

	public AbstractSurfaceView(Context context) {

		super(context);
	}
	
	public AbstractSurfaceView(Context context, AttributeSet attrs) {
		
		super(context, attrs);
	}
	
	public AbstractSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void forceError(String errorMessage) {

		// empty by default
	}

	@Override
	public abstract void onResume();

	@Override
	public abstract void onConfigurationChanged(Configuration newConfig);

	/**
	 * Sets the view secure mode depending on whether the video is protected. If the app is debuggable
	 * this method will return without any action.<br/>
	 * <b>NOTE:</b> API versions lower than 17 can't use this method, because {@link SurfaceView#setSecure(boolean)} is
	 * not officially available
	 * @param video If null, the secure mode is left unchanged
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	protected void setVideoDependentSecureMode(AbstractVideo video) {
		
		// SDK_INT above JELLY_BEAN means API 17 or higher. Debuggable builds never change secure
		// mode, so their video can still be captured in screenshots.
		if (!Utils.isDebuggable() && video != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			// A secure surface is excluded from screenshots and non-secure displays.
			setSecure(video.isProtected());
		}
	}
}
