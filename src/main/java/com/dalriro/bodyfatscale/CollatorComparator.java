package com.dalriro.bodyfatscale;

import java.text.Collator;
import java.util.Comparator;

/**
 * CollatorComparator uses a Collator object to compare (localized) strings in
 * a comparator way.
 */
final class CollatorComparator implements Comparator {

    /**
     * Collator for the default locale at creation time, so order follows that locale's rules
     * rather than raw char codes.
     */
    private final Collator collator = Collator.getInstance();


    public int compareItems(NameItem a, NameItem b) {
        return collator.compare(a.name, b.name);
    }

    /**
     * Both arguments must be NameItem, or the cast throws ClassCastException.
     */
    public int compare(Object a, Object b) {
        return compareItems((NameItem) a, (NameItem) b);
    }

}
