/*
 * Two public string fields, a user id and a status.
 */
package com.obrizo.kidsstudent;

public class Wrapper {
    public String Userid;
    public String status;
}
