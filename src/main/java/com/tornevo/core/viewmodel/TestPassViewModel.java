package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.TestPassSubscriptionDataModel;

import http.Call;
import http.Callback;
import http.Response;
import listeners.TestPassSubscriptionListener;
import network.ApiClient;

/** The signed-in user's test pass subscription, as the server has it. */
public class TestPassViewModel extends ViewModel {
    /** A non-2xx answer reaches the listener as null; no answer at all leaves it uncalled. */
    public void getTestPassSubscription(TestPassSubscriptionListener listener) {
        ApiClient.getInstance(Appx.context).getApi().getTestPassSubscription().enqueue(new Callback<TestPassSubscriptionDataModel>() {
            @Override
            public void onResponse(Call<TestPassSubscriptionDataModel> call, Response<TestPassSubscriptionDataModel> response) {
                listener.setTestPassSubscriptions(response.body);
            }

            @Override
            public void onFailure(Call<TestPassSubscriptionDataModel> call, Throwable error) {
            }
        });
    }
}
