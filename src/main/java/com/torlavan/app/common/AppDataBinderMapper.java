/*
 * Maps layout ids and view tags to the binding classes for five layouts. A static table turns each
 * layout id into a local code from one to five. getDataBinder switches on that code, checks the
 * view's tag against the expected string, and builds the matching binding; otherwise it returns
 * null or throws. getLayoutId goes the other way, from tag to layout id, through a holder table
 * that loads on first use. convertBrIdToString names binding ids from a second table, and
 * collectDependencies returns one further mapper from the base adapters library.
 */
package com.torlavan.app.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at one because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSMSNEW = 2;

  private static final int LAYOUT_FRAGMENTACCOUNT = 3;

  private static final int LAYOUT_FRAGMENTFAQ = 4;

  private static final int LAYOUT_INFOSTATUSLAYOUT = 5;

  /**
   * Layout id to local code; the capacity of 5 matches the five entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(com.torlavan.app.common.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(com.torlavan.app.common.R.layout.activity_sms_new, LAYOUT_ACTIVITYSMSNEW);
    layoutIds.put(com.torlavan.app.common.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(com.torlavan.app.common.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    layoutIds.put(com.torlavan.app.common.R.layout.info_status_layout, LAYOUT_INFOSTATUSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and reaches the null return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is known, a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must equal the layout name with a _0 suffix, e.g. layout/activity_main_0; any
          // other tag for this layout throws IllegalArgumentException instead of returning null.
          if ("layout/activity_main_0".equals(tag)) {
            return new com.torlavan.app.common.layouts.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSNEW: {
          if ("layout/activity_sms_new_0".equals(tag)) {
            return new com.torlavan.app.common.layouts.ActivitySmsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new com.torlavan.app.common.layouts.FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new com.torlavan.app.common.layouts.FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOSTATUSLAYOUT: {
          if ("layout/info_status_layout_0".equals(tag)) {
            return new com.torlavan.app.common.layouts.InfoStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_status_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, so views[0] below cannot be out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout with no tag throws, and otherwise
      // null is returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map returns null for an unknown tag, and that null is turned into 0 so the unboxing
    // below cannot throw NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int itemId) {
    // Returns null for any id other than 0, the only entry.
    String tmpVal = BrNames.brNames.get(itemId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency; a fresh instance is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initialises it, and so fills the table, the first time
   * convertBrIdToString reads it.
   */
  private static class BrNames {
    private static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Holder class loaded on the first getLayoutId call; its keys are the same five tag strings that
   * getDataBinder tests, so the two lookups agree.
   */
  private static class LayoutIdLookup {
    private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

    static {
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_sms_new_0", R.layout.activity_sms_new);
      layoutIdsByTag.put("layout/fragment_account_0", R.layout.fragment_account);
      layoutIdsByTag.put("layout/fragment_faq_0", R.layout.fragment_faq);
      layoutIdsByTag.put("layout/info_status_layout_0", R.layout.info_status_layout);
    }
  }
}
