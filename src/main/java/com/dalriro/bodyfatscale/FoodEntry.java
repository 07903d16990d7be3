package com.dalriro.bodyfatscale;

import java.util.Comparator;

public class FoodEntry {
    /**
     * Shared comparator for sorting by name; its casts expect NamedEntry objects.
     */
    public static final Comparator NAME_COMPARATOR = new NameComparator();
    public String name;
    public String kcal;
    public String gram;
    /**
     * A water record's fields, as RecordListAdapter holds them.
     */
    public String date, count, amount;
}
