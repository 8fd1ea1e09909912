/*
 * Read by Gson, then flattened into a Parcel so it can travel in an intent; the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, with the nested Plan stored
 * inline as its id then its description.
 */
package com.garravan.bayyinah.model.subscription_history

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One subscription of the user. Parcelable, because it is passed to the cancel screen as an
 * intent extra. next_payment_at is "MM/dd/yyyy".
 */
data class SubscriptionHistory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("plan")
    val plan: Plan,
    @SerializedName("subscription_type")
    val subscriptionType: String,
    @SerializedName("subscription_id")
    val subscriptionId: String?,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("next_payment_at")
    val nextPaymentAt: String?,
    @SerializedName("ends_at")
    val endsAt: String?
) : Parcelable {

    /**
     * Null strings read back for the non-null subscriptionType and plan description become empty;
     * active is rebuilt from the stored 0 or 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Plan(parcel.readInt(), parcel.readString() ?: ""),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Plan is not Parcelable, so its two fields are written one by one.
        parcel.writeInt(plan.id)
        parcel.writeString(plan.description)
        parcel.writeString(subscriptionType)
        parcel.writeString(subscriptionId)
        // The Boolean is stored as an int: true is 1, false is 0.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(nextPaymentAt)
        parcel.writeString(endsAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionHistory> {
        override fun createFromParcel(parcel: Parcel): SubscriptionHistory = SubscriptionHistory(parcel)

        override fun newArray(size: Int): Array<SubscriptionHistory?> = arrayOfNulls(size)
    }
}
