// A stand-in for com.tapjoy.TJConnectListener (Tapjoy offerwall SDK), which the registry (Maven
// Central) doesn't serve.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
