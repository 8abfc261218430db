package com.obrizo.kidsstudent.Model;

/**
 * One month's fee entry of the payment list. month is the month's name shown in the list;
 * monthdigit is the month as the server sends it ("1" to "12").
 */
public class Payment {
    private String payment_id, payment_title, bank_transection_id, amount, month_id, month, year,
            pay_type, pay_status, expire_date, fine, monthdigit;

    /**
     * The unpaid form, with the late fee added to amount and passed again as fine.
     */
    public Payment(String payment_id, String payment_title, String bank_transection_id, String amount,
                   String month_id, String month, String year, String pay_type, String pay_status,
                   String expire_date, String fine, String monthdigit) {
        this.payment_id = payment_id;
        this.payment_title = payment_title;
        this.bank_transection_id = bank_transection_id;
        this.amount = amount;
        this.month_id = month_id;
        this.month = month;
        this.year = year;
        this.pay_type = pay_type;
        this.pay_status = pay_status;
        this.expire_date = expire_date;
        this.fine = fine;
        this.monthdigit = monthdigit;
    }

    /**
     * The paid form, without a late fee.
     */
    public Payment(String payment_id, String payment_title, String bank_transection_id, String amount,
                   String month_id, String month, String year, String pay_type, String pay_status,
                   String expire_date, String monthdigit) {
        this(payment_id, payment_title, bank_transection_id, amount, month_id, month, year, pay_type,
                pay_status, expire_date, null, monthdigit);
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getPayment_title() {
        return payment_title;
    }

    public String getBank_transection_id() {
        return bank_transection_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getFine() {
        return fine;
    }

    public String getMonthdigit() {
        return monthdigit;
    }
}
