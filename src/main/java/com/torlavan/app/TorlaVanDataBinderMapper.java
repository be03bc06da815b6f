/*
 * Data binding mapper for a module with no layouts of its own. Its layout and tag tables are
 * empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every tag. The
 * actual bindings come from the two mappers that collectDependencies returns. The only known
 * binding id is 0, named "_all".
 */
package com.torlavan.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TorlaVanDataBinderMapper extends DataBinderMapper {

  private static final SparseIntArray tagRequiredLayouts;

   static {
      tagRequiredLayouts = new SparseIntArray(0);
    }

  private static class BrIds {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");

    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new com.torlavan.app.common.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

    // SparseIntArray.get returns 0 for keys it does not hold, so with the empty table no layout
    // demands a tag.
    if(tagRequiredLayouts.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {

    // Only the first root view's tag is checked; a null or empty array skips the check.
    if (views != null && views.length > 0) {
      if(tagRequiredLayouts.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags and a null tag both map to 0.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for unknown ids; only id 0 has a name.
    String tmpVal = BrIds.brIdNames.get(id);
    return tmpVal;
  }

  
}
