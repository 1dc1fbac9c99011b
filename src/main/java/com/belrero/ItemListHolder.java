/*
 * Keeps a list of AppEntry items in one mutable, package-visible field.
 */
package com.belrero;

import java.util.ArrayList;

class ItemListHolder {

    ArrayList<AppEntry> items;
}
