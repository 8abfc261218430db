/*
 * Gson model for a payment record, pairing an integer amount with a payment id.
 */
package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentAmount {
    @SerializedName("amount")
    @Expose
    var amount: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: Int? = null
}
