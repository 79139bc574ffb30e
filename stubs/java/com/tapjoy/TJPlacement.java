// A stand-in for com.tapjoy.TJPlacement (Tapjoy offerwall SDK), which the registry (Maven Central)
// doesn't serve. A placement of the Tapjoy stand-in: its request succeeds with no content, so
// onContentReady never comes and showContent shows nothing.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        Tapjoy.calls.add("request " + name);
        if (listener != null) {
            // Answered at once on the caller's thread; the SDK answers after a network request.
            listener.onRequestSuccess(this);
            Tapjoy.calls.add("answered " + name + ": no content");
        }
    }

    public void showContent() {
        Tapjoy.calls.add("show " + name);
    }
}
