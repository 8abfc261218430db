// Stand-in for the SSLCommerz payment gateway library (a billing service, not served by any
// registry): the details of a completed payment. The shipped stand-in gateway never produces
// one; the setters let a test's own gateway build one.
package com.sslwireless.sslcommerzlibrary.model.response;

public class SSLCTransactionInfoModel {

    private String tranId;
    private String status;
    private String amount;
    private String cardType;
    private String apiConnect;

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getAPIConnect() {
        return apiConnect;
    }

    public void setAPIConnect(String apiConnect) {
        this.apiConnect = apiConnect;
    }
}
