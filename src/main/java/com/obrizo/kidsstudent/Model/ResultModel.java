/*
 * Holds one subject's half-yearly result as four strings fixed at construction and exposed only
 * through getters.
 */
package com.obrizo.kidsstudent.Model;

/**
 * One subject's half-yearly result: grand total, grade point and letter grade.
 */
public class ResultModel {
    /**
     * All values stay text and nothing here parses or checks them, so a grade point such as "3.50"
     * or a letter grade such as "A-" is stored as given.
     */
    private String subject_name, half_yearly_grand_total, half_yearly_gp, half_yearly_lg;

    public ResultModel(String subject_name, String half_yearly_grand_total, String half_yearly_gp,
                       String half_yearly_lg) {
        this.subject_name = subject_name;
        this.half_yearly_grand_total = half_yearly_grand_total;
        this.half_yearly_gp = half_yearly_gp;
        this.half_yearly_lg = half_yearly_lg;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getHalf_yearly_grand_total() {
        return half_yearly_grand_total;
    }

    public String getHalf_yearly_gp() {
        return half_yearly_gp;
    }

    public String getHalf_yearly_lg() {
        return half_yearly_lg;
    }
}
