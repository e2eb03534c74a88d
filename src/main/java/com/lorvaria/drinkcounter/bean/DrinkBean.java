/*
 * One row of DRINK_BEAN: an id that stays null until an insert fills it, and the day of the year
 * the drink was recorded on.
 */
package com.lorvaria.drinkcounter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One recorded drink, on a day of the year.
 */
@Entity
public class DrinkBean {
    /**
     * The id is a Long rather than a long so that null can mean not yet stored, and the DAO skips
     * binding it in that case.
     */
    @Id(autoincrement = true)
    private Long id;
    private int dayOfYear;

    public DrinkBean(Long id, int dayOfYear) {
        this.id = id;
        this.dayOfYear = dayOfYear;
    }

    public DrinkBean() {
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
