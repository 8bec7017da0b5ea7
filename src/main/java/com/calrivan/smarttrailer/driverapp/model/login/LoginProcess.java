/*
 * Contract for a process that hands out its LoginProcessTask.
 */
package com.calrivan.smarttrailer.driverapp.model.login;

public interface LoginProcess
{
    LoginProcessTask getLoginTask();
}
