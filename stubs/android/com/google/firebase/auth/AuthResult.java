// Local stand-in for firebase-auth's AuthResult: the result type of a successful sign-in (no members are read).
package com.google.firebase.auth;

public interface AuthResult {
}
