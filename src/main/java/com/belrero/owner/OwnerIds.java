package com.belrero.owner;

/**
 * Ids of the places that own a quickbar. The main quickbar has no owner id (-1); a positive id
 * belongs to a quickbar widget placed on the desktop, which always has a search box.
 */
public final class OwnerIds {

    private OwnerIds() {
    }

    public static boolean isSpecial(int ownerId) {
        return ownerId > 0;
    }
}
