/*
 * Read-only device record from the back end, with a uuid and a free-form map of string attributes.
 */
package com.calrivan.smarttrailer.driverapp.model.vehicle;

import java.util.HashMap;
import java.util.Map;

/**
 * A device of the back end, e.g. {"uuid":"v1","attributes":{"VV":"WSM00000000000001"}}; the
 * "VV" attribute holds the vehicle identification number.
 */
public class Vehicle {

    private String uuid;
    private Map<String, String> attributes;

    public String getUuid() {
        return uuid;
    }

    /**
     * Never null: a missing "attributes" key reads as an empty map.
     */
    public Map<String, String> getAttributes() {
        // While attributes is null, each call returns a new empty map, so entries put into it are
        // lost and a lookup like get("VV") returns null.
        return attributes != null ? attributes : new HashMap<String, String>();
    }
}
