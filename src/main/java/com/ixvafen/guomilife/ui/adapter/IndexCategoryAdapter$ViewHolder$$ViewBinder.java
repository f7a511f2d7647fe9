/*
 * Fills the fourteen view fields of an IndexCategoryAdapter row holder from the row view: an
 * image, a rating bar, two linear layouts and ten text views. unbind nulls all fourteen again.
 * Every lookup is optional, so ids absent from the layout give null fields rather than an
 * exception.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

/**
 * The type parameter lets this binder serve the holder or any subclass of it, since it only writes
 * fields declared on the holder.
 */
public class IndexCategoryAdapter$ViewHolder$$ViewBinder<T extends IndexCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls stands alone: find by id, then cast to the field type. The quoted string
    // names the field in the error raised when the cast fails.
    view = finder.findOptionalView(source, R.id.shangjia_img, null);
    // This field keeps the underscore spelling of its id, unlike the camel-case fields around it,
    // so a rename must match the holder exactly.
    target.shangjia_img = finder.castView(view, R.id.shangjia_img, "field 'shangjia_img'");
    view = finder.findOptionalView(source, R.id.shangpinName, null);
    target.shangpinName = finder.castView(view, R.id.shangpinName, "field 'shangpinName'");
    view = finder.findOptionalView(source, R.id.shangjia_juli, null);
    target.shangjiaJuli = finder.castView(view, R.id.shangjia_juli, "field 'shangjiaJuli'");
    view = finder.findOptionalView(source, R.id.shangjia_star, null);
    target.shangjiaStar = finder.castView(view, R.id.shangjia_star, "field 'shangjiaStar'");
    view = finder.findOptionalView(source, R.id.shangjia_didian, null);
    target.shangjiaDidian = finder.castView(view, R.id.shangjia_didian, "field 'shangjiaDidian'");
    view = finder.findOptionalView(source, R.id.llSend, null);
    target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
    view = finder.findOptionalView(source, R.id.txtCard, null);
    target.txtCard = finder.castView(view, R.id.txtCard, "field 'txtCard'");
    view = finder.findOptionalView(source, R.id.llCard, null);
    target.llCard = finder.castView(view, R.id.llCard, "field 'llCard'");
    view = finder.findOptionalView(source, R.id.shangjia_pingjia, null);
    target.shangjiaPingjia = finder.castView(view, R.id.shangjia_pingjia, "field 'shangjiaPingjia'");
    view = finder.findOptionalView(source, R.id.shangjia_jiaqian, null);
    target.shangjiaJiaqian = finder.castView(view, R.id.shangjia_jiaqian, "field 'shangjiaJiaqian'");
    view = finder.findOptionalView(source, R.id.shangjia_yishou, null);
    target.shangjiaYishou = finder.castView(view, R.id.shangjia_yishou, "field 'shangjiaYishou'");
    view = finder.findOptionalView(source, R.id.shangjia_qita, null);
    target.shangjiaQita = finder.castView(view, R.id.shangjia_qita, "field 'shangjiaQita'");
    // The juli1 and didian1 fields are separate views from shangjiaJuli and shangjiaDidian, each
    // bound to its own id.
    view = finder.findOptionalView(source, R.id.shangjia_juli1, null);
    target.shangjiaJuli1 = finder.castView(view, R.id.shangjia_juli1, "field 'shangjiaJuli1'");
    view = finder.findOptionalView(source, R.id.shangjia_didian1, null);
    target.shangjiaDidian1 = finder.castView(view, R.id.shangjia_didian1, "field 'shangjiaDidian1'");
  }

  @Override
  public void unbind(T target) {
    target.shangjia_img = null;
    target.shangpinName = null;
    target.shangjiaJuli = null;
    target.shangjiaStar = null;
    target.shangjiaDidian = null;
    target.llSend = null;
    target.txtCard = null;
    target.llCard = null;
    target.shangjiaPingjia = null;
    target.shangjiaJiaqian = null;
    target.shangjiaYishou = null;
    target.shangjiaQita = null;
    target.shangjiaJuli1 = null;
    target.shangjiaDidian1 = null;
  }
}
