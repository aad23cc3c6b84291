package com.galvizo.trade.common;

import android.content.Context;

/**
 * Resolves resources named the way the trade configuration writes them, "R.type.name", to their
 * ids in the app's own package. 0 stands for a name that is malformed or not found.
 */
public final class ResourceLookup {

    private ResourceLookup() {
    }

    public static int getResourceId(Context context, String name) {
        if (context == null || name == null) {
            return 0;
        }
        // A name like "R.color.red" splits into R, type and name; a name with another prefix, more
        // dots or an empty part returns 0 here.
        String[] parts = name.trim().split("\\.");
        if (parts.length != 3 || !"R".equals(parts[0]) || parts[1].length() == 0 || parts[2].length() == 0) {
            return 0;
        }
        // getIdentifier itself returns 0 when the package has no resource of that type and name.
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return getResourceId(context, name);
    }

    public static int getIdentifier(Context context, String name) {
        return getResourceId(context, name);
    }

    /** The color of a resolved id; an id of 0 throws Resources.NotFoundException. */
    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id, context.getTheme());
    }
}
