package com.selmelor.shoppingguide.store.push;

/**
 * Keeps the category id that a push asked to open; "-1" means none.
 */
public class CategoryIdStore {
    private static String categoryId = "-1";

    public static String getCategoryId() {
        return categoryId;
    }

    public static void setCategoryId(String id) {
        categoryId = id;
    }
}
