// Stand-in for the SSLCommerz payment gateway library (a billing service, not served by any
// registry): how the gateway answers a payment request.
package com.sslwireless.sslcommerzlibrary.viewmodel.listener;

import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;

public interface SSLCTransactionResponseListener {

    void transactionSuccess(SSLCTransactionInfoModel successInfo);

    void transactionFail(String message);

    void merchantValidationError(String message);
}
