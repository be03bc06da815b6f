/*
 * An account authenticator that supports no account operations. addAccount and confirmCredentials
 * return null, and every other override throws UnsupportedOperationException. AuthenticatorService
 * creates it and hands its binder to the framework.
 */
package com.torlavan.app.views.notifications;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

public class AccountAuthenticator extends AbstractAccountAuthenticator {
    public AccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        // Callers get this exception for property editing, and likewise for auth tokens, token
        // labels, credential updates and feature checks below.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s2, String[] strings, Bundle bundle)  {
        // Returns null without calling the response, so no account is created or added here.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle)  {
        // Also returns null, so credentials are never checked.
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, final String authTokenType, Bundle bundle)  {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(final String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(final AccountAuthenticatorResponse response, final Account account, final String authTokenType, final Bundle loginOptions) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(final AccountAuthenticatorResponse response, final Account account, final String[] features) {
        throw new UnsupportedOperationException();
    }
}
