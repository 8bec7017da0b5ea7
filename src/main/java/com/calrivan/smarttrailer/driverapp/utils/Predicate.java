package com.calrivan.smarttrailer.driverapp.utils;

/**
 * Simple predicate used to filter objects.
 * @param <T>
 */
public interface Predicate<T> {

    /**
     * Evaluates given predicate on target object.
     * @param target target object to evaluate predicate on
     * @return {@code true} if target meets predicate criteria
     */
    boolean apply(T target);

}
