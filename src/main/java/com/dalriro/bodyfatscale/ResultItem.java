/*
 * Plain record for one result row: a drawable icon plus twelve strings covering title, subtitle,
 * day, temperature, water, a clock time split into am/pm, hour and minute, a sleep duration in
 * hours and minutes, a score and a grade. Every field starts null and is filled one by one through
 * its setter; nothing is validated or converted.
 */
package com.dalriro.bodyfatscale;

import android.graphics.drawable.Drawable;

public class ResultItem {

    private Drawable icon;
    private String title;
    private String subtitle;
    private String day;
    private String temperature;
    private String water;
    /**
     * The time and sleep parts are kept as separate strings, so any formatting or joining is left
     * to whoever displays them.
     */
    private String ampm;
    private String hour;
    private String minute;
    private String sleephour;
    private String sleepminute;
    private String score;
    private String grade;






    public void setIcon(Drawable icon){
        this.icon = icon;
    }

    public void setTitle(String title){
        this.title =title;
    }


    public void setSubtitle(String sub){
        this.subtitle = sub;
    }

    public void setDay(String day){this.day = day;}

    public void setTemperature(String temp){this.temperature = temp;}

    public void setWater(String water){this.water = water;}

    public void setAmPm(String ampm){this.ampm = ampm;}

    public void setHour(String hour){this.hour = hour;}

    public void setMinute(String minute){this.minute = minute;}

    public void setSleepHour(String sleephour){this.sleephour = sleephour;}

    public void setSleepMinute(String sleepminute){this.sleepminute = sleepminute;}

    public void setScore(String score){this.score = score;}

    public void setGrade(String grade){this.grade = grade;}








    /**
     * The icon is returned as stored, so the caller gets the same Drawable object that was set.
     */
    public Drawable getIcon(){return this.icon;}

    public String getTitle(){
        return this.title;
    }

    public String getSubtitle(){
        return this.subtitle;
    }

    public String getDay(){
        return this.day;
    }

    public String getTemperature(){
        return this.temperature;
    }

    public String getWater(){
        return this.water;
    }

    public String getAmPm(){
        return this.ampm;
    }

    public String getHour(){
        return this.hour;
    }

    public String getMinute(){
        return this.minute;
    }

    public String getSleepHour(){
        return this.sleephour;
    }

    public String getSleepMinute(){
        return this.sleepminute;
    }

    public String getScore(){
        return this.score;
    }

    public String getGrade(){
        return this.grade;
    }

}
