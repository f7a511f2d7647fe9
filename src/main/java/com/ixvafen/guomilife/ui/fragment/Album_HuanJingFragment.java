/*
 * Shows one photo category of a shop in a grid and opens a picture viewer when an item is tapped.
 * onCreateView inflates the layout, reads shop_id from the fragment arguments, then calls
 * SelectPhotoCategory, which asks the server for the shop's categories without blocking. The
 * callback takes the category at index 0, stores its children in list_Children and binds them to
 * the grid through a new adapter. The tap listener reads that same list back and sends it to
 * PicsActivity as JSON.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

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

/**相册界面  环境fragment
 */

public class Album_HuanJingFragment extends Fragment {
	private GridView gridView;
	private Album_GridAdapter adapter;
	/**
	 * Holds the whole server response; only its first entry is ever shown here.
	 */
	List<PhotoCategory> list_PhotoCategory;
	/**
	 * Null until the first successful response; the callback writes it and the tap listener reads
	 * it.
	 */
	List<PhotoCategoryChildren> list_Children;
	/**
	 * Stays 0 when no arguments were passed, since it is a plain int field.
	 */
	int shop_id;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_album_huanjing, container, false);
		this.gridView = (GridView) view.findViewById(R.id.gridview);
		
		Bundle bundle = getArguments();//从activity传过来的Bundle
		// Bundle.getInt returns 0 when the "shop_id" key is missing.
		if (bundle != null) {
			shop_id = bundle.getInt("shop_id");
		}
		
		// Must run after shop_id is read, because the request map takes its value at call time.
		SelectPhotoCategory();
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The grid has no items until the callback sets an adapter, so by the time a tap
				// arrives, adapter and list_Children both hold the same list.
				String img_path =adapter.list.get(position).Path;
				//客户商家点击图片进入浏览图片界面
				Intent intent = new Intent(getActivity(),PicsActivity.class);
				intent.putExtra("img_path", img_path);
				intent.putExtra("fromPingJia", false);//跳转到PicsActivity的标志
				intent.putExtra("pos", position);
				// The full list goes along as a JSON string with the tapped position, so the
				// viewer gets every picture of the category, not just the one tapped.
				intent.putExtra("pics", new Gson().toJson(list_Children));
				startActivity(intent);

			}
		});

		return view;
	}
	
	/**查询商家全部图片以及分类，并获取环境分类的图片
	*/
	public void SelectPhotoCategory(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The shop id is sent under the "userid" key, boxed to an Integer.
		map.put("userid", shop_id);
		Log.e("Album_HuanJingFragment", "shop_id-->>"+shop_id);
		// The request runs asynchronously: this method returns at once and the grid fills later in
		// onRecevieSuccess.
		HttpUtils.SelectPhotoCategory(HttpUtils.getJSONParam("SelectPhotoCategory", map),
				new AsyncSubscriber<ArrayList<PhotoCategory>>(getActivity()) {
					@Override
					public void onRecevieSuccess(ArrayList<PhotoCategory> t) {	
						list_PhotoCategory =  t;
						
						// With an empty response a toast is shown and no adapter is set, so the
						// grid stays empty.
						if (list_PhotoCategory.size()==0) {
							Toast.makeText(context, "该商家未传相册数据。", Toast.LENGTH_LONG).show();
						}else {
								//第一个是关于环境的
							PhotoCategory categoryChildren = list_PhotoCategory.get(0);
							// Only index 0 is used; a response of three categories shows just the
							// first one's children.
							list_Children =	categoryChildren.Children;
							System.out.println("11111111111--->"+list_Children.toString());
							
							adapter = new Album_GridAdapter(getActivity(), list_Children);
							gridView.setAdapter(adapter);
							
						}	
					}
				});
		
	}

}
