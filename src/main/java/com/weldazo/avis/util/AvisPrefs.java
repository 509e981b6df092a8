package com.weldazo.avis.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.weldazo.avis.model.registration.BranchRentalLocationResAll;

/**
 * This class is used to store the data in shared preferences
 */
public final class AvisPrefs {

    private static final String PREF_AVIS = "pref_avis";
    private static final String KEY_LAST_REG_STATUS = "key_last_reg_status";
    private static final String KEY_BRANCH_MASTER = "key_branch_master";
    private static final String KEY_DOWNLOAD_PATH = "key_dl_path";

    private static AvisPrefs instance;
    private Context context;

    private AvisPrefs(Context context) {
        this.context = context;
    }

    public static AvisPrefs getInstance(Context context) {
        if (instance == null)
            instance = new AvisPrefs(context);
        return instance;
    }

    /**
     * This method is used to save the last reg status in shared preferences
     */
    public boolean saveLastRegStatus(int status) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_AVIS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putInt(KEY_LAST_REG_STATUS, status);
            editor.apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This method is used to get the the last reg status from shared preferences
     */
    public int getLastRegStatus() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_AVIS, Context.MODE_PRIVATE);
        int status = 0;
        try {
            status = prefs.getInt(KEY_LAST_REG_STATUS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * This method is used to save the branch master object in shared preferences.
     * Passing null clears all stored data.
     */
    public boolean saveBranchMaster(BranchRentalLocationResAll branchRentalLocationResAll) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_AVIS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (branchRentalLocationResAll != null) {
            try {
                String data = new Gson().toJson(branchRentalLocationResAll, BranchRentalLocationResAll.class);
                editor.putString(KEY_BRANCH_MASTER, data);
                editor.apply();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        prefs = context.getSharedPreferences(PREF_AVIS, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.clear();
        editor.apply();
        return false;
    }

    /**
     * This method is used to get the branch master object from shared preferences
     */
    public BranchRentalLocationResAll getBranchMaster() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_AVIS, Context.MODE_PRIVATE);
        BranchRentalLocationResAll branchRentalLocationResAll = null;
        try {
            String data = prefs.getString(KEY_BRANCH_MASTER, null);
            branchRentalLocationResAll = (new Gson()).fromJson(data, BranchRentalLocationResAll.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return branchRentalLocationResAll;
    }

    /**
     * This method is used to save the dl path in shared preferences
     */
    public boolean saveDownloadPath(String path) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_AVIS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(KEY_DOWNLOAD_PATH, path);
            editor.apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This method is used to get the dl path from shared preferences
     */
    public String getDownloadPath() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_AVIS, Context.MODE_PRIVATE);
        String path = null;
        try {
            path = prefs.getString(KEY_DOWNLOAD_PATH, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
