package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError (the SDK is not served here).
 */
public class AdError {

    /** No error ever arrives here, so there is no message. */
    public String getErrorMessage() {
        // Always null here; the SDK's AdError returns the error's text.
        return null;
    }
}
