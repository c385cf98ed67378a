// Stand-in for the Facebook SDK's entry point: nothing to initialise without the service.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
