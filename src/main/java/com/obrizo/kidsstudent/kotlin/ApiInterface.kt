/*
 * Declares the server's POST endpoints as a Retrofit interface, whose paths are resolved against
 * ApiClient's base URL. Each method but one sends a JsonObject as the JSON body. Each returns a
 * Call that does nothing until executed or enqueued, and with ApiClient's executor, enqueued
 * results arrive on the main thread. Gson parses responses into the model classes, or leaves them
 * as a raw JsonObject.
 */
package com.obrizo.kidsstudent.kotlin

import com.obrizo.kidsstudent.kotlin.model.BatchData
import com.obrizo.kidsstudent.kotlin.model.MessageData
import com.obrizo.kidsstudent.kotlin.model.OnlineClassUrl
import com.obrizo.kidsstudent.kotlin.model.PaymentAmount
import com.obrizo.kidsstudent.kotlin.model.PaymentSubject
import com.obrizo.kidsstudent.kotlin.model.SubjectData
import com.obrizo.kidsstudent.kotlin.model.TeacherData
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiInterface {

    @POST("get_subject_list")
    @Headers("Content-Type: application/json")
    fun getSubjectListData(@Body jsonObject: JsonObject): Call<SubjectData>

    @POST("send_teacher_message")
    @Headers("Content-Type: application/json")
    fun postMessageData(@Body jsonObject: JsonObject): Call<JsonObject>

    @POST("get_subject_batch_wise_teacher")
    @Headers("Content-Type: application/json")
    fun getTeacherListData(@Body jsonObject: JsonObject): Call<TeacherData>

    /**
     * The response must be a top-level JSON array, and Gson maps each element to a MessageData.
     */
    @POST("get_teacher_message_list")
    @Headers("Content-Type: application/json")
    fun getMessageData(@Body jsonObject: JsonObject): Call<List<MessageData>>

    @POST("send_signup")
    @Headers("Content-Type: application/json")
    fun postRegistrationData(@Body jsonObject: JsonObject): Call<JsonObject>

    /**
     * Unlike the other methods, it takes no body parameter, so the caller supplies no request
     * data.
     */
    @POST("get_subject_admission_fee")
    @Headers("Content-Type: application/json")
    fun getPaymentListData(): Call<PaymentSubject>

    @POST("admission_submit")
    @Headers("Content-Type: application/json")
    fun postPaymentSubData(@Body paymentSubjectPost: JsonObject): Call<PaymentAmount>

    @POST("admission_payment_confirmation")
    @Headers("Content-Type: application/json")
    fun postPaymentAmount(@Body paymentSubjectPost: JsonObject): Call<JsonObject>

    /**
     * The path is used exactly as written, so it must match the server's route character for
     * character.
     */
    @POST("studetn_payment_collection_confirmation")
    @Headers("Content-Type: application/json")
    fun postTuitionFeeAmount(@Body paymentSubjectPost: JsonObject): Call<JsonObject>

    @POST("get_subject_wise_base")
    @Headers("Content-Type: application/json")
    fun getBatchData(@Body jsonObject: JsonObject): Call<BatchData>

    @POST("get_online_class_url_list")
    @Headers("Content-Type: application/json")
    fun getUrlListData(@Body jsonObject: JsonObject): Call<List<OnlineClassUrl>>
}
