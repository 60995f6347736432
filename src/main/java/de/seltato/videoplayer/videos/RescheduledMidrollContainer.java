/*
 * Copies a LazyMidroll's state into a new object that also records an original time and a link to
 * the next container. The links let rescheduled midrolls form a singly linked chain.
 */
package de.seltato.videoplayer.videos;

public class RescheduledMidrollContainer extends LazyMidroll
{
	/**
	 * Stays 0 until setOriginalTime is called.
	 */
	private int originalTime;

	private RescheduledMidrollContainer nextRescheduledMidrollContainer;

	/**
	 * isPausable, isProtected and actionBarTitle are not copied and keep their defaults of true,
	 * false and null.
	 */
	public RescheduledMidrollContainer(LazyMidroll lazyMidroll)
	{
		inPreparation = lazyMidroll.isInPreparation();
		isPrepared = lazyMidroll.isPrepared();
		opener = lazyMidroll.getOpener();
		closer = lazyMidroll.getCloser();
		isFinished = lazyMidroll.isFinished();
		destination = lazyMidroll.getDestination();
		nextAdVideo = lazyMidroll.getNextAdVideo();
		previousAdVideo = lazyMidroll.getPreviousAdVideo();
		ratio = lazyMidroll.getRatio();
		duration = lazyMidroll.getDuration();
		// Sources are read through getSource, so its fallback applies. A midroll with only a high
		// source "h" gives this container "h" for both qualities.
		sourceLowQuality  = lazyMidroll.getSource(VideoQuality.LOW);
		sourceHighQuality  = lazyMidroll.getSource(VideoQuality.HIGH);
		isControllable = lazyMidroll.isControllable();
		isSeekable = lazyMidroll.isSeekable();
		title = lazyMidroll.getTitle();
		subtitle = lazyMidroll.getSubtitle();
		pricing = lazyMidroll.getPricing();
		payStatus = lazyMidroll.getPayStatus();
		id = lazyMidroll.getId();
		ivwTag = lazyMidroll.getIvwTag();
	}

	public int getOriginalTime()
	{
		return originalTime;
	}

	public void setOriginalTime(int originalTime)
	{
		this.originalTime = originalTime;
	}

	public RescheduledMidrollContainer getNextRescheduledMidrollContainer()
	{
		return nextRescheduledMidrollContainer;
	}

	public void setNextRescheduledMidrollContainer(RescheduledMidrollContainer nextRescheduledMidrollContainer)
	{
		this.nextRescheduledMidrollContainer = nextRescheduledMidrollContainer;
	}

	public boolean hasNextRescheduledMidrollContainer()
	{
		return nextRescheduledMidrollContainer != null;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// AbstractVideo.equals still requires the same runtime class despite this instanceof test.
		if (!(o instanceof RescheduledMidrollContainer))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		RescheduledMidrollContainer that = (RescheduledMidrollContainer) o;

		if (originalTime != that.originalTime)
		{
			return false;
		}
		// Compares the rest of the chain recursively through each following container.
		return !(nextRescheduledMidrollContainer != null ? !nextRescheduledMidrollContainer.equals(that.nextRescheduledMidrollContainer) : that.nextRescheduledMidrollContainer != null);

	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + originalTime;
		result = 31 * result + (nextRescheduledMidrollContainer != null ? nextRescheduledMidrollContainer.hashCode() : 0);
		return result;
	}
}
