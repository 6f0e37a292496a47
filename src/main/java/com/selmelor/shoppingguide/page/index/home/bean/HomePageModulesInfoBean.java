/*
 * Carries the display settings of one home-page module as plain fields, each with a getter and
 * setter that do no checks or conversions. The settings cover title text with an int visibility
 * flag, background color and image, four-sided outer and inner spacing, a width unit with item
 * width and height, a row quantity, a logo, and three more int settings. Every String starts as ""
 * and every int as 0, so a getter returns an empty value rather than null until a setter runs,
 * though a setter can still store null. HomePageModulesListBean holds one of these as its
 * module_info.
 */
package com.selmelor.shoppingguide.page.index.home.bean;

/**
 * Description :首页各个模块数据
 */
public class HomePageModulesInfoBean {

    /**
     * title : 标题
     * subtitle : 小标题
     * title_visible : 标题是否可见
     * bg_color ：背景色
     * bg_image ：背景图片
     * margin_top : 上外间距
     * margin_bottom：下外间距
     * margin_left : 左外间距
     * margin_right： 右外间距
     * padding_left : 左内间距
     * padding_right ： 右内间距
     * padding_top ：上内间距
     * padding_bottom ： 下内间距
     * width_unit : 模块子元素宽单位
     * module_width ： 模块子元素宽
     * module_height ：模块子元素高度
     * logo :logo
     */

    private String title = "";
    private String subtitle = "";
    /**
     * title_visible is an int rather than a boolean; nothing here says which values hide the
     * title, so callers decide how to read 0 and other numbers.
     */
    private int title_visible = 0;
    private String bg_color = "";
    private String bg_image = "";
    private int margin_top = 0;
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;
    private int padding_bottom = 0;
    /**
     * width_unit is kept apart from module_width and module_height, and no method here combines
     * them, so turning the three into an actual size is left to whoever reads them.
     */
    private int width_unit = 0;
    private int module_width = 0;
    private int module_height = 0;
    /**
     * row_quantity is not in the field list above but has the same 0 default and plain accessors.
     */
    private int row_quantity = 0;
    private String logo = "";
    /**
     * btn_interval, close_btn and after_close have no initializer, but as int fields they still
     * start at 0 under Java's default rules, the same as the explicit zeros above.
     */
    private int btn_interval;
    private int close_btn;
    private int after_close;

    public int getAfter_close() {
        return after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    /**
     * Stores the argument as given; passing null replaces the "" default, so getBg_color then
     * returns null, and the other String setters behave the same way.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
