/*
 * Orders FoodEntry objects by name using the default-locale Collator, so the order follows that
 * locale's collation rules rather than raw character codes.
 */
package com.dalriro.bodyfatscale;

import java.text.Collator;
import java.util.Comparator;

final class NameComparator implements Comparator {
    private final Collator collator = Collator.getInstance();
    public int compareEntries(FoodEntry entry1, FoodEntry entry2) {
        return collator.compare(entry1.name, entry2.name);
    }
    @Override
    public int compare(Object first, Object second) {
        // Throws ClassCastException for any object that is not a FoodEntry.
        return compareEntries((FoodEntry)first, (FoodEntry)second);
    }
}
