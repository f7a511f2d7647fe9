/*
 * Shows the fourth photo category of a shop in a grid and opens a picture viewer on tap.
 * onCreateView reads shop_id from the arguments before SelectPhotoCategory sends it in an
 * asynchronous request. The category at index 3 of the reply fills list_Children and becomes the
 * grid's adapter data. Tapping an item hands that list to PicsActivity as JSON, with the tapped
 * path and position.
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

public class Album_ZhuangXiuFragment extends Fragment {
	private GridView gridView;
	private Album_GridAdapter adapter;
	/**
	 * Whole response; the entry at index 3 is the only one used.
	 */
	List<PhotoCategory> list_PhotoCategory;
	/**
	 * Null until a reply with four or more categories arrives; the tap listener serializes it.
	 */
	List<PhotoCategoryChildren> list_Children;
	/**
	 * Left at 0 when the fragment has no arguments.
	 */
	int shop_id;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_album_zhuangxiu, container, false);
		this.gridView = (GridView) view.findViewById(R.id.gridview);
		
		Bundle bundle = getArguments();//从activity传过来的Bundle
		if (bundle != null) {
			// getInt yields 0 when "shop_id" is absent.
			shop_id = bundle.getInt("shop_id");
		}
		
		// Runs after shop_id is read, because the request copies it into the map at call time.
		SelectPhotoCategory();
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The grid has items only after the callback sets the adapter from list_Children,
				// so position matches that list.
				String img_path =adapter.list.get(position).Path;
				//客户商家点击图片进入浏览图片界面
				Intent intent = new Intent(getActivity(),PicsActivity.class);
				intent.putExtra("img_path", img_path);
				intent.putExtra("fromPingJia", false);//跳转到PicsActivity的标志
				intent.putExtra("pos", position);
				// The whole category goes across as JSON along with "pos", so the viewer gets
				// every picture, not only the tapped one.
				intent.putExtra("pics", new Gson().toJson(list_Children));
				startActivity(intent);
			}
		});

		return view;
	}
	
	/**查询商家全部图片以及分类，并获取第四个分类的图片
	*/
	public void SelectPhotoCategory(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userid", shop_id);
		// Non-blocking: the result reaches onRecevieSuccess later.
		HttpUtils.SelectPhotoCategory(HttpUtils.getJSONParam("SelectPhotoCategory", map),
				new AsyncSubscriber<ArrayList<PhotoCategory>>(getActivity()) {
					@Override
					public void onRecevieSuccess(ArrayList<PhotoCategory> t) {	
						list_PhotoCategory =  t;
						
						// Index 3 needs at least four categories; for example, a reply of three
						// leaves the grid empty without a message.
						if (list_PhotoCategory.size() > 3) {
							PhotoCategory categoryChildren = list_PhotoCategory.get(3);
							list_Children =	categoryChildren.Children;
							System.out.println("11111111111--->"+list_Children.toString());
							
							adapter = new Album_GridAdapter(getActivity(), list_Children);
							gridView.setAdapter(adapter);
						}

					}
				});
		
	}


}
