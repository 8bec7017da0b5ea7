package com.calrivan.smarttrailer.driverapp.model.login;

/**
 * Body of the authentication answer. The app only checks the status code, so nothing is read.
 */
public class User
{
}
