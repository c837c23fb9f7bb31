/*
 * Application entry point. It installs MultiDex when the base context is attached. In onCreate,
 * after the superclass has set up the component, it creates the network-state LiveData,
 * initialises the Mobile Ads SDK and deletes the local database. getConnectionLiveData throws if
 * read before onCreate has set the field.
 */
package com.nornerio.marathizataka;

import android.content.Context;

import androidx.multidex.MultiDex;

import app.network.NetworkLiveData;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class MZApplication extends Hilt_MZApplication {
    public NetworkLiveData connectionLiveData;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public final NetworkLiveData getConnectionLiveData() {
        NetworkLiveData networkLiveData = this.connectionLiveData;
        if (networkLiveData != null) {
            return networkLiveData;
        }

        // Throws Kotlin's UninitializedPropertyAccessException naming connectionLiveData, so a
        // read before onCreate fails rather than returning null.
        Intrinsics.throwUninitializedPropertyAccessException("connectionLiveData");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.connectionLiveData = new NetworkLiveData(this);
        MobileAds.initialize(this);
        // The local database is dropped on every start.
        deleteDatabase("marathizataka.db");
    }
}
