/*
 * Treats an icon pack as adaptive when its authority contains "com.belrero" anywhere, not only as
 * a prefix; a null authority gives false.
 */
package com.belrero.adaptiveiconpack.contentprovider;

import com.belrero.iconpack.IconPackId;

public class PackageFilter {

    public static boolean isAdaptivePack(IconPackId id) {
        String authority = id.authority;
        return authority != null && authority.contains("com.belrero");
    }

}
