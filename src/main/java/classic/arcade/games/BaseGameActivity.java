/*
 * Builds one GoogleApiClient for the Games API in onCreate, connects it in onStart and disconnects
 * it in onStop, so it is linked only while the activity is started. Connection outcomes arrive
 * asynchronously: success registers this activity for invitations and calls onSignInSucceeded, and
 * failure logs the error code and calls onSignInFailed.
 */
package classic.arcade.games;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * MainActivity's Play Games base: it owns the Games client, connects it while the activity is
 * started, and reports sign-in through onSignInSucceeded() and onSignInFailed().
 */
public abstract class BaseGameActivity extends MultiPlayer implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    @Override
    public void beginUserInitiatedSignIn() {
        // Connects only when not already connected, and returns at once; the result comes later
        // through onConnected or onConnectionFailed.
        if (!mGoogleApiClient.isConnected()) mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Registered on every successful connection, so the invitation listener is set again after
        // each reconnect.
        Games.Invitations.registerInvitationListener(mGoogleApiClient, this);
        onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once, whatever the cause code.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.e("BaseGameActivity", "Sign-in failed, error " + result.getErrorCode());
        onSignInFailed();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
