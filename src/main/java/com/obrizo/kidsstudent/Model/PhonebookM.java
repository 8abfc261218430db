/*
 * Holds one contact's name, designation and phone number as plain strings, set once in the
 * constructor and only read afterwards.
 */
package com.obrizo.kidsstudent.Model;

/**
 * One contact: name, designation and phone number.
 */
public class PhonebookM {
    private String name, designation, number;

    public PhonebookM(String name, String designation, String number) {
        this.name = name;
        this.designation = designation;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getNumber() {
        return number;
    }
}
