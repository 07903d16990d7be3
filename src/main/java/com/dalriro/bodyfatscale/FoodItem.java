package com.dalriro.bodyfatscale;

/**
 * Holder for one food row; grams, count and calories are display strings, not numbers.
 */
public class FoodItem {

    private  String foodname;
    private String gram;
    private String count;
    private String calories;


    public String getName(){return this.foodname;}
    public void setName( String name){this.foodname = name;}


    public String getGram(){return this.gram;}
    public void setGram(String gram){this.gram = gram;}


    public String getCount(){return this.count;}
    public void setCount(String count){this.count = count;}


    public String getCalories(){return this.calories;}
    public void setCalories(String calories){this.calories = calories;}


}
