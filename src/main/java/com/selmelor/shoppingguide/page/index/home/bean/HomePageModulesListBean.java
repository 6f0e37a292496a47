/*
 * Groups one home-page module: its display settings in a HomePageModulesInfoBean, its entries as a
 * list of HomePageModulesDataBean, and a name and a type string. No field has an initializer, so
 * each getter returns null until the matching setter runs.
 */
package com.selmelor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * Description : 首页各个模块数据
 */
public class HomePageModulesListBean {

    /**
     * module_info : 模块信息
     * module_data : 模块数据
     * module_name : 模块名
     * module_type : 模块类型
     */

    private HomePageModulesInfoBean module_info;
    private List<HomePageModulesDataBean> module_data;
    private String module_name;
    private String module_type;

    /**
     * Returns the same list object that was set, not a copy, so changes made through it show up in
     * this bean.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

}
