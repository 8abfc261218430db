// Stand-in for the SSLCommerz payment gateway library (a billing service, not served by any
// registry): collects a payment request and hands it to the gateway. The only gateway shipped
// here answers unpaid: it reports transactionFail on the main looper, as a gateway answers
// later. No setting or start makes it answer paid; only a test may put its own Gateway (written
// among the tests) into the gateway field.
package com.sslwireless.sslcommerzlibrary.view.singleton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCAdditionalInitializer;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization;
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener;

public final class IntegrateSSLCommerz {

    /** Answers one payment request through the listener. */
    public interface Gateway {
        void pay(Context context, SSLCommerzInitialization initialization,
                SSLCAdditionalInitializer additionalInitializer,
                SSLCTransactionResponseListener listener);
    }

    /** The gateway that answers every buildApiCall. */
    public static Gateway gateway = new UnavailableGateway();

    private final Context context;
    private SSLCommerzInitialization initialization;
    private SSLCAdditionalInitializer additionalInitializer;

    private IntegrateSSLCommerz(Context context) {
        this.context = context;
    }

    public static IntegrateSSLCommerz getInstance(Context context) {
        return new IntegrateSSLCommerz(context);
    }

    public IntegrateSSLCommerz addSSLCommerzInitialization(SSLCommerzInitialization initialization) {
        this.initialization = initialization;
        return this;
    }

    public IntegrateSSLCommerz addAdditionalInitializer(SSLCAdditionalInitializer additionalInitializer) {
        this.additionalInitializer = additionalInitializer;
        return this;
    }

    public void buildApiCall(SSLCTransactionResponseListener listener) {
        gateway.pay(context, initialization, additionalInitializer, listener);
    }

    /** No payment gateway is reachable here: every request ends unpaid. */
    private static final class UnavailableGateway implements Gateway {
        @Override
        public void pay(Context context, SSLCommerzInitialization initialization,
                SSLCAdditionalInitializer additionalInitializer,
                final SSLCTransactionResponseListener listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.transactionFail(
                            "Payment not completed: the payment gateway is not available here");
                }
            });
        }
    }
}
