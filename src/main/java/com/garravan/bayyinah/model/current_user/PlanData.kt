/*
 * Holds an optional plan id and description, mapped by Gson from JSON.
 */
package com.garravan.bayyinah.model.current_user

import com.google.gson.annotations.SerializedName

data class PlanData(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    )
