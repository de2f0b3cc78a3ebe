/*
 * Shows the stored items as cards in one RecyclerView: first one tile per category, then the items
 * of a chosen category. Back returns to the tiles, and the menu switches between a two-column grid
 * and a one-column list. Both screens reuse one adapter, refilled through updateData, and the
 * layout mode lives in the application object so it outlives this activity.
 */
package com.aldarix.snowleosta;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.snowleosta.database.DatabaseHelper;
import com.aldarix.snowleosta.ui.RecyclerItem;
import com.aldarix.snowleosta.ui.RecyclerItemAdapter;

public class MainActivity extends Activity {

    private MyApplication appInstance;
    private DatabaseHelper database;
    private RecyclerView recyclerView;
    private RecyclerItemAdapter adapter;
    /**
     * True while a category's items are shown; Back uses it to choose between returning to the
     * tiles and leaving.
     */
    private boolean showItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appInstance = (MyApplication) getApplication();
        database = new DatabaseHelper(this);
        recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        // The adapter is built empty and filled by show_categories before showLayout attaches it.
        adapter = new RecyclerItemAdapter(appInstance, null);
        show_categories();
        showLayout();
    }

    private void show_categories() {
        showItems = false;
        adapter.updateData(RecyclerItem.createCategoriesList(database.getCategories()), true);
    }

    public void show_category_items(String category) {
        showItems = true;
        adapter.updateData(RecyclerItem.createItemsList(database.getItems(category)), false);
    }

    @Override
    public void onBackPressed() {
        if (showItems) {
            show_categories();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Layout");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Flips the mode, so 0 becomes 1 and 1 becomes 0, whichever menu item was picked.
        appInstance.setLayout(1 - appInstance.getLayout());
        showLayout();
        return true;
    }

    // Set again, the adapter drops its old holders.
    private void showLayout() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, appInstance.getLayout() == 0 ? 2 : 1));
        recyclerView.setAdapter(adapter);
    }
}
