/*
 * Shows the second photo category of a shop in a grid and opens a picture viewer when an item is
 * tapped. The layout is inflated and shop_id is read from the arguments before SelectPhotoCategory
 * sends it to the server. The response arrives asynchronously, and the category at index 1
 * supplies both the grid's adapter and list_Children. The tap listener then sends that list to
 * PicsActivity as JSON, together with the tapped path and position.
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

public class Album_QianTaiFragment extends Fragment{
	private GridView gridView;
	private Album_GridAdapter adapter;
	/**
	 * Keeps the whole response, though only the entry at index 1 is displayed.
	 */
	List<PhotoCategory> list_PhotoCategory;
	/**
	 * Null until a response with at least two categories arrives; the tap listener reads it.
	 */
	List<PhotoCategoryChildren> list_Children;
	/**
	 * Defaults to 0 when the fragment has no arguments.
	 */
	int shop_id;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_album_qiantai, container, false);//这里返回的View就相当于activity中setContentView中的那个view
		this.gridView = (GridView) view.findViewById(R.id.gridview);
		
		Bundle bundle = getArguments();//从activity传过来的Bundle
		if (bundle != null) {
			// getInt gives 0 if the key is absent.
			shop_id = bundle.getInt("shop_id");
			System.out.println("Album_QianTaiFragment_shop_id: "+shop_id);
		}

		// Called after shop_id is set, because the request map copies its current value.
		SelectPhotoCategory();
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Taps can only happen once an adapter exists, and the adapter is built from
				// list_Children, so position indexes both lists alike.
				String img_path =adapter.list.get(position).Path;
				//客户商家点击图片进入浏览图片界面
				Intent intent = new Intent(getActivity(),PicsActivity.class);
				intent.putExtra("img_path", img_path);
				intent.putExtra("fromPingJia", false);//跳转到PicsActivity的标志
				intent.putExtra("pos", position);
				// The whole category is serialized so the viewer receives every picture, with
				// "pos" marking the tapped one.
				intent.putExtra("pics", new Gson().toJson(list_Children));
				startActivity(intent);

			}
		});

		return view;
	}
	
	/**查询商家全部图片以及分类，并获取第二个分类的图片
	*/
	public void SelectPhotoCategory(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userid", shop_id);
		// Returns at once; onRecevieSuccess runs when the server answers.
		HttpUtils.SelectPhotoCategory(HttpUtils.getJSONParam("SelectPhotoCategory", map),
				new AsyncSubscriber<ArrayList<PhotoCategory>>(getActivity()) {
					@Override
					public void onRecevieSuccess(ArrayList<PhotoCategory> t) {	
						list_PhotoCategory =  t;
						
						// Needs at least two entries to reach index 1; a one-category reply leaves
						// the grid empty with no message.
						if (list_PhotoCategory.size() > 1) {
							PhotoCategory categoryChildren = list_PhotoCategory.get(1);
							list_Children =	categoryChildren.Children;
							System.out.println("11111111111--->"+list_Children.toString());
							
							// A fresh adapter is created on each response instead of updating an
							// existing one.
							adapter = new Album_GridAdapter(getActivity(), list_Children);
							gridView.setAdapter(adapter);
						}
			
					}
				});
		
	}

}
