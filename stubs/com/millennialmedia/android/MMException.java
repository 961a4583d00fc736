// Stand-in for the Millennial Media SDK's error: why a fetch failed.
package com.millennialmedia.android;

public class MMException extends Exception {
    public MMException(String message) {
        super(message);
    }
}
