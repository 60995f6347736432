/*
 * Extends a video with a click destination and with next and previous links to other ads. The
 * links form a doubly linked chain that is walked through the has and get accessors.
 */
package de.seltato.videoplayer.videos;

public class AdVideo extends AbstractVideo
{
	protected AdVideo nextAdVideo;
	protected AdVideo previousAdVideo;
	protected String destination = "";


	public AdVideo getNextAdVideo()
	{
		return nextAdVideo;
	}

	public void setNextAdVideo(AdVideo nextAdvertisement)
	{
		this.nextAdVideo = nextAdvertisement;
	}

	public String getDestination()
	{
		return destination;
	}

	public void setDestination(String destination)
	{
		// Null is ignored, so destination is never null and starts as the empty string.
		if (destination != null)
		{
			this.destination = destination;
		}
	}

	public boolean hasNextAdVideo()
	{
		return nextAdVideo != null;
	}

	public AdVideo getPreviousAdVideo()
	{
		return previousAdVideo;
	}

	public void setPreviousAdVideo(AdVideo previousMidroll)
	{
		this.previousAdVideo = previousMidroll;
	}

	public boolean hasPreviousMidroll()
	{
		return previousAdVideo != null;
	}

	/**
	 * Compares the forward chain recursively through nextAdVideo. previousAdVideo is not compared,
	 * so the walk only runs forward and ends at the last ad.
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
		if (!super.equals(o))
		{
			return false;
		}

		AdVideo adVideo = (AdVideo) o;

		if (destination != null ? !destination.equals(adVideo.destination) : adVideo.destination != null)
		{
			return false;
		}
		if (nextAdVideo != null ? !nextAdVideo.equals(adVideo.nextAdVideo) : adVideo.nextAdVideo != null)
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		// Hashes the forward chain as well, so the cost grows with the number of following ads.
		int result = super.hashCode();
		result = 31 * result + (nextAdVideo != null ? nextAdVideo.hashCode() : 0);
		result = 31 * result + (destination != null ? destination.hashCode() : 0);
		return result;
	}
}
