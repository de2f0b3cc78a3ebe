/*
 * Holds the card layout mode in the application object, where every activity reads the same value.
 */
package com.aldarix.snowleosta;

import android.app.Application;

// The card layout: 0 grid, 1 list.
public class MyApplication extends Application {

    private int mLayout;

    public int getLayout() {
        return mLayout;
    }

    public void setLayout(int layout) {
        this.mLayout = layout;
    }
}
