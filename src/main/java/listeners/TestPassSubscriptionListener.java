package listeners;

import com.tornevo.core.model.TestPassSubscriptionDataModel;

/** Gets TestPassViewModel's answer: the user's test pass subscription, or null when the server gave none. */
public interface TestPassSubscriptionListener {
    void setTestPassSubscriptions(TestPassSubscriptionDataModel subscription);
}
