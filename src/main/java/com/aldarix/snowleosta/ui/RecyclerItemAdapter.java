/*
 * Binds RecyclerItem rows to card views, each showing an image loaded with Picasso and an optional
 * category label. The showCategories flag, set through updateData, controls two things: whether
 * the label is visible and what a tap does. In category mode, a tap asks MainActivity to show that
 * category's items. Otherwise it opens SingleActivity with the tapped item attached. The Context
 * used for those taps is captured when view holders are created.
 */
package com.aldarix.snowleosta.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.aldarix.snowleosta.MainActivity;
import com.aldarix.snowleosta.MyApplication;
import com.aldarix.snowleosta.R;
import com.aldarix.snowleosta.SingleActivity;

import java.util.List;

public class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerItemAdapter.ViewHolder> {
    
    private MyApplication appInstance;
    private List<RecyclerItem> mRecyclerItems;
    private Context context;
    /**
     * Starts false, so the first list shown is treated as items until updateData says otherwise.
     */
    private Boolean showCategories;
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImage;
        public TextView itemCategory;
        public CardView cardView;
        
        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemCategory = itemView.findViewById(R.id.item_category);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
    
    public RecyclerItemAdapter(MyApplication appInstance, List<RecyclerItem> recyclerItems) {
        this.showCategories = false;
        this.mRecyclerItems = recyclerItems;
        this.appInstance = appInstance;
    }
    
    /**
     * Swaps in the new list and mode together and redraws every row, since both affect how rows
     * look and behave.
     */
    public void updateData(List<RecyclerItem> recyclerItems, Boolean show) {
        this.showCategories = show;
        this.mRecyclerItems = recyclerItems;
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the click listeners; each new holder overwrites it with its parent's context.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView;
        // A layout value of 0 inflates the grid card and any other value the list card. The value
        // is read only when a holder is created, so existing holders keep their old layout.
        if (appInstance.getLayout() == 0) {
            itemView = inflater.inflate(R.layout.recyclerview_item_grid, parent, false);
        }
        else {
            itemView = inflater.inflate(R.layout.recyclerview_item_list, parent, false);
        }
        return new ViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(RecyclerItemAdapter.ViewHolder holder, final int position) {
        final RecyclerItem item = mRecyclerItems.get(position);
        ImageView imageView = holder.itemImage;
        CardView cardView = holder.cardView;
        TextView textView = holder.itemCategory;
        // The text is set even when it will be hidden, so changing mode later needs only a
        // visibility change.
        textView.setText(item.getCategory());
        if (showCategories) {
            textView.setVisibility(View.VISIBLE);
        }
        else {
            textView.setVisibility(View.GONE);
        }
        Picasso.get().load(Uri.parse(item.getUrl())).into(imageView);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so after updateData existing listeners follow the
                // new mode.
                if (showCategories) {
                    // If the context is not a MainActivity, a tap in category mode does nothing.
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).show_category_items(item.getCategory());
                    }
                }
                else {
                    // RecyclerItem is Serializable, which lets the whole row travel as the "item"
                    // extra.
                    context.startActivity(
                        new Intent(context, SingleActivity.class).putExtra("item", item)
                    );
                }
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // Reflects whichever list the last constructor or updateData call supplied.
        return mRecyclerItems.size();
    }
}
