package com.dalriro.bodyfatscale;

import java.util.Comparator;

/**
 * Item with a name, sorted through NAME_ORDER.
 */
public class NameItem {
    /**
     * Orders items by name using a locale-sensitive collator.
     */
    @SuppressWarnings("rawtypes")
    public static final Comparator NAME_ORDER = new CollatorComparator();


    public String name;
}
