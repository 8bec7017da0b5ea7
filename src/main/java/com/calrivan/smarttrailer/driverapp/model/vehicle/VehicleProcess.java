/*
 * Contract for an object that holds a VehicleTask and one selected Vehicle, which can be set and
 * read back.
 */
package com.calrivan.smarttrailer.driverapp.model.vehicle;

public interface VehicleProcess {

    VehicleTask getVehicleTask();

    void setSelectedVehicle(Vehicle vehicle);
    Vehicle getSelectedVehicle();

}
