/*
 * Plain holder for one stored contact, with string id, name, phone and img fields read and written
 * through getters and setters.
 */
package com.Valrolio.gpspostosms;

public class ContactRecord {

    private String id;
    private String name;
    private String phone;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public String toString() {
        // The output is the id, name and phone separated by spaces; the img value is not included.
        return "ID : " + id + " " + name + " " + phone + " img ";
    }
}
