/*
 * Plain holder for one saved position, storing id, longitude and latitude as strings;
 * SaveLocationTouchListener fills the id with the fix timestamp.
 */
package com.Valrolio.gpspostosms;

public class LocationRecord {

    private String id;
    private String longitude;
    private String latitude;
    private String date;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        // Longitude is printed before latitude.
        return "ID : " + id + " " + longitude + " " + latitude + " ";
    }
}
