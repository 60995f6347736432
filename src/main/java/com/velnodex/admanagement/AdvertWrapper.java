package com.velnodex.admanagement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A data model for an advert wrapper and the chain of wrappers it links to. */
@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
public final class AdvertWrapper implements XmlValidation
{
    private final String mIdentifier;
    private final String mCreativeIdentifier;
    private final String mAdSystem;

    // The child is not final; setChild links it after construction. Following getLineage walks a
    // singly linked chain that ends at null.
    private AdvertWrapper mChild;

    /**
     * Construct.
     *
     * @param identifier id.
     * @param creativeIdentifier creative id.
     * @param adSystem adsystem descr.
     */
    AdvertWrapper(String identifier, String creativeIdentifier, String adSystem)
    {
        mIdentifier = identifier;
        mCreativeIdentifier = creativeIdentifier;
        mAdSystem = adSystem;
    }

    /**
     * Retrieve the AdSystem property of the wrapper. This is metadata identifying the ad server
     * that served it.
     *
     * @return The AdSystem for the wrapper.
     */
    public String getAdSystem()
    {
        return mAdSystem;
    }

    /**
     * Retrieve the creative identifier of the wrapper.
     *
     * @return The creative identifier.
     */
    public String getCreativeIdentifier()
    {
        return mCreativeIdentifier;
    }

    /**
     * The identifier of the wrapper.
     *
     * @return The identifier.
     */
    public String getIdentifier()
    {
        return mIdentifier;
    }

    /**
     * Gets the child wrapper linked to this Wrapper.
     *
     * @return an instance of a wrapper, or null.
     */
    @Nullable
    public AdvertWrapper getLineage()
    {
        return mChild;
    }

    @Override
    public boolean isValid()
    {
        // The whole chain is walked. One wrapper with an empty identifier makes the whole chain
        // invalid, and Advert then drops its lineage.
        AdvertWrapper wrapper = this;

        do
        {
            if (wrapper.mIdentifier.isEmpty())
                return false;

            wrapper = wrapper.getLineage();
        }
        while (wrapper != null);

        return true;
    }

    /**
     * Set the child wrapper that this Wrapper points to.
     *
     * @param wrapper wrapper instance.
     */
    void setChild(AdvertWrapper wrapper)
    {
        mChild = wrapper;
    }

    @NonNull
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("Id:").append(mIdentifier);
        builder.append(" CreativeId:").append(mCreativeIdentifier);
        builder.append(" AdSystem:").append(mAdSystem);

        // Children are printed recursively, each on a new line prefixed "Child: ".
        if (mChild != null)
        {
            builder.append("\n");
            builder.append("Child: ");
            builder.append(mChild.toString());
        }

        return builder.toString();
    }
}
