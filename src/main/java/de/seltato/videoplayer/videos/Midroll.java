/*
 * Adds an optional opener, an optional closer and a finished flag to an ad video. hasOpener and
 * hasCloser only test the references for null.
 */
package de.seltato.videoplayer.videos;

public class Midroll extends AdVideo
{
	protected Closer closer;
	protected Opener opener;

	protected boolean isFinished = false;

	public Opener getOpener()
	{
		return opener;
	}

	public void setOpener(Opener opener)
	{
		this.opener = opener;
	}

	public Closer getCloser()
	{
		return closer;
	}

	public void setCloser(Closer closer)
	{
		this.closer = closer;
	}

	public boolean hasOpener()
	{
		return opener != null;
	}

	public boolean hasCloser()
	{
		return closer != null;
	}

	public boolean isFinished()
	{
		return isFinished;
	}

	public void setFinished(boolean isFinished)
	{
		this.isFinished = isFinished;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// The instanceof test here is looser, but AbstractVideo.equals still requires the same
		// runtime class, and that check decides.
		if (!(o instanceof Midroll))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		Midroll midroll = (Midroll) o;

		if (isFinished != midroll.isFinished)
		{
			return false;
		}
		if (closer != null ? !closer.equals(midroll.closer) : midroll.closer != null)
		{
			return false;
		}
		return !(opener != null ? !opener.equals(midroll.opener) : midroll.opener != null);

	}

	/**
	 * Opener and closer are compared in equals but left out of the hash. Equal objects therefore
	 * still hash alike.
	 */
	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (isFinished ? 1 : 0);
		return result;
	}
}
