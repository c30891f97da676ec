/*
 * Binds a list of MyItem idioms to RecyclerView rows and lets the user toggle each row's favorite
 * flag. onCreateViewHolder inflates a row, builds its holder and opens the IdiomManager that click
 * handlers later write through, so a holder must exist before any toggle. onBindViewHolder fills
 * the texts from HTML, shows the example only for status 0 or 3, and sets the star icon from the
 * item's flag. A toggle writes to the database and updates both the icon and the in-memory item.
 * In the favorites view it also asks the owning IdiomListFragment to rebuild the list.
 */
package com.dratera.idioms.pharasal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dratera.idioms.pharasal.DBConnection.IdiomManager;
import com.dratera.idioms.pharasal.Global;
import com.dratera.idioms.pharasal.R;
import com.dratera.idioms.pharasal.fragment.IdiomListFragment;
import com.dratera.idioms.pharasal.model.MyItem;

import java.util.ArrayList;
import java.util.List;

public class IdiomItemAdapter extends RecyclerView.Adapter<IdiomItemAdapter.IdiomItemViewHolder> {

    private Context context;
    private List<MyItem> lstItem;
	/**
	 * When true the list shows favorites only, so every click also triggers a reload through the
	 * fragment.
	 */
	boolean showFav;
	Fragment mfragment ;
	private IdiomManager db;
	/**
	 * Passed on to every database write and decides whether examples appear (only for 0 or 3).
	 */
	int status = 0;


    public IdiomItemAdapter(Fragment fragment, Context mContext, List<MyItem> lstItem, boolean fav, int status_idiomlist) {
        this.context = mContext;
        this.lstItem = lstItem;
		this.showFav = fav;
		mfragment = fragment;
		this.status = status_idiomlist;
    }
    
    /**
     * Returns the database result. db is assigned in onCreateViewHolder, which always runs before
     * a holder can be bound or clicked.
     */
    private boolean saveToFavorite(int idiomId, int favorite,int status){
    	return this.db.setFavoriteIdiom(idiomId, favorite,status); 
    }

	@Override
	public int getItemCount() {
		return lstItem.size();
	}

	@Override
	public void onBindViewHolder( final IdiomItemViewHolder holder, int position) {
	  	final MyItem item = lstItem.get(position);
	  
	  	holder.tvContent.setText(Html.fromHtml(item.getItemContent()));
	  	holder.tvDefine.setText(Html.fromHtml(item.getItemDefine()));
	  	// Reset first because holders are recycled; otherwise a previous row's example would stay
	  	// visible on this row.
	  	holder.tvExample.setVisibility(View.GONE);
		  //the example is only shown for status 0 and 3
    	if((this.status == 0 || this.status == 3) && !item.getItemExample().isEmpty()) {
    		holder.tvExample.setText(Html.fromHtml("Example: " + item.getItemExample()));
    		holder.tvExample.setVisibility(View.VISIBLE);
    	}
		// Recycled holders carry the old icon, so it is set on every bind.
		holder.ivRate.setImageResource(R.drawable.ic_rate);
	  	if (item.isFavorite() == 0) holder.ivRate.setImageResource(R.drawable.ic_rate);
	  	else holder.ivRate.setImageResource(R.drawable.ic_rated);

	  	holder.btnRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A flag other than 0 or 1 matches neither branch, so nothing is saved. Example:
				// flag 0, saveToFavorite(id, 1, status) returns true, the icon becomes ic_rated
				// and the item's flag becomes 1.
				if (item.isFavorite()==0) {
					boolean success = saveToFavorite(item.getItemID(),1, status);
					if (success) {
						Toast.makeText(context, "Added to Favorite.", Toast.LENGTH_SHORT).show();
						holder.ivRate.setImageResource(R.drawable.ic_rated);
						item.setIsFavorite(1);
						// The ad held in Global is shown only if it has finished loading.
						if(Global.mPreLoadIntersitial.getAd().isLoaded() ) {
							Global.mPreLoadIntersitial.getAd().show();
						}
					}
				}
				else if(item.isFavorite()==1) {
					boolean success = saveToFavorite(item.getItemID(),0, status);
					if (success) {
						Toast.makeText(context, "Removed", Toast.LENGTH_SHORT).show();
						holder.ivRate.setImageResource(R.drawable.ic_rate);
						item.setIsFavorite(0);
					}
				}
				
				//if we are previewing it in the favorite list and user uncheck it , it's gonna disappear 
				if(showFav && (mfragment instanceof IdiomListFragment)) {	
					((IdiomListFragment)mfragment).recreateFragment();
				} 
			}
		});
	}

    @Override
    public IdiomItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idiom , parent, false);
      // Runs for every new holder, so db is replaced each time a row is created.
      db = new IdiomManager(context);
      return new IdiomItemViewHolder(view);
    }

    class IdiomItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
		private TextView tvDefine;
		private TextView tvExample;
		private ImageView ivRate;
		private View btnRate;

        public IdiomItemViewHolder(View itemView) {
            super(itemView);
            tvContent 	= itemView.findViewById(R.id.idiom);
          	tvDefine 	= itemView.findViewById(R.id.define);
          	tvExample   = itemView.findViewById(R.id.example);
			ivRate   = itemView.findViewById(R.id.button_rate_icon);
			btnRate   = itemView.findViewById(R.id.button_rate);
        }

    }

	/**
	 * Replaces the list read by getItemCount and onBindViewHolder; no change notification is sent
	 * here.
	 */
	public void setData(ArrayList<MyItem> list){
		this.lstItem = list;
	}

}
