/*
 * Gson model for a list of payable subjects, each with a title, an amount, an id and a selected
 * flag.
 */
package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentSubject {


    @SerializedName("subjectList")
    @Expose
    var subjectList: List<Subject>? = null

    /**
     * Each entry's amount and id are kept as strings, exactly as they appear in the JSON.
     */
    class Subject {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("")
        @Expose
        var selected: Boolean = false


        @SerializedName("ammount")
        @Expose
        var ammount: String? = null

        @SerializedName("id")
        @Expose
        var id: String? = null
    }
}
