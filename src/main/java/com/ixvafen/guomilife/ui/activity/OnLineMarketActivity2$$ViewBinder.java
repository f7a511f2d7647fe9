/*
 * Connects the online market screen's layout to the fields and click handling of
 * OnLineMarketActivity2 through ButterKnife's ViewBinder contract. bind runs one long, fixed
 * sequence: it looks up each view by resource id, casts it to the declared type of the matching
 * field on the target, stores it, and for the views that handle taps attaches a debouncing
 * listener that forwards to the activity's onViewClicked. unbind later sets the same fields back
 * to null. The screen is grouped into a search and header bar, then the 699, 199, Buy, Famous,
 * Fruit and Bargain blocks, each holding image, name and description views and, for most,
 * clickable containers. The activity must call bind before touching any of these fields and unbind
 * only afterwards.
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

/**
 * Binder for OnLineMarketActivity2 and any subclass of it, because T only has to extend that
 * activity. Every field it writes is reached directly as target.name from this class in the same
 * package, so those fields cannot be private on the activity. Renaming a field or changing its
 * type on the activity means changing the matching assignment here and its null-out in unbind.
 * Otherwise this class no longer compiles, or the cast in bind fails at runtime.
 */
public class OnLineMarketActivity2$$ViewBinder<T extends OnLineMarketActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves every view from source through finder, which can find views inside an activity or
   * inside another view root. Ids are processed in a fixed top-to-bottom order, and the first
   * lookup or cast that fails stops the whole bind with an exception. Fields earlier in the
   * sequence are then already set while later ones stay null. target is final so the anonymous
   * listener classes below can capture it and call back into the same activity instance.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each setOnClickListener call therefore applies to
    // whichever view was found most recently. Moving a lookup or a listener block on its own would
    // attach a listener to the wrong view.
    View view;
    // findRequiredView fails when the id is not in the inflated layout, instead of returning null.
    // The quoted text says which field and which method depend on that id, so a missing view is
    // easy to trace. Here the search field is required both as a field and as a click source.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    // castView converts the found View to the type that the assignment target etSearch declares.
    // If the layout element with this id is of an incompatible type, the cast fails with the
    // quoted description rather than later at first use.
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until its
    // reset runs on the main thread. A fast double tap on this view therefore reaches the activity
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Every listener in this binder forwards the tapped view to the same onViewClicked(View)
        // method on the activity. That method must tell the sources apart, for example by the
        // view's id. A new clickable view added here needs a matching branch there, or its taps
        // are handled by whatever default that method has.
        target.onViewClicked(p0);
      }
    });
    // layoutSearch is bound and made clickable in the same way as etSearch, so a tap on either
    // view reaches onViewClicked. The activity distinguishes them only by the View passed in.
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The shop cart image is required and clickable. Like the other header views it is bound
    // before any of the content blocks, so it is already assigned when a later lookup in this
    // method fails.
    view = finder.findRequiredView(source, R.id.imgShopCart, "field 'imgShopCart' and method 'onViewClicked'");
    target.imgShopCart = finder.castView(view, R.id.imgShopCart, "field 'imgShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rlBuyAtWill is a required, clickable view. Its field type comes from the activity's
    // declaration, and castView checks that type against the layout element.
    view = finder.findRequiredView(source, R.id.rlBuyAtWill, "field 'rlBuyAtWill' and method 'onViewClicked'");
    target.rlBuyAtWill = finder.castView(view, R.id.rlBuyAtWill, "field 'rlBuyAtWill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // fanhui is bound under its own name and routed to the shared click method like the other
    // header views.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Starts the 699 block. Its first entry makes the image img699One itself clickable, while
    // entries Two to Seven below attach their listener to an ll699 container instead. The images
    // of those later entries get fields only.
    view = finder.findRequiredView(source, R.id.img699One, "field 'img699One' and method 'onViewClicked'");
    target.img699One = finder.castView(view, R.id.img699One, "field 'img699One'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is named in this description, so no listener is attached. Taps on this text
    // view are not forwarded to onViewClicked by this binder. The field still has to exist in the
    // layout, because the lookup is a required one.
    view = finder.findRequiredView(source, R.id.txt699OneName, "field 'txt699OneName'");
    target.txt699OneName = finder.castView(view, R.id.txt699OneName, "field 'txt699OneName'");
    view = finder.findRequiredView(source, R.id.txt699OneDescription, "field 'txt699OneDescription'");
    target.txt699OneDescription = finder.castView(view, R.id.txt699OneDescription, "field 'txt699OneDescription'");
    // txt699OneDescription2 is a second description view for the first entry, bound separately so
    // the activity can fill both.
    view = finder.findRequiredView(source, R.id.txt699OneDescription2, "field 'txt699OneDescription2'");
    target.txt699OneDescription2 = finder.castView(view, R.id.txt699OneDescription2, "field 'txt699OneDescription2'");
    // From here each 699 entry follows the same order: a clickable container, then its name,
    // description and image fields. A new entry should copy that order, including the listener
    // block placed right after the container's cast.
    view = finder.findRequiredView(source, R.id.ll699Two, "field 'll699Two' and method 'onViewClicked'");
    target.ll699Two = finder.castView(view, R.id.ll699Two, "field 'll699Two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt699TwoName, "field 'txt699TwoName'");
    target.txt699TwoName = finder.castView(view, R.id.txt699TwoName, "field 'txt699TwoName'");
    // txt699TwoNameImg is cast to whatever type the activity declares for it. The lookup and cast
    // steps are the same as for the surrounding text fields.
    view = finder.findRequiredView(source, R.id.txt699TwoNameImg, "field 'txt699TwoNameImg'");
    target.txt699TwoNameImg = finder.castView(view, R.id.txt699TwoNameImg, "field 'txt699TwoNameImg'");
    view = finder.findRequiredView(source, R.id.txt699TwoDescription, "field 'txt699TwoDescription'");
    target.txt699TwoDescription = finder.castView(view, R.id.txt699TwoDescription, "field 'txt699TwoDescription'");
    // img699Two is bound without a listener, so in this entry the clickable element is the
    // container ll699Two and not the image.
    view = finder.findRequiredView(source, R.id.img699Two, "field 'img699Two'");
    target.img699Two = finder.castView(view, R.id.img699Two, "field 'img699Two'");
    // Third 699 entry. The clickable container comes first and its child views second, matching
    // the entries before it.
    view = finder.findRequiredView(source, R.id.ll699Three, "field 'll699Three' and method 'onViewClicked'");
    target.ll699Three = finder.castView(view, R.id.ll699Three, "field 'll699Three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt699ThreeName, "field 'txt699ThreeName'");
    target.txt699ThreeName = finder.castView(view, R.id.txt699ThreeName, "field 'txt699ThreeName'");
    view = finder.findRequiredView(source, R.id.txt699ThreeDescription, "field 'txt699ThreeDescription'");
    target.txt699ThreeDescription = finder.castView(view, R.id.txt699ThreeDescription, "field 'txt699ThreeDescription'");
    view = finder.findRequiredView(source, R.id.img699Three, "field 'img699Three'");
    target.img699Three = finder.castView(view, R.id.img699Three, "field 'img699Three'");
    // Fourth 699 entry, bound with the same container-then-children pattern and the same shared
    // click method.
    view = finder.findRequiredView(source, R.id.ll699Four, "field 'll699Four' and method 'onViewClicked'");
    target.ll699Four = finder.castView(view, R.id.ll699Four, "field 'll699Four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt699FourName, "field 'txt699FourName'");
    target.txt699FourName = finder.castView(view, R.id.txt699FourName, "field 'txt699FourName'");
    view = finder.findRequiredView(source, R.id.txt699FourDescription, "field 'txt699FourDescription'");
    target.txt699FourDescription = finder.castView(view, R.id.txt699FourDescription, "field 'txt699FourDescription'");
    view = finder.findRequiredView(source, R.id.img699Four, "field 'img699Four'");
    target.img699Four = finder.castView(view, R.id.img699Four, "field 'img699Four'");
    // Fifth 699 entry. The listener goes to ll699Five, and its name, description and image only
    // get fields.
    view = finder.findRequiredView(source, R.id.ll699Five, "field 'll699Five' and method 'onViewClicked'");
    target.ll699Five = finder.castView(view, R.id.ll699Five, "field 'll699Five'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt699FiveName, "field 'txt699FiveName'");
    target.txt699FiveName = finder.castView(view, R.id.txt699FiveName, "field 'txt699FiveName'");
    view = finder.findRequiredView(source, R.id.txt699FiveDescription, "field 'txt699FiveDescription'");
    target.txt699FiveDescription = finder.castView(view, R.id.txt699FiveDescription, "field 'txt699FiveDescription'");
    view = finder.findRequiredView(source, R.id.img699Five, "field 'img699Five'");
    target.img699Five = finder.castView(view, R.id.img699Five, "field 'img699Five'");
    // Sixth 699 entry, following the same steps.
    view = finder.findRequiredView(source, R.id.ll699Six, "field 'll699Six' and method 'onViewClicked'");
    target.ll699Six = finder.castView(view, R.id.ll699Six, "field 'll699Six'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt699SixName, "field 'txt699SixName'");
    target.txt699SixName = finder.castView(view, R.id.txt699SixName, "field 'txt699SixName'");
    view = finder.findRequiredView(source, R.id.txt699SixDescription, "field 'txt699SixDescription'");
    target.txt699SixDescription = finder.castView(view, R.id.txt699SixDescription, "field 'txt699SixDescription'");
    view = finder.findRequiredView(source, R.id.img699Six, "field 'img699Six'");
    target.img699Six = finder.castView(view, R.id.img699Six, "field 'img699Six'");
    // Seventh and last 699 entry. After it comes the block-level container ll699.
    view = finder.findRequiredView(source, R.id.ll699Seven, "field 'll699Seven' and method 'onViewClicked'");
    target.ll699Seven = finder.castView(view, R.id.ll699Seven, "field 'll699Seven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt699SevenName, "field 'txt699SevenName'");
    target.txt699SevenName = finder.castView(view, R.id.txt699SevenName, "field 'txt699SevenName'");
    view = finder.findRequiredView(source, R.id.txt699SevenDescription, "field 'txt699SevenDescription'");
    target.txt699SevenDescription = finder.castView(view, R.id.txt699SevenDescription, "field 'txt699SevenDescription'");
    view = finder.findRequiredView(source, R.id.img699Seven, "field 'img699Seven'");
    target.img699Seven = finder.castView(view, R.id.img699Seven, "field 'img699Seven'");
    // ll699 is a clickable view for the whole 699 block, separate from the per-entry containers. A
    // tap on it reaches onViewClicked with ll699 as the argument.
    view = finder.findRequiredView(source, R.id.ll699, "field 'll699' and method 'onViewClicked'");
    target.ll699 = finder.castView(view, R.id.ll699, "field 'll699'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Starts the 199 block. Here none of the image or text fields get listeners. Clicks come only
    // from ll199 and the rl199Two to rl199Six containers bound further down, so the first entry
    // has no per-entry clickable view in this binder.
    view = finder.findRequiredView(source, R.id.img199One, "field 'img199One'");
    target.img199One = finder.castView(view, R.id.img199One, "field 'img199One'");
    view = finder.findRequiredView(source, R.id.txt199OneName, "field 'txt199OneName'");
    target.txt199OneName = finder.castView(view, R.id.txt199OneName, "field 'txt199OneName'");
    view = finder.findRequiredView(source, R.id.img199Two, "field 'img199Two'");
    target.img199Two = finder.castView(view, R.id.img199Two, "field 'img199Two'");
    view = finder.findRequiredView(source, R.id.txt199TwoName, "field 'txt199TwoName'");
    target.txt199TwoName = finder.castView(view, R.id.txt199TwoName, "field 'txt199TwoName'");
    view = finder.findRequiredView(source, R.id.txt199ThreeName, "field 'txt199ThreeName'");
    target.txt199ThreeName = finder.castView(view, R.id.txt199ThreeName, "field 'txt199ThreeName'");
    // txt199ThreeNameImg is bound like the other text fields in this block, with no listener and
    // with its type taken from the field.
    view = finder.findRequiredView(source, R.id.txt199ThreeNameImg, "field 'txt199ThreeNameImg'");
    target.txt199ThreeNameImg = finder.castView(view, R.id.txt199ThreeNameImg, "field 'txt199ThreeNameImg'");
    view = finder.findRequiredView(source, R.id.txt199ThreeDescription, "field 'txt199ThreeDescription'");
    target.txt199ThreeDescription = finder.castView(view, R.id.txt199ThreeDescription, "field 'txt199ThreeDescription'");
    view = finder.findRequiredView(source, R.id.img199Three, "field 'img199Three'");
    target.img199Three = finder.castView(view, R.id.img199Three, "field 'img199Three'");
    view = finder.findRequiredView(source, R.id.txt199FourName, "field 'txt199FourName'");
    target.txt199FourName = finder.castView(view, R.id.txt199FourName, "field 'txt199FourName'");
    view = finder.findRequiredView(source, R.id.txt199FourDescription, "field 'txt199FourDescription'");
    target.txt199FourDescription = finder.castView(view, R.id.txt199FourDescription, "field 'txt199FourDescription'");
    view = finder.findRequiredView(source, R.id.img199Four, "field 'img199Four'");
    target.img199Four = finder.castView(view, R.id.img199Four, "field 'img199Four'");
    view = finder.findRequiredView(source, R.id.txt199FiveName, "field 'txt199FiveName'");
    target.txt199FiveName = finder.castView(view, R.id.txt199FiveName, "field 'txt199FiveName'");
    view = finder.findRequiredView(source, R.id.txt199FiveDescription, "field 'txt199FiveDescription'");
    target.txt199FiveDescription = finder.castView(view, R.id.txt199FiveDescription, "field 'txt199FiveDescription'");
    view = finder.findRequiredView(source, R.id.img199Five, "field 'img199Five'");
    target.img199Five = finder.castView(view, R.id.img199Five, "field 'img199Five'");
    view = finder.findRequiredView(source, R.id.txt199SixName, "field 'txt199SixName'");
    target.txt199SixName = finder.castView(view, R.id.txt199SixName, "field 'txt199SixName'");
    view = finder.findRequiredView(source, R.id.txt199SixDescription, "field 'txt199SixDescription'");
    target.txt199SixDescription = finder.castView(view, R.id.txt199SixDescription, "field 'txt199SixDescription'");
    view = finder.findRequiredView(source, R.id.img199Six, "field 'img199Six'");
    target.img199Six = finder.castView(view, R.id.img199Six, "field 'img199Six'");
    // ll199 and the five rl199 containers are bound after all of the block's content fields. If
    // any content view is missing from the layout, bind stops before these listeners are attached.
    view = finder.findRequiredView(source, R.id.ll199, "field 'll199' and method 'onViewClicked'");
    target.ll199 = finder.castView(view, R.id.ll199, "field 'll199'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rl199Two is the first of five per-entry containers in this block. Each of them forwards to
    // the same onViewClicked.
    view = finder.findRequiredView(source, R.id.rl199Two, "field 'rl199Two' and method 'onViewClicked'");
    target.rl199Two = finder.castView(view, R.id.rl199Two, "field 'rl199Two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rl199Three gets the same debounced listener as the other per-entry containers.
    view = finder.findRequiredView(source, R.id.rl199Three, "field 'rl199Three' and method 'onViewClicked'");
    target.rl199Three = finder.castView(view, R.id.rl199Three, "field 'rl199Three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rl199Four, bound and made clickable like its neighbours.
    view = finder.findRequiredView(source, R.id.rl199Four, "field 'rl199Four' and method 'onViewClicked'");
    target.rl199Four = finder.castView(view, R.id.rl199Four, "field 'rl199Four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rl199Five, bound and made clickable like its neighbours.
    view = finder.findRequiredView(source, R.id.rl199Five, "field 'rl199Five' and method 'onViewClicked'");
    target.rl199Five = finder.castView(view, R.id.rl199Five, "field 'rl199Five'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rl199Six is the last 199 container. The Buy block follows.
    view = finder.findRequiredView(source, R.id.rl199Six, "field 'rl199Six' and method 'onViewClicked'");
    target.rl199Six = finder.castView(view, R.id.rl199Six, "field 'rl199Six'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Starts the Buy block, which mirrors the 699 layout. The first image, imgBuyOne, is clickable
    // itself and has two description fields. Entries Two to Seven are clickable through llBuy
    // containers.
    view = finder.findRequiredView(source, R.id.imgBuyOne, "field 'imgBuyOne' and method 'onViewClicked'");
    target.imgBuyOne = finder.castView(view, R.id.imgBuyOne, "field 'imgBuyOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBuyOneName, "field 'txtBuyOneName'");
    target.txtBuyOneName = finder.castView(view, R.id.txtBuyOneName, "field 'txtBuyOneName'");
    view = finder.findRequiredView(source, R.id.txtBuyOneDescription, "field 'txtBuyOneDescription'");
    target.txtBuyOneDescription = finder.castView(view, R.id.txtBuyOneDescription, "field 'txtBuyOneDescription'");
    view = finder.findRequiredView(source, R.id.txtBuyOneDescription2, "field 'txtBuyOneDescription2'");
    target.txtBuyOneDescription2 = finder.castView(view, R.id.txtBuyOneDescription2, "field 'txtBuyOneDescription2'");
    // llBuyTwo carries the listener for the second Buy entry, and its name, description and image
    // are plain fields.
    view = finder.findRequiredView(source, R.id.llBuyTwo, "field 'llBuyTwo' and method 'onViewClicked'");
    target.llBuyTwo = finder.castView(view, R.id.llBuyTwo, "field 'llBuyTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBuyTwoName, "field 'txtBuyTwoName'");
    target.txtBuyTwoName = finder.castView(view, R.id.txtBuyTwoName, "field 'txtBuyTwoName'");
    view = finder.findRequiredView(source, R.id.txtBuyTwoDescription, "field 'txtBuyTwoDescription'");
    target.txtBuyTwoDescription = finder.castView(view, R.id.txtBuyTwoDescription, "field 'txtBuyTwoDescription'");
    view = finder.findRequiredView(source, R.id.imgBuyTwo, "field 'imgBuyTwo'");
    target.imgBuyTwo = finder.castView(view, R.id.imgBuyTwo, "field 'imgBuyTwo'");
    // Third Buy entry, bound with the same container-first order.
    view = finder.findRequiredView(source, R.id.llBuyThree, "field 'llBuyThree' and method 'onViewClicked'");
    target.llBuyThree = finder.castView(view, R.id.llBuyThree, "field 'llBuyThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBuyThreeName, "field 'txtBuyThreeName'");
    target.txtBuyThreeName = finder.castView(view, R.id.txtBuyThreeName, "field 'txtBuyThreeName'");
    view = finder.findRequiredView(source, R.id.txtBuyThreeDescription, "field 'txtBuyThreeDescription'");
    target.txtBuyThreeDescription = finder.castView(view, R.id.txtBuyThreeDescription, "field 'txtBuyThreeDescription'");
    view = finder.findRequiredView(source, R.id.imgBuyThree, "field 'imgBuyThree'");
    target.imgBuyThree = finder.castView(view, R.id.imgBuyThree, "field 'imgBuyThree'");
    // Fourth Buy entry, with the listener on its container.
    view = finder.findRequiredView(source, R.id.llBuyFour, "field 'llBuyFour' and method 'onViewClicked'");
    target.llBuyFour = finder.castView(view, R.id.llBuyFour, "field 'llBuyFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBuyFourName, "field 'txtBuyFourName'");
    target.txtBuyFourName = finder.castView(view, R.id.txtBuyFourName, "field 'txtBuyFourName'");
    view = finder.findRequiredView(source, R.id.txtBuyFourDescription, "field 'txtBuyFourDescription'");
    target.txtBuyFourDescription = finder.castView(view, R.id.txtBuyFourDescription, "field 'txtBuyFourDescription'");
    view = finder.findRequiredView(source, R.id.imgBuyFour, "field 'imgBuyFour'");
    target.imgBuyFour = finder.castView(view, R.id.imgBuyFour, "field 'imgBuyFour'");
    // Fifth Buy entry, with the listener on its container.
    view = finder.findRequiredView(source, R.id.llBuyFive, "field 'llBuyFive' and method 'onViewClicked'");
    target.llBuyFive = finder.castView(view, R.id.llBuyFive, "field 'llBuyFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBuyFiveName, "field 'txtBuyFiveName'");
    target.txtBuyFiveName = finder.castView(view, R.id.txtBuyFiveName, "field 'txtBuyFiveName'");
    view = finder.findRequiredView(source, R.id.txtBuyFiveDescription, "field 'txtBuyFiveDescription'");
    target.txtBuyFiveDescription = finder.castView(view, R.id.txtBuyFiveDescription, "field 'txtBuyFiveDescription'");
    view = finder.findRequiredView(source, R.id.imgBuyFive, "field 'imgBuyFive'");
    target.imgBuyFive = finder.castView(view, R.id.imgBuyFive, "field 'imgBuyFive'");
    // Sixth Buy entry, with the listener on its container.
    view = finder.findRequiredView(source, R.id.llBuySix, "field 'llBuySix' and method 'onViewClicked'");
    target.llBuySix = finder.castView(view, R.id.llBuySix, "field 'llBuySix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBuySixName, "field 'txtBuySixName'");
    target.txtBuySixName = finder.castView(view, R.id.txtBuySixName, "field 'txtBuySixName'");
    view = finder.findRequiredView(source, R.id.txtBuySixDescription, "field 'txtBuySixDescription'");
    target.txtBuySixDescription = finder.castView(view, R.id.txtBuySixDescription, "field 'txtBuySixDescription'");
    view = finder.findRequiredView(source, R.id.imgBuySix, "field 'imgBuySix'");
    target.imgBuySix = finder.castView(view, R.id.imgBuySix, "field 'imgBuySix'");
    // Seventh Buy entry. Unlike the 699 block, no block-level Buy container is bound after it, and
    // the next lookups belong to the Famous block.
    view = finder.findRequiredView(source, R.id.llBuySeven, "field 'llBuySeven' and method 'onViewClicked'");
    target.llBuySeven = finder.castView(view, R.id.llBuySeven, "field 'llBuySeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBuySevenName, "field 'txtBuySevenName'");
    target.txtBuySevenName = finder.castView(view, R.id.txtBuySevenName, "field 'txtBuySevenName'");
    view = finder.findRequiredView(source, R.id.txtBuySevenDescription, "field 'txtBuySevenDescription'");
    target.txtBuySevenDescription = finder.castView(view, R.id.txtBuySevenDescription, "field 'txtBuySevenDescription'");
    view = finder.findRequiredView(source, R.id.imgBuySeven, "field 'imgBuySeven'");
    target.imgBuySeven = finder.castView(view, R.id.imgBuySeven, "field 'imgBuySeven'");
    // Starts the Famous block. Like the 199 block, its images and texts get no listeners, and
    // clicks arrive through llFamous and rlFamousTwo to rlFamousFive. The first two entries have
    // no description field here.
    view = finder.findRequiredView(source, R.id.imgFamousOne, "field 'imgFamousOne'");
    target.imgFamousOne = finder.castView(view, R.id.imgFamousOne, "field 'imgFamousOne'");
    view = finder.findRequiredView(source, R.id.txtFamousOneName, "field 'txtFamousOneName'");
    target.txtFamousOneName = finder.castView(view, R.id.txtFamousOneName, "field 'txtFamousOneName'");
    view = finder.findRequiredView(source, R.id.imgFamousTwo, "field 'imgFamousTwo'");
    target.imgFamousTwo = finder.castView(view, R.id.imgFamousTwo, "field 'imgFamousTwo'");
    view = finder.findRequiredView(source, R.id.txtFamousTwoName, "field 'txtFamousTwoName'");
    target.txtFamousTwoName = finder.castView(view, R.id.txtFamousTwoName, "field 'txtFamousTwoName'");
    view = finder.findRequiredView(source, R.id.imgFamousThree, "field 'imgFamousThree'");
    target.imgFamousThree = finder.castView(view, R.id.imgFamousThree, "field 'imgFamousThree'");
    view = finder.findRequiredView(source, R.id.txtFamousThreeName, "field 'txtFamousThreeName'");
    target.txtFamousThreeName = finder.castView(view, R.id.txtFamousThreeName, "field 'txtFamousThreeName'");
    view = finder.findRequiredView(source, R.id.txtFamousThreeDescription, "field 'txtFamousThreeDescription'");
    target.txtFamousThreeDescription = finder.castView(view, R.id.txtFamousThreeDescription, "field 'txtFamousThreeDescription'");
    view = finder.findRequiredView(source, R.id.imgFamousFour, "field 'imgFamousFour'");
    target.imgFamousFour = finder.castView(view, R.id.imgFamousFour, "field 'imgFamousFour'");
    view = finder.findRequiredView(source, R.id.txtFamousFourName, "field 'txtFamousFourName'");
    target.txtFamousFourName = finder.castView(view, R.id.txtFamousFourName, "field 'txtFamousFourName'");
    view = finder.findRequiredView(source, R.id.txtFamousFourDescription, "field 'txtFamousFourDescription'");
    target.txtFamousFourDescription = finder.castView(view, R.id.txtFamousFourDescription, "field 'txtFamousFourDescription'");
    view = finder.findRequiredView(source, R.id.imgFamousFive, "field 'imgFamousFive'");
    target.imgFamousFive = finder.castView(view, R.id.imgFamousFive, "field 'imgFamousFive'");
    view = finder.findRequiredView(source, R.id.txtFamousFiveName, "field 'txtFamousFiveName'");
    target.txtFamousFiveName = finder.castView(view, R.id.txtFamousFiveName, "field 'txtFamousFiveName'");
    view = finder.findRequiredView(source, R.id.txtFamousFiveDescription, "field 'txtFamousFiveDescription'");
    target.txtFamousFiveDescription = finder.castView(view, R.id.txtFamousFiveDescription, "field 'txtFamousFiveDescription'");
    // llFamous is the block-level clickable view. It is bound only after all Famous content fields
    // are found.
    view = finder.findRequiredView(source, R.id.llFamous, "field 'llFamous' and method 'onViewClicked'");
    target.llFamous = finder.castView(view, R.id.llFamous, "field 'llFamous'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rlFamousTwo is the first per-entry Famous container with a listener. There is no container
    // bound for entry One.
    view = finder.findRequiredView(source, R.id.rlFamousTwo, "field 'rlFamousTwo' and method 'onViewClicked'");
    target.rlFamousTwo = finder.castView(view, R.id.rlFamousTwo, "field 'rlFamousTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rlFamousThree gets the same debounced forwarding to onViewClicked.
    view = finder.findRequiredView(source, R.id.rlFamousThree, "field 'rlFamousThree' and method 'onViewClicked'");
    target.rlFamousThree = finder.castView(view, R.id.rlFamousThree, "field 'rlFamousThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rlFamousFour gets the same debounced forwarding to onViewClicked.
    view = finder.findRequiredView(source, R.id.rlFamousFour, "field 'rlFamousFour' and method 'onViewClicked'");
    target.rlFamousFour = finder.castView(view, R.id.rlFamousFour, "field 'rlFamousFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rlFamousFive is the last Famous container. The Fruit block follows.
    view = finder.findRequiredView(source, R.id.rlFamousFive, "field 'rlFamousFive' and method 'onViewClicked'");
    target.rlFamousFive = finder.castView(view, R.id.rlFamousFive, "field 'rlFamousFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Starts the Fruit block, laid out like the Buy block. The first image is clickable itself and
    // carries two descriptions, and entries Two to Five use llFruit containers.
    view = finder.findRequiredView(source, R.id.imgFruitOne, "field 'imgFruitOne' and method 'onViewClicked'");
    target.imgFruitOne = finder.castView(view, R.id.imgFruitOne, "field 'imgFruitOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtFruitOneName, "field 'txtFruitOneName'");
    target.txtFruitOneName = finder.castView(view, R.id.txtFruitOneName, "field 'txtFruitOneName'");
    view = finder.findRequiredView(source, R.id.txtFruitOneDescription, "field 'txtFruitOneDescription'");
    target.txtFruitOneDescription = finder.castView(view, R.id.txtFruitOneDescription, "field 'txtFruitOneDescription'");
    view = finder.findRequiredView(source, R.id.txtFruitOneDescription2, "field 'txtFruitOneDescription2'");
    target.txtFruitOneDescription2 = finder.castView(view, R.id.txtFruitOneDescription2, "field 'txtFruitOneDescription2'");
    // llFruitTwo is the clickable container of the second Fruit entry.
    view = finder.findRequiredView(source, R.id.llFruitTwo, "field 'llFruitTwo' and method 'onViewClicked'");
    target.llFruitTwo = finder.castView(view, R.id.llFruitTwo, "field 'llFruitTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtFruitTwoName, "field 'txtFruitTwoName'");
    target.txtFruitTwoName = finder.castView(view, R.id.txtFruitTwoName, "field 'txtFruitTwoName'");
    view = finder.findRequiredView(source, R.id.txtFruitTwoDescription, "field 'txtFruitTwoDescription'");
    target.txtFruitTwoDescription = finder.castView(view, R.id.txtFruitTwoDescription, "field 'txtFruitTwoDescription'");
    view = finder.findRequiredView(source, R.id.imgFruitTwo, "field 'imgFruitTwo'");
    target.imgFruitTwo = finder.castView(view, R.id.imgFruitTwo, "field 'imgFruitTwo'");
    // Third Fruit entry, with the listener on its container.
    view = finder.findRequiredView(source, R.id.llFruitThree, "field 'llFruitThree' and method 'onViewClicked'");
    target.llFruitThree = finder.castView(view, R.id.llFruitThree, "field 'llFruitThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtFruitThreeName, "field 'txtFruitThreeName'");
    target.txtFruitThreeName = finder.castView(view, R.id.txtFruitThreeName, "field 'txtFruitThreeName'");
    view = finder.findRequiredView(source, R.id.txtFruitThreeDescription, "field 'txtFruitThreeDescription'");
    target.txtFruitThreeDescription = finder.castView(view, R.id.txtFruitThreeDescription, "field 'txtFruitThreeDescription'");
    view = finder.findRequiredView(source, R.id.imgFruitThree, "field 'imgFruitThree'");
    target.imgFruitThree = finder.castView(view, R.id.imgFruitThree, "field 'imgFruitThree'");
    // Fourth Fruit entry, with the listener on its container.
    view = finder.findRequiredView(source, R.id.llFruitFour, "field 'llFruitFour' and method 'onViewClicked'");
    target.llFruitFour = finder.castView(view, R.id.llFruitFour, "field 'llFruitFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtFruitFourName, "field 'txtFruitFourName'");
    target.txtFruitFourName = finder.castView(view, R.id.txtFruitFourName, "field 'txtFruitFourName'");
    view = finder.findRequiredView(source, R.id.txtFruitFourDescription, "field 'txtFruitFourDescription'");
    target.txtFruitFourDescription = finder.castView(view, R.id.txtFruitFourDescription, "field 'txtFruitFourDescription'");
    view = finder.findRequiredView(source, R.id.imgFruitFour, "field 'imgFruitFour'");
    target.imgFruitFour = finder.castView(view, R.id.imgFruitFour, "field 'imgFruitFour'");
    // Fifth and last Fruit entry before the block container.
    view = finder.findRequiredView(source, R.id.llFruitFive, "field 'llFruitFive' and method 'onViewClicked'");
    target.llFruitFive = finder.castView(view, R.id.llFruitFive, "field 'llFruitFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtFruitFiveName, "field 'txtFruitFiveName'");
    target.txtFruitFiveName = finder.castView(view, R.id.txtFruitFiveName, "field 'txtFruitFiveName'");
    view = finder.findRequiredView(source, R.id.txtFruitFiveDescription, "field 'txtFruitFiveDescription'");
    target.txtFruitFiveDescription = finder.castView(view, R.id.txtFruitFiveDescription, "field 'txtFruitFiveDescription'");
    view = finder.findRequiredView(source, R.id.imgFruitFive, "field 'imgFruitFive'");
    target.imgFruitFive = finder.castView(view, R.id.imgFruitFive, "field 'imgFruitFive'");
    // llFruit is the only view here whose listener calls two handlers, as its description lists
    // onViewClicked twice. The activity therefore has both an overload taking a View and one
    // taking no arguments.
    view = finder.findRequiredView(source, R.id.llFruit, "field 'llFruit', method 'onViewClicked', and method 'onViewClicked'");
    target.llFruit = finder.castView(view, R.id.llFruit, "field 'llFruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Runs first, so the View-based handler sees the tap before the no-argument handler. The
        // debounce covers both calls together, because they share one doClick.
        target.onViewClicked(p0);
        // The no-argument overload runs right after, on the same tap. An exception thrown by the
        // first call would skip this one.
        target.onViewClicked();
      }
    });
    // The three bargain text views close the sequence. They are bound as fields only, with no
    // listeners, so nothing in this binder reacts to taps on them.
    view = finder.findRequiredView(source, R.id.txtBargainOne, "field 'txtBargainOne'");
    target.txtBargainOne = finder.castView(view, R.id.txtBargainOne, "field 'txtBargainOne'");
    view = finder.findRequiredView(source, R.id.txtBargainTwo, "field 'txtBargainTwo'");
    target.txtBargainTwo = finder.castView(view, R.id.txtBargainTwo, "field 'txtBargainTwo'");
    view = finder.findRequiredView(source, R.id.txtBargainThree, "field 'txtBargainThree'");
    target.txtBargainThree = finder.castView(view, R.id.txtBargainThree, "field 'txtBargainThree'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer refers to these views. The
   * listeners set in bind stay attached to the views, since this method only touches the target's
   * fields. Code in the activity that reads any of these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound. A field added to bind should get a
    // matching line here, or it keeps its view after unbind.
    target.etSearch = null;
    target.layoutSearch = null;
    target.imgShopCart = null;
    target.rlBuyAtWill = null;
    target.fanhui = null;
    // The 699 block's fields, from the clickable image through ll699, are cleared in bind order.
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
    target.ll699 = null;
    // The 199 block's content fields and then its containers ll199 and rl199Two to rl199Six are
    // cleared here.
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
    target.ll199 = null;
    target.rl199Two = null;
    target.rl199Three = null;
    target.rl199Four = null;
    target.rl199Five = null;
    target.rl199Six = null;
    // The Buy block's fields, entries One to Seven.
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
    // The Famous block's content fields, then llFamous and its four containers.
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
    // The Fruit block's fields, ending with llFruit, whose view keeps its two-handler listener
    // after this.
    target.imgFruitOne = null;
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
    target.llFruit = null;
    // The bargain text fields are the last ones bind set and the last ones cleared.
    target.txtBargainOne = null;
    target.txtBargainTwo = null;
    target.txtBargainThree = null;
  }
}
