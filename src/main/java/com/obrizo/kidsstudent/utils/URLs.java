/*
 * Keeps full endpoint URLs as strings built from a base domain. The domain comes from the system
 * property "kidsstudent.api.domain", with the literal as fallback. Every field is concatenated
 * once when the class initializes, so reassigning DOMAIN later leaves the other URLs pointing at
 * the old domain.
 */
package com.obrizo.kidsstudent.utils;

public class URLs {
    public static String DOMAIN = System.getProperty("kidsstudent.api.domain", "https://school-portal.example/index.php/apps_api/");

    /**
     * This field and the others before GETNOTE are not final, so any code can reassign them.
     */
    public static String LOGIN = DOMAIN + "check_login/";
    public static String GET_USER_INFO = DOMAIN + "get_user_info/";
    public static String GENERAL_NOTICE = DOMAIN + "get_general_notice/";
    public static String PERSONAL_NOTICE = DOMAIN + "get_personal_notice/";
    public static String PAYEMENT_LIST = DOMAIN + "get_payment_list/";
    public static String PAYEMENT_DETAILS = DOMAIN + "get_payment_details/";
    public static String BOOK_LIST = DOMAIN + "get_book_list/";
    public static String CHANGE_PASSWORD = DOMAIN + "set_change_password/";
    public static String ATTENDANCE = DOMAIN + "get_student_attendance/";
    public static final  String GETNOTE=DOMAIN+"get_notebook_list/";
    /**
     * Unlike the other fields, this one has no trailing slash.
     */
    public static final String GETEXAMLIST = DOMAIN + "get_exam_list";
    public static final String GETEXAMRESULT = DOMAIN + "get_exam_result/";
    public static final String GETROUTINE = DOMAIN+"get_class_routines/";
    public static final String CONTUCT = DOMAIN+"get_all_contact_list/";
    public static final String SYLLUBUS = DOMAIN+"get_syllebus_info/";
    public static final String PAMENT = DOMAIN+"get_due_payment/";
    public static final String GET_SUBJECT =DOMAIN+"get_subject_list/";


}
