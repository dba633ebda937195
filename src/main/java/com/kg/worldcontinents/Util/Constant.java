/*
 * Shared names used across the app: the bundled database file name, a preferences file name, and
 * string keys. Most keys are for interstitial-ad counters or for values such as the continent,
 * country, coordinates, category and title.
 */
package com.kg.worldcontinents.Util;

/**
 * The fields are static but not final, so reassigning one changes it for every later reader.
 */
public class Constant {

    /**
     * copyDataBase uses this both as the asset name to read and as the database file name to
     * write.
     */
    public static   String DATABASE_NAME = "worldcontinents.sqlite";

    public static   String PREF_NAME = "ATLAS_INFO";
    public static   String     KEY_INTERSTITIAL_ADD_COUNT="INTERSTITIAL_ADD_COUNT";
    public static   String     KEY_DASHBOARD_INTERSTITIAL_ADD_COUNT="DASHBOARD_INTERSTITIAL_ADD_COUNT";
    public static   String     KEY_COUNTRY_INTERSTITIAL_ADD_COUNT="COUNTRY_INTERSTITIAL_ADD_COUNT";
    public static   String     KEY_CONTINENTS_INTERSTITIAL_ADD_COUNT="CONTINENTS_INTERSTITIAL_ADD_COUNT";
    public static   String     KEY_FROM_ACTIVITY="FROM_ACTIVITY";
    public static   String     KEY_CONTINENT_NAME="CONTINENT_NAME";
    public static   String     KEY_COUNTRY_NAME="COUNTRY_NAME";
    public static   String     KEY_LATITUDE="LATITUDE";
    public static   String     KEY_LONGITUDE="LONGITUDE";
    public static   String     KEY_CATEGORY="CATEGORY";
    public static   String     KEY_TITLE="TITLE";

}
