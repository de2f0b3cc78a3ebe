/*
 * A full table row: Category's fields plus id, featured flag and downloaded count.
 */
package com.aldarix.snowleosta.database;

public class Item extends Category {
    public Integer id;
    public Boolean featured;
    public Integer downloaded;
}
