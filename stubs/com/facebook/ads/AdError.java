package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError (the SDK is not served here).
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
