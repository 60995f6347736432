/*
 * Provides a media controller for live streams, where seeking makes no sense. The layout's seek
 * bar is repurposed as a volume control for the music stream. seekTo only logs a warning, and the
 * volume keys move the bar to the music stream's current volume.
 */
package de.seltato.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import de.seltato.utils.RTLiLog;

public class LivestreamMediaController extends BaseMediaController {

	protected SeekBar volumeSeekBar;
	private AudioManager audioManager;
	/**
	 * Looked up in the inflated controller view, so the layout returned by getLayoutResource must
	 * contain a SeekBar with this id.
	 */
	private int seekbarVolumeId = R.id.seekbar_volume;

	
	
	public LivestreamMediaController(Context context, IVideoSurface pc) {
		super(context, pc);
		// The audio manager may be null, and every later use checks for that before touching it.
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (audioManager != null) {
			// The bar's progress is passed straight through as the volume index, and the flags
			// value 0 asks for no system volume UI.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void seekTo(int position) {
		RTLiLog.w("LivestreamMediaController", "Can't seekTo in Livestream");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keep the volume seek bar in sync with the volume keys; the event is not consumed
		if ((volumeSeekBar != null) && (audioManager != null) && ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP))) {
			// Reads the current music stream volume and returns false, so the key event still
			// reaches the system and is not consumed here.
			volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
		return false;
	}
	
	@Override
	protected int getLayoutResource() {
		return R.layout.mediacontrol_livestream;
	}

	@Override
	protected View generateControllerView() {
		View controllerView = super.generateControllerView();
		// If the layout lacks this id, the bar stays null, and onKeyDown skips its sync.
		volumeSeekBar = (SeekBar) controllerView.findViewById(seekbarVolumeId);
		return controllerView;
	}

}
