/*
 * Gson model of an online class: class name, section, and one nested url object holding tname,
 * comments and the link string. Every field is nullable and stays null when the JSON omits it.
 */
package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnlineClassUrl {

    @SerializedName("class_name")
    @Expose
    var className: String? = null

    @SerializedName("section")
    @Expose
    var section: String? = null

    @SerializedName("url")
    @Expose
    var url: Url? = null

    class Url {
        @SerializedName("tname")
        @Expose
        var tname: String? = null

        @SerializedName("comments")
        @Expose
        var comments: String? = null

        @SerializedName("url")
        @Expose
        var url: String? = null
    }
}
