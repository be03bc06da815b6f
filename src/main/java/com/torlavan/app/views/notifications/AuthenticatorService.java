/*
 * Bound service that creates one AccountAuthenticator in onCreate and returns its binder from
 * onBind, which the framework calls after onCreate.
 */
package com.torlavan.app.views.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        authenticator = new AccountAuthenticator(this);
    }

}
