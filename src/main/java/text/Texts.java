/*
 * Joins a string and a value's text; null gives "null".
 */
package text;

public final class Texts {
    private Texts() {
    }

    public static String concat(String head, Object tail) {
        return head + tail;
    }
}
