package com.tornevo.core;

import android.app.Application;
import android.content.Context;

/** The application; keeps the application context for code that has no other. */
public class Appx extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
