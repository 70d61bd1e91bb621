/*
 * Gives every screen one shared please-wait dialog and shows billing messages as short toasts.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ui.BillingView;

/** Base of the app's screens: the please-wait dialog and the billing messages. */
public class CustomAppCompatActivity extends AppCompatActivity implements BillingView {
    private Dialog pleaseWaitDialog;

    public void showPleaseWaitDialog() {
        // The dialog is built on first use and reused after that. It cannot be cancelled, so only
        // dismissPleaseWaitDialog closes it.
        if (pleaseWaitDialog == null) {
            pleaseWaitDialog = new AlertDialog.Builder(this).setMessage("Please wait...").setCancelable(false).create();
        }
        pleaseWaitDialog.show();
    }

    public void dismissPleaseWaitDialog() {
        // This does nothing when the dialog was never created or is already hidden, so it can be
        // called on any path.
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) {
            pleaseWaitDialog.dismiss();
        }
    }

    @Override
    public void playBillingMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
