/*
 * Stores expense lists (TollData) as Gson JSON in the private "pref_avis_expense"
 * SharedPreferences file, with two independent entries per ERA token, one under the API prefix and
 * one under the DB prefix. Saves commit synchronously, loads turn a missing entry into an empty
 * list, and clear() removes both entries for every token at once. One shared instance keeps the
 * Context passed to the first getInstance call.
 */
package com.weldazo.avis.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.model.TollData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provide method to store and load data in SharedPreference.
 */
public final class ExpenseCache {

    private static final String KEY_API = "key_expense_detail_from_api_";
    private static final String KEY_DB = "key_expense_detail_from_db_";
    private static final String PREF_EXPENSE = "pref_avis_expense";

    /**
     * Set on the first getInstance call; the Context given to any later call is ignored.
     */
    private static ExpenseCache instance = null;
    private Context context;

    private ExpenseCache(Context context) {
        this.context = context;
    }

    public static ExpenseCache getInstance(Context context) {
        if (instance == null) {
            instance = new ExpenseCache(context);
        }
        return instance;
    }

    /**
     * Keys combine prefix, ERA number and sub number; e.g. number 123 with sub number 4 gives
     * "key_expense_detail_from_api_123_4".
     */
    private String getKeyApi(ERAToken eraToken) {
        return KEY_API + eraToken.getERANumber() + "_" + eraToken.getERASubNumber();
    }

    private String getKeyDb(ERAToken eraToken) {
        return KEY_DB + eraToken.getERANumber() + "_" + eraToken.getERASubNumber();
    }

    public final void clear() {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_EXPENSE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // commit writes synchronously and blocks the calling thread until the file is written.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List<TollData> loadApiDetails(ERAToken token) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_EXPENSE, Context.MODE_PRIVATE);
        List<TollData> tollData = new ArrayList<>();

        try {
            String str = prefs.getString(getKeyApi(token), null);
            if (str == null)
                return new ArrayList<>();
            // Gson needs the captured generic type; with a raw List it would build maps instead of
            // TollData objects.
            Type listType = new ApiExpenseListType().getType();
            // If parsing throws, the empty list created above is returned instead.
            tollData = new Gson().fromJson(str, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tollData;
    }

    public final List<TollData> loadDbDetails(ERAToken token) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_EXPENSE, Context.MODE_PRIVATE);
        List<TollData> tollData;
        try {
            String str = prefs.getString(getKeyDb(token), null);
            if (str == null)
                return new ArrayList<>();
            Type listType = new DbExpenseListType().getType();
            tollData = new Gson().fromJson(str, listType);
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures give an empty list here as well.
            return new ArrayList<>();
        }
        return tollData;
    }

    public final void saveApiDetailString(String str, ERAToken token) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_EXPENSE, Context.MODE_PRIVATE);
        String apiDetails = str;
        // Null or empty input writes nothing, so any earlier API entry for this token is kept.
        if (apiDetails == null || str.equalsIgnoreCase("")) {
            apiDetails = null;
        }
        SharedPreferences.Editor editor = prefs.edit();
        try {
            if (apiDetails != null)
                editor.putString(getKeyApi(token), apiDetails);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveApiDetails(List<TollData> toll, ERAToken eraToken) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_EXPENSE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // The whole list replaces any stored entry for this token.
            editor.putString(getKeyApi(eraToken), new Gson().toJson(toll));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveDbDetailString(String str, ERAToken token) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_EXPENSE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String apiDetails = str;
        try {
            if (str == null || str.equalsIgnoreCase("")) {
                apiDetails = null;
            }
            // Unlike the API variant, null or empty input removes the DB entry, because putString
            // with null acts as remove; a later loadDbDetails then returns an empty list.
            editor.putString(getKeyDb(token), apiDetails);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveDbDetails(List<TollData> toll, ERAToken token) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_EXPENSE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(getKeyDb(token), new Gson().toJson(toll));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
