/*
 * Read-only template record from the back end. The nested ReportType mirrors the nested "type"
 * object of the JSON, so the two map one to one.
 */
package com.calrivan.smarttrailer.driverapp.model.temperaturereport;

/**
 * A report template of the back end, e.g.
 * {"uuid":"t1","name":"24 h","type":{"fileType":"PDF"},"timeSpan":24,"timeUnit":"HOURS"}.
 * timeSpan and timeUnit give the period the report covers.
 */
public class ReportTemplate {

    private String uuid;
    private String name;
    /**
     * Null when the answer has no "type" object, so check it before calling getFileType.
     */
    private ReportType type;
    /**
     * An int field, so a template without "timeSpan" reads as 0, not null.
     */
    private int timeSpan;
    /**
     * Kept as raw text; nothing here checks it against the listed units.
     */
    private String timeUnit;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public ReportType getType() {
        return type;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    /**
     * One of MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS (singular accepted too).
     */
    public String getTimeUnit() {
        return timeUnit;
    }

    /**
     * Kind of report the template produces.
     */
    public static class ReportType {

        private String fileType;

        public String getFileType() {
            return fileType;
        }
    }
}
