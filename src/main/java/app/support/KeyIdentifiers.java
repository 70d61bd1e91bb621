/*
 * Checks each character of a type url before encoding it, so any character outside '!' to '~',
 * including a space, is rejected instead of being replaced during ASCII encoding.
 */
package app.support;

import java.nio.charset.StandardCharsets;

final class KeyIdentifiers {
    private KeyIdentifiers() {
    }

    /** The type url's bytes; it must be printable ASCII. */
    static byte[] of(String typeUrl) {
        for (int i = 0; i < typeUrl.length(); i++) {
            char c = typeUrl.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
        }
        return typeUrl.getBytes(StandardCharsets.US_ASCII);
    }
}
