/*
 * Describes a requested picture size as a GraphQL input object. The marshaller always writes
 * height and width, and writes backgroundColor and quality only when they were given.
 */
package com.garlemex.sdk.internal.customtype

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PictureRequest(
    val height: Int,
    val width: Int,
    val backgroundColor: Input<String?> = Input.absent(),
    val quality: Input<Int?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
        writer.writeInt("height", this@PictureRequest.height)
        writer.writeInt("width", this@PictureRequest.width)
        // An absent Input is left out. A defined Input whose value is null is still written, as an
        // explicit null.
        if (backgroundColor.defined) {
            writer.writeString("backgroundColor", backgroundColor.value)
        }
        if (quality.defined) {
            writer.writeInt("quality", quality.value)
        }
    }
}
