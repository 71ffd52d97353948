/*
 * Checks that each layout in LAYOUTS inflates into a data binding whose public view fields, and
 * those of any nested bindings, are all non-null. Each layout id comes from the generated
 * DataBinderMapperImpl under the key "layout/<name>_0", and the layout is inflated under the app
 * theme. The two row bindings are then inflated through their own static inflate methods. Three
 * controller buttons are also looked up inside the Zenriro Connect row's frame.
 */
package com.zenriro.teacherscorner.binding;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenriro.teacherscorner.DataBinderMapperImpl;
import com.zenriro.teacherscorner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Bare layout names: the loop adds the "layout/" prefix and "_0" suffix. A name the mapper
     * does not know comes back as id 0, which the first assertion reports under that name.
     */
    private static final String[] LAYOUTS = {"activity_activation_form", "activity_add_skill",
            "activity_all_live", "activity_all_video", "activity_conference_list",
            "activity_create_conference", "activity_create_stream", "activity_create_video",
            "activity_live_stream_list", "activity_main", "activity_zenriro_connect", "activity_profile",
            "activity_raise_issue", "activity_skill_list", "activity_update_profile", "app_bar_main",
            "comment_bottom_sheet_layout", "comment_layout", "content_main", "nav_header_main",
            "row_issues", "row_zenriro_connect", "send_friends_req_layout"};

    /** Every layout the mapper names inflates through DataBindingUtil with all its views bound. */
    @Test
    public void everyMappedLayoutInflatesWithEveryBoundView() throws Exception {
        // Wrapping the application in AppTheme lets the theme attributes the layouts reference
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (String name : LAYOUTS) {
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            assertNotEquals(name, 0, layoutId);
            // A null parent with attachToParent false gives the binding for the layout root alone.
            // The next assertion checks that this root is tagged with the same binding instance.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            assertAllBound(name, binding);
        }
        // the adapters inflate their rows through the bindings' own inflate
        assertAllBound("comment_layout", CommentLayoutBinding.inflate(inflater, null, false));
        RowZenriroConnectBinding row = RowZenriroConnectBinding.inflate(inflater, null, false);
        assertAllBound("row_zenriro_connect", row);
        // the feed hides these buttons of the row player's controller
        View controller = row.frame.findViewById(R.id.exo_controller);
        for (int id : new int[] {R.id.exo_fullscreen_icon2, R.id.exo_rew, R.id.exo_ffwd}) {
            assertNotNull(controller.findViewById(id));
        }
    }

    /**
     * Only public fields are visited, since getFields also returns inherited public ones, and
     * fields of other types are skipped. Binding-typed fields, such as included layouts, are
     * checked recursively. The message grows as a dotted path ("parent.child") so a failure names
     * the exact null field.
     */
    private static void assertAllBound(String name, ViewDataBinding binding) throws Exception {
        for (Field field : binding.getClass().getFields()) {
            boolean view = View.class.isAssignableFrom(field.getType());
            if (view || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                Object value = field.get(binding);
                assertNotNull(name + "." + field.getName(), value);
                if (!view) {
                    assertAllBound(name + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
