/*
 * Turns database Item and Category records into one Serializable row type that a list adapter can
 * display and pass between screens. Item rows keep their id, url, category, featured flag and
 * downloaded count. Category rows reuse the same shape with placeholder values for the fields a
 * category lacks.
 */
package com.aldarix.snowleosta.ui;

import com.aldarix.snowleosta.database.Category;
import com.aldarix.snowleosta.database.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecyclerItem implements Serializable {
    
    private Integer db_id;
    private String mUrl;
    private String mCategory;
    private boolean mFeatured;
    private Integer mDownloaded;
    
    /**
     * The featured Boolean is unboxed into a primitive, so a null argument throws
     * NullPointerException.
     */
    public RecyclerItem(Integer db_id, String url, String category, Boolean featured, Integer downloaded) {
        this.db_id = db_id;
        this.mUrl = url;
        this.mCategory = category;
        this.mFeatured = featured;
        this.mDownloaded = downloaded;
    }
    
    public Integer getDbId() {
        return db_id;
    }
    
    public String getUrl() {
        return mUrl;
    }
    
    public String getCategory() {
        return mCategory;
    }
    
    public boolean isFeatured() { return mFeatured; }
    
    /**
     * Builds one row per Item in the input order; an empty list gives an empty result.
     */
    public static ArrayList<RecyclerItem> createItemsList(List<Item> items) {
        ArrayList<RecyclerItem> recyclerItems = new ArrayList<RecyclerItem>();
        
        for (int i = 0; i < items.size(); i++) {
            recyclerItems.add(new RecyclerItem(items.get(i).id, items.get(i).url, items.get(i).category, items.get(i).featured, items.get(i).downloaded));
        }
        
        return recyclerItems;
    }
    
    public static ArrayList<RecyclerItem> createCategoriesList(List<Category> categories) {
        ArrayList<RecyclerItem> recyclerItems = new ArrayList<RecyclerItem>();
        
        for (int i = 0; i < categories.size(); i++) {
            // A category has no id, featured flag or download count, so these are fixed at 0,
            // false and 0; only url and category name carry data.
            recyclerItems.add(new RecyclerItem(0, categories.get(i).url, categories.get(i).category, false, 0));
        }
        
        return recyclerItems;
    }
}
