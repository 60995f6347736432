/*
 * Adapts Apollo's ResponseFieldMapper interface to ContributorDisplayNames by delegating to its
 * shared FACTORY, which reads the typename and the full edges list.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.encodings.TrackMetadata.ContributorDisplayNames

class ContributorDisplayNamesMapper : ResponseFieldMapper<ContributorDisplayNames> {
    override fun map(responseReader: ResponseReader): ContributorDisplayNames {
        return ContributorDisplayNames.FACTORY.read(responseReader)
    }
}
