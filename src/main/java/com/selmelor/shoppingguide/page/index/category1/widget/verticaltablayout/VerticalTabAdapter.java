/*
 * Contract for supplying vertical tab data by position: item count, section index, tab item, badge
 * and height.
 */
package com.selmelor.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {

    int getItemCount();

    int getSectionIndex(int position);

    TabModel.TabItem getTabItem(int position);

    TabModel.TabBadge getTabBadge(int position);

    int getTabHeight(int position);


}
