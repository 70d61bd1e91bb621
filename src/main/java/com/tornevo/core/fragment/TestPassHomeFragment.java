package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.model.TestPassSubscriptionDataModel;

/** The test pass page: the stored subscription's title and whether it is paid. */
public class TestPassHomeFragment extends CustomFragment {
    private TextView status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        status = new TextView(inflater.getContext());
        status.setPadding(48, 48, 48, 48);
        return status;
    }

    /** Read on every resume, as the home stores a newer subscription when the server answers. */
    @Override
    public void onResume() {
        super.onResume();
        TestPassSubscriptionDataModel subscription = new Gson().fromJson(sharedPreferences.getString("TESTPASS_SUBSCRIPTION_LIST", null), TestPassSubscriptionDataModel.class);
        status.setText(subscription == null ? getString(R.string.test_pass_none)
                : getString(subscription.is_paid() == 1 ? R.string.test_pass_paid : R.string.test_pass_unpaid, subscription.getTitle()));
    }
}
