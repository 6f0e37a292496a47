/*
 * Pairs a list of NormGoodsBean goods with a long saving total; the list is null and saving is 0
 * until set, and the getter returns the stored list itself.
 */
package com.selmelor.shoppingguide.page.index.home.bean;

import com.selmelor.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * Description : 领券时间推荐商品数据
 */

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
