package com.obrizo.kidsstudent.kotlin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message exchanged with a teacher: the teacher's name and mobile number, the subject and
 * batch names, the student's own message and the teacher's reply.
 */
public class MessageData {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("cname")
    @Expose
    private String cname;

    @SerializedName("secname")
    @Expose
    private String secname;

    @SerializedName("st_message")
    @Expose
    private String stMessage;

    @SerializedName("t_message")
    @Expose
    private String tMessage;

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getCname() {
        return cname;
    }

    public String getSecname() {
        return secname;
    }

    public String getStMessage() {
        return stMessage;
    }

    public String gettMessage() {
        return tMessage;
    }
}
