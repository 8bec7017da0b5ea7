/*
 * Tests NumberSensorAlarm and BooleanSensorAlarm directly by setting values and error codes and
 * then reading hasAlarmCondition and getErrorMessage. Each test builds a value model with a sensor
 * and wraps it in an alarm. It then drives the alarm through a sequence of steps, each of which
 * depends on the state the earlier steps left behind.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calrivan.smarttrailer.driverapp.model.alarms.BooleanSensorAlarm;
import com.calrivan.smarttrailer.driverapp.model.alarms.NumberSensorAlarm;
import com.calrivan.smarttrailer.driverapp.model.value.NominalValue;
import com.calrivan.smarttrailer.driverapp.model.value.NumberValue;
import com.calrivan.smarttrailer.driverapp.model.value.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The number and boolean alarm rules: limits, the enable preference, and error codes (0-127 not
 * active, 128 and above defective) taking precedence over the value.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRulesTest {

    @Test
    public void numberAlarmLimitsEnableFlagAndErrorCodes() {
        // The value is a signed 32-bit value with range -50 to 50, and the alarm limits 0 and 8
        // lie inside it.
        NumberValue value = new NumberValue();
        value.setSensor(new Sensor(1, Sensor.Type.sint32));
        value.setMinValue(-50);
        value.setMaxValue(50);
        NumberSensorAlarm alarm = new NumberSensorAlarm(value);
        alarm.setTitle("T");
        alarm.setLowerLimit(0);
        alarm.setUpperLimit(8);
        long now = System.currentTimeMillis();

        alarm.setValue(10, now);
        assertTrue(alarm.hasAlarmCondition());
        assertEquals("T: value too high", alarm.getErrorMessage());
        alarm.setValue(-1, now);
        assertTrue(alarm.hasAlarmCondition());
        assertEquals("T: value too low", alarm.getErrorMessage());
        // A value of 8 equals the upper limit and raises no alarm, so a value at the upper limit
        // counts as in range.
        alarm.setValue(8, now);
        assertFalse(alarm.hasAlarmCondition());
        alarm.setValue(10, now);
        // The value is still 10, above the limit, yet disabling the alarm clears the condition.
        alarm.setAlarmEnabled(false);
        assertFalse(alarm.hasAlarmCondition());

        // The alarm is still disabled at this point, so any error code raises an alarm regardless
        // of the enable flag.
        alarm.setErrorCode(127);
        assertTrue(alarm.hasAlarmCondition());
        assertEquals("T: subsystem not active", alarm.getErrorMessage());
        alarm.setErrorCode(128);
        assertTrue(alarm.hasAlarmCondition());
        assertEquals("T: subsystem defective", alarm.getErrorMessage());
    }

    @Test
    public void booleanAlarmOnZeroAndErrorCodes() {
        NominalValue value = new NominalValue();
        value.setSensor(new Sensor(104, Sensor.Type.bool));
        BooleanSensorAlarm alarm = new BooleanSensorAlarm(value);
        alarm.setTitle("Door");
        long now = System.currentTimeMillis();

        // A boolean alarm fires when the value is false.
        alarm.setValue(false, now);
        assertTrue(alarm.hasAlarmCondition());
        assertEquals("Door: condition not OK", alarm.getErrorMessage());
        alarm.setValue(true, now);
        assertFalse(alarm.hasAlarmCondition());
        // Even code 0 counts as an error and overrides the true value set just before.
        alarm.setErrorCode(0);
        assertEquals(true, alarm.hasAlarmCondition());
        assertEquals("Door: subsystem not active", alarm.getErrorMessage());
        // 200 lies in the defective range that starts at 128.
        alarm.setErrorCode(200);
        assertTrue(alarm.hasAlarmCondition());
        assertEquals("Door: subsystem defective", alarm.getErrorMessage());
    }
}
