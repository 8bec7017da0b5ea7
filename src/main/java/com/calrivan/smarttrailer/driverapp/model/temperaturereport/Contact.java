/*
 * Read-only recipient record filled from the back end's JSON. It has no setters, so its three
 * strings come only from deserialization.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

/**
 * A report recipient as the back end lists it; the uuid is what the report request names.
 */
public class Contact {

    /**
     * May be null if the answer lacks it; nothing here checks for that.
     */
    private String uuid;
    private String name;
    private String email;

    public String getUuid() {
        return uuid;
    }

    /**
     * Display name for the contact list; may be null.
     */
    public String getName() {
        return name;
    }

    /**
     * Mail address the report goes to; may be null.
     */
    public String getEmail() {
        return email;
    }
}
