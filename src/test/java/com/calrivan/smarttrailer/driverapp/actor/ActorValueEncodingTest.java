/*
 * Checks how Sensor turns a double into the wire value and back. The sensor's type chooses which
 * field of the result is filled, scaling divides before storing, and a type without an encoding
 * throws UnsupportedTypeException.
 */
package com.calrivan.smarttrailer.driverapp.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.calrivan.smarttrailer.driverapp.exception.UnsupportedTypeException;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;

import org.junit.Test;

/** How an actor's value goes on the wire, by the sensor's type and scaling. */
public class ActorValueEncodingTest {

    @Test
    public void encodesByTypeAndScaling() {
        Sensor setPoint = new Sensor(7, Sensor.Type.sint32);
        setPoint.setScaling(0.1);
        // With scaling 0.1, -2.5 / 0.1 gives -25 in the signed 32-bit field.
        assertEquals(-25, setPoint.getSensorValue(-2.5).getS32Val());
        // asDouble goes the other way: -25 × 0.1 gives -2.5.
        assertEquals(-2.5, setPoint.asDouble(setPoint.getSensorValue(-2.5)), 1e-9);

        Sensor doorLock = new Sensor(111, Sensor.Type.uint32);
        assertEquals(1, doorLock.getSensorValue(1).getU32Val());
        // A uint32 sensor fills only the unsigned field; the signed one stays at 0.
        assertEquals(0, doorLock.getSensorValue(1).getS32Val());

        Sensor start = new Sensor(2069, Sensor.Type.uint64);
        assertEquals(1700000000L, start.getSensorValue(1700000000L).getU64Val());

        // A bool sensor has no number encoding, so the set is refused before anything is sent.
        assertThrows(UnsupportedTypeException.class, () -> new Sensor(104, Sensor.Type.bool).getSensorValue(1));
    }
}
