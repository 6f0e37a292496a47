/*
 * Holds one data payload: a banner list of open element type, a current_round string, an
 * is_started int and a list of DdqNewListBean entries. Its accessors store and return values
 * unchanged.
 */
package com.selmelor.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {
    /**
     * Declared as List<?>, so items can be read only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> banner;
    private String current_round;
    private int is_started;
    private List<DdqNewListBean> list;

    public List<?> getBanner() {
        return banner;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }
}
