/*
 * Empty marker interface: implementing it adds a type but no methods.
 */
package com.calrivan.smarttrailer.driverapp.model;

public interface Selectable {

}
