/*
 * Data binding mapper that creates OtpBinding or QcFragmentBindingImpl after checking the root
 * view's tag. A layout id is first turned into a local index through layoutIds, and the tag must
 * then equal that layout's "_0" tag string. getLayoutId maps the same tag strings back to layout
 * ids.
 */
package com.weldazo.avis;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldazo.avis.databinding.OtpBinding;
import com.weldazo.avis.databinding.QcFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps two layouts to their binding classes. Any other layout returns null here and is left to the
 * mappers listed by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYOTP = 1;

  private static final int LAYOUT_FRAGMENTDRIVERUPLOAD = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indexes start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.weldazo.avis.driver.R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    layoutIds.put(com.weldazo.avis.driver.R.layout.fragment_driver_upload, LAYOUT_FRAGMENTDRIVERUPLOAD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws RuntimeException, while a tag that is present but wrong throws
      // IllegalArgumentException naming the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOTP: {
          if("layout/activity_otp_0".equals(tag)) {
            return new OtpBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERUPLOAD: {
          if("layout/fragment_driver_upload_0".equals(tag)) {
            return new QcFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_upload is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The view-array overload creates no bindings: an empty array returns null at once, and a
    // known layout has its first view's tag checked before null is returned.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognized tags both return 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_otp_0":
        return com.weldazo.avis.driver.R.layout.activity_otp;
      case "layout/fragment_driver_upload_0":
        return com.weldazo.avis.driver.R.layout.fragment_driver_upload;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all has a name here; every other id returns null.
    return localId == BR._all ? "_all" : null;
  }
}
