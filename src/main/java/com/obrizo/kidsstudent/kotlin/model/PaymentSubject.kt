package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentSubject {


    @SerializedName("subjectList")
    @Expose
    var subjectList: List<Subject>? = null

    class Subject {
        @SerializedName("title")
        @Expose
        var title: kotlin.String? = null

        @SerializedName("")
        @Expose
        @get:JvmName("getSelected")
        var selected: kotlin.Boolean = false


        @SerializedName("ammount")
        @Expose
        var ammount: kotlin.String? = null

        @SerializedName("id")
        @Expose
        var id: kotlin.String? = null
    }
}
