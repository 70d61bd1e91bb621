// Stand-in for the Android desugaring runtime's j$.util.Objects: the members the code calls, on java.util.Objects.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }

    public static <T> T requireNonNull(T o, String message) {
        return java.util.Objects.requireNonNull(o, message);
    }
}
