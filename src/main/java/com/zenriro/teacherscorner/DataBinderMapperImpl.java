/*
 * Resolves data-binding objects for 23 app layouts and converts between layout tags and layout
 * resource ids. getDataBinder turns a layout resource id into an index from 1 to 23 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding class. getLayoutId goes the
 * other way, turning such a tag back into a layout resource id through InnerLayoutIdLookup, so
 * both tables and the switch must list the same layouts. collectDependencies returns the androidx
 * base-adapters mapper as the only extra mapper, and convertBrIdToString knows only id 0.
 */
package com.zenriro.teacherscorner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.binding.ActivityActivationFormBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityAddSkillBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityAllLiveBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityAllVideoBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityConferenceListBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityCreateConferenceBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityCreateStreamBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityCreateVideoBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityLiveStreamListBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityMainBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityProfileBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityRaiseIssueBindingImpl;
import com.zenriro.teacherscorner.binding.ActivitySkillListBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityUpdateProfileBindingImpl;
import com.zenriro.teacherscorner.binding.ActivityZenriroConnectBindingImpl;
import com.zenriro.teacherscorner.binding.AppBarMainBindingImpl;
import com.zenriro.teacherscorner.binding.CommentBottomSheetLayoutBindingImpl;
import com.zenriro.teacherscorner.binding.CommentLayoutBindingImpl;
import com.zenriro.teacherscorner.binding.ContentMainBindingImpl;
import com.zenriro.teacherscorner.binding.NavHeaderMainBindingImpl;
import com.zenriro.teacherscorner.binding.RowIssuesBindingImpl;
import com.zenriro.teacherscorner.binding.RowZenriroConnectBindingImpl;
import com.zenriro.teacherscorner.binding.SendFriendsReqLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal index used in the switch below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved
    // to mean "not one of these layouts" in both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_form, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_skill, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_live, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_video, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_conference, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_stream, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_video, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_stream_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 10);
    // Index 11 breaks the alphabetical run of activity_* names. Case 11 in getDataBinder builds
    // ActivityZenriroConnectBindingImpl, so renumbering any entry means changing the matching case
    // as well.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zenriro_connect, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raise_issue, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_list, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_profile, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_bottom_sheet_layout, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_layout, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_issues, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_zenriro_connect, 22);
    // The last index, 23, matches the capacity given to the array above and the final case of the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_friends_req_layout, 23);
  }

  /**
   * Returns a new one-element list on each call, holding a fresh androidx base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gets its result in three steps: layout id to index, non-null tag check, then an exact tag
   * match inside the case. For example, R.layout.row_issues gives index 21, and tag
   * "layout/row_issues_0" yields a RowIssuesBindingImpl. Tag "layout/row_issues_1" throws
   * IllegalArgumentException instead, and an unlisted layout id returns null without reading the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id absent from the table this is 0, which fails the test below and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws RuntimeException before any case runs, so a
      // null tag never reaches the IllegalArgumentException messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout and otherwise throws
      // IllegalArgumentException that includes the tag received. Each binding class is named
      // after its layout: activity_all_video yields ActivityAllVideoBindingImpl.
      switch(localizedLayoutId) {
        // Case labels are the indices stored in INTERNAL_LAYOUT_ID_LOOKUP, not resource ids.
        case  1:
          if ("layout/activity_activation_form_0".equals(tag)) {
            return new ActivityActivationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_form is invalid. Received: " + tag);
        case  2:
          if ("layout/activity_add_skill_0".equals(tag)) {
            return new ActivityAddSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_skill is invalid. Received: " + tag);
        case  3:
          if ("layout/activity_all_live_0".equals(tag)) {
            return new ActivityAllLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_live is invalid. Received: " + tag);
        case  4:
          if ("layout/activity_all_video_0".equals(tag)) {
            return new ActivityAllVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_video is invalid. Received: " + tag);
        case  5:
          if ("layout/activity_conference_list_0".equals(tag)) {
            return new ActivityConferenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conference_list is invalid. Received: " + tag);
        case  6:
          if ("layout/activity_create_conference_0".equals(tag)) {
            return new ActivityCreateConferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_conference is invalid. Received: " + tag);
        case  7:
          if ("layout/activity_create_stream_0".equals(tag)) {
            return new ActivityCreateStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_stream is invalid. Received: " + tag);
        case  8:
          if ("layout/activity_create_video_0".equals(tag)) {
            return new ActivityCreateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_video is invalid. Received: " + tag);
        case  9:
          if ("layout/activity_live_stream_list_0".equals(tag)) {
            return new ActivityLiveStreamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_stream_list is invalid. Received: " + tag);
        // activity_main is index 10; the expected tag carries the layout name with the "_0"
        // suffix, like every other case.
        case  10:
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case  11:
          if ("layout/activity_zenriro_connect_0".equals(tag)) {
            return new ActivityZenriroConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zenriro_connect is invalid. Received: " + tag);
        case  12:
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        case  13:
          if ("layout/activity_raise_issue_0".equals(tag)) {
            return new ActivityRaiseIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raise_issue is invalid. Received: " + tag);
        case  14:
          if ("layout/activity_skill_list_0".equals(tag)) {
            return new ActivitySkillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_list is invalid. Received: " + tag);
        case  15:
          if ("layout/activity_update_profile_0".equals(tag)) {
            return new ActivityUpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_profile is invalid. Received: " + tag);
        // Index 16; non-activity layouts such as app_bar_main follow the same tag and naming rule
        // as the activity_* layouts.
        case  16:
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        case  17:
          if ("layout/comment_bottom_sheet_layout_0".equals(tag)) {
            return new CommentBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_bottom_sheet_layout is invalid. Received: " + tag);
        case  18:
          if ("layout/comment_layout_0".equals(tag)) {
            return new CommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_layout is invalid. Received: " + tag);
        case  19:
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        case  20:
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        case  21:
          if ("layout/row_issues_0".equals(tag)) {
            return new RowIssuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_issues is invalid. Received: " + tag);
        case  22:
          if ("layout/row_zenriro_connect_0".equals(tag)) {
            return new RowZenriroConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_zenriro_connect is invalid. Received: " + tag);
        // Final case; every index from 1 to 23 in the table has a case here, so no known index
        // reaches the switch's end.
        case  23:
          if ("layout/send_friends_req_layout_0".equals(tag)) {
            return new SendFriendsReqLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_friends_req_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for several root views. Null or empty input returns null, and an unknown layout
   * returns null. A known layout only has the first view's tag checked for null. After that check
   * the method returns null, so it never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags of views[1] onward are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/comment_layout_0" returns
   * R.layout.comment_layout. A null tag returns 0 without touching the map, and a tag not in the
   * map also returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer; the ternary below keeps a missing entry from being
    // unboxed as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known and maps to "_all"; for any other id SparseArray.get returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its static block runs when sKeys is first read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, filled once on first access. Its 23 keys
   * are the same strings the switch in getDataBinder compares against. Adding a layout therefore
   * means adding it here, to INTERNAL_LAYOUT_ID_LOOKUP and to the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys use the form "layout/<layout name>_0", and each maps to that layout's resource id.
      sKeys.put("layout/activity_activation_form_0", R.layout.activity_activation_form);
      sKeys.put("layout/activity_add_skill_0", R.layout.activity_add_skill);
      sKeys.put("layout/activity_all_live_0", R.layout.activity_all_live);
      sKeys.put("layout/activity_all_video_0", R.layout.activity_all_video);
      sKeys.put("layout/activity_conference_list_0", R.layout.activity_conference_list);
      sKeys.put("layout/activity_create_conference_0", R.layout.activity_create_conference);
      sKeys.put("layout/activity_create_stream_0", R.layout.activity_create_stream);
      sKeys.put("layout/activity_create_video_0", R.layout.activity_create_video);
      sKeys.put("layout/activity_live_stream_list_0", R.layout.activity_live_stream_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_zenriro_connect_0", R.layout.activity_zenriro_connect);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_raise_issue_0", R.layout.activity_raise_issue);
      sKeys.put("layout/activity_skill_list_0", R.layout.activity_skill_list);
      sKeys.put("layout/activity_update_profile_0", R.layout.activity_update_profile);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/comment_bottom_sheet_layout_0", R.layout.comment_bottom_sheet_layout);
      sKeys.put("layout/comment_layout_0", R.layout.comment_layout);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/row_issues_0", R.layout.row_issues);
      sKeys.put("layout/row_zenriro_connect_0", R.layout.row_zenriro_connect);
      // Last of the 23 entries, matching index 23 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/send_friends_req_layout_0", R.layout.send_friends_req_layout);
    }
  }
}
