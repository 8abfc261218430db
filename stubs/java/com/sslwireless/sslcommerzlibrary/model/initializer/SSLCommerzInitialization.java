// Stand-in for the SSLCommerz payment gateway library (a billing service, not served by any
// registry): the merchant's payment request. The stand-in gateway never charges anything.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCommerzInitialization {

    private final String storeId;
    private final String storePassword;
    private final double amount;
    private final String currency;
    private final String transactionId;
    private final String productCategory;
    private final String sdkType;

    public SSLCommerzInitialization(String storeId, String storePassword, double amount,
            String currency, String transactionId, String productCategory, String sdkType) {
        this.storeId = storeId;
        this.storePassword = storePassword;
        this.amount = amount;
        this.currency = currency;
        this.transactionId = transactionId;
        this.productCategory = productCategory;
        this.sdkType = sdkType;
    }

    /** The amount asked for (read by a gateway implementation). */
    public double getAmount() {
        return amount;
    }

    /** The merchant's transaction id (read by a gateway implementation). */
    public String getTransactionId() {
        return transactionId;
    }
}
