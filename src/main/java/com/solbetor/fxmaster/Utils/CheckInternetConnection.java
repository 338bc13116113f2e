/*
 * Reports whether the device has an active network. It uses the capability API on Android 6.0 and
 * later and the older NetworkInfo API below that. The method is static and keeps no state, so any
 * caller holding the Application can use it.
 */
package com.solbetor.fxmaster.Utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class CheckInternetConnection {


    public static boolean isNetworkAvailable(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if(network == null) {
                return false;
            } else {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if(capabilities == null) {
                    return false;
                } else {
                    // Only these four transports count. An active network that reports none of
                    // them, for example one carried solely over some other transport type, returns
                    // false.
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
                }
            }
        }
        else {
            // Below API 23, only the active network's connected flag is read.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if(networkInfo == null || !networkInfo.isConnected()) {
                return false;
            } else {
                return true;
            }
        }

    }


}
