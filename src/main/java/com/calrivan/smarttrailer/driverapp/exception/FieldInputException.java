/*
 * Checked exception carrying a tag string, set in the constructor and read with getTag.
 */
package com.calrivan.smarttrailer.driverapp.exception;

public class FieldInputException extends Exception {

    private final String tag;

    public FieldInputException(String tag){
        this.tag = tag;
    }

    public String getTag(){
        return tag;
    }
}
