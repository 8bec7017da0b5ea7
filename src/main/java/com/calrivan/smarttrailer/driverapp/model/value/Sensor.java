/*
 * Describes one sensor channel by id, wire type and a scale factor, and converts between the
 * protobuf SensorVal message and plain Java numbers. Reading multiplies the raw field by the
 * scale, and writing divides by it, so both directions share the same factor. Only the four
 * integer types can be encoded; other types throw on writing.
 */
package com.calrivan.smarttrailer.driverapp.model.value;

import com.calrivan.smarttrailer.driverapp.exception.UnsupportedTypeException;
import com.calrivan.smarttrailer.protobuf.SensorValProtos;

public class Sensor {

    public enum Type {
        error, bool, string, uint32, sint32, uint64, sint64, blob
    }

    private final int sensorId;
    private final Type type;
    /**
     * Raw wire integers are multiplied by this to get engineering units; 1 means the raw number is
     * used as is.
     */
    private double scaling = 1;

    public Sensor(int id, Type type) {
        this.sensorId = id;
        this.type = type;
    }

    public int getSensorId() {
        return sensorId;
    }

    public Type getType() {
        return type;
    }

    public double getScaling() {
        return scaling;
    }

    public void setScaling(double scaling) {
        this.scaling = scaling;
    }

    public boolean asBoolean(SensorValProtos.SensorVal val) {
        if (val.hasBoolVal())
            return val.getBoolVal();
        else if (val.hasStrVal())
            return !val.getStrVal().isEmpty();
        else
            return asLong(val) != 0;
    }

    public double asDouble(SensorValProtos.SensorVal val) {
        return getSensorValue(val) * scaling;
    }

    public long asLong(SensorValProtos.SensorVal val) {
        // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
        return (long) (getSensorValue(val) * scaling);
    }

    public int asInt(SensorValProtos.SensorVal val) {
        return (int) (getSensorValue(val) * scaling);
    }

    public SensorValProtos.SensorVal getSensorValue(double value) {
        SensorValProtos.SensorVal.Builder valueBuilder = SensorValProtos.SensorVal.newBuilder();
        switch (type) {
            case uint32:
                // Unsigned fields store the absolute value; for example 12.5 with scaling 0.1
                // becomes 125, and -12.5 also becomes 125.
                valueBuilder.setU32Val((int)Math.abs(value / scaling));
                break;
            case sint32:
                valueBuilder.setS32Val((int)(value / scaling));
                break;
            case uint64:
                valueBuilder.setU64Val((long)Math.abs(value / scaling));
                break;
            case sint64:
                valueBuilder.setS64Val((long)(value / scaling));
                break;
            default:
                throw new UnsupportedTypeException("Sensor is not a number");
        }
        return valueBuilder.build();
    }

    private long getSensorValue(SensorValProtos.SensorVal val) {
        // Fields are tested in a fixed order, so the first present integer field wins; with none
        // present, a true bool gives 1 and anything else gives 0.
        if (val.hasU32Val()) {
            return val.getU32Val();
        } else if (val.hasS32Val()) {
            return val.getS32Val();
        } else if (val.hasU64Val()) {
            return val.getU64Val();
        } else if (val.hasS64Val()) {
            return val.getS64Val();
        } else {
            if (val.hasBoolVal() && val.getBoolVal())
                return 1L;
            else
                return 0L;
        }
    }
}
