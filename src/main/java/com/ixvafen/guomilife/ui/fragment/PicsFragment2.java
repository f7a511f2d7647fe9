/*
 * Displays one zoomable image loaded with Glide from a URL built from the fragment arguments, and
 * closes the hosting activity on a single tap. newInstance attaches the given Bundle as arguments,
 * and onCreateView reads them.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class PicsFragment2 extends Fragment {

    ImageViewTouch _Img;

    public static PicsFragment2 newInstance(Bundle bundle) {
        PicsFragment2 f = new PicsFragment2();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pics, container, false);
        _Img = (ImageViewTouch) view.findViewById(R.id.img);
        // A non-empty "picUrl" takes priority. "imagePath" is used only when picUrl is null or
        // empty, and it must then be non-null, or startsWith throws.
        String picUrl = getArguments().getString("picUrl");
        String imagePath = getArguments().getString("imagePath");
        _Img.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        if (!TextUtils.isEmpty(picUrl)) {
            String url = null;
            // Any value starting with "http", https included, is used as it is. Anything else
            // counts as a relative path and gets the fixed server prefix, so "a.jpg" is loaded
            // from that host's root.
            if (picUrl.startsWith("http")) {
                url = picUrl;
            } else {
                url = "http://203.0.113.1/" + picUrl;
            }
            // The launcher icon is shown both while the image loads and when loading fails.
            Glide.with(getActivity()).load(url)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .fitCenter()
                    .crossFade().into(_Img);
        } else {
            // The imagePath branch applies the same prefix rule as picUrl.
            if (!imagePath.startsWith("http"))
                imagePath = "http://203.0.113.1/" + imagePath;
            Glide.with(getActivity()).load(imagePath)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .fitCenter()
                    .crossFade().into(_Img);
        }

        _Img.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                getActivity().finish();
            }
        });
        return view;
    }
}
