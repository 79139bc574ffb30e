// A stand-in for com.tapjoy.TJPlacementListener (Tapjoy offerwall SDK), which the registry (Maven
// Central) doesn't serve: the answers to a placement's content request.
package com.tapjoy;

/**
 * Only two answers here; the SDK's listener also has onRequestFailure, onContentShow and
 * onContentDismiss.
 */
public interface TJPlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onContentReady(TJPlacement placement);
}
