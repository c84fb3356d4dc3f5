/*
 * Maps this app's fifteen layout resources to their binding classes, and maps them back again. A
 * layout resource id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder switches on that code, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from a root tag string to a layout id, and convertBrIdToString
 * turns a numeric property id into its name; both read nested holder classes whose tables are
 * filled on first access. collectDependencies lists the mappers of other modules that this one
 * works alongside.
 */
package com.dorvonix.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvonix.tool.databinding.ActivityAdmImageBindingImpl;
import com.dorvonix.tool.databinding.ActivityDnsSearchBindingImpl;
import com.dorvonix.tool.databinding.ActivityDomainBindingImpl;
import com.dorvonix.tool.databinding.ActivityIpCalculatorBindingImpl;
import com.dorvonix.tool.databinding.ActivityIpInfoBindingImpl;
import com.dorvonix.tool.databinding.ActivityLauncherBindingImpl;
import com.dorvonix.tool.databinding.ActivityMainBindingImpl;
import com.dorvonix.tool.databinding.ActivityNationalDnsBindingImpl;
import com.dorvonix.tool.databinding.ActivityTransmissionRecordBindingImpl;
import com.dorvonix.tool.databinding.ActivityWhoisBindingImpl;
import com.dorvonix.tool.databinding.FraMain01BindingImpl;
import com.dorvonix.tool.databinding.FraMain02BindingImpl;
import com.dorvonix.tool.databinding.FraMain03BindingImpl;
import com.dorvonix.tool.databinding.FraMainMyBindingImpl;
import com.dorvonix.tool.databinding.FraRecordBindingImpl;
import com.sjklsc.dkydk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes 1 to 15, one per layout. They must stay above zero and distinct, because 0 is what
   * SparseIntArray.get returns for a missing key, and getDataBinder treats 0 as a layout that does
   * not belong here.
   */
  private static final int LAYOUT_ACTIVITYADMIMAGE = 1;

  private static final int LAYOUT_ACTIVITYDNSSEARCH = 2;

  private static final int LAYOUT_ACTIVITYDOMAIN = 3;

  private static final int LAYOUT_ACTIVITYIPCALCULATOR = 4;

  private static final int LAYOUT_ACTIVITYIPINFO = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYNATIONALDNS = 8;

  private static final int LAYOUT_ACTIVITYTRANSMISSIONRECORD = 9;

  private static final int LAYOUT_ACTIVITYWHOIS = 10;

  private static final int LAYOUT_FRAMAIN01 = 11;

  private static final int LAYOUT_FRAMAIN02 = 12;

  private static final int LAYOUT_FRAMAIN03 = 13;

  private static final int LAYOUT_FRAMAINMY = 14;

  private static final int LAYOUT_FRARECORD = 15;

  /**
   * Turns R.layout ids, whose values come from resources, into the local codes above. It is sized
   * for exactly the fifteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs a layout with its code. A new layout needs an entry here, a case in
    // getDataBinder and a tag in InnerLayoutIdLookup; without all three, lookups for it fall
    // through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adm_image, LAYOUT_ACTIVITYADMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dns_search, LAYOUT_ACTIVITYDNSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_domain, LAYOUT_ACTIVITYDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip_calculator, LAYOUT_ACTIVITYIPCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip_info, LAYOUT_ACTIVITYIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_national_dns, LAYOUT_ACTIVITYNATIONALDNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transmission_record, LAYOUT_ACTIVITYTRANSMISSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whois, LAYOUT_ACTIVITYWHOIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_record, LAYOUT_FRARECORD);
  }

  /**
   * Builds a new list of five mappers from library modules on each call, in the order they are
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.vbft.filetransmission.DataBinderMapperImpl());
    result.add(new com.norletec.projectionscreen.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: for R.layout.activity_main the lookup gives 7, so the root view's tag must be exactly
   * "layout/activity_main_0" to get an ActivityMainBindingImpl. A null tag throws RuntimeException
   * and any other tag throws IllegalArgumentException. A layout id not in the table gives code 0
   * and a null result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules'
      // layouts are never rejected for a missing tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADMIMAGE: {
          // Calling equals on the literal means a non-String tag does not fail here; it compares
          // unequal and reaches the throw below.
          if ("layout/activity_adm_image_0".equals(tag)) {
            return new ActivityAdmImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adm_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDNSSEARCH: {
          if ("layout/activity_dns_search_0".equals(tag)) {
            return new ActivityDnsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dns_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOMAIN: {
          if ("layout/activity_domain_0".equals(tag)) {
            return new ActivityDomainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_domain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIPCALCULATOR: {
          if ("layout/activity_ip_calculator_0".equals(tag)) {
            return new ActivityIpCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ip_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIPINFO: {
          if ("layout/activity_ip_info_0".equals(tag)) {
            return new ActivityIpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIONALDNS: {
          if ("layout/activity_national_dns_0".equals(tag)) {
            return new ActivityNationalDnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_national_dns is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSMISSIONRECORD: {
          if ("layout/activity_transmission_record_0".equals(tag)) {
            return new ActivityTransmissionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transmission_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHOIS: {
          if ("layout/activity_whois_0".equals(tag)) {
            return new ActivityWhoisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whois is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRARECORD: {
          if ("layout/fra_record_0".equals(tag)) {
            return new FraRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Every path ends in null. The only effect is that a known layout whose first view has no tag
   * throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read, since reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Example: "layout/fra_record_0" returns R.layout.fra_record. A null tag, or one with another
   * suffix such as "_1", returns 0, since only the "_0" forms are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first loads that class and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for ids outside 0 to 8, because SparseArray.get gives null for a missing key; id
   * 0 maps to "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the property-name table in its own class, so it is filled only when convertBrIdToString
   * first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      // Keys are case-sensitive, so "OnClickListener" at 1 and "onClickListener" at 5 are separate
      // properties with separate ids.
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "device");
      sKeys.put(3, "fileEntity");
      sKeys.put(4, "isSelected");
      sKeys.put(5, "onClickListener");
      sKeys.put(6, "titleStr");
      sKeys.put(7, "titleStrRight");
      sKeys.put(8, "wifiSSID");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP at the tag level: it maps a root tag string to an
   * R.layout id for getLayoutId. Each tag here matches the literal checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_adm_image_0", R.layout.activity_adm_image);
      sKeys.put("layout/activity_dns_search_0", R.layout.activity_dns_search);
      sKeys.put("layout/activity_domain_0", R.layout.activity_domain);
      sKeys.put("layout/activity_ip_calculator_0", R.layout.activity_ip_calculator);
      sKeys.put("layout/activity_ip_info_0", R.layout.activity_ip_info);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_national_dns_0", R.layout.activity_national_dns);
      sKeys.put("layout/activity_transmission_record_0", R.layout.activity_transmission_record);
      sKeys.put("layout/activity_whois_0", R.layout.activity_whois);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_record_0", R.layout.fra_record);
    }
  }
}
