/*
 * Gson model for a reply whose "teacherlist" array holds teachers, each with an id and a name.
 * Absent keys leave fields null.
 */
package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeacherData {

    @SerializedName("teacherlist")
    @Expose
    var teacherlist: List<Teacher>? = null

    class Teacher {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null
    }
}
