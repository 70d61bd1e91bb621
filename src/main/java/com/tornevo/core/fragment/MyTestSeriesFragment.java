/*
 * Builds a bare ListView in code and returns it empty, then asks the API in the background for the
 * user's purchases using the stored login token. When the answer arrives, the titles of matching
 * purchases are added to the adapter. A failed request shows a toast instead.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tornevo.core.R;
import com.tornevo.core.model.MyPurchaseModel;

import java.util.List;

import http.Call;
import http.Callback;
import http.Response;
import network.ApiClient;

/** Lists the titles of the user's test series: the purchases of item type "test_series". */
public class MyTestSeriesFragment extends CustomFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // The callback fills this same adapter later, so rows appear only after the answer
        // arrives.
        ApiClient.getInstance(requireContext()).getApi().getPurchases(loginManager.getToken()).enqueue(new Callback<List<MyPurchaseModel>>() {
            @Override
            public void onResponse(Call<List<MyPurchaseModel>> call, Response<List<MyPurchaseModel>> response) {
                // A non-2xx answer or a missing body leaves the list empty and shows no message;
                // only a network failure shows the toast.
                if (response.isSuccessful() && response.body != null) {
                    for (MyPurchaseModel purchase : response.body) {
                        if ("test_series".equals(purchase.getItemtype())) {
                            adapter.add(purchase.getTitle());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MyPurchaseModel>> call, Throwable error) {
                // Uses the list's own context; requireContext would throw if the fragment had
                // detached before the failure arrived.
                Toast.makeText(list.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        return list;
    }
}
