package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.TestPassSubscriptionDataModel;

import listeners.TestPassSubscriptionListener;
import network.ApiClient;

/** The signed-in user's test pass subscription, as the server has it. */
public class TestPassViewModel extends ViewModel {
    /** A non-2xx answer or no answer at all reaches the listener as null. */
    public void getTestPassSubscription(TestPassSubscriptionListener listener) {
        ApiAnswer.enqueue(ApiClient.getInstance(Appx.context).getApi().getTestPassSubscription(), listener::setTestPassSubscriptions);
    }
}
