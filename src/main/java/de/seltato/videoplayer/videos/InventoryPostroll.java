/*
 * Builds a postroll with the same fixed loopback URL for both quality sources. Each instance gets
 * a random UUID that is included in equals and hashCode, so in practice two separately constructed
 * instances compare unequal even when all other fields match.
 */
package de.seltato.videoplayer.videos;

import java.util.UUID;

public class InventoryPostroll extends Postroll
{
	private UUID uniqueId;


	public InventoryPostroll()
	{
		uniqueId = UUID.randomUUID();
		setSource("http://127.0.0.1", VideoQuality.HIGH);
		setSource("http://127.0.0.1", VideoQuality.LOW);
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

		InventoryPostroll that = (InventoryPostroll) o;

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
