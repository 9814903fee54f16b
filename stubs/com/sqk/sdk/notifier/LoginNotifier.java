/*
 * Stand-in for the channel SDK's notifier of the same name (the SDK is not served by any registry).
 */
package com.sqk.sdk.notifier;

public interface LoginNotifier {
    void onSuccess(String uid, String token);

    void onFailed(String code, String message);

    void onCancel();
}
