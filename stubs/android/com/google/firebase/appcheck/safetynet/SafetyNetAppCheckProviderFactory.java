// Local stand-in for firebase-appcheck-safetynet's SafetyNetAppCheckProviderFactory: a marker factory, it makes no tokens.
package com.google.firebase.appcheck.safetynet;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class SafetyNetAppCheckProviderFactory implements AppCheckProviderFactory {

    private static final SafetyNetAppCheckProviderFactory instance = new SafetyNetAppCheckProviderFactory();

    public static SafetyNetAppCheckProviderFactory getInstance() {
        return instance;
    }
}
