/*
 * Wrapper over one private SharedPreferences file named "USER PREFS", where every value is a
 * String stored under a key held in a public field. Each getter reads its key with "" as the
 * default, except getisRatingDialog, which defaults to "true". Each setter writes through one
 * shared editor and commits at once. Other classes create their own instance from a Context; the
 * service, for example, reads the download URL and file name and saves the version code.
 */
package com.torretra.nameart.Jennown;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Bobbin {

    /**
     * Both are public; any put that outside code leaves pending on prefEditor is written by the
     * next setter's commit.
     */
    public SharedPreferences  appSharedPref;
    public SharedPreferences.Editor prefEditor;
    /**
     * Key strings are part of the stored data: changing one makes its getter return the default,
     * because values saved under the old key are no longer read.
     */
    public String LastAMID="AMID";
    public String lastpipId="lastPIPID";
    /**
     * The field name and the key differ: getLastSCId and setLastSCId use the key
     * "setLastCategoryId".
     */
    public String setLastSCId="setLastCategoryId";
    public String setLastStickerId="setLastStickerId";
    public String LastPipCId="setLastPipCId";
    public String Lastpipratingid="Lastpipratingid";
    public String Lastsliderid="sliderid";
    public String last_frameid="last_frameid";
    public String last_maskid="last_maskid";
    public String final_encryptograph="final_encryptograph";
    public String final_encryptograph128bit="final_encryptograph128bit";
    public String BCID="BCID";
    public String BGMID="BGMID";
    public String BMID="BMID";
    public String BIT128="BIT128";

    public String PipId="PipId";
    public String Agrement="Agrement";

    public String DownloadURL="DownloadURL";
    public String SelectedPipID="SelectedPipID";
    public String currentNoOfImages="currentNoOfImages";
    public String FileName="FileName";
    public String FrameType="FrameType";


    /**
     * The key is the literal "True", distinct from the "true" key of isRatingDialog because
     * preference keys are case-sensitive.
     */
    public String isFirstTimeLoading="True";
    String AlphaBets="AlphaBets";
    String ThemeType="ThemeType";
    String Fragment="Fragment";
    public String isMainActivityFlat="isMainActivityFlat";
    /**
     * Key "true", which is also the default that getisRatingDialog returns when nothing is saved.
     */
    public String isRatingDialog="true";
    public String CurrentVersion="CurrentVersion";
    public String baseVersion="baseVersion";


    /**
     * Every value lives in this one file; changing the name moves all reads and writes to a new,
     * empty file.
     */
    public final static String USER_PREFS = "USER PREFS";



    public Bobbin(Context context) {

        // Activity.MODE_PRIVATE is the same constant as Context.MODE_PRIVATE, so the file is
        // readable only by this app.
        appSharedPref = context.getSharedPreferences(USER_PREFS, Activity.MODE_PRIVATE);
        // One editor is created per instance and reused by every setter below.
        prefEditor = appSharedPref.edit();


    }

    public String getDownloadURL() {
        return appSharedPref.getString(DownloadURL, "");
    }

    public void setDownloadURL(String _DownloadURL) {
        // commit writes to disk synchronously on the calling thread, and its boolean result is
        // dropped.
        prefEditor.putString(DownloadURL, _DownloadURL).commit();
    }

    public String getAgrement() {
        return appSharedPref.getString(Agrement, "");
    }

    public void setAgrement(String _Agrement) {
        prefEditor.putString(Agrement, _Agrement).commit();
    }



    public String getcurrentNoOfImages() {
        return appSharedPref.getString(currentNoOfImages, "");
    }

    public void setcurrentNoOfImages(String _setcurrentNoOfImages) {
        prefEditor.putString(currentNoOfImages, _setcurrentNoOfImages).commit();
    }


    public String getSelectedPipID() {
        return appSharedPref.getString(SelectedPipID, "");
    }

    public void setSelectedPipID(String _SelectedPipID) {
        prefEditor.putString(SelectedPipID, _SelectedPipID).commit();
    }


    public String getFileName() {
        return appSharedPref.getString(FileName, "");
    }

    public void setFileName(String _FileName) {
        prefEditor.putString(FileName, _FileName).commit();
    }

    public String getFrameType() {
        return appSharedPref.getString(FrameType, "");
    }

    public void setFrameType(String _FrameType) {
        prefEditor.putString(FrameType, _FrameType).commit();
    }

    public String getLast_frameid() {
        return appSharedPref.getString(last_frameid, "");
    }



    public void setLast_frameid(String _last_frameid) {
        prefEditor.putString(last_frameid, _last_frameid).commit();
    }


    public String getLast_maskid() {
        return appSharedPref.getString(last_maskid, "");
    }

    public void setLast_maskid(String _last_maskid) {
        prefEditor.putString(last_maskid, _last_maskid).commit();
    }


    public String getPipId() {
        return appSharedPref.getString(PipId, "");
    }

    public void setPipId(String _PipId) {
        prefEditor.putString(PipId, _PipId).commit();
    }



    public String getLastAMID() {
        return appSharedPref.getString(LastAMID, "");
    }

    public void setLastAMID(String _LastAMID) {
        prefEditor.putString(LastAMID, _LastAMID).commit();
    }


    public String getLastPipCId() {
        return appSharedPref.getString(LastPipCId, "");
    }
    public void setLastPipCId(String setLastPipCId) {
        prefEditor.putString(LastPipCId, setLastPipCId).commit();
    }

    public String getLastsliderid() {
        return appSharedPref.getString(Lastsliderid, "");
    }

    public void setLastsliderid(String lastsliderid) {
        prefEditor.putString(Lastsliderid, lastsliderid).commit();
    }

    public String getLastpipratingid() {
        return appSharedPref.getString(Lastpipratingid, "");
    }

    public void setLastpipratingid(String lastpipratingid) {
        prefEditor.putString(Lastpipratingid, lastpipratingid).commit();
    }

    public String getLastpipId() {
        return appSharedPref.getString(lastpipId, "");
    }
    public void setLastpipId(String _lastpipId) {
        prefEditor.putString(lastpipId, _lastpipId).commit();
    }


    public String getSetLastStickerId() {
        return appSharedPref.getString(setLastStickerId, "");
    }

    public void setSetLastStickerId(String _setLastStickerId) {
        prefEditor.putString(setLastStickerId, _setLastStickerId).commit();
    }

    public String getLastSCId() {
        return appSharedPref.getString(setLastSCId, "");
    }

    public void setLastSCId(String _setLastCategoryId) {
        prefEditor.putString(setLastSCId, _setLastCategoryId).commit();
    }

    public String getLastBCID() {
        return appSharedPref.getString(BCID, "");
    }

    public void setLastBCID(String _BCID) {
        prefEditor.putString(BCID, _BCID).commit();
    }

    public String getLastBGMID() {
        return appSharedPref.getString(BGMID, "");
    }
    public void setLastBGMID(String _BGMID) {
        prefEditor.putString(BGMID, _BGMID).commit();
    }

    public String getLastBMID() {
        return appSharedPref.getString(BMID, "");
    }
    public void setLastBMID(String _BMID) {
        prefEditor.putString(BMID, _BMID).commit();
    }

    public String getisMainActivityFlat() {
        return appSharedPref.getString(isMainActivityFlat, "");
    }

    public String getIsFirstTimeLoading() {
        return appSharedPref.getString(isFirstTimeLoading, "");
    }
    public void setIsFirstTimeLoading(String _isFirstTimeLoading) {
        prefEditor.putString(isFirstTimeLoading, _isFirstTimeLoading).commit();
    }


    public void setisMainActivityFlat(String _isMainActivityFlat) {
        prefEditor.putString(isMainActivityFlat, _isMainActivityFlat).commit();
    }


    public String getisRatingDialog() {
        // Returns "true" until a value has been saved, unlike every other getter here.
        return appSharedPref.getString(isRatingDialog, "true");
    }

    public void setisRatingDialog(String _isRatingDialog) {
        prefEditor.putString(isRatingDialog, _isRatingDialog).commit();
    }

    /**
     * Reads the BIT128 key, the same key setBIT128 writes, although the getter's name does not
     * follow the key.
     */
    public String getText() {
        return appSharedPref.getString(BIT128, "");
    }
    public void setBIT128(String _BIT128) {
        prefEditor.putString(BIT128, _BIT128).commit();
    }


    public String getFragment() {
        return appSharedPref.getString(Fragment, "");
    }

    public void setFragment(String _Fragment) {
        prefEditor.putString(Fragment, _Fragment).commit();
    }


    /**
     * Holds the VersionCode string that the service saves on each successful fetch, before any
     * table is rewritten.
     */
    public String getCurrentVersion() {
        return appSharedPref.getString(CurrentVersion, "");
    }

    public void setCurrentVersion(String _CurrentVersion) {
        // The service calls this from its Volley response on the main thread, so the synchronous
        // commit runs there.
        prefEditor.putString(CurrentVersion, _CurrentVersion).commit();
    }

    public String getbaseVersion() {
        return appSharedPref.getString(baseVersion, "");
    }

    public void setbaseVersion(String _baseVersion) {
        prefEditor.putString(baseVersion, _baseVersion).commit();
    }

}
