/*
 * Holds the basic flags as strings that Gson fills from the stored JSON; a flag missing from the
 * JSON stays null, which AppConfig's checks treat as off.
 */
package config;

/** Flags of the basic config; "1" turns a flag on. */
public class BasicConfig {
    private String SEPARATE_PURCHASES_IN_MY_PURCHASES;
    private String TEST_PASS_AFTER_PURCHASE;
    private String RESTRICTED;

    public String getSEPARATE_PURCHASES_IN_MY_PURCHASES() {
        return SEPARATE_PURCHASES_IN_MY_PURCHASES;
    }

    public String getTEST_PASS_AFTER_PURCHASE() {
        return TEST_PASS_AFTER_PURCHASE;
    }

    public String getRESTRICTED() {
        return RESTRICTED;
    }
}
