/*
 * Request body for report generation, sent as the body of ReportService.generateReport: target
 * vehicle group or vehicle, contact UUIDs and two delivery flags.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import java.util.ArrayList;
import java.util.List;

class ReportConfiguration {

    private String vehicleGroup;
    private String vehicle;
    /**
     * Holds contact UUIDs, not Contact objects; null until setContacts or addContacts is called.
     */
    private List<String> contacts;
    /**
     * Both flags default to false; ReportConfirmationTask turns both on.
     */
    private boolean sendByEmail;
    private boolean directDownload;

    public boolean isDirectDownload() {
        return directDownload;
    }

    public void setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
    }

    public boolean isSendByEmail() {
        return sendByEmail;
    }

    public void setSendByEmail(boolean sendByEmail) {
        this.sendByEmail = sendByEmail;
    }

    public String getVehicleGroup() {
        return vehicleGroup;
    }

    public void setVehicleGroup(String vehicleGroup) {
        this.vehicleGroup = vehicleGroup;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public List<String> getContacts() {
        return contacts;
    }

    /**
     * Stores the given list itself, so later addContacts calls append to the caller's list.
     */
    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    /**
     * Creates the list on first use, then appends each contact's UUID in order; duplicates are
     * kept, and an empty input still leaves a non-null empty list.
     */
    public void addContacts(List<Contact> selectedContacts) {
        if (this.contacts == null) {
            this.contacts = new ArrayList<>();
        }
        for (Contact contact : selectedContacts) {
            this.contacts.add(contact.getUuid());
        }
    }
}
