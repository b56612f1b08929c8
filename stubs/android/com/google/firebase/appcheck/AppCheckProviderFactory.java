// Local stand-in for firebase-appcheck's AppCheckProviderFactory: the type of the factories FirebaseAppCheck installs.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
