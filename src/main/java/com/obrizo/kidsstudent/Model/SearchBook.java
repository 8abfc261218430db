package com.obrizo.kidsstudent.Model;

/**
 * One book found by a library search: name, writer, status and date ("yyyy-MM-dd HH:mm:ss").
 */
public class SearchBook {
    private String bookanme, writername, status, date;

    public SearchBook(String bookanme, String writername, String status, String date) {
        this.bookanme = bookanme;
        this.writername = writername;
        this.status = status;
        this.date = date;
    }

    public String getBookanme() {
        return bookanme;
    }

    public String getWritername() {
        return writername;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
