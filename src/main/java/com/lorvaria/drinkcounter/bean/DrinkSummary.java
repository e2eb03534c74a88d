/*
 * One row of DRINK_SUMMARY: an id that is null until an insert fills it, and a day of the year.
 */
package com.lorvaria.drinkcounter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The summary row of one day of the year.
 */
@Entity
public class DrinkSummary {
    @Id(autoincrement = true)
    private Long id;
    private int dayOfYear;

    public DrinkSummary(Long id, int dayOfYear) {
        this.id = id;
        this.dayOfYear = dayOfYear;
    }

    public DrinkSummary() {
    }

    /**
     * The null id marks the object as not yet stored, so an insert of it lets the table assign the
     * key, and the id is then written back.
     */
    public static DrinkSummary forDayOfYear(int dayOfYear) {
        return new DrinkSummary(null, dayOfYear);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDayOfYear() {
        return this.dayOfYear;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }
}
