package com.velrelor.app.res;

/**
 * String resource ids read by the banner code.
 */
public final class StringIds {
    public static final int adticker_id = R.string.adticker_id;

    private StringIds() {
    }
}
