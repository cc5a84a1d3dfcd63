/*
 * Loads the ad configuration from the LyNxAdId.json asset into a list of AdInfoData and looks
 * entries up by ad type. Call init before any lookup, once LyNx.cContext is set. getAdData walks
 * adInfoDataList and matches each entry's key against the AdType's toString text; getAdId and
 * isHaveAdId both build on it.
 */
package com.zenlafen.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlafen.LyNx;
import com.zenlafen.ad.LyNxAdManager;
import com.zenlafen.ad.data.AdInfoData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class LyNxDataManager {
    private static LyNxDataManager ins = null;
    List<AdInfoData> adInfoDataList = null;

    private LyNxDataManager() {

    }

    public static LyNxDataManager getIns() {
        if(null == ins) {
            synchronized (LyNxDataManager.class) {
                ins = new LyNxDataManager();
            }
        }
        return ins;
    }

    public void init() {
        adInfoDataList = parseLocalJsonData();
    }

    //获取广告ID
    public String getAdId(LyNxAdManager.AdType adType){
        return getAdData(adType).id;
    }

    //判断广告ID是否存在
    public boolean isHaveAdId(LyNxAdManager.AdType adType){
        AdInfoData adInfoData = getAdData(adType);
        if(adInfoData == null) return false;
        // An entry that exists but has an empty id still counts as having no ad ID.
        return !adInfoData.id.equals("");
    }

    //获取对应类型广告Data
    public AdInfoData getAdData(LyNxAdManager.AdType adType){
        String adTypeStr = adType.toString();
        // A linear scan that returns the first match, so with duplicate keys the earlier entry
        // wins. It returns null when no key matches.
        for(AdInfoData adInfoData : adInfoDataList){
            if(adInfoData.key.equals(adTypeStr)){
                return adInfoData;
            }
        }
        return null;
    }

    public List<AdInfoData> parseLocalJsonData(){
        String json = getFromAssets("LyNxAdId.json");
        // The TypeToken subclass carries the generic List<AdInfoData> type, so Gson maps the JSON
        // array to typed entries.
        Type type = new TypeToken<List<AdInfoData>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public String getFromAssets(String fileName){
        try (InputStreamReader inputReader = new InputStreamReader( LyNx.cContext.getResources().getAssets().open(fileName) );
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line;
            String result="";
            // Lines are joined without their line breaks, which JSON parsing does not need.
            while((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // On any read failure the error is printed and an empty string is returned instead of
            // throwing.
            return "";
        }
    }

}
