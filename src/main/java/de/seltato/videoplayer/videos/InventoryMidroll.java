/*
 * Builds a midroll that is already prepared and uses the same fixed loopback URL for both quality
 * sources. A random UUID, included in equals and hashCode, keeps separately constructed instances
 * from comparing equal.
 */
package de.seltato.videoplayer.videos;

import java.util.UUID;

public class InventoryMidroll extends LazyMidroll
{
	private UUID uniqueId;


	public InventoryMidroll()
	{
		uniqueId = UUID.randomUUID();
		setSource("http://127.0.0.1", VideoQuality.HIGH);
		setSource("http://127.0.0.1", VideoQuality.LOW);
		// Setting prepared also clears inPreparation.
		setPrepared();
	}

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

		InventoryMidroll that = (InventoryMidroll) o;

		return uniqueId.equals(that.uniqueId);

	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + uniqueId.hashCode();
		return result;
	}
}
