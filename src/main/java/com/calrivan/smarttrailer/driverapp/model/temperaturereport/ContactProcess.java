package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

import java.util.List;

/**
 * Lets a process hold the contacts chosen for it and expose the task that loads the contact list.
 */
public interface ContactProcess {

    void setSelectedContacts(List<Contact> contacts);

    List<Contact> getSelectedContacts();

    ContactListTask getContactListTask();
}
