/*
 * Loading-content-error view whose content is the list of report templates.
 */
package com.calrivan.smarttrailer.driverapp.view;

import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportTemplate;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface ReportTemplateListView extends MvpLceView<List<ReportTemplate>> {
}
