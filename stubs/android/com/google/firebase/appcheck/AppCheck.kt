// Local stand-in for firebase-appcheck's Kotlin extension Firebase.appCheck: the FirebaseAppCheck instance.
package com.google.firebase.appcheck

import com.google.firebase.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
