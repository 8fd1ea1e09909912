package com.garravan.bayyinah.model.study_materials

import com.google.gson.annotations.SerializedName

/**
 * A file shared during a live stream; mime_type is "image/png" or "application/pdf".
 */
data class StudyMaterials(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("file")
    var file: String? = null,
    @SerializedName("mime_type")
    var mime_type: String? = null,
    @SerializedName("created_at")
    var created_at: String? = null
)
