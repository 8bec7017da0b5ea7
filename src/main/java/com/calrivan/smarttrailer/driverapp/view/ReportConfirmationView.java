/*
 * Loading-content-error view that is given the contact list and the report template separately,
 * through its two setters.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.temperaturereport.Contact;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportTemplate;

import java.util.List;

public interface ReportConfirmationView extends BasicLceView {
    void setContactList(List<Contact> contacts);

    void setReportTemplate(ReportTemplate reportTemplate);
}
