package de.seltato.videoplayer.videos;

/**
 * A Midroll that is prepared lazily and tracks whether it is in preparation or already prepared.
 */
public class LazyMidroll extends Midroll
{
	/**
	 * Both flags start false, meaning neither prepared nor in preparation. The setters below only
	 * switch between the other two states and never return to this one.
	 */
	protected boolean inPreparation = false;
	protected boolean isPrepared = false;


	/**
	 * Returns true if this Midroll is being prepared, false otherwise.
	 *
	 * @return state of Midroll
	 */
	public boolean isInPreparation()
	{
		return inPreparation;
	}

	/**
	 * Sets this LazyMidroll into preparation state. This Midroll must not be "prepared" and "in preparation" at
	 * the same time.
	 */
	public void setInPreparation()
	{
		inPreparation = true;
		isPrepared = false;
	}

	/**
	 * Returns true if this Midroll is already prepared, false otherwise.
	 *
	 * @return state of Midroll
	 */
	public boolean isPrepared()
	{
		return isPrepared;
	}

	/**
	 * Sets this LazyMidroll into prepared state. This Midroll must not be "prepared" and "in preparation" at
	 * the same time.
	 */
	public void setPrepared()
	{
		inPreparation = false;
		isPrepared = true;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof LazyMidroll))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		LazyMidroll that = (LazyMidroll) o;

		// Midrolls with the same content but a different preparation state are not equal.
		if (inPreparation != that.inPreparation)
		{
			return false;
		}
		return isPrepared == that.isPrepared;

	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (inPreparation ? 1 : 0);
		result = 31 * result + (isPrepared ? 1 : 0);
		return result;
	}
}
