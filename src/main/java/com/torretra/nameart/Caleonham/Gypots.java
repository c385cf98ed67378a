/*
 * Background service that fetches one JSON document from a URL built from two stored preferences,
 * saves its version code, and refills three SQLite tables from three of its arrays. The Volley
 * response starts a chain of DecodeAppSettingData tasks: fonts first, then names, then the
 * FontsNamess list. Each task is started from the previous one's onPostExecute, so they run one at
 * a time on the shared myDatabase field. A table is rewritten only when its row count differs from
 * its array's length. A failed request, a missing key or the end of the last task calls stopSelf.
 */
package com.torretra.nameart.Caleonham;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.torretra.nameart.Anthony.Blatner;
import com.torretra.nameart.Georswell.Pkiyette;
import com.torretra.nameart.Jennown.Bobbin;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gypots extends Service {
   Pkiyette connectionDetector;
    private static final String TAG_REQUEST = "MY_TAG";
    private RequestQueue mVolleyQueue;
    JSONObject jsonObject;
    /**
     * Parsed arrays are kept in fields so that each task's onPostExecute can hand the next array
     * to the next task.
     */
    JSONArray jsonAppData,jsonNames,jsonFontsNamess;
    Bobbin objPref;
    /**
     * Used both as the JSON key of the font array and as the type tag that selects the font branch
     * in the task.
     */
    String array="Fonts";
    JsonObjectRequest jsonObjRequest;
    Blatner dataBaseAdapter;
    SQLiteDatabase myDatabase;
    @Override
    public void onCreate() {
        super.onCreate();
        objPref =new Bobbin(Gypots.this);
        mVolleyQueue= Volley.newRequestQueue(Gypots.this);
        dataBaseAdapter = new Blatner(Gypots.this);
        connectionDetector=new Pkiyette(this);
        // The fetch starts in onCreate rather than in onStartCommand, so it runs once per service
        // creation, and further start requests while the service is alive do not fetch again.
        getAppSettingData();
    }



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started: returning null refuses binding.
        return null;
    }




    private void getAppSettingData() {

        String strURL=objPref.getDownloadURL();
        // The stored URL and file name are joined as they are, so any slash between them must
        // already be in one of the two strings, for example a URL ending in "/" followed by
        // "data.json".
        Uri.Builder builder = Uri.parse(strURL+objPref.getFileName()).buildUpon();

        // GET request with a null body; Volley delivers both callbacks on the main thread, which
        // is where AsyncTask.execute must be called.
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject _response) {
                try {
                    jsonObject=_response;
                    // The version code is saved before the arrays are read, so it stays stored
                    // even when a later key is missing.
                    objPref.setCurrentVersion(jsonObject.getString("VersionCode"));
                    jsonAppData = jsonObject.getJSONArray(array);
                    jsonNames=jsonObject.getJSONArray("Names");

                    // If any of these keys is missing, the catch below runs and no task starts, so
                    // the tables keep their old rows and the service stops.
                    JSONObject jsonObjectNAmes = jsonObject.getJSONObject("ReadyNames");
                    jsonFontsNamess = jsonObjectNAmes.getJSONArray("FontsNamess");
                                // Only the font task starts here; the other two arrays wait in
                                // fields until the chain reaches them.
                                DecodeAppSettingData decodeAsyncTask = new DecodeAppSettingData(jsonAppData, array);
                                decodeAsyncTask.execute();

                } catch (Exception e) {
                    e.printStackTrace();
                    stopSelf();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Every error type ends here with no action of its own; the service stops.
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                stopSelf();

            }
        });


        // Timeout of 30000 ms with one retry. With the default multiplier of 1, the retry's
        // timeout is 30000 + 30000 × 1 = 60000 ms, so an unresponsive server is abandoned after
        // about 90 seconds.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000 ,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // The tag lets every request carrying it be removed with
        // mVolleyQueue.cancelAll(TAG_REQUEST).
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);

    }

    /**
     * Writes one JSON array into the table chosen by type, then in onPostExecute starts the task
     * for the next array or stops the service.
     */
    public class DecodeAppSettingData extends AsyncTask<Object, Integer, String> {

        JSONArray jsonArr,jsonArrayVideo;
        String type;


        public DecodeAppSettingData(JSONArray response, String type) {
            jsonArr = response;
            this.type=type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... parms) {
            try {
                // Each task opens the database file itself and closes it in the finally block, so
                // myDatabase is open only while doInBackground runs.
                myDatabase = openOrCreateDatabase(Blatner.DATABASE_NAME, MODE_PRIVATE, null);


                // type is matched case-insensitively against the three array keys.
                if (type.equalsIgnoreCase(array)) {

                    // Rewrites only on a count mismatch. With 20 rows and 20 entries nothing
                    // happens even if the names changed; with 20 rows and 22 entries all 20 are
                    // deleted and 22 are inserted.
                    if (dataBaseAdapter.getNoOfRecord("fontTable") != jsonArr.length()) {
                        String InsertImageMasterQuery = "INSERT INTO fontTable(FontName) VALUES (?);";
                        // One compiled statement is reused for every row; clearBindings resets the
                        // parameter before each new value is bound.
                        SQLiteStatement InsertImageMasterStatement = myDatabase.compileStatement(InsertImageMasterQuery);

                        myDatabase.beginTransaction();
                        try {
                            // Old rows are deleted inside the transaction, so an entry that fails
                            // to read rolls the table back to them.
                            myDatabase.delete("fontTable", null, null);
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject jObj = jsonArr.getJSONObject(i);
                                InsertImageMasterStatement.clearBindings();
                                InsertImageMasterStatement.bindString(1, jObj.getString("FontName"));
                                InsertImageMasterStatement.execute();
                            }
                            myDatabase.setTransactionSuccessful();

                            JSONObject jObj = jsonArr.getJSONObject(jsonArr.length() - 1);
                            Log.e("Font ", " :: " + jObj.getString("FontName"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // endTransaction commits only if setTransactionSuccessful was reached
                        // after every insert; otherwise it undoes the delete and the inserts
                        // together.
                        myDatabase.endTransaction();
                    }

                }
                else if (type.equalsIgnoreCase("Names")) {

                    // Same pattern as the font branch, reading each entry's ThemeNames value into
                    // NameMaster.
                    if (dataBaseAdapter.getNoOfRecord("NameMaster") != jsonArr.length()) {
                        String InsertImageMasterQuery = "INSERT INTO NameMaster(ThemeNames) VALUES (?);";
                        SQLiteStatement InsertImageMasterStatement = myDatabase.compileStatement(InsertImageMasterQuery);

                        myDatabase.beginTransaction();
                        try {
                            myDatabase.delete("NameMaster", null, null);
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject jObj = jsonArr.getJSONObject(i);
                                InsertImageMasterStatement.clearBindings();
                                InsertImageMasterStatement.bindString(1, jObj.getString("ThemeNames"));
                                InsertImageMasterStatement.execute();
                            }
                            myDatabase.setTransactionSuccessful();

                            JSONObject jObj = jsonArr.getJSONObject(jsonArr.length() - 1);
                            Log.e("NameMaster ", " :: " + jObj.getString("ThemeNames"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        myDatabase.endTransaction();
                    }

                }

                else if (type.equalsIgnoreCase("FontsNamess")) {

                    // Here each entry carries its text under "name", which is stored in the
                    // FontsNamess column of FontsNameMaster.
                    if (dataBaseAdapter.getNoOfRecord("FontsNameMaster") != jsonArr.length()) {
                        String InsertImageMasterQuery = "INSERT INTO FontsNameMaster(FontsNamess) VALUES (?);";
                        SQLiteStatement InsertImageMasterStatement = myDatabase.compileStatement(InsertImageMasterQuery);

                        myDatabase.beginTransaction();
                        try {
                            myDatabase.delete("FontsNameMaster", null, null);
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject jObj = jsonArr.getJSONObject(i);
                                InsertImageMasterStatement.clearBindings();
                                InsertImageMasterStatement.bindString(1, jObj.getString("name"));
                                InsertImageMasterStatement.execute();
                            }
                            myDatabase.setTransactionSuccessful();

                            JSONObject jObj = jsonArr.getJSONObject(jsonArr.length() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        myDatabase.endTransaction();
                    }

                }




            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            }
            finally {
                myDatabase.close();
            }

            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // onPostExecute runs on the main thread after doInBackground, so the next task starts
            // only once the previous table is written and the database is closed.
            if (type.equalsIgnoreCase(array)) {
                DecodeAppSettingData decodeAsyncTask = new DecodeAppSettingData(jsonNames,"Names");
                decodeAsyncTask.execute();
            } else if (type.equalsIgnoreCase("Names")) {
                DecodeAppSettingData decodeAsyncTask = new DecodeAppSettingData(jsonFontsNamess,"FontsNamess");
                decodeAsyncTask.execute();

            }
            else if (type.equalsIgnoreCase("FontsNamess")){
                // End of the chain: the service stops after the third table.
                stopSelf();
            }

            else
                stopSelf();

        }
    }

}
