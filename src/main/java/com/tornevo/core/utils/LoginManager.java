package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the signed-in user's token, id and name. Sign-in itself is a service outside the app. */
public class LoginManager {
    private final SharedPreferences preferences;

    public LoginManager(Context context) {
        preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public void saveUser(String token, String userId, String name) {
        preferences.edit().putString("token", token).putString("user_id", userId).putString("name", name).apply();
    }

    public String getToken() {
        return preferences.getString("token", null);
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public String getName() {
        return preferences.getString("name", "");
    }
}
