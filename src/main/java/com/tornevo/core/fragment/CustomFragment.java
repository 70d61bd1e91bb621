/*
 * Gives subclasses a context, the app's preferences, a separate "tiles" preferences file and a
 * LoginManager. All four are set in onAttach, so they are null before the fragment attaches and
 * ready by onCreateView.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

/** Base of the app's fragments: the context, the preferences and the signed-in user. */
public class CustomFragment extends Fragment {
    public Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences tilesSharedPreferences;
    public LoginManager loginManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        sharedPreferences = AppUtils.getPreferences(context);
        // A private preferences file named "tiles", apart from the app's main preferences.
        tilesSharedPreferences = context.getSharedPreferences("tiles", Context.MODE_PRIVATE);
        loginManager = new LoginManager(context);
    }
}
