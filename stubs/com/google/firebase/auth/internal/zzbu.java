// Stand-in for the sign-in service's obfuscated exception for a check that is not required.
package com.google.firebase.auth.internal;

public class zzbu extends Exception {
    public zzbu(String message) {
        super(message);
    }
}
