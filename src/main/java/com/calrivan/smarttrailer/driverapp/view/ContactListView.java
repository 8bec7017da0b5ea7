/*
 * Loading-content-error view whose content is a list of contacts.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.temperaturereport.Contact;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface ContactListView extends MvpLceView<List<Contact>> {
}
