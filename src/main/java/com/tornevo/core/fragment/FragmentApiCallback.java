/*
 * Hands the result of a purchases request to MyPurchases.showPurchases: the body on success, and
 * null for an unsuccessful response or a failure, so the fragment is called either way.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.model.MyPurchaseModel;

import java.util.List;

import http.Call;
import http.Callback;
import http.Response;

/** The answer to a fragment's server call; kind 6, the only one, is MyPurchases' purchases. */
public class FragmentApiCallback implements Callback<List<MyPurchaseModel>> {
    private final MyPurchases fragment;

    /**
     * kind is not kept; every instance handles purchases.
     */
    public FragmentApiCallback(MyPurchases fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<MyPurchaseModel>> call, Response<List<MyPurchaseModel>> response) {
        MyPurchases.showPurchases(fragment, response.isSuccessful() ? response.body : null);
    }

    @Override
    public void onFailure(Call<List<MyPurchaseModel>> call, Throwable error) {
        MyPurchases.showPurchases(fragment, null);
    }
}
