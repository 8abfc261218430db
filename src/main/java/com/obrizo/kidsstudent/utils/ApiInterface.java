/*
 * Declares the app's HTTP API as a Retrofit service, one method per server route, each sent as a
 * POST. Every method takes an already built okhttp RequestBody and returns a Call of raw
 * ResponseBody, so callers do all encoding of requests and parsing of replies themselves. Each
 * path has no leading slash, so Retrofit appends it to the path of the base URL configured on the
 * Retrofit instance that creates this interface. Nothing is sent until a Call is executed or
 * enqueued, and each Call runs only once.
 */
package com.obrizo.kidsstudent.utils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * With a base URL ending in "apps_api/", this request goes to ".../apps_api/check_login".
     */
    @POST("check_login")
    Call<ResponseBody> doLogin(@Body RequestBody body);

    @POST("syllabus_view")
    Call<ResponseBody> doGetSyllabusView(@Body RequestBody body);


    @POST("book_download")
    Call<ResponseBody> doGetDownload(@Body RequestBody body);

    @POST("syllabus_download")
    Call<ResponseBody> doGetDownloadSyllabus(@Body RequestBody body);

    @POST("book_list")
    Call<ResponseBody> doBookList(@Body RequestBody body);

    @POST("note_download")
    Call<ResponseBody> doNoteDownload(@Body RequestBody body);

    @POST("change_password")
    Call<ResponseBody> doChangePassword(@Body RequestBody body);

    @POST("class_routine")
    Call<ResponseBody> doClass(@Body RequestBody body);

    @POST("section")
    Call<ResponseBody> doSection(@Body RequestBody body);

    @POST("get_student")
    Call<ResponseBody> doGetStudentList(@Body RequestBody body);

    @POST("result")
    Call<ResponseBody> doResultList(@Body RequestBody body);

    @POST("get_notebook")
    Call<ResponseBody> doGetNoteBook(@Body RequestBody body);

    @POST("get_class_routine")
    Call<ResponseBody> doClassRoutine(@Body RequestBody body);

    /**
     * Path strings are sent exactly as written, so this one has to match the server route
     * character for character.
     */
    @POST("teacher_mobile_numer")
    Call<ResponseBody> doTeacherMobileno(@Body RequestBody body);

    @POST("teacher_list")
    Call<ResponseBody> doTeacherResult(@Body RequestBody body);

    @POST("get_book_list")
    Call<ResponseBody> doGetBookList(@Body RequestBody body);

    @POST("academic_calendar")
    Call<ResponseBody> doAcademicCalendar(@Body RequestBody body);

    @POST("academic_calendar_download")
    Call<ResponseBody> doAcademicCalendarDownload(@Body RequestBody body);

    @POST("student_first_term_result")
    Call<ResponseBody> doFirstTermResult(@Body RequestBody body);

    @POST("student_annual_result")
    Call<ResponseBody> doGenerateAnnualReport(@Body RequestBody body);

    @POST("generate_grid_board")
    Call<ResponseBody> doGenerateGrid(@Body RequestBody body);

    /**
     * The route here and the one two methods below are distinct paths, and their method names do
     * not follow the path words.
     */
    @POST("edit_grid_board")
    Call<ResponseBody> doGenerateEditGrid(@Body RequestBody body);

    @POST("insert_grid_board")
    Call<ResponseBody> doInsertGrid(@Body RequestBody body);

    @POST("generate_edit_grid_board")
    Call<ResponseBody> doGenerateGridEdit(@Body RequestBody body);

    @POST("general_notice")
    Call<ResponseBody> doGetGeneralNotices(@Body RequestBody body);

    @POST("library_book_list")
    Call<ResponseBody> doLibraryBookList(@Body RequestBody body);

    @POST("library_book_search")
    Call<ResponseBody> doLibraryBookSearch(@Body RequestBody body);


    /**
     * The server route name differs from the method name, and any page number or size for this
     * listing must be encoded in the body.
     */
    @POST("all_library_book")
    Call<ResponseBody> doLibraryBookPagination(@Body RequestBody body);

    @POST("insert_result")
    Call<ResponseBody> doInsertResult(@Body RequestBody body);

    @POST("update_result")
    Call<ResponseBody> doUpdate(@Body RequestBody body);

    @POST("get_class_wise_syllabus")
    Call<ResponseBody> doGetDownloadClasswiseSyllabus(@Body RequestBody body);


    @POST("student_profile")
    Call<ResponseBody> doGetStudentProfile(@Body RequestBody body);

    @POST("student_pretest_result")
    Call<ResponseBody> doGeneratePretestResult(@Body RequestBody body);

    /**
     * Uses a separate route from doPostComment below.
     */
    @POST("comment")
    Call<ResponseBody> doComment(@Body RequestBody body);

    @POST("post_comment")
    Call<ResponseBody> doPostComment( @Body RequestBody body);


    @POST("syllabus_list")
    Call<ResponseBody> doGetSyllabusList( @Body RequestBody body);

    @POST("myprofile")
    Call<ResponseBody> doProfile( @Body RequestBody body);

}
