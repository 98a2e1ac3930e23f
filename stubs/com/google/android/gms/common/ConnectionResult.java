// Stand-in for Google Play services' failed connection: where it holds a signed-out client, its
// resolution is the sign-in screen, which signs that client's player in.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

    private final GoogleApiClient signInClient;

    /** A null client gives a failure that has no resolution. */
    public ConnectionResult(GoogleApiClient signInClient) {
        this.signInClient = signInClient;
    }

    public boolean hasResolution() {
        return signInClient != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
        // The player is signed in as soon as the screen starts, whatever result it later gives. In
        // Play services, sign-in follows only from the screen's result and a new connect().
        signInClient.setSignedIn(true);
    }
}
