/*
 * Holds three profile ints that are only ever set together, through setData. Until setData is
 * called each one reads as 0, and nothing here checks their ranges.
 */
package com.lorvaria.drinkcounter.bean;

/**
 * The user's profile: weight, gender and sports level.
 */
public class BasicInfo {
    private int weight;
    private int gender;
    private int sportsLevel;

    public void setData(int weight, int gender, int sportsLevel) {
        this.weight = weight;
        this.gender = gender;
        this.sportsLevel = sportsLevel;
    }

    public int getWeight() {
        return weight;
    }

    public int getGender() {
        return gender;
    }

    public int getSportsLevel() {
        return sportsLevel;
    }
}
