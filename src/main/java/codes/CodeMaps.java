package codes;

public final class CodeMaps {
    private CodeMaps() {
    }

    /** Heartbeat kinds 1 none, 2 sdk, 3 global and 4 combined to their wire codes 0 to 3. */
    public static int toCode(int heartbeat) {
        return heartbeat - 1;
    }
}
