/*
 * Shows the third photo category of a shop in a grid and opens a picture viewer on tap. After the
 * layout is inflated and shop_id is taken from the arguments, SelectPhotoCategory sends an
 * asynchronous request keyed by that id. When it succeeds, the category at index 2 becomes
 * list_Children and is bound to the grid. The tap listener passes that list as JSON, with the
 * tapped path and position, to PicsActivity.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.PhotoCategory;
import com.ixvafen.guomilife.model.PhotoCategoryChildren;
import com.ixvafen.guomilife.ui.activity.PicsActivity;
import com.ixvafen.guomilife.ui.adapter.Album_GridAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Album_ShiWaiFragment extends Fragment{
	private GridView gridView;
	private Album_GridAdapter adapter;
	/**
	 * The full list of categories returned; only index 2 is shown.
	 */
	List<PhotoCategory> list_PhotoCategory;
	/**
	 * Null until a reply with at least three categories arrives; it is shared with the tap
	 * listener.
	 */
	List<PhotoCategoryChildren> list_Children;
	/**
	 * 0 unless the arguments carry "shop_id".
	 */
	int shop_id;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_album_shiwai, container, false);
		this.gridView = (GridView) view.findViewById(R.id.gridview);
		
		Bundle bundle = getArguments();//从activity传过来的Bundle
		if (bundle != null) {
			// Bundle.getInt falls back to 0 for a missing key.
			shop_id = bundle.getInt("shop_id");
		}
		
		// Needs shop_id already read, since the request is built from it here.
		SelectPhotoCategory();
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The grid only has items after the adapter is set from list_Children, so position
				// is valid for that list.
				String img_path =adapter.list.get(position).Path;
				//客户商家点击图片进入浏览图片界面
				Intent intent = new Intent(getActivity(),PicsActivity.class);
				intent.putExtra("img_path", img_path);
				intent.putExtra("fromPingJia", false);//跳转到PicsActivity的标志
				intent.putExtra("pos", position);
				// Sends every picture of the category plus the tapped index, so the viewer can
				// work from the full set.
				intent.putExtra("pics", new Gson().toJson(list_Children));
				startActivity(intent);

			}
		});

		return view;
	}
	
	/**查询商家全部图片以及分类，并获取第三个分类的图片
	*/
	public void SelectPhotoCategory(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userid", shop_id);
		// The call is asynchronous; the grid is filled later by onRecevieSuccess.
		HttpUtils.SelectPhotoCategory(HttpUtils.getJSONParam("SelectPhotoCategory", map),
				new AsyncSubscriber<ArrayList<PhotoCategory>>(getActivity()) {
					@Override
					public void onRecevieSuccess(ArrayList<PhotoCategory> t) {	
						list_PhotoCategory =  t;
						
						// Index 2 requires size of at least 3; with only two categories nothing is
						// bound and nothing is reported.
						if (list_PhotoCategory.size() > 2) {
							PhotoCategory categoryChildren = list_PhotoCategory.get(2);
							list_Children =	categoryChildren.Children;
							System.out.println("11111111111--->"+list_Children.toString());
							
							// A new adapter is created on each response.
							adapter = new Album_GridAdapter(getActivity(), list_Children);
							gridView.setAdapter(adapter);
						}

					}
				});
		
	}

}
