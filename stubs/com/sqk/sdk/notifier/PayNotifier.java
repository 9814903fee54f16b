/*
 * Stand-in for the channel SDK's notifier of the same name (the SDK is not served by any registry).
 */
package com.sqk.sdk.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderID, String orderID, String extrasParams);

    void onFailed(String cpOrderID, String code, String message);

    void onCancel(String cpOrderID);
}
