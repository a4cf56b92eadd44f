/*
 * Gson-mapped upload-ID tutorial entry that converts itself into the UploadIDTutorial model.
 */
package com.garnevio.cashtree.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UploadIDTutorialResponse(
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("sub_type")
    var subType: String?,
    @SerializedName("title")
    var title: String?

) {
    /**
     * Fields are passed by position, so this order must match the UploadIDTutorial constructor's
     * parameters.
     */
    fun toUploaadIdTutorial() = UploadIDTutorial(
        desc,
        image,
        subType,
        title
    )
}
