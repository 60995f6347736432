package de.zenvotor.mobileSDK;

/**
 * Interface which is able to supply {@link de.zenvotor.mobileSDK.ScAdVariants}
 * for a given second
 */
public interface ScAdVariantsSupplier {
    /**
     * Get the ad variants for the given position.
     *
     * @param position a position
     * @return a variants object or null, if there is no variant for the given position
     */
    ScAdVariants getVariantForSecond(long position);
}
