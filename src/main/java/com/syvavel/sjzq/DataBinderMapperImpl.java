/*
 * Maps layout resource ids to their binding classes for the Android data binding framework. A
 * layout id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching binding. getLayoutId runs the reverse path, from a tag string to a
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable
 * id into its name. The static tables are filled once at class load and only read after that, and
 * collectDependencies supplies two further mappers.
 */
package com.syvavel.sjzq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavel.sjzq.databinding.ActivityAnswerListBindingImpl;
import com.syvavel.sjzq.databinding.ActivityCashRecordBindingImpl;
import com.syvavel.sjzq.databinding.ActivityFeedBackBindingImpl;
import com.syvavel.sjzq.databinding.ActivityNotificationListBindingImpl;
import com.syvavel.sjzq.databinding.ActivityPhbBindingImpl;
import com.syvavel.sjzq.databinding.ActivitySearchCategoryBindingImpl;
import com.syvavel.sjzq.databinding.AnswerListItemBindingImpl;
import com.syvavel.sjzq.databinding.DtphFragmentBindingImpl;
import com.syvavel.sjzq.databinding.DtphItemBindingImpl;
import com.syvavel.sjzq.databinding.DwphFragmentBindingImpl;
import com.syvavel.sjzq.databinding.DwphItemBindingImpl;
import com.syvavel.sjzq.databinding.FragmentInfoBindingImpl;
import com.syvavel.sjzq.databinding.FragmentTaskBindingImpl;
import com.syvavel.sjzq.databinding.GetCashRecordItemBindingImpl;
import com.syvavel.sjzq.databinding.GetcashRecordListBindingImpl;
import com.syvavel.sjzq.databinding.MainActivityBindingImpl;
import com.syvavel.sjzq.databinding.MainFragmentBindingImpl;
import com.syvavel.sjzq.databinding.NofiticaitonListItemBindingImpl;
import com.syvavel.sjzq.databinding.PackageMain2BindingImpl;
import com.syvavel.sjzq.databinding.SearchCategoryItemBindingImpl;
import com.syvavel.sjzq.databinding.SjdtActivityBindingImpl;
import com.syvavel.sjzq.databinding.StaticsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 22 with no gaps. 0 is never used, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not one of these layouts". A new
   * layout needs a constant here, an entry in both lookup tables and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYANSWERLIST = 1;

  private static final int LAYOUT_ACTIVITYCASHRECORD = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 4;

  private static final int LAYOUT_ACTIVITYPHB = 5;

  private static final int LAYOUT_ACTIVITYSEARCHCATEGORY = 6;

  private static final int LAYOUT_ANSWERLISTITEM = 7;

  private static final int LAYOUT_DTPHFRAGMENT = 8;

  private static final int LAYOUT_DTPHITEM = 9;

  private static final int LAYOUT_DWPHFRAGMENT = 10;

  private static final int LAYOUT_DWPHITEM = 11;

  private static final int LAYOUT_FRAGMENTINFO = 12;

  private static final int LAYOUT_FRAGMENTTASK = 13;

  private static final int LAYOUT_GETCASHRECORDITEM = 14;

  private static final int LAYOUT_GETCASHRECORDLIST = 15;

  private static final int LAYOUT_MAINACTIVITY = 16;

  private static final int LAYOUT_MAINFRAGMENT = 17;

  private static final int LAYOUT_NOFITICAITONLISTITEM = 18;

  private static final int LAYOUT_PACKAGEMAIN2 = 19;

  private static final int LAYOUT_SEARCHCATEGORYITEM = 20;

  private static final int LAYOUT_SJDTACTIVITY = 21;

  private static final int LAYOUT_STATICSFRAGMENT = 22;

  /**
   * Keyed by R.layout id, with the local number as the value. The capacity of 22 equals the number
   * of puts below, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // The switch in getDataBinder dispatches on the local number, not the resource id, so every
    // layout put here must also have a case there. A layout with an entry here but no case would
    // pass the tag check and then end at null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_list, LAYOUT_ACTIVITYANSWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_record, LAYOUT_ACTIVITYCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phb, LAYOUT_ACTIVITYPHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_category, LAYOUT_ACTIVITYSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_list_item, LAYOUT_ANSWERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dtph_fragment, LAYOUT_DTPHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dtph_item, LAYOUT_DTPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dwph_fragment, LAYOUT_DWPHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dwph_item, LAYOUT_DWPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_cash_record_item, LAYOUT_GETCASHRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.getcash_record_list, LAYOUT_GETCASHRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nofiticaiton_list_item, LAYOUT_NOFITICAITONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_main_2, LAYOUT_PACKAGEMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_category_item, LAYOUT_SEARCHCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sjdt_activity, LAYOUT_SJDTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statics_fragment, LAYOUT_STATICSFRAGMENT);
  }

  /**
   * Builds the binding for a layout with a single root view, and returns null for layout ids not
   * in the table. For example, R.layout.dtph_item maps to local 9. Its case then accepts only the
   * tag "layout/dtph_item_0", and any other tag throws IllegalArgumentException with the received
   * value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0 here, which the > 0 test rejects before the view is touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch, so a root without any tag fails with a RuntimeException
      // whatever the layout is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its String constant with equals against the tag Object. A tag that is
      // not a String, or that names another layout or variant, falls through to that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWERLIST: {
          if("layout/activity_answer_list_0".equals(tag)) {
            return new ActivityAnswerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHRECORD: {
          if("layout/activity_cash_record_0".equals(tag)) {
            return new ActivityCashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHB: {
          if("layout/activity_phb_0".equals(tag)) {
            return new ActivityPhbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCATEGORY: {
          if("layout/activity_search_category_0".equals(tag)) {
            return new ActivitySearchCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERLISTITEM: {
          if("layout/answer_list_item_0".equals(tag)) {
            return new AnswerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DTPHFRAGMENT: {
          if("layout/dtph_fragment_0".equals(tag)) {
            return new DtphFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtph_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DTPHITEM: {
          if("layout/dtph_item_0".equals(tag)) {
            return new DtphItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DWPHFRAGMENT: {
          if("layout/dwph_fragment_0".equals(tag)) {
            return new DwphFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dwph_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DWPHITEM: {
          if("layout/dwph_item_0".equals(tag)) {
            return new DwphItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dwph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_GETCASHRECORDITEM: {
          if("layout/get_cash_record_item_0".equals(tag)) {
            return new GetCashRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for get_cash_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GETCASHRECORDLIST: {
          if("layout/getcash_record_list_0".equals(tag)) {
            return new GetcashRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for getcash_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOFITICAITONLISTITEM: {
          if("layout/nofiticaiton_list_item_0".equals(tag)) {
            return new NofiticaitonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nofiticaiton_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEMAIN2: {
          if("layout/package_main_2_0".equals(tag)) {
            return new PackageMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_main_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCATEGORYITEM: {
          if("layout/search_category_item_0".equals(tag)) {
            return new SearchCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SJDTACTIVITY: {
          if("layout/sjdt_activity_0".equals(tag)) {
            return new SjdtActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sjdt_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STATICSFRAGMENT: {
          if("layout/statics_fragment_0".equals(tag)) {
            return new StaticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statics_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach this point, since each known case either returns a binding or
    // throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array gives null, and only
   * the tag of views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases here, so a known layout id whose first view has a tag still ends at
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: it maps a tag such as "layout/main_fragment_0" to
   * R.layout.main_fragment. A null or unknown tag gives 0, the same "not found" value the forward
   * table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and unboxing that null directly would throw, so
    // it is tested before the conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all", 1 gives "data" and 2 gives "vm".
   * Any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers whose layouts and variables this one does not cover. The capacity of
   * 2 matches the two adds, and each call creates a new list with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.privetra.microtalk.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built only when InnerBrLookup is first used, that is on the
   * first convertBrIdToString call, under Java's class initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Built lazily on the first getLayoutId call, for the same reason. Each key must equal the tag
   * string tested in getDataBinder character for character. Otherwise a tag that resolves here
   * would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_answer_list_0", R.layout.activity_answer_list);
      sKeys.put("layout/activity_cash_record_0", R.layout.activity_cash_record);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_phb_0", R.layout.activity_phb);
      sKeys.put("layout/activity_search_category_0", R.layout.activity_search_category);
      sKeys.put("layout/answer_list_item_0", R.layout.answer_list_item);
      sKeys.put("layout/dtph_fragment_0", R.layout.dtph_fragment);
      sKeys.put("layout/dtph_item_0", R.layout.dtph_item);
      sKeys.put("layout/dwph_fragment_0", R.layout.dwph_fragment);
      sKeys.put("layout/dwph_item_0", R.layout.dwph_item);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/get_cash_record_item_0", R.layout.get_cash_record_item);
      sKeys.put("layout/getcash_record_list_0", R.layout.getcash_record_list);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/nofiticaiton_list_item_0", R.layout.nofiticaiton_list_item);
      sKeys.put("layout/package_main_2_0", R.layout.package_main_2);
      sKeys.put("layout/search_category_item_0", R.layout.search_category_item);
      sKeys.put("layout/sjdt_activity_0", R.layout.sjdt_activity);
      sKeys.put("layout/statics_fragment_0", R.layout.statics_fragment);
    }
  }
}
