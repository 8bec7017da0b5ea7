package com.calrivan.smarttrailer.driverapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.calrivan.smarttrailer.driverapp.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility to retrieve drawable and string resources by their names. Name resolution is cached in internal hash map
 * to improve performance.
 */
public class ResourceHelper {

    public static final String NULL_RESOURCE = "@null";
    public static final String PREFIX_DRAWABLE = "@drawable/";
    public static final String PREFIX_STRING = "@string/";

    /**
     * Keeps already retrieved resource Ids in internal map in order to optimize performance.
     */
    private final Map<String, Integer> resourceMap = new HashMap<>();

    /**
     * One shared instance holds the cache; HashMap is unsynchronised, so lookups are meant for a
     * single thread.
     */
    private static final ResourceHelper helperInstance = new ResourceHelper();

    private static boolean isNullResource(String resourceName) {
        return resourceName == null || resourceName.equals(NULL_RESOURCE);
    }

    private static boolean isResourceId(String resource) {
        return resource != null && (resource.startsWith(PREFIX_DRAWABLE) || resource.startsWith(PREFIX_STRING));
    }

    public static String getStringByName(final Context context, String stringName) {
        // Only "@drawable/" or "@string/" references are resolved; any other text, including a
        // plain name, is returned as it is.
        if (!isNullResource(stringName) && isResourceId(stringName)) {
            int stringId = findStringResourceIdByName(stringName);
            // A "@drawable/" name also reaches the R.string lookup here and throws
            // Resources.NotFoundException unless a string field of that name exists.
            return context.getString(stringId);
        } else {
            return stringName;
        }
    }

    public static Drawable findDrawableByName(final Context context, String drawableResourceName) {
        // Null, "@null" and text without a resource prefix all yield a null drawable rather than
        // an exception.
        if (!isNullResource(drawableResourceName) && isResourceId(drawableResourceName)) {
            int drawableResource = findDrawableResourceIdByName(drawableResourceName);
            return context.getDrawable(drawableResource);
        } else {
            return null;
        }
    }

    /**
     * Find string resource 'R.string.id' by its name.
     *
     * @param stringResourceName Resource name string, with or without '@string/' prefix.
     * @return String resource ID.
     */
    private static int findStringResourceIdByName(String stringResourceName) {
        String resourceName;
        if (stringResourceName.startsWith(PREFIX_STRING)) {
            resourceName = stringResourceName.substring(PREFIX_STRING.length());
        } else {
            resourceName = stringResourceName;
            // The cache key always carries the prefix, so "title" and "@string/title" share one
            // entry.
            stringResourceName = PREFIX_STRING + stringResourceName;
        }
        return findResourceByName(stringResourceName, resourceName, R.string.class);
    }

    /**
     * Finds resource id by its name. The fully qualified resource name (prefixed with {@code @drawable/}) is used as a
     * cache key.
     *
     * @param drawableResourceName drawable resource name, with or without prefix
     * @return resource id constant.
     */
    private static int findDrawableResourceIdByName(String drawableResourceName) {
        String resourceName;
        if (drawableResourceName.startsWith(PREFIX_DRAWABLE)) {
            // Strip out namespace starting.
            resourceName = drawableResourceName.substring(PREFIX_DRAWABLE.length());
        } else {
            // Prepare fully qualified resource name for cache by prefixing with "@drawable/".
            resourceName = drawableResourceName;
            drawableResourceName = PREFIX_DRAWABLE + drawableResourceName;
        }
        return findResourceByName(drawableResourceName, resourceName, R.drawable.class);
    }

    /**
     * Finds resource for given class constant.
     *
     * @param fullResourceName resource name prefixed with name of constant class.
     * @param resourceName     resource name without prefix.
     * @param resourceClass    Class to lookup resource package.
     * @return resource id
     * @throws Resources.NotFoundException if no resource is found
     */
    private static int findResourceByName(String fullResourceName, String resourceName, Class resourceClass) {
        // First try to find resource in internal cache.
        if (helperInstance.resourceMap.containsKey(fullResourceName)) {
            // Entries are never removed, so the map grows by one entry per distinct name resolved.
            return helperInstance.resourceMap.get(fullResourceName);
        }

        // Resolve resource Id the hard way and cache it for future use.
        try {
            // Reflection reads the public static int field named like the resource, for example
            // R.drawable.icon for "icon".
            Field field = resourceClass.getField(resourceName);
            int value = field.getInt(null);
            helperInstance.resourceMap.put(fullResourceName, value);
            return value;
        } catch (Exception e) {
            // Every failure, including a missing field or a non-int field, surfaces as
            // NotFoundException, and nothing is cached for it.
            throw new Resources.NotFoundException("No resource found for " + fullResourceName);
        }
    }
}
