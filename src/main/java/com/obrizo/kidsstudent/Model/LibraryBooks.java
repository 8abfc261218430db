package com.obrizo.kidsstudent.Model;

/**
 * One book of the student's library history: name, writer, status and date
 * ("yyyy-MM-dd HH:mm:ss").
 */
public class LibraryBooks {
    private String bookname, writername, status, date;

    public LibraryBooks(String bookname, String writername, String status, String date) {
        this.bookname = bookname;
        this.writername = writername;
        this.status = status;
        this.date = date;
    }

    public String getBookname() {
        return bookname;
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
