package com.obrizo.kidsstudent.Model;

import java.io.Serializable;

/**
 * One class of the routine: its time slot (the slot's title, e.g. "09:00AM-10:00AM", in the routine
 * grid; the slot's id for the routine details), subject and teacher.
 * Serializable so that a list of them can travel in an intent extra.
 */
public class RoutineM implements Serializable {
    private String class_time_id, subject, teacher_name;

    public RoutineM(String class_time_id, String subject, String teacher_name) {
        this.class_time_id = class_time_id;
        this.subject = subject;
        this.teacher_name = teacher_name;
    }

    public String getClass_time_id() {
        return class_time_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
