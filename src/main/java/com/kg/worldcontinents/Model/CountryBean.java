/*
 * Mutable record of one country's attributes, all held as Strings, coordinates included, so a
 * caller that needs numbers must parse latitude and longitude itself. The adapters read the
 * English name, the continent name and the ISO2 code for display. The two filtering adapters copy
 * all fifteen fields into a new instance through the setters.
 */
package com.kg.worldcontinents.Model;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter is called.
 */
public class CountryBean {


    /**
     * The fields have package access, so other classes in Model can read and write them without
     * going through the accessors.
     */
    String countryEnglish;
    String countryCode;
    /**
     * The adapters lower-case this code to get the name of the flag drawable.
     */
    String iso2;
    String iso3v10;
    String unRegion;
    String currency;

    /**
     * The adapters display continentsName; continents is only carried along when a filter copies a
     * bean.
     */
    String continentsName;
    String continents;
    String dialingCode;
    String language;
    String domain;
    String capital;
    /**
     * Coordinates are stored as text exactly as given, and the setters do no range check.
     */
    String longitude;
    String latitude;

    String territory;


    public String getCountryEnglish() {
        return countryEnglish;
    }

    public void setCountryEnglish(String countryEnglish) {
        this.countryEnglish = countryEnglish;
    }

    public String getIso3v10() {
        return iso3v10;
    }

    public void setIso3v10(String iso3v10) {
        this.iso3v10 = iso3v10;
    }

    public String getContinentsName() {
        return continentsName;
    }

    public void setContinentsName(String continentsName) {
        this.continentsName = continentsName;
    }

    public String getContinents() {
        return continents;
    }

    public void setContinents(String continents) {
        this.continents = continents;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUnRegion() {
        return unRegion;
    }

    public void setUnRegion(String unRegion) {
        this.unRegion = unRegion;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }
}
