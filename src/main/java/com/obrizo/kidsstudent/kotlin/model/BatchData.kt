/*
 * Gson model for a reply whose "batch" array holds id and title pairs. The list and the fields
 * stay null when the JSON omits them.
 */
package com.obrizo.kidsstudent.kotlin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BatchData {

    @SerializedName("batch")
    @Expose
    var batch: List<Batch>? = null

    class Batch {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("title")
        @Expose
        var title: String? = null
    }
}
