package com.selmelor.shoppingguide.page.index.home.bean;

/**
 * Description : 首页模块的一项数据
 */
public class HomePageModulesDataBean {
}
