/*
 * Models a coupon-times response: a status code, paging numbers (page, size, total), an id string,
 * a server time and a data wrapper. The nested DataBean holds a list of TotalSavingBean entries,
 * each pairing a time with a coupon count. A reader reaches the counts through
 * getData().getTotal_saving() and must expect null at either step when that part was never set.
 * Both nested classes are static, so they can be created without an outer ResponseGetCouponTimes.
 */
package com.selmelor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * Description : 获取领券时间bean
 */

public class ResponseGetCouponTimes {

    private DataBean data;
    private int status;
    private int page;
    private String cac_id;
    private int total;
    private int size;
    /**
     * server_time, like each entry's time, is a long, so values past the int range fit without
     * overflow; no unit is fixed here.
     */
    private long server_time;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            private long time;
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
