package com.norsazo.algo.activities;

import android.app.Application;
import android.content.Context;

/**
 * The Application named in the manifest; it keeps the application context for classes that have
 * none of their own, such as the chart data classes reading their titles.
 */
public class MyApp extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
