package com.velrelor.shared.res;

import com.velrelor.app.res.R;

/**
 * String resource ids shared by the app's screens.
 */
public final class Strings {
    public static final int ok = R.string.ok;
    public static final int advertisements_disabled = R.string.advertisements_disabled;
    public static final int alt_package_id = R.string.alt_package_id;

    private Strings() {
    }
}
