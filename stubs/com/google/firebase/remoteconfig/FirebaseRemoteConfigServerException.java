// Stands in for Firebase Remote Config's server failure (HTTP status, message, error code).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends Exception {
    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
    }
}
