/*
 * Static list helpers: an in-place move of one element, and a filter that copies the accepted
 * items into a new list.
 */
package com.calrivan.smarttrailer.driverapp.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayListUtils {

    /**
     * Moves the item at position from to position to; the items in between shift by one. Out of
     * range positions (e.g. -1 for an item not in the list) leave the list as it is.
     */
    public static <T> void reArrange(List<T> list, int from, int to) {
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size() || from == to) {
            return;
        }
        // remove shifts later items left first, so to indexes the shortened list. For example,
        // [a,b,c,d] with from 0 and to 2 gives [b,c,d] and then [b,c,a,d].
        list.add(to, list.remove(from));
    }

    /**
     * Returns a new list with the items the predicate accepts, in their order.
     */
    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (predicate.apply(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
