/*
 * Holds the playback metadata of a serializable video: sources for high and low quality, aspect
 * ratio, duration, control flags, titles, pricing and tracking identifiers. Most members are plain
 * accessors. getSource adds a fallback, so a video with only one source serves that source for
 * either quality. Subclasses extend equals and hashCode by calling super first and then adding
 * their own fields.
 */
package de.seltato.videoplayer.videos;

import java.io.Serializable;

public abstract class AbstractVideo implements Serializable
{
	protected static final String TAG = AbstractVideo.class.getSimpleName();
	private static final long serialVersionUID = -2473482734199275175L;

	public enum VideoRatio
	{
		_16_9,
		_4_3,
		AUTO_DETECT
	}

	public enum Pricing
	{
		FREE,
		PAY
	}

	public enum VideoQuality
	{
		HIGH,
		LOW
	}

	/**
	 * hashCode calls ratio.hashCode() directly, so ratio must stay non-null.
	 */
	protected VideoRatio ratio = VideoRatio.AUTO_DETECT;

	protected String actionBarTitle;
	protected String sourceHighQuality;
	protected String sourceLowQuality;

	/**
	 * Duration is left out of equals and hashCode and appears only in toString.
	 */
	protected int duration = 0;
	protected boolean isControllable = false;
	protected boolean isSeekable;
	protected boolean isProtected;

	protected String title;
	protected String subtitle;

	/**
	 * hashCode dereferences pricing, so it must stay non-null.
	 */
	protected Pricing pricing = Pricing.FREE;
	protected int payStatus = 0;

	/**
	 * Both id and ivwTag start as empty strings. equals and hashCode call methods on them without
	 * null checks, so neither may be set to null.
	 */
	protected String id = "";
	protected String ivwTag = "";

	protected boolean isPausable = true;


	public String getActionBarTitle()
	{
		return actionBarTitle;
	}

	public void setActionBarTitle(String actionBarTitle)
	{
		this.actionBarTitle = actionBarTitle;
	}

	public boolean isProtected()
	{
		return isProtected;
	}

	public void setProtected(boolean isProtected)
	{
		this.isProtected = isProtected;
	}

	/**
	 * Returns the source for the requested quality and falls back to the other quality when only
	 * one is set. Example: high is "h", low is null and LOW is requested, so the method returns
	 * "h" before the switch is reached. If both are null it returns null.
	 */
	public String getSource(VideoQuality quality)
	{
		String source = "";

		// When at most one source exists, the requested quality is ignored.
		if (sourceHighQuality == null || sourceLowQuality == null)
		{
			if (sourceLowQuality == null)
			{
				source = sourceHighQuality;
			}
			else if (sourceHighQuality == null)
			{
				source = sourceLowQuality;
			}

			return source;
		}

		// This switch is reached only when both sources are non-null.
		switch (quality)
		{
			case HIGH:
				source = sourceHighQuality;
				break;
			case LOW:
				source = sourceLowQuality;
				break;
		}
		return source;
	}

	public void setSource(String source, VideoQuality quality)
	{
		switch (quality)
		{
			case HIGH:
				this.sourceHighQuality = source;
				break;
			case LOW:
				this.sourceLowQuality = source;
				break;
		}
	}

	public VideoRatio getRatio()
	{
		return ratio;
	}

	public void setRatio(VideoRatio ratio)
	{
		this.ratio = ratio;
	}

	public int getDuration()
	{
		return duration;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public boolean isControllable()
	{
		return isControllable;
	}

	public void setControllable(boolean isControllable)
	{
		this.isControllable = isControllable;
	}

	public boolean isSeekable()
	{
		return isSeekable;
	}

	public void setSeekable(boolean isSeekable)
	{
		this.isSeekable = isSeekable;
	}


	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public Pricing getPricing()
	{
		return pricing;
	}

	public void setPricing(Pricing pricing)
	{
		this.pricing = pricing;
	}

	public int getPayStatus()
	{
		return payStatus;
	}

	public void setPayStatus(int payStatus)
	{
		this.payStatus = payStatus;
	}

	public String getIvwTag()
	{
		return ivwTag;
	}

	public void setIvwTag(String ivwTag)
	{
		this.ivwTag = ivwTag;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public boolean isPausable()
	{
		return isPausable;
	}

	public void setPausable(boolean isPausable)
	{
		this.isPausable = isPausable;
	}

	/**
	 * Equality requires the same runtime class, so instances of different subclasses never compare
	 * equal. actionBarTitle and duration are not compared.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		AbstractVideo that = (AbstractVideo) o;

		if (isControllable != that.isControllable)
		{
			return false;
		}
		if (isSeekable != that.isSeekable)
		{
			return false;
		}
		if (payStatus != that.payStatus)
		{
			return false;
		}
		if (isPausable != that.isPausable)
		{
			return false;
		}
		if (isProtected != that.isProtected)
		{
			return false;
		}
		if (!id.equals(that.id))
		{
			return false;
		}
		if (!ivwTag.equals(that.ivwTag))
		{
			return false;
		}
		if (pricing != that.pricing)
		{
			return false;
		}
		if (ratio != that.ratio)
		{
			return false;
		}
		if (sourceHighQuality != null ? !sourceHighQuality.equals(that.sourceHighQuality) : that.sourceHighQuality != null)
		{
			return false;
		}
		if (sourceLowQuality != null ? !sourceLowQuality.equals(that.sourceLowQuality) : that.sourceLowQuality != null)
		{
			return false;
		}
		if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
		{
			return false;
		}
		if (title != null ? !title.equals(that.title) : that.title != null)
		{
			return false;
		}

		return true;
	}

	/**
	 * Hashes the same fields as equals except isPausable and isProtected, using the usual
	 * multiplier 31. Every hashed field is also compared in equals, so equal objects still get
	 * equal hashes.
	 */
	@Override
	public int hashCode()
	{
		int result = ratio.hashCode();
		result = 31 * result + (sourceLowQuality != null ? sourceLowQuality.hashCode() : 0);
		result = 31 * result + (sourceHighQuality != null ? sourceHighQuality.hashCode() : 0);
		result = 31 * result + (isControllable ? 1 : 0);
		result = 31 * result + (isSeekable ? 1 : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		result = 31 * result + pricing.hashCode();
		result = 31 * result + payStatus;
		result = 31 * result + id.hashCode();
		result = 31 * result + ivwTag.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		// Appends duration to Object's class-and-hash text. Because hashCode is overridden, the
		// hex part reflects field values.
		String result = super.toString();
		result += "; duration: " + duration;
		return result;
	}
}
