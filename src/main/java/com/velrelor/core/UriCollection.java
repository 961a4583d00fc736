package com.velrelor.core;

import android.net.Uri;

/**
 * The collection page's links; primary is the one that the settings open.
 */
final class UriCollection {
    static final class Link {
        final Uri uri;

        Link(Uri uri) {
            this.uri = uri;
        }
    }

    final Link primary;

    UriCollection(Uri primaryUri) {
        primary = new Link(primaryUri);
    }
}
