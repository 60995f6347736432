/*
 * Lists the three non-linear resource kinds; each SerializedName fixes the JSON name Gson uses, so
 * renaming a constant keeps its serialized string.
 */
package tv.zenvotor.smartclientcore

import com.google.gson.annotations.SerializedName

enum class NonLinearResourceType {
    @SerializedName("StaticResource") StaticResource,
    @SerializedName("HTMLResource") HTMLResource,
    @SerializedName("IFrameResource") IFrameResource
}
