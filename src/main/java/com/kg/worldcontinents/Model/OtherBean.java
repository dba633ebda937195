/*
 * Carries one row returned by DataBaseHelper.getOthers, filled through its setters. The tests read
 * the category, rank, name and property back, for example rank 1, name "Nile" and property "6650"
 * for the first RIVER row.
 */
package com.kg.worldcontinents.Model;

/**
 * Plain holder for one factsTbl row; coordinates and the property value are kept as Strings, like
 * in CountryBean.
 */
public class OtherBean {

    int id;
    String name;
    String category;
    String latitude;
    String longitude;
    String type;
    /**
     * Stored as plain text without units; the facts list shows the river value as "Length : 6650
     * kms".
     */
    String property;
    /**
     * Starts at 1 within a category, and getOthers with BY_PARAM returns the rows in rank order.
     */
    int rank;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public void setType(String type) {
        this.type = type;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
