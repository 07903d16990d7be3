/*
 * Builds three parallel lists from the nested map returned by DateOptions.getDateTable() and hands
 * them to a CharacterPickerView as a three-column picker. The lists hold the outer keys, each
 * outer key's inner keys, and each inner key's sorted string list. They are built on the first
 * call only and kept in static fields, so later calls just restyle and refill the given view.
 */
package com.dalriro.bodyfatscale;

import android.graphics.Color;

import cn.jeesoft.widget.pickerview.CharacterPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PickerDataHelper {
    /**
     * Static cache shared by every call. A null value here means nothing has been built yet; once
     * built, the same lists are reused for the life of the class.
     */
    private static List provinces = null;
    private static List cities = null;
    private static List districts = null;

    /**
     * 读取省市区提供选择
     */
    public static void populatePicker(CharacterPickerView characterPickerView) {
        if (provinces == null) {
            provinces = new ArrayList();
            cities = new ArrayList();
            districts = new ArrayList();
            // Copying into a TreeMap makes the keys come out in natural String order. This keeps
            // index i of provinces lined up with cities.get(i) and districts.get(i).
            for (Map.Entry<String, Map<String, List<String>>> provinceEntry : (Set<Map.Entry<String, Map<String, List<String>>>>) new TreeMap(DateOptions.getDateTable()).entrySet()) {
                String province = provinceEntry.getKey();
                Map<String, List<String>> value = provinceEntry.getValue();
                provinces.add(province);
                ArrayList temp1 = new ArrayList();
                List temp2 = new ArrayList();
                for (Map.Entry<String, List<String>> cityEntry : (Set<Map.Entry<String, List<String>>>) new TreeMap(value).entrySet()) {
                    String city = cityEntry.getKey();
                    List districtList = cityEntry.getValue();
                    //遍历城市
                    temp1.add(city);
                    //按区县名字排序
                    Collections.sort(districtList);
                    // Sorting the table's own list in place, then copying it, keeps each column
                    // entry independent of later changes to the picker's list.
                    temp2.add(new ArrayList(districtList));
                }
                //按城市名字排序
                Collections.sort(temp1);
                cities.add(temp1);
                districts.add(temp2);
            }
            //按省份名字排序
            Collections.sort(provinces);
        }
        // The background is set on every call, whether or not the lists were just built.
        characterPickerView.setBackgroundColor(Color.parseColor("#4ddbff"));
        characterPickerView.setPicker(provinces, cities, districts);
    }
}
