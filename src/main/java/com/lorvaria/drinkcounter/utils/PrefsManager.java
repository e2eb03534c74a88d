/*
 * A lazily created singleton over a private SharedPreferences file. The file holds two int flags
 * (0 means not yet done, 1 means done) and the user's weight, gender and sports level. Saving
 * basic info also sets the first-time flag, so isFirstTime returns false afterwards. loadBasicInfo
 * returns null until weight and gender have both been saved.
 */
package com.lorvaria.drinkcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.drinkcounter.bean.BasicInfo;

public class PrefsManager {
    private static PrefsManager instance;
    private SharedPreferences preferences;

    private PrefsManager(Context context) {
        preferences = context.getSharedPreferences("drink_basic_info_file", Context.MODE_PRIVATE);
    }

    /**
     * Only the context from the first call creates the preferences handle; contexts passed later
     * are ignored.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public boolean isFirstGuide() {
        boolean result = preferences.getInt("is_first_guide", 0) == 0;
        System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public void setFirstGuideDone() {
        // commit writes synchronously, unlike the apply used in saveBasicInfo.
        preferences.edit().putInt("is_first_guide", 1).commit();
    }

    public void saveBasicInfo(BasicInfo info) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("is_first_time", 1);
        editor.putInt("weight", info.getWeight());
        editor.putInt("gender", info.getGender());
        editor.putInt("sportsLevel", info.getSportsLevel());
        editor.apply();
        System.out.println("i will go to cinema but not a kfc");
    }

    public boolean isFirstTime() {
        boolean result = preferences.getInt("is_first_time", 0) == 0;
        System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    public BasicInfo loadBasicInfo() {
        BasicInfo info = new BasicInfo();
        int weight = preferences.getInt("weight", -1);
        int gender = preferences.getInt("gender", -1);
        // A missing sports level falls back to 1500. Weight and gender fall back to -1, which
        // marks them as unset.
        int sportLevel = preferences.getInt("sportsLevel", 1500);
        info.setData(weight, gender, sportLevel);
        // Sports level never causes a null result, because only weight and gender are checked.
        if (weight == -1 || gender == -1) {
            return null;
        }
        return info;
    }
}
