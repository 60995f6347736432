/*
 * Content video that also carries license credentials and a video size in plain fields. Setters
 * overwrite the fields and getters return them as stored, so the token array is shared with the
 * caller rather than copied.
 */
package de.seltato.videoplayer.plugins.primetime;

import de.seltato.videoplayer.plugins.primetime.interfaces.Sizable;
import de.seltato.videoplayer.videos.ContentVideo;

/**
 * This class is used to add and store Primetime content to
 * a {@link ContentVideo} object.
 */
public class PrimetimeContent extends ContentVideo implements Licensable, Sizable {

	/**
	 * Null until setToken is called, while the username and password start as empty strings.
	 */
	private byte[]   token;
	
	/**
	 * The size stays 0 by 0 until setSize is called.
	 */
	private long mWidth = 0;
	private long mHeight = 0;
	
	private String authUsername = "";
	private String authPassword = "";
	
	@Override
	public long getWidth() {
		return mWidth;
	}
	@Override
	public long getHeight() {
		return mHeight;
	}
	
	@Override
	public void setSize(long width, long height) {
		mWidth = width;
		mHeight = height;
	}
	
	@Override
	public byte[] getToken() {
		return token;
	}
	@Override
	public void setToken(byte[] token) {
		this.token = token;
	}
	
	@Override
	public String getAuthPassword() {
		return authPassword;
	}
	@Override
	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}
	@Override
	public String getAuthUsername() {
		return authUsername;
	}
	@Override
	public void setAuthUsername(String authUsername) {
		this.authUsername = authUsername;
	}
	
}
