package ui;

/** Shows the billing flow's messages to the user. */
public interface BillingView {
    void playBillingMessage(String message);
}
