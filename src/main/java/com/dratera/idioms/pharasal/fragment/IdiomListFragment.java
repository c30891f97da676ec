/*
 * Shows idioms from IdiomManager in a one-column RecyclerView, either all entries for a status or
 * only the favorites. getInstance stores both settings as arguments. onCreateView reads them back
 * and calls recreateFragment, which queries the database and installs a fresh IdiomItemAdapter.
 * The adapter calls recreateFragment again after a toggle in the favorites view, and
 * setUserVisibleHint reloads the favorites whenever the fragment's visibility changes while it is
 * resumed.
 */
package com.dratera.idioms.pharasal.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratera.idioms.pharasal.DBConnection.IdiomManager;
import com.dratera.idioms.pharasal.R;
import com.dratera.idioms.pharasal.adapter.IdiomItemAdapter;
import com.dratera.idioms.pharasal.model.MyItem;

import java.util.List;

public class IdiomListFragment extends Fragment{
		
	private RecyclerView rvListIdiom;
	private IdiomItemAdapter adapter;
	private IdiomManager dbHandler;
	boolean showFav = false;
    int status = 0;
	
	/**
	 * Builds and returns a separate fragment; the instance it is called on is left unchanged.
	 */
	public IdiomListFragment getInstance( boolean favState, int _status){
		IdiomListFragment fragment = new IdiomListFragment();
		fragment.showFav = favState;
        fragment.status = _status;
		// Also kept as arguments, which the system hands back when it recreates the fragment.
		Bundle args = new Bundle();
		args.putBoolean("showFav", favState);
		args.putInt("status", _status);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A recreated fragment comes from the default constructor, so take the values back.
		showFav = getArguments().getBoolean("showFav");
		status = getArguments().getInt("status");
		View view = inflater.inflate(R.layout.fragment_idiom_list, container, false);
		rvListIdiom = view.findViewById(R.id.rv_list);
		
		// A grid with a single span lays the rows out as one column.
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
		rvListIdiom.setLayoutManager(layoutManager);
		
		recreateFragment();
		return view;
	}
	
	/**
	 * Needs rvListIdiom from onCreateView. It swaps in a new adapter instead of updating the old
	 * one, so an item removed in the favorites view drops out of the list.
	 */
	public void recreateFragment()
	{
		dbHandler = new IdiomManager(getContext());
		List<MyItem> idiomsList = dbHandler.getAllIdiom(status, this.showFav);
		
		adapter = new IdiomItemAdapter(this, getContext(), idiomsList, showFav, this.status);
		
		rvListIdiom.setAdapter(adapter);
	}
	
	//when the visibility of this fragment changes we reload the favorites
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Being resumed means onCreateView has already set dbHandler and rvListIdiom.
		if (isResumed()) {
			if(showFav) {
				List<MyItem> idiomsList = dbHandler.getAllIdiom(this.status, this.showFav);
				adapter = new IdiomItemAdapter(this,getContext(), idiomsList, showFav, this.status);
				rvListIdiom.setAdapter(adapter);
			}
		}
	}
}
