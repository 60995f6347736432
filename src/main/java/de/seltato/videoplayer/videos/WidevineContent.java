/*
 * Extends a content video so that it remembers the first source set for each quality.
 * getInitialSource can then still return that source after later setSource calls replace the
 * current one.
 */
package de.seltato.videoplayer.videos;

public class WidevineContent extends ContentVideo
{
	// First sources that were set per quality
	protected String originalSourceHQ;
	protected String originalSourceLQ;

	@Override
	public void setSource(String source, VideoQuality quality)
	{
		super.setSource(source, quality);

		// Any quality other than HIGH is recorded as low quality. A null source leaves the slot
		// empty, so the next call fills it.
		if(quality.equals(VideoQuality.HIGH))
		{
			if(originalSourceHQ == null)
			{
				this.originalSourceHQ = source;
			}
		}
		else
		{
			if(originalSourceLQ == null)
			{
				this.originalSourceLQ = source;
			}
		}
	}

	/**
	 * Returns the first recorded source for the quality, otherwise the other quality's first
	 * source, otherwise null. Example: HIGH is set to "a" and then "b", with LOW never set, so
	 * getInitialSource(LOW) returns "a".
	 */
	public String getInitialSource(VideoQuality quality)
	{
		String source = null;

		if(quality.equals(VideoQuality.HIGH))
		{
			if(originalSourceHQ != null)
			{
				source = originalSourceHQ;
			}
			else if(originalSourceLQ != null)
			{
				source = originalSourceLQ;
			}
		}
		else if(quality.equals(VideoQuality.LOW))
		{
			if(originalSourceLQ != null)
			{
				source = originalSourceLQ;
			}
			else if(originalSourceHQ != null)
			{
				source = originalSourceHQ;
			}
		}

		return source;
	}
}
