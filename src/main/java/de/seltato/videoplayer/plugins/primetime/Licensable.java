/*
 * Gives a video a licensing token as raw bytes, plus a username and password for authentication.
 */
package de.seltato.videoplayer.plugins.primetime;

public interface Licensable {
	

	public byte[] getToken();
	public void setToken(byte[] value);
	
	public String getAuthPassword();
	public void setAuthPassword(String authPassword);
	public String getAuthUsername();
	public void setAuthUsername(String authUsername);
	
}
