/*
 * Gson model for a reply whose "subjectList" array holds subjects, each with an id and a title.
 * Absent keys leave fields null.
 */
package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubjectData {

    @SerializedName("subjectList")
    @Expose
    var subjectList: List<Subject>? = null

    class Subject {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("title")
        @Expose
        var title: String? = null
    }
}
