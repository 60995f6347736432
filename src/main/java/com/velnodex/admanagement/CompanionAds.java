package com.velnodex.admanagement;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Maintains state for the companion ads.  A collection of companion creatives can be made up of
 * many different types and therefore this is the best way of making a distinction between different
 * resource types.
 */
final class CompanionAds
{
    /**
     * This is null when no requirement was given. It is returned as is by getRequired.
     */
    private final String mRequired;
    private final List<CompanionCreative> mCompanions;

    /** Default constructor. */
    CompanionAds()
    {
        mRequired = null;
        mCompanions = Collections.emptyList();
    }

    /**
     * Constructor.
     * @param required requirement level of companion ads.
     * @param companions a list of companion creatives.
     */
    CompanionAds(String required, List<CompanionCreative> companions)
    {
        mRequired = required;
        // A null list becomes an empty one. Otherwise the caller's list is wrapped as an
        // unmodifiable view, so later changes made through the caller's own reference still show
        // here.
        mCompanions = (companions == null) ?
            Collections.emptyList() : Collections.unmodifiableList(companions);
    }

    boolean containsCreative(@NonNull Creative c)
    {
        // Matching follows List.contains, so it uses the creatives' equals.
        return mCompanions.contains(c);
    }

    /**
     * Obtain a collection of companions that come under the type specified. For the UNKNOWN
     * type, companions without any resources are included too.
     *
     * @param resourceType a type.
     * @return a possibly empty list.
     */
    List<CompanionCreative> getCompanions(@NonNull final Resource.ResourceType resourceType)
    {
        ArrayList<CompanionCreative> result = new ArrayList<>();

        if (!mCompanions.isEmpty())
        {
            for (CompanionCreative c : mCompanions)
            {
                // A companion matches if it has a resource of the requested type. For UNKNOWN,
                // companions with no resources at all also match, and each companion is added at
                // most once.
                if ((c.getResource(resourceType) != null) ||
                    ((resourceType == Resource.ResourceType.UNKNOWN) &&
                        (c.getResources().isEmpty())))
                {
                    result.add(c);
                }
            }
        }

        // A new mutable list is returned on every call, possibly empty.
        return result;
    }

    /**
     * Retrieve the value of companion requirement for the companion creatives. The expected values
     * are <code>none</code>, <code>any</code> and <code>all</code>.
     *
     * @return String describing the companion requirement, or null if there is none
     */
    String getRequired()
    {
        return mRequired;
    }

    List<CompanionCreative> getCompanions()
    {
        return Collections.unmodifiableList(mCompanions);
    }

    /**
     * Prefetches the resources of all the companion creatives on a background thread.
     *
     * @param resourceTimeout the resource loading timeout
     */
    void prefetchResources(int resourceTimeout)
    {
        // Each call creates its own single-thread executor. The task runs with no delay, and
        // shutdown still lets that task finish before the thread ends. The caller does not wait,
        // and any exception is held in the discarded future.
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        Runnable task = () -> {
            for (CompanionCreative creative : mCompanions)
            {
                creative.prefetchResources(resourceTimeout);
            }
        };
        executorService.schedule(task, 0, TimeUnit.MILLISECONDS);

        executorService.shutdown();
    }

    @NonNull
    @Override
    public String toString()
    {
        // With no companions, this returns an empty string, so Advert.toString adds nothing for
        // them.
        if (!mCompanions.isEmpty())
        {
            StringBuilder sb = new StringBuilder();

            sb.append("\n").append("--- ").append("Companion Ads").append(
                    " required:").append(mRequired);

            for (CompanionCreative c : mCompanions)
                sb.append(CustomStringBuilder.toIndentedString(c));

            return sb.toString();
        }

        return "";
    }
}
