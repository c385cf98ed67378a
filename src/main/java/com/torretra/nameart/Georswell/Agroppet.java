/*
 * Application subclass that, when the process starts, stores its context and itself in static
 * fields and creates the database through Blatner; any exception there is printed and startup
 * continues.
 */
package com.torretra.nameart.Georswell;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.torretra.nameart.Anthony.Blatner;

public class Agroppet extends Application {

    private RequestQueue mRequestQueue;
    private static Agroppet mInstance;
    Blatner objDb;
    private static Context mContext;
    @Override
    public void onCreate() {
        super.onCreate();

        try {
		    mContext = getApplicationContext();
            mInstance = this;

            objDb = new Blatner(getApplicationContext());
            objDb.createDatabase();
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }

}
