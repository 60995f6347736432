/*
 * Contract for converting a public type to a business type and back.
 */
package com.garlemex.sdk.internal.mapping2

internal interface Mapper<PublicEntity, BusinessEntity> {
    fun toBusinessEntity(publicEntity: PublicEntity): BusinessEntity
    fun toPublicEntity(businessEntity: BusinessEntity): PublicEntity
}
