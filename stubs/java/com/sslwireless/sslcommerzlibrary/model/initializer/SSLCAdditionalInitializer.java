// Stand-in for the SSLCommerz payment gateway library (a billing service, not served by any
// registry): the merchant's four optional pass-through values of a payment request.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCAdditionalInitializer {

    private String valueA;
    private String valueB;
    private String valueC;
    private String valueD;

    public String getValueA() {
        return valueA;
    }

    public void setValueA(String valueA) {
        this.valueA = valueA;
    }

    public String getValueB() {
        return valueB;
    }

    public void setValueB(String valueB) {
        this.valueB = valueB;
    }

    public String getValueC() {
        return valueC;
    }

    public void setValueC(String valueC) {
        this.valueC = valueC;
    }

    public String getValueD() {
        return valueD;
    }

    public void setValueD(String valueD) {
        this.valueD = valueD;
    }
}
