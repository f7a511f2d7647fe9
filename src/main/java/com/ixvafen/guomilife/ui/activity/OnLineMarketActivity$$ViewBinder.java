/*
 * Finds a long, fixed list of views by resource id, stores each one in a field of the activity,
 * and sends taps on the clickable ones to the activity's onViewClicked handler; unbind later
 * clears those fields. bind works through the ids in order. For each id the finder fetches the
 * view from source, casts it to the field's declared type and assigns it to target. Clickable
 * views then get a debouncing click listener that calls back into target. Those listeners hold the
 * target reference, so the activity and its onViewClicked overloads are the only state that
 * binding and later clicks share. bind must run once the layout holding every listed id is in
 * place, because each lookup is required; unbind undoes the field assignments.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.ImageCycleView;

/**
 * The type bound is T extends OnLineMarketActivity, so one binder serves the activity and any
 * subclass of it. It writes the activity's fields directly from another class in the same package,
 * so those fields must be at least package-private. Making any of them private would stop this
 * class from compiling.
 */
public class OnLineMarketActivity$$ViewBinder<T extends OnLineMarketActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom with no branching. An id that is missing from the hierarchy, or a view of
     * the wrong type, throws at that point. Fields assigned before the failure keep their views,
     * and every field after it stays null. The finder alone decides how source is searched, so the
     * same bind works for whatever source object the caller passes. target is declared final
     * because each anonymous listener below captures it.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only carries the found view from
        // findRequiredView to castView and setOnClickListener, and its value is never needed after
        // the next lookup replaces it.
        View view;
        // The description string does not affect the lookup itself. The finder puts it into the
        // exception message when the id cannot be found, so it names both the field being filled
        // and the handler that was to be attached. That makes a layout mismatch easy to trace back
        // to the field it breaks.
        view = (View) finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
        // castView checks the found view against EditText and reports a mismatch with the shorter
        // field-only description. Here the search box is an editable field, yet it also gets a
        // click listener, so a tap on it reaches the handler as well as giving the box focus.
        target.etSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'etSearch'");
        // DebouncingOnClickListener swallows a click that arrives before its re-enable step has
        // run on the main thread. That step is shared by all such listeners, so a quick double
        // tap, or taps on two different bound views in the same instant, produce one doClick
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every clickable view in this binder calls the same one-argument handler and
                // passes the tapped view. The activity can tell the sources apart only through
                // that view, for example by its id. Adding a new clickable id here therefore also
                // needs a matching case in the handler, or the tap will do nothing visible.
                target.onViewClicked(p0);
            }
        });
        // The container around the search box is bound separately with its own listener and the
        // same handler. A tap inside the box therefore reaches onViewClicked with the box as
        // argument, and a tap on the container's other area reaches it with the container as
        // argument.
        view = (View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
        target.layoutSearch = (LinearLayout) finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain ImageView and made clickable. Its tap is told apart from the search
        // taps only by the view passed to onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.imgShopCart, "field 'imgShopCart' and method 'onViewClicked'");
        target.imgShopCart = (ImageView) finder.castView(view, R.id.imgShopCart, "field 'imgShopCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to RelativeLayout, so the layout element with this id must be a RelativeLayout or a
        // subclass of it. Any other container type makes castView throw during bind.
        view = (View) finder.findRequiredView(source, R.id.rlBuyAtWill, "field 'rlBuyAtWill' and method 'onViewClicked'");
        target.rlBuyAtWill = (RelativeLayout) finder.castView(view, R.id.rlBuyAtWill, "field 'rlBuyAtWill'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // In this group only the first item's image is itself clickable and cast to
        // SimpleDraweeView. For items two to seven the click is taken by a surrounding
        // LinearLayout instead, and their images get no listener.
        view = (View) finder.findRequiredView(source, R.id.img699One, "field 'img699One' and method 'onViewClicked'");
        target.img699One = (SimpleDraweeView) finder.castView(view, R.id.img699One, "field 'img699One'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text fields like this one get no listener, so a tap on them is delivered to
        // onViewClicked only if a clickable parent bound elsewhere receives it through normal view
        // dispatch.
        view = (View) finder.findRequiredView(source, R.id.txt699OneName, "field 'txt699OneName'");
        target.txt699OneName = (TextView) finder.castView(view, R.id.txt699OneName, "field 'txt699OneName'");
        view = (View) finder.findRequiredView(source, R.id.txt699OneDescription, "field 'txt699OneDescription'");
        target.txt699OneDescription = (TextView) finder.castView(view, R.id.txt699OneDescription, "field 'txt699OneDescription'");
        // A second description field exists only for the first item of this group. Items two to
        // seven bind a name and one description each, so code filling these fields must not assume
        // the same fields for every item.
        view = (View) finder.findRequiredView(source, R.id.txt699OneDescription2, "field 'txt699OneDescription2'");
        target.txt699OneDescription2 = (TextView) finder.castView(view, R.id.txt699OneDescription2, "field 'txt699OneDescription2'");
        // From here to the seventh item each item follows one pattern: a clickable LinearLayout
        // container, then a name TextView, a description TextView and a SimpleDraweeView image,
        // none of which get their own listener.
        view = (View) finder.findRequiredView(source, R.id.ll699Two, "field 'll699Two' and method 'onViewClicked'");
        target.ll699Two = (LinearLayout) finder.castView(view, R.id.ll699Two, "field 'll699Two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt699TwoName, "field 'txt699TwoName'");
        target.txt699TwoName = (TextView) finder.castView(view, R.id.txt699TwoName, "field 'txt699TwoName'");
        // Despite its txt prefix this field is cast to ImageView, so the layout element with this
        // id must be an ImageView or one of its subclasses. A TextView here would make castView
        // throw.
        view = (View) finder.findRequiredView(source, R.id.txt699TwoNameImg, "field 'txt699TwoNameImg'");
        target.txt699TwoNameImg = (ImageView) finder.castView(view, R.id.txt699TwoNameImg, "field 'txt699TwoNameImg'");
        view = (View) finder.findRequiredView(source, R.id.txt699TwoDescription, "field 'txt699TwoDescription'");
        target.txt699TwoDescription = (TextView) finder.castView(view, R.id.txt699TwoDescription, "field 'txt699TwoDescription'");
        // The second item's image is looked up after its texts, while the first item's image came
        // first. The order of lookups here follows no layout order and only decides which field is
        // the last one set if a later lookup fails.
        view = (View) finder.findRequiredView(source, R.id.img699Two, "field 'img699Two'");
        target.img699Two = (SimpleDraweeView) finder.castView(view, R.id.img699Two, "field 'img699Two'");
        // Same container-name-description-image pattern as the second item, minus the extra image
        // field the second item binds after its name.
        view = (View) finder.findRequiredView(source, R.id.ll699Three, "field 'll699Three' and method 'onViewClicked'");
        target.ll699Three = (LinearLayout) finder.castView(view, R.id.ll699Three, "field 'll699Three'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt699ThreeName, "field 'txt699ThreeName'");
        target.txt699ThreeName = (TextView) finder.castView(view, R.id.txt699ThreeName, "field 'txt699ThreeName'");
        view = (View) finder.findRequiredView(source, R.id.txt699ThreeDescription, "field 'txt699ThreeDescription'");
        target.txt699ThreeDescription = (TextView) finder.castView(view, R.id.txt699ThreeDescription, "field 'txt699ThreeDescription'");
        view = (View) finder.findRequiredView(source, R.id.img699Three, "field 'img699Three'");
        target.img699Three = (SimpleDraweeView) finder.castView(view, R.id.img699Three, "field 'img699Three'");
        // Fourth item of the group; its container's tap reaches onViewClicked with the
        // LinearLayout as argument, not the image or texts inside it.
        view = (View) finder.findRequiredView(source, R.id.ll699Four, "field 'll699Four' and method 'onViewClicked'");
        target.ll699Four = (LinearLayout) finder.castView(view, R.id.ll699Four, "field 'll699Four'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt699FourName, "field 'txt699FourName'");
        target.txt699FourName = (TextView) finder.castView(view, R.id.txt699FourName, "field 'txt699FourName'");
        view = (View) finder.findRequiredView(source, R.id.txt699FourDescription, "field 'txt699FourDescription'");
        target.txt699FourDescription = (TextView) finder.castView(view, R.id.txt699FourDescription, "field 'txt699FourDescription'");
        view = (View) finder.findRequiredView(source, R.id.img699Four, "field 'img699Four'");
        target.img699Four = (SimpleDraweeView) finder.castView(view, R.id.img699Four, "field 'img699Four'");
        // Fifth item; identical in shape to the fourth, so any change to one item's binding
        // usually needs repeating for its siblings.
        view = (View) finder.findRequiredView(source, R.id.ll699Five, "field 'll699Five' and method 'onViewClicked'");
        target.ll699Five = (LinearLayout) finder.castView(view, R.id.ll699Five, "field 'll699Five'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt699FiveName, "field 'txt699FiveName'");
        target.txt699FiveName = (TextView) finder.castView(view, R.id.txt699FiveName, "field 'txt699FiveName'");
        view = (View) finder.findRequiredView(source, R.id.txt699FiveDescription, "field 'txt699FiveDescription'");
        target.txt699FiveDescription = (TextView) finder.castView(view, R.id.txt699FiveDescription, "field 'txt699FiveDescription'");
        view = (View) finder.findRequiredView(source, R.id.img699Five, "field 'img699Five'");
        target.img699Five = (SimpleDraweeView) finder.castView(view, R.id.img699Five, "field 'img699Five'");
        // Sixth item, same container, name, description and image binding.
        view = (View) finder.findRequiredView(source, R.id.ll699Six, "field 'll699Six' and method 'onViewClicked'");
        target.ll699Six = (LinearLayout) finder.castView(view, R.id.ll699Six, "field 'll699Six'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt699SixName, "field 'txt699SixName'");
        target.txt699SixName = (TextView) finder.castView(view, R.id.txt699SixName, "field 'txt699SixName'");
        view = (View) finder.findRequiredView(source, R.id.txt699SixDescription, "field 'txt699SixDescription'");
        target.txt699SixDescription = (TextView) finder.castView(view, R.id.txt699SixDescription, "field 'txt699SixDescription'");
        view = (View) finder.findRequiredView(source, R.id.img699Six, "field 'img699Six'");
        target.img699Six = (SimpleDraweeView) finder.castView(view, R.id.img699Six, "field 'img699Six'");
        // Seventh and last item of this group. After it comes the group's outer container, which
        // is bound separately.
        view = (View) finder.findRequiredView(source, R.id.ll699Seven, "field 'll699Seven' and method 'onViewClicked'");
        target.ll699Seven = (LinearLayout) finder.castView(view, R.id.ll699Seven, "field 'll699Seven'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt699SevenName, "field 'txt699SevenName'");
        target.txt699SevenName = (TextView) finder.castView(view, R.id.txt699SevenName, "field 'txt699SevenName'");
        view = (View) finder.findRequiredView(source, R.id.txt699SevenDescription, "field 'txt699SevenDescription'");
        target.txt699SevenDescription = (TextView) finder.castView(view, R.id.txt699SevenDescription, "field 'txt699SevenDescription'");
        view = (View) finder.findRequiredView(source, R.id.img699Seven, "field 'img699Seven'");
        target.img699Seven = (SimpleDraweeView) finder.castView(view, R.id.img699Seven, "field 'img699Seven'");
        // The group's outer LinearLayout gets its own listener. A tap that lands on an item
        // container is handled by that item's listener and does not also reach this one, because
        // Android delivers a click to the innermost clickable view that takes the touch.
        view = (View) finder.findRequiredView(source, R.id.ll699, "field 'll699' and method 'onViewClicked'");
        target.ll699 = (LinearLayout) finder.castView(view, R.id.ll699, "field 'll699'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This group binds images and texts first and attaches listeners only afterwards, to the
        // outer container and to the item containers two to six. None of the image or text fields
        // in this group gets a listener of its own.
        view = (View) finder.findRequiredView(source, R.id.img199One, "field 'img199One'");
        target.img199One = (SimpleDraweeView) finder.castView(view, R.id.img199One, "field 'img199One'");
        view = (View) finder.findRequiredView(source, R.id.txt199OneName, "field 'txt199OneName'");
        target.txt199OneName = (TextView) finder.castView(view, R.id.txt199OneName, "field 'txt199OneName'");
        // Cast to ImageView while its neighbours use SimpleDraweeView. SimpleDraweeView is itself
        // an ImageView subclass, so this cast accepts either kind in the layout. The reverse does
        // not hold: declaring a SimpleDraweeView field over a plain ImageView makes castView
        // throw.
        view = (View) finder.findRequiredView(source, R.id.img199Two, "field 'img199Two'");
        target.img199Two = (ImageView) finder.castView(view, R.id.img199Two, "field 'img199Two'");
        view = (View) finder.findRequiredView(source, R.id.txt199TwoName, "field 'txt199TwoName'");
        target.txt199TwoName = (TextView) finder.castView(view, R.id.txt199TwoName, "field 'txt199TwoName'");
        view = (View) finder.findRequiredView(source, R.id.txt199ThreeName, "field 'txt199ThreeName'");
        target.txt199ThreeName = (TextView) finder.castView(view, R.id.txt199ThreeName, "field 'txt199ThreeName'");
        // Another image field carrying a txt prefix; the cast to ImageView is what the layout must
        // satisfy, whatever the name says.
        view = (View) finder.findRequiredView(source, R.id.txt199ThreeNameImg, "field 'txt199ThreeNameImg'");
        target.txt199ThreeNameImg = (ImageView) finder.castView(view, R.id.txt199ThreeNameImg, "field 'txt199ThreeNameImg'");
        view = (View) finder.findRequiredView(source, R.id.txt199ThreeDescription, "field 'txt199ThreeDescription'");
        target.txt199ThreeDescription = (TextView) finder.castView(view, R.id.txt199ThreeDescription, "field 'txt199ThreeDescription'");
        // From the third item on, each item binds a name, a description and a SimpleDraweeView
        // image, but no container of its own until the RelativeLayouts below.
        view = (View) finder.findRequiredView(source, R.id.img199Three, "field 'img199Three'");
        target.img199Three = (SimpleDraweeView) finder.castView(view, R.id.img199Three, "field 'img199Three'");
        view = (View) finder.findRequiredView(source, R.id.txt199FourName, "field 'txt199FourName'");
        target.txt199FourName = (TextView) finder.castView(view, R.id.txt199FourName, "field 'txt199FourName'");
        view = (View) finder.findRequiredView(source, R.id.txt199FourDescription, "field 'txt199FourDescription'");
        target.txt199FourDescription = (TextView) finder.castView(view, R.id.txt199FourDescription, "field 'txt199FourDescription'");
        view = (View) finder.findRequiredView(source, R.id.img199Four, "field 'img199Four'");
        target.img199Four = (SimpleDraweeView) finder.castView(view, R.id.img199Four, "field 'img199Four'");
        view = (View) finder.findRequiredView(source, R.id.txt199FiveName, "field 'txt199FiveName'");
        target.txt199FiveName = (TextView) finder.castView(view, R.id.txt199FiveName, "field 'txt199FiveName'");
        view = (View) finder.findRequiredView(source, R.id.txt199FiveDescription, "field 'txt199FiveDescription'");
        target.txt199FiveDescription = (TextView) finder.castView(view, R.id.txt199FiveDescription, "field 'txt199FiveDescription'");
        view = (View) finder.findRequiredView(source, R.id.img199Five, "field 'img199Five'");
        target.img199Five = (SimpleDraweeView) finder.castView(view, R.id.img199Five, "field 'img199Five'");
        view = (View) finder.findRequiredView(source, R.id.txt199SixName, "field 'txt199SixName'");
        target.txt199SixName = (TextView) finder.castView(view, R.id.txt199SixName, "field 'txt199SixName'");
        view = (View) finder.findRequiredView(source, R.id.txt199SixDescription, "field 'txt199SixDescription'");
        target.txt199SixDescription = (TextView) finder.castView(view, R.id.txt199SixDescription, "field 'txt199SixDescription'");
        view = (View) finder.findRequiredView(source, R.id.img199Six, "field 'img199Six'");
        target.img199Six = (SimpleDraweeView) finder.castView(view, R.id.img199Six, "field 'img199Six'");
        // Cast to RelativeLayout although the name starts with ll, so the layout element must be a
        // RelativeLayout or a subclass of it. Changing it to a LinearLayout in the layout, or
        // changing this cast, without changing the other makes bind fail.
        view = (View) finder.findRequiredView(source, R.id.ll199, "field 'll199' and method 'onViewClicked'");
        target.ll199 = (RelativeLayout) finder.castView(view, R.id.ll199, "field 'll199'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item containers for this group are RelativeLayouts and start at the second item. No
        // container is bound for the first item, so a tap there reaches the handler only as a tap
        // on the outer container, if that container takes the touch.
        view = (View) finder.findRequiredView(source, R.id.rl199Two, "field 'rl199Two' and method 'onViewClicked'");
        target.rl199Two = (RelativeLayout) finder.castView(view, R.id.rl199Two, "field 'rl199Two'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl199Three, "field 'rl199Three' and method 'onViewClicked'");
        target.rl199Three = (RelativeLayout) finder.castView(view, R.id.rl199Three, "field 'rl199Three'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same binding as the other item containers of this group. Each one calls the single
        // handler with itself as argument.
        view = (View) finder.findRequiredView(source, R.id.rl199Four, "field 'rl199Four' and method 'onViewClicked'");
        target.rl199Four = (RelativeLayout) finder.castView(view, R.id.rl199Four, "field 'rl199Four'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl199Five, "field 'rl199Five' and method 'onViewClicked'");
        target.rl199Five = (RelativeLayout) finder.castView(view, R.id.rl199Five, "field 'rl199Five'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last item container of this group; after it the next group begins with its first item's
        // image.
        view = (View) finder.findRequiredView(source, R.id.rl199Six, "field 'rl199Six' and method 'onViewClicked'");
        target.rl199Six = (RelativeLayout) finder.castView(view, R.id.rl199Six, "field 'rl199Six'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This group repeats the shape of the 699 group: a clickable SimpleDraweeView for the
        // first item, then clickable LinearLayout containers for items two to seven. Unlike that
        // group, it binds no outer container.
        view = (View) finder.findRequiredView(source, R.id.imgBuyOne, "field 'imgBuyOne' and method 'onViewClicked'");
        target.imgBuyOne = (SimpleDraweeView) finder.castView(view, R.id.imgBuyOne, "field 'imgBuyOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtBuyOneName, "field 'txtBuyOneName'");
        target.txtBuyOneName = (TextView) finder.castView(view, R.id.txtBuyOneName, "field 'txtBuyOneName'");
        view = (View) finder.findRequiredView(source, R.id.txtBuyOneDescription, "field 'txtBuyOneDescription'");
        target.txtBuyOneDescription = (TextView) finder.castView(view, R.id.txtBuyOneDescription, "field 'txtBuyOneDescription'");
        // As in the 699 group, only the first item has a second description field.
        view = (View) finder.findRequiredView(source, R.id.txtBuyOneDescription2, "field 'txtBuyOneDescription2'");
        target.txtBuyOneDescription2 = (TextView) finder.castView(view, R.id.txtBuyOneDescription2, "field 'txtBuyOneDescription2'");
        // Container for the second item. Its listener, not any listener on the image or texts
        // inside it, receives the tap.
        view = (View) finder.findRequiredView(source, R.id.llBuyTwo, "field 'llBuyTwo' and method 'onViewClicked'");
        target.llBuyTwo = (LinearLayout) finder.castView(view, R.id.llBuyTwo, "field 'llBuyTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtBuyTwoName, "field 'txtBuyTwoName'");
        target.txtBuyTwoName = (TextView) finder.castView(view, R.id.txtBuyTwoName, "field 'txtBuyTwoName'");
        view = (View) finder.findRequiredView(source, R.id.txtBuyTwoDescription, "field 'txtBuyTwoDescription'");
        target.txtBuyTwoDescription = (TextView) finder.castView(view, R.id.txtBuyTwoDescription, "field 'txtBuyTwoDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgBuyTwo, "field 'imgBuyTwo'");
        target.imgBuyTwo = (SimpleDraweeView) finder.castView(view, R.id.imgBuyTwo, "field 'imgBuyTwo'");
        view = (View) finder.findRequiredView(source, R.id.llBuyThree, "field 'llBuyThree' and method 'onViewClicked'");
        target.llBuyThree = (LinearLayout) finder.castView(view, R.id.llBuyThree, "field 'llBuyThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtBuyThreeName, "field 'txtBuyThreeName'");
        target.txtBuyThreeName = (TextView) finder.castView(view, R.id.txtBuyThreeName, "field 'txtBuyThreeName'");
        view = (View) finder.findRequiredView(source, R.id.txtBuyThreeDescription, "field 'txtBuyThreeDescription'");
        target.txtBuyThreeDescription = (TextView) finder.castView(view, R.id.txtBuyThreeDescription, "field 'txtBuyThreeDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgBuyThree, "field 'imgBuyThree'");
        target.imgBuyThree = (SimpleDraweeView) finder.castView(view, R.id.imgBuyThree, "field 'imgBuyThree'");
        // Fourth item container; the same container-name-description-image pattern runs on to the
        // seventh item.
        view = (View) finder.findRequiredView(source, R.id.llBuyFour, "field 'llBuyFour' and method 'onViewClicked'");
        target.llBuyFour = (LinearLayout) finder.castView(view, R.id.llBuyFour, "field 'llBuyFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtBuyFourName, "field 'txtBuyFourName'");
        target.txtBuyFourName = (TextView) finder.castView(view, R.id.txtBuyFourName, "field 'txtBuyFourName'");
        view = (View) finder.findRequiredView(source, R.id.txtBuyFourDescription, "field 'txtBuyFourDescription'");
        target.txtBuyFourDescription = (TextView) finder.castView(view, R.id.txtBuyFourDescription, "field 'txtBuyFourDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgBuyFour, "field 'imgBuyFour'");
        target.imgBuyFour = (SimpleDraweeView) finder.castView(view, R.id.imgBuyFour, "field 'imgBuyFour'");
        view = (View) finder.findRequiredView(source, R.id.llBuyFive, "field 'llBuyFive' and method 'onViewClicked'");
        target.llBuyFive = (LinearLayout) finder.castView(view, R.id.llBuyFive, "field 'llBuyFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtBuyFiveName, "field 'txtBuyFiveName'");
        target.txtBuyFiveName = (TextView) finder.castView(view, R.id.txtBuyFiveName, "field 'txtBuyFiveName'");
        view = (View) finder.findRequiredView(source, R.id.txtBuyFiveDescription, "field 'txtBuyFiveDescription'");
        target.txtBuyFiveDescription = (TextView) finder.castView(view, R.id.txtBuyFiveDescription, "field 'txtBuyFiveDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgBuyFive, "field 'imgBuyFive'");
        target.imgBuyFive = (SimpleDraweeView) finder.castView(view, R.id.imgBuyFive, "field 'imgBuyFive'");
        view = (View) finder.findRequiredView(source, R.id.llBuySix, "field 'llBuySix' and method 'onViewClicked'");
        target.llBuySix = (LinearLayout) finder.castView(view, R.id.llBuySix, "field 'llBuySix'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtBuySixName, "field 'txtBuySixName'");
        target.txtBuySixName = (TextView) finder.castView(view, R.id.txtBuySixName, "field 'txtBuySixName'");
        view = (View) finder.findRequiredView(source, R.id.txtBuySixDescription, "field 'txtBuySixDescription'");
        target.txtBuySixDescription = (TextView) finder.castView(view, R.id.txtBuySixDescription, "field 'txtBuySixDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgBuySix, "field 'imgBuySix'");
        target.imgBuySix = (SimpleDraweeView) finder.castView(view, R.id.imgBuySix, "field 'imgBuySix'");
        // Last item container of this group. It is the last LinearLayout-based item binding before
        // the next group, whose containers are RelativeLayouts.
        view = (View) finder.findRequiredView(source, R.id.llBuySeven, "field 'llBuySeven' and method 'onViewClicked'");
        target.llBuySeven = (LinearLayout) finder.castView(view, R.id.llBuySeven, "field 'llBuySeven'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtBuySevenName, "field 'txtBuySevenName'");
        target.txtBuySevenName = (TextView) finder.castView(view, R.id.txtBuySevenName, "field 'txtBuySevenName'");
        view = (View) finder.findRequiredView(source, R.id.txtBuySevenDescription, "field 'txtBuySevenDescription'");
        target.txtBuySevenDescription = (TextView) finder.castView(view, R.id.txtBuySevenDescription, "field 'txtBuySevenDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgBuySeven, "field 'imgBuySeven'");
        target.imgBuySeven = (SimpleDraweeView) finder.castView(view, R.id.imgBuySeven, "field 'imgBuySeven'");
        // The first item of this group is a SimpleDraweeView, while items two to five use plain
        // ImageView. Both casts succeed only if the layout element is of the stated class or a
        // subclass of it.
        view = (View) finder.findRequiredView(source, R.id.imgFamousOne, "field 'imgFamousOne'");
        target.imgFamousOne = (SimpleDraweeView) finder.castView(view, R.id.imgFamousOne, "field 'imgFamousOne'");
        view = (View) finder.findRequiredView(source, R.id.txtFamousOneName, "field 'txtFamousOneName'");
        target.txtFamousOneName = (TextView) finder.castView(view, R.id.txtFamousOneName, "field 'txtFamousOneName'");
        // Plain ImageView, which a SimpleDraweeView in the layout would also satisfy, since it
        // extends ImageView.
        view = (View) finder.findRequiredView(source, R.id.imgFamousTwo, "field 'imgFamousTwo'");
        target.imgFamousTwo = (ImageView) finder.castView(view, R.id.imgFamousTwo, "field 'imgFamousTwo'");
        view = (View) finder.findRequiredView(source, R.id.txtFamousTwoName, "field 'txtFamousTwoName'");
        target.txtFamousTwoName = (TextView) finder.castView(view, R.id.txtFamousTwoName, "field 'txtFamousTwoName'");
        view = (View) finder.findRequiredView(source, R.id.imgFamousThree, "field 'imgFamousThree'");
        target.imgFamousThree = (ImageView) finder.castView(view, R.id.imgFamousThree, "field 'imgFamousThree'");
        view = (View) finder.findRequiredView(source, R.id.txtFamousThreeName, "field 'txtFamousThreeName'");
        target.txtFamousThreeName = (TextView) finder.castView(view, R.id.txtFamousThreeName, "field 'txtFamousThreeName'");
        // Descriptions in this group start at the third item. The first two items bind only an
        // image and a name.
        view = (View) finder.findRequiredView(source, R.id.txtFamousThreeDescription, "field 'txtFamousThreeDescription'");
        target.txtFamousThreeDescription = (TextView) finder.castView(view, R.id.txtFamousThreeDescription, "field 'txtFamousThreeDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgFamousFour, "field 'imgFamousFour'");
        target.imgFamousFour = (ImageView) finder.castView(view, R.id.imgFamousFour, "field 'imgFamousFour'");
        view = (View) finder.findRequiredView(source, R.id.txtFamousFourName, "field 'txtFamousFourName'");
        target.txtFamousFourName = (TextView) finder.castView(view, R.id.txtFamousFourName, "field 'txtFamousFourName'");
        view = (View) finder.findRequiredView(source, R.id.txtFamousFourDescription, "field 'txtFamousFourDescription'");
        target.txtFamousFourDescription = (TextView) finder.castView(view, R.id.txtFamousFourDescription, "field 'txtFamousFourDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgFamousFive, "field 'imgFamousFive'");
        target.imgFamousFive = (ImageView) finder.castView(view, R.id.imgFamousFive, "field 'imgFamousFive'");
        view = (View) finder.findRequiredView(source, R.id.txtFamousFiveName, "field 'txtFamousFiveName'");
        target.txtFamousFiveName = (TextView) finder.castView(view, R.id.txtFamousFiveName, "field 'txtFamousFiveName'");
        view = (View) finder.findRequiredView(source, R.id.txtFamousFiveDescription, "field 'txtFamousFiveDescription'");
        target.txtFamousFiveDescription = (TextView) finder.castView(view, R.id.txtFamousFiveDescription, "field 'txtFamousFiveDescription'");
        // Another RelativeLayout despite the ll prefix. It is the group's outer container and gets
        // the shared handler like the others.
        view = (View) finder.findRequiredView(source, R.id.llFamous, "field 'llFamous' and method 'onViewClicked'");
        target.llFamous = (RelativeLayout) finder.castView(view, R.id.llFamous, "field 'llFamous'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Item containers here are RelativeLayouts for items two to five; as in the 199 group, no
        // container is bound for the first item.
        view = (View) finder.findRequiredView(source, R.id.rlFamousTwo, "field 'rlFamousTwo' and method 'onViewClicked'");
        target.rlFamousTwo = (RelativeLayout) finder.castView(view, R.id.rlFamousTwo, "field 'rlFamousTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlFamousThree, "field 'rlFamousThree' and method 'onViewClicked'");
        target.rlFamousThree = (RelativeLayout) finder.castView(view, R.id.rlFamousThree, "field 'rlFamousThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlFamousFour, "field 'rlFamousFour' and method 'onViewClicked'");
        target.rlFamousFour = (RelativeLayout) finder.castView(view, R.id.rlFamousFour, "field 'rlFamousFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlFamousFive, "field 'rlFamousFive' and method 'onViewClicked'");
        target.rlFamousFive = (RelativeLayout) finder.castView(view, R.id.rlFamousFive, "field 'rlFamousFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This group again has a clickable SimpleDraweeView as its first item, followed by
        // clickable LinearLayout containers for items two to five and an outer container at the
        // end.
        view = (View) finder.findRequiredView(source, R.id.imgFruitOne, "field 'imgFruitOne' and method 'onViewClicked'");
        target.imgFruitOne = (SimpleDraweeView) finder.castView(view, R.id.imgFruitOne, "field 'imgFruitOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id and the field name differ here: the lookup uses ad_view, while the field and the
        // description say imageCycleView. Renaming either side needs this line updated on that
        // side only. The cast requires the layout element to be an ImageCycleView or a subclass of
        // it. It gets no click listener here, so any tap handling lies inside that view.
        view = (View) finder.findRequiredView(source, R.id.ad_view, "field 'imageCycleView'");
        target.imageCycleView = (ImageCycleView) finder.castView(view, R.id.ad_view, "field 'imageCycleView'");
        view = (View) finder.findRequiredView(source, R.id.txtFruitOneName, "field 'txtFruitOneName'");
        target.txtFruitOneName = (TextView) finder.castView(view, R.id.txtFruitOneName, "field 'txtFruitOneName'");
        view = (View) finder.findRequiredView(source, R.id.txtFruitOneDescription, "field 'txtFruitOneDescription'");
        target.txtFruitOneDescription = (TextView) finder.castView(view, R.id.txtFruitOneDescription, "field 'txtFruitOneDescription'");
        // Second description field for the first item, matching the pattern of the 699 and Buy
        // groups.
        view = (View) finder.findRequiredView(source, R.id.txtFruitOneDescription2, "field 'txtFruitOneDescription2'");
        target.txtFruitOneDescription2 = (TextView) finder.castView(view, R.id.txtFruitOneDescription2, "field 'txtFruitOneDescription2'");
        // Container for the second item. As with the other groups, the image and texts below it
        // are bound without listeners.
        view = (View) finder.findRequiredView(source, R.id.llFruitTwo, "field 'llFruitTwo' and method 'onViewClicked'");
        target.llFruitTwo = (LinearLayout) finder.castView(view, R.id.llFruitTwo, "field 'llFruitTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtFruitTwoName, "field 'txtFruitTwoName'");
        target.txtFruitTwoName = (TextView) finder.castView(view, R.id.txtFruitTwoName, "field 'txtFruitTwoName'");
        view = (View) finder.findRequiredView(source, R.id.txtFruitTwoDescription, "field 'txtFruitTwoDescription'");
        target.txtFruitTwoDescription = (TextView) finder.castView(view, R.id.txtFruitTwoDescription, "field 'txtFruitTwoDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgFruitTwo, "field 'imgFruitTwo'");
        target.imgFruitTwo = (SimpleDraweeView) finder.castView(view, R.id.imgFruitTwo, "field 'imgFruitTwo'");
        view = (View) finder.findRequiredView(source, R.id.llFruitThree, "field 'llFruitThree' and method 'onViewClicked'");
        target.llFruitThree = (LinearLayout) finder.castView(view, R.id.llFruitThree, "field 'llFruitThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtFruitThreeName, "field 'txtFruitThreeName'");
        target.txtFruitThreeName = (TextView) finder.castView(view, R.id.txtFruitThreeName, "field 'txtFruitThreeName'");
        view = (View) finder.findRequiredView(source, R.id.txtFruitThreeDescription, "field 'txtFruitThreeDescription'");
        target.txtFruitThreeDescription = (TextView) finder.castView(view, R.id.txtFruitThreeDescription, "field 'txtFruitThreeDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgFruitThree, "field 'imgFruitThree'");
        target.imgFruitThree = (SimpleDraweeView) finder.castView(view, R.id.imgFruitThree, "field 'imgFruitThree'");
        // Fourth item container; the fifth item follows with the same binding.
        view = (View) finder.findRequiredView(source, R.id.llFruitFour, "field 'llFruitFour' and method 'onViewClicked'");
        target.llFruitFour = (LinearLayout) finder.castView(view, R.id.llFruitFour, "field 'llFruitFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtFruitFourName, "field 'txtFruitFourName'");
        target.txtFruitFourName = (TextView) finder.castView(view, R.id.txtFruitFourName, "field 'txtFruitFourName'");
        view = (View) finder.findRequiredView(source, R.id.txtFruitFourDescription, "field 'txtFruitFourDescription'");
        target.txtFruitFourDescription = (TextView) finder.castView(view, R.id.txtFruitFourDescription, "field 'txtFruitFourDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgFruitFour, "field 'imgFruitFour'");
        target.imgFruitFour = (SimpleDraweeView) finder.castView(view, R.id.imgFruitFour, "field 'imgFruitFour'");
        view = (View) finder.findRequiredView(source, R.id.llFruitFive, "field 'llFruitFive' and method 'onViewClicked'");
        target.llFruitFive = (LinearLayout) finder.castView(view, R.id.llFruitFive, "field 'llFruitFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtFruitFiveName, "field 'txtFruitFiveName'");
        target.txtFruitFiveName = (TextView) finder.castView(view, R.id.txtFruitFiveName, "field 'txtFruitFiveName'");
        view = (View) finder.findRequiredView(source, R.id.txtFruitFiveDescription, "field 'txtFruitFiveDescription'");
        target.txtFruitFiveDescription = (TextView) finder.castView(view, R.id.txtFruitFiveDescription, "field 'txtFruitFiveDescription'");
        view = (View) finder.findRequiredView(source, R.id.imgFruitFive, "field 'imgFruitFive'");
        target.imgFruitFive = (SimpleDraweeView) finder.castView(view, R.id.imgFruitFive, "field 'imgFruitFive'");
        // The description names the handler twice because two onViewClicked overloads are bound to
        // this one view: the one that takes the view and the one that takes none.
        view = (View) finder.findRequiredView(source, R.id.llFruit, "field 'llFruit', method 'onViewClicked', and method 'onViewClicked'");
        target.llFruit = (LinearLayout) finder.castView(view, R.id.llFruit, "field 'llFruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The one-argument overload runs first, with the tapped view. If it throws, the
                // no-argument call below does not run for that tap.
                target.onViewClicked(p0);
                // A second, no-argument overload runs right after within the same debounced click.
                // Both calls happen for every accepted tap on this container, so removing either
                // overload from the activity breaks compilation of this binder.
                target.onViewClicked();
            }
        });
        // The three text fields that end bind get no listeners. Like the other listener-free
        // fields, they only need to exist in the layout as TextView or a subclass.
        view = (View) finder.findRequiredView(source, R.id.txtBargainOne, "field 'txtBargainOne'");
        target.txtBargainOne = (TextView) finder.castView(view, R.id.txtBargainOne, "field 'txtBargainOne'");
        view = (View) finder.findRequiredView(source, R.id.txtBargainTwo, "field 'txtBargainTwo'");
        target.txtBargainTwo = (TextView) finder.castView(view, R.id.txtBargainTwo, "field 'txtBargainTwo'");
        view = (View) finder.findRequiredView(source, R.id.txtBargainThree, "field 'txtBargainThree'");
        target.txtBargainThree = (TextView) finder.castView(view, R.id.txtBargainThree, "field 'txtBargainThree'");
    }

    /**
     * Clears every field that bind assigned, in the same order, so the activity no longer holds
     * references to these views. Only the fields are reset. No view lookup is repeated, and
     * nothing in this method reads the views before clearing them. Calling it when bind failed
     * partway is harmless, because setting an already-null field to null does nothing.
     */
    public void unbind(T target) {
        // Any new binding added to bind needs a matching line here, or the field keeps its view
        // after unbind.
        target.etSearch = null;
        target.layoutSearch = null;
        target.imgShopCart = null;
        target.rlBuyAtWill = null;
        target.img699One = null;
        target.txt699OneName = null;
        target.txt699OneDescription = null;
        target.txt699OneDescription2 = null;
        target.ll699Two = null;
        target.txt699TwoName = null;
        target.txt699TwoNameImg = null;
        target.txt699TwoDescription = null;
        target.img699Two = null;
        target.ll699Three = null;
        target.txt699ThreeName = null;
        target.txt699ThreeDescription = null;
        target.img699Three = null;
        target.ll699Four = null;
        target.txt699FourName = null;
        target.txt699FourDescription = null;
        target.img699Four = null;
        target.ll699Five = null;
        target.txt699FiveName = null;
        target.txt699FiveDescription = null;
        target.img699Five = null;
        target.ll699Six = null;
        target.txt699SixName = null;
        target.txt699SixDescription = null;
        target.img699Six = null;
        target.ll699Seven = null;
        target.txt699SevenName = null;
        target.txt699SevenDescription = null;
        target.img699Seven = null;
        // The 699 group's outer container is cleared after its items, mirroring where it was
        // bound.
        target.ll699 = null;
        target.img199One = null;
        target.txt199OneName = null;
        target.img199Two = null;
        target.txt199TwoName = null;
        target.txt199ThreeName = null;
        target.txt199ThreeNameImg = null;
        target.txt199ThreeDescription = null;
        target.img199Three = null;
        target.txt199FourName = null;
        target.txt199FourDescription = null;
        target.img199Four = null;
        target.txt199FiveName = null;
        target.txt199FiveDescription = null;
        target.img199Five = null;
        target.txt199SixName = null;
        target.txt199SixDescription = null;
        target.img199Six = null;
        // Cleared under the same name that was bound even though its type is RelativeLayout; the
        // field name alone ties the two methods together.
        target.ll199 = null;
        target.rl199Two = null;
        target.rl199Three = null;
        target.rl199Four = null;
        target.rl199Five = null;
        target.rl199Six = null;
        target.imgBuyOne = null;
        target.txtBuyOneName = null;
        target.txtBuyOneDescription = null;
        target.txtBuyOneDescription2 = null;
        target.llBuyTwo = null;
        target.txtBuyTwoName = null;
        target.txtBuyTwoDescription = null;
        target.imgBuyTwo = null;
        target.llBuyThree = null;
        target.txtBuyThreeName = null;
        target.txtBuyThreeDescription = null;
        target.imgBuyThree = null;
        target.llBuyFour = null;
        target.txtBuyFourName = null;
        target.txtBuyFourDescription = null;
        target.imgBuyFour = null;
        target.llBuyFive = null;
        target.txtBuyFiveName = null;
        target.txtBuyFiveDescription = null;
        target.imgBuyFive = null;
        target.llBuySix = null;
        target.txtBuySixName = null;
        target.txtBuySixDescription = null;
        target.imgBuySix = null;
        target.llBuySeven = null;
        target.txtBuySevenName = null;
        target.txtBuySevenDescription = null;
        target.imgBuySeven = null;
        // The Famous group begins here, cleared in the same image and name order in which bind
        // assigned it.
        target.imgFamousOne = null;
        target.txtFamousOneName = null;
        target.imgFamousTwo = null;
        target.txtFamousTwoName = null;
        target.imgFamousThree = null;
        target.txtFamousThreeName = null;
        target.txtFamousThreeDescription = null;
        target.imgFamousFour = null;
        target.txtFamousFourName = null;
        target.txtFamousFourDescription = null;
        target.imgFamousFive = null;
        target.txtFamousFiveName = null;
        target.txtFamousFiveDescription = null;
        target.llFamous = null;
        target.rlFamousTwo = null;
        target.rlFamousThree = null;
        target.rlFamousFour = null;
        target.rlFamousFive = null;
        target.imgFruitOne = null;
        // Cleared by field name; the ad_view id does not appear here because unbind does not touch
        // ids.
        target.imageCycleView = null;
        target.txtFruitOneName = null;
        target.txtFruitOneDescription = null;
        target.txtFruitOneDescription2 = null;
        target.llFruitTwo = null;
        target.txtFruitTwoName = null;
        target.txtFruitTwoDescription = null;
        target.imgFruitTwo = null;
        target.llFruitThree = null;
        target.txtFruitThreeName = null;
        target.txtFruitThreeDescription = null;
        target.imgFruitThree = null;
        target.llFruitFour = null;
        target.txtFruitFourName = null;
        target.txtFruitFourDescription = null;
        target.imgFruitFour = null;
        target.llFruitFive = null;
        target.txtFruitFiveName = null;
        target.txtFruitFiveDescription = null;
        target.imgFruitFive = null;
        // The view that carried the two-handler listener is cleared like any other field; its
        // listener is not detached by this method.
        target.llFruit = null;
        target.txtBargainOne = null;
        target.txtBargainTwo = null;
        // Last field bound and last one cleared; after this line none of the fields bind assigned
        // holds a view.
        target.txtBargainThree = null;
    }
}
