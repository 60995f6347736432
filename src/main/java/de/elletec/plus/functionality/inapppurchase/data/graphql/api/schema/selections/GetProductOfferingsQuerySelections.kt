/*
 * Builds the Apollo compiled selection set for the productOfferings query, which takes the
 * "platform" variable and returns a nullable list of offers. Each offer selects an optional
 * discount, the platform, a product, an optional list of top features and an optional validUntil.
 * Every TimePeriod field selects unit and quantity through its own list. Lists are declared
 * leaf-first because object properties initialize in textual order, and each list must already
 * exist when a parent passes it to selections.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OfferProductPlatform
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProductOffer
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProductOfferDiscount
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProductOfferProduct
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProductOfferTopFeature
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TimePeriod
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TimePeriodUnit

object GetProductOfferingsQuerySelections {

    /**
     * Holds the unit and quantity of the discount's duration, both non-null. The three TimePeriod
     * lists below repeat this exact shape, so changing one leaves the others untouched.
     */
    private val durationFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "unit",
            type = TimePeriodUnit.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Discount entries select id, duration, price and percentage, all non-null, although the
     * discount field itself is nullable on the offer.
     */
    private val discountFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "duration",
            type = TimePeriod.type.notNull()
        )
            .selections(durationFields)
            .build(),
        CompiledField.Builder(
            name = "price",
            type = GraphQLFloat.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "percentage",
            type = GraphQLFloat.type.notNull()
        )
            .build()
    )

    /**
     * The same unit and quantity pair, used for the product's required duration.
     */
    private val productDurationFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "unit",
            type = TimePeriodUnit.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Selections for subsequentDuration, which the product declares nullable, so the pair arrives
     * only when the server sends a subsequent period.
     */
    private val subsequentDurationFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "unit",
            type = TimePeriodUnit.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Selections for trial, which is nullable on the product, so these two fields apply only when
     * a trial is present.
     */
    private val trialFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "unit",
            type = TimePeriodUnit.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "quantity",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * On the product, subsequentPrice, subsequentDuration, trial and permissionSetId are nullable.
     * Every other field, including duration and permissionSetName, is declared non-null.
     */
    private val productFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "price",
            type = GraphQLFloat.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "duration",
            type = TimePeriod.type.notNull()
        )
            .selections(productDurationFields)
            .build(),
        CompiledField.Builder(
            name = "subsequentPrice",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "subsequentDuration",
            type = TimePeriod.type
        )
            .selections(subsequentDurationFields)
            .build(),
        CompiledField.Builder(
            name = "expires",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "trial",
            type = TimePeriod.type
        )
            .selections(trialFields)
            .build(),
        CompiledField.Builder(
            name = "permissionSetName",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "permissionSetId",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Each top feature has a required name and an optional footnote.
     */
    private val topFeatureFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "footnote",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * On the offer, platform and product are non-null, while discount, validUntil and topFeatures
     * may be null. topFeatures is a nullable list whose entries are non-null.
     */
    private val offerFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "discount",
            type = ProductOfferDiscount.type
        )
            .selections(discountFields)
            .build(),
        CompiledField.Builder(
            name = "platform",
            type = OfferProductPlatform.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "product",
            type = ProductOfferProduct.type.notNull()
        )
            .selections(productFields)
            .build(),
        CompiledField.Builder(
            name = "topFeatures",
            type = ProductOfferTopFeature.type.notNull().list()
        )
            .selections(topFeatureFields)
            .build(),
        CompiledField.Builder(
            name = "validUntil",
            type = DateTime.type
        )
            .build()
    )

    /**
     * Both the root list and its items are nullable. The single argument takes its value by name
     * from the operation variable "platform".
     */
    private val rootFields: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "productOfferings",
            type = ProductOffer.type.list()
        ).arguments(
            listOf(
                CompiledArgument.Builder(

                    name = "platform",

                    value = CompiledVariable("platform"),

                ).build()
            )
        )
            .selections(offerFields)
            .build()
    )

    /**
     * Returns the same prebuilt root list on every access.
     */
    val selections get() = rootFields
}
