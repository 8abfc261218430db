/*
 * Gson model for a request body that sends a student id together with the chosen subjects' amounts
 * and ids.
 */
package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentSubjectPost {

    @SerializedName("student_id")
    @Expose
    var studentId: String? = null

    @SerializedName("subjectList")
    @Expose
    var subjectList: List<Subject>? = null

    /**
     * A trimmed-down subject that carries only the amount and id fields.
     */
    class Subject {
        @SerializedName("ammount")
        @Expose
        var ammount: String? = null

        @SerializedName("id")
        @Expose
        var id: String? = null
    }
}
