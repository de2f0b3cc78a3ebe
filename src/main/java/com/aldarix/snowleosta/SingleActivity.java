/*
 * Shows a single item's image: reads the RecyclerItem sent as the "item" extra and has Picasso
 * load its URL into an ImageView that fills the content view.
 */
package com.aldarix.snowleosta;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.aldarix.snowleosta.ui.RecyclerItem;

public class SingleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        RecyclerItem item = (RecyclerItem) getIntent().getSerializableExtra("item");
        Picasso.get().load(item.getUrl()).into(imageView);
    }
}
