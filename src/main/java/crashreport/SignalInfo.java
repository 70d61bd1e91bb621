/*
 * Records a native signal's name, code and fault address; Java crashes store "0", "0" and 0.
 */
package crashreport;

/** The native signal behind a crash. */
public final class SignalInfo {
    public final String name;
    public final String code;
    public final long address;

    public SignalInfo(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
