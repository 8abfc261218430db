package com.obrizo.kidsstudent.Model;

import java.io.Serializable;

/**
 * One time slot of the routine: its id and title. Serializable so that a list of them can travel
 * in an intent extra.
 */
public class TimeM implements Serializable {
    private String id, title;

    public TimeM(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
