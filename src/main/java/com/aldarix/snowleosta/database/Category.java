/*
 * Card image URL and category name, filled from a row by DatabaseHelper.query.
 */
package com.aldarix.snowleosta.database;

public class Category {
    public String url;
    public String category;
}
