/*
 * Holds one food entry as strings: a name, an amount in grams, a count, calories and four nutrient
 * values; nothing is parsed or checked, so each getter returns exactly what was stored, or null if
 * it was never set.
 */
package com.dalriro.bodyfatscale;

public class FoodItem {

    private  String foodname;
    private String gram;
    /**
     * Only set through setCount; the seven-argument constructor leaves it null.
     */
    private String count;
    private String calories;
    private String carbohydrate, lipid, protein, calcium;

    public FoodItem() {
    }

    /**
     * A row of the food table that the search lists: the energy is its calories and the amount its
     * grams.
     */
    public FoodItem(String name, String kcal, String amount, String carbohydrate, String lipid, String protein, String calcium) {
        this.foodname = name;
        this.calories = kcal;
        this.gram = amount;
        this.carbohydrate = carbohydrate;
        this.lipid = lipid;
        this.protein = protein;
        this.calcium = calcium;
    }

    /**
     * getKcal and getCalories read the same field, as do getAmount and getGram, so a change
     * through a setter shows through both names.
     */
    public String getKcal(){return this.calories;}
    public String getAmount(){return this.gram;}
    public String getCarbohydrate(){return this.carbohydrate;}
    public String getLipid(){return this.lipid;}
    public String getProtein(){return this.protein;}
    public String getCalcium(){return this.calcium;}

    public String getName(){return this.foodname;}
    public void setName( String name){this.foodname = name;}


    public String getGram(){return this.gram;}
    public void setGram(String gram){this.gram = gram;}


    public String getCount(){return this.count;}
    public void setCount(String count){this.count = count;}


    public String getCalories(){return this.calories;}
    public void setCalories(String calories){this.calories = calories;}


}
