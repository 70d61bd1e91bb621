/*
 * Places the MyPurchases fragment straight into the window's content view under MyPurchases.TAG,
 * with no layout of its own. showBottomPaymentDialog opens the PaymentSheet for a purchased
 * course.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.MyPurchases;
import com.tornevo.core.model.PurchasedCourseModel;

import billing.PaymentSheet;

/** MyPurchases on a screen of its own. */
public class MyPurchaseActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores MyPurchases by itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MyPurchases(), MyPurchases.TAG).commit();
        }
    }

    public void showBottomPaymentDialog(PurchasedCourseModel course) {
        PaymentSheet.showPaymentSheet(this, course);
    }
}
