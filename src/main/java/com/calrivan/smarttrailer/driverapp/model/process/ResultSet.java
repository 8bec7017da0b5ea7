/*
 * Generic holder for a list answer. It has no setters, so only a deserializer writing the field
 * fills it, and any other key such as "count" is dropped.
 */
package com.calrivan.smarttrailer.driverapp.model.process;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list answer of the back end, {"count": n, "results": [...]}; only the results are used.
 */
public class ResultSet<T> {

    private List<T> results;

    /**
     * Never null: a missing "results" key reads as an empty list.
     */
    public List<T> getResults() {
        // While results is null, each call returns a new empty list, so items added to it are
        // lost.
        return results != null ? results : new ArrayList<T>();
    }
}
