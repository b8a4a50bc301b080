/*
 * Holds six String values for one goods item: its id and type, a validity type, a day count, and
 * start and end times. It has plain accessors and no status wrapper. validity_day, start_time and
 * end_time are text, so any date or day arithmetic must parse them and handle null first.
 */
package com.quavano.android.model.jici;

public class JiciValidityModel {
    private String goods_id;
    private String validity_type;
    private String validity_day;
    private String start_time;
    private String end_time;
    private String goods_type;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getValidity_type() {
        return validity_type;
    }

    public void setValidity_type(String validity_type) {
        this.validity_type = validity_type;
    }

    public String getValidity_day() {
        return validity_day;
    }

    public void setValidity_day(String validity_day) {
        this.validity_day = validity_day;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }
}
