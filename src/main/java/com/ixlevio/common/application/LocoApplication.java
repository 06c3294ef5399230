/*
 * onCreate stores the instance, initializes Firebase and then the app component, and registers the
 * counter of started activities that isForeground reads. The static getters all return that stored
 * instance or its application context, so every caller depends on onCreate having run first.
 */
package com.ixlevio.common.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;

import app.di2.ServiceLocator;
import com.google.firebase.FirebaseApp;

/**
 * The app's Application class: builds the injection components through ServiceLocator and keeps
 * the shared state its users read (the instance, the current activity, whether the app is in the
 * foreground). getInstance is null until onCreate has run.
 */
public class LocoApplication extends Application implements app.common2.LabelProvider {

    private static LocoApplication instance;

    /** Set once the user chose "later" on the optional update screen. */
    public static boolean isUpdateLater = false;

    /** When set, the update check reports forced updates only. */
    public static boolean isTh = false;

    /** The resumed BaseLocoActivity, set and cleared by the activity itself. */
    public Activity currentActivity;

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped. When one activity opens
     * another, the new one starts before the old one stops, so the count goes 1, 2, 1 and
     * isForeground stays true across the switch.
     */
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the app component is built, so code that runs during initAppComponent can
        // already call getInstance.
        instance = this;
        FirebaseApp.initializeApp(this);
        ServiceLocator.getInstance().initAppComponent(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** True while at least one activity of the app is started. */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    /** The app's label, which DateTimeRangePickerActivity reads through LabelProvider. */
    @Override
    public String getLabel() {
        // loadLabel falls back to the package name when the app declares no label.
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    public AssetManager getAssetManager() {
        return getAssets();
    }

    public static LocoApplication getInstance() {
        return instance;
    }

    public static LocoApplication e() {
        return instance;
    }

    public static Context getAppContext() {
        // getAppContext, getContext and applicationContext return the same context. Each
        // dereferences instance, so a call before onCreate throws NullPointerException.
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context applicationContext() {
        return instance.getApplicationContext();
    }
}
