/*
 * Drives the teacher screens for live streams, conferences, skills, issues and video upload under
 * Robolectric, against the backend that StandIns starts, and then reads back through that
 * backend's HTTP API what each screen actually stored. The backend is started once per class. One
 * registered teacher is written into PrefsHelper before every test. Each test fills a form through
 * the user-action helpers, waits on await until network replies have reached the main looper, and
 * checks both the records fetched with call() and the rows the list screens draw. The teacher id,
 * username and token are static, so records from earlier tests stay under the same teacher; the
 * scrolling test signs in a teacher of its own.
 */
package com.zenriro.teacherscorner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.add_skills.AddSkillsActivity;
import com.zenriro.teacherscorner.activity.add_skills.SkillListActivity;
import com.zenriro.teacherscorner.activity.all_live.AllLiveActivity;
import com.zenriro.teacherscorner.activity.all_live.CreateLiveStreamActivity;
import com.zenriro.teacherscorner.activity.all_live.LiveSteamListActivity;
import com.zenriro.teacherscorner.activity.conference.ConferenceListActivity;
import com.zenriro.teacherscorner.activity.conference.CreateConferenceActivity;
import com.zenriro.teacherscorner.activity.create_video.CreateVideoActivity;
import com.zenriro.teacherscorner.activity.raise_issue.IssuesListActivity;
import com.zenriro.teacherscorner.activity.raise_issue.RaiseIssueActivity;
import com.zenriro.teacherscorner.utility.PrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.StandIns;

/** The teaching screens run as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class TeachingJobsTest {

    /**
     * Zero means no teacher has been registered yet in this test run; once set, it is reused by
     * every later test and by the record readers such as streams().
     */
    private static long teacherId;
    /**
     * Used by the conference batches, which are keyed by username, and by videos(), which looks up
     * uploads by username rather than by id.
     */
    private static String username;
    private static String token;

    @BeforeClass
    public static void startStandIns() {
        StandIns.startAll();
    }

    /**
     * Registers only on the first test, but writes the session into PrefsHelper before every test,
     * because Robolectric gives each test a fresh application and the screens read the teacher id
     * and token from there.
     */
    @Before
    public void signedInTeacher() throws Exception {
        if (teacherId == 0) {
            // The nanoTime suffix makes each registration's username differ from earlier ones, so
            // registering does not collide on an existing username.
            username = "teach" + System.nanoTime();
            JsonObject reg = new JsonObject();
            reg.addProperty("username", username);
            reg.addProperty("password", "secret12");
            reg.addProperty("name", "Asha Rao");
            reg.addProperty("countryCode", "91");
            // The remainder is below 100000000, so the number is "98" followed by up to eight
            // digits, and it changes between runs.
            reg.addProperty("phoneNumber", "98" + (System.nanoTime() % 100000000L));
            JsonObject teacher = call("POST", "teacher/register", reg).getAsJsonObject("data");
            teacherId = teacher.get("id").getAsLong();
            token = teacher.get("token").getAsString();
        }
        // The helper is bound to the current test's application before any put; signInNewTeacher
        // later writes to the same instance without calling init again.
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.init(RuntimeEnvironment.getApplication());
        prefs.beginEdit();
        prefs.putLong("teacherId", teacherId);
        prefs.putString("name", "Asha Rao");
        prefs.putString("token", token);
    }

    /**
     * The stream form runs end to end: validation, two creates, listing, an edit from a row, a
     * reject through the dialog, and then the approved stream seen on the all-live screen.
     */
    @Test
    public void streamsScheduledEditedListedOneRejectedAndApprovedOnesShown() {
        // A required field left empty: the screen's message, nothing sent.
        CreateLiveStreamActivity form = openStreamForm();
        // The date is filled before the time, and every field except the stream name is set, so
        // the first submit can only fail on that name.
        pickDate(form, R.id.etChooseDate);
        // The time picker takes 24-hour values; the stored start time is expected as "11:30 AM".
        pickTime(form, R.id.etSloat, 11, 30);
        select(form, R.id.spinClass, 1);
        select(form, R.id.spinSubject, 1);
        select(form, R.id.spinCountry, 1);
        setText(form, R.id.etTopicName, "Fractions");
        setText(form, R.id.etDescription, "Adding fractions");
        click(form, R.id.btnSubmit);
        // The check ends at the first empty field, and a refused submit only shows a toast, so the
        // text of the latest toast is the whole result.
        assertEquals("Please enter stream name", ShadowToast.getTextOfLatestToast());
        // The "Select Class" placeholder is not a class.
        setText(form, R.id.etStreamName, "Maths live");
        // Position 0 of the class spinner is its prompt entry; choosing it must be refused with
        // the batch message even though every text field is now filled.
        select(form, R.id.spinClass, 0);
        click(form, R.id.btnSubmit);
        assertEquals("Please select batch", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may reach the backend, so this teacher still has no streams here.
        assertEquals(0, streams().size());

        select(form, R.id.spinClass, 1);
        click(form, R.id.btnSubmit);
        // A successful submit is seen only as the form starting the stream list; awaitStarted
        // consumes that intent.
        awaitStarted(form, LiveSteamListActivity.class);
        CreateLiveStreamActivity second = openStreamForm();
        setText(second, R.id.etStreamName, "Science live");
        pickDate(second, R.id.etChooseDate);
        pickTime(second, R.id.etSloat, 14, 5);
        select(second, R.id.spinClass, 2);
        select(second, R.id.spinSubject, 2);
        select(second, R.id.spinCountry, 2);
        setText(second, R.id.etTopicName, "Plants");
        setText(second, R.id.etDescription, "How plants grow");
        click(second, R.id.btnSubmit);
        awaitStarted(second, LiveSteamListActivity.class);

        JsonArray saved = streams();
        assertEquals(2, saved.size());
        JsonObject first = saved.get(0).getAsJsonObject();
        assertEquals("Maths live", str(first, "name"));
        // Spinner position 1 is expected to store "Class 6", position 1 of the subject spinner
        // "Mathematics", and position 1 of the country spinner the code "91".
        assertEquals("Class 6", str(first, "classname"));
        assertEquals("Mathematics", str(first, "subject"));
        assertEquals("91", str(first, "countryCode"));
        // The end time is derived as one hour after the start: 11:30 AM gives 12:30 PM, and 14:05
        // from the second form gives 02:05 PM and 03:05 PM.
        assertEquals("11:30 AM", str(first, "startTime"));
        assertEquals("12:30 PM", str(first, "endTime"));
        assertEquals("02:05 PM", str(saved.get(1).getAsJsonObject(), "startTime"));
        assertEquals("03:05 PM", str(saved.get(1).getAsJsonObject(), "endTime"));
        // Country position 2 stores "1", unlike position 1's "91".
        assertEquals("1", str(saved.get(1).getAsJsonObject(), "countryCode"));

        // Listed; the first is edited from its row.
        LiveSteamListActivity list = Robolectric.buildActivity(LiveSteamListActivity.class).setup().get();
        // The list loads asynchronously; waiting until row 1 is laid out means both rows can be
        // read without null view holders.
        RecyclerView rows = awaitRows(list, R.id.rvStreamList, 2);
        assertEquals("Maths live", rowText(rows, 0, R.id.tvStreamName));
        // The row joins start and end time with a hyphen and no spaces.
        assertEquals("11:30 AM-12:30 PM", rowText(rows, 0, R.id.tvStartTime));
        // Clicking edit starts the form rather than editing in place, so the started intent is
        // taken from the list's shadow and the form is built from it by hand.
        rowClick(rows, 0, R.id.imgLiveEdit);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("isActivity"));
        CreateLiveStreamActivity editor = Robolectric.buildActivity(CreateLiveStreamActivity.class, edit).setup().get();
        // The editor's spinners fill over the network; selecting before they load would set a
        // position that does not exist yet.
        awaitSpinners(editor, R.id.spinClass, R.id.spinSubject);
        assertEquals("Maths live", text(editor, R.id.etStreamName));
        assertEquals("Update", text(editor, R.id.btnSubmit));
        select(editor, R.id.spinClass, 3);
        select(editor, R.id.spinCountry, 1);
        setText(editor, R.id.etTopicName, "Decimals");
        click(editor, R.id.btnSubmit);
        awaitStarted(editor, LiveSteamListActivity.class);
        JsonObject edited = streams().get(0).getAsJsonObject();
        assertEquals("Decimals", str(edited, "topic"));
        assertEquals("Class 10", str(edited, "classname"));
        // Changing class, country and topic keeps the stored start time, so the end time stays at
        // 12:30 PM.
        assertEquals("12:30 PM", str(edited, "endTime"));

        // The second is rejected through the confirmation dialog.
        rowClick(rows, 1, R.id.imgLiveDelete);
        // The delete icon on a stream row asks for confirmation; the request is sent only after
        // the dialog's continue button is pressed.
        confirmDialog("Are you sure you want to reject this stream?");
        await(() -> "-1".equals(str(streams().get(1).getAsJsonObject(), "status")));
        // The row is redrawn when the reply reaches the screen, which can be after the stand-in has stored it.
        await(() -> rows.findViewHolderForAdapterPosition(1) != null && "Reject".equals(rowText(rows, 1, R.id.tvStatus)));
        // A rejected row hides its edit icon; the scrolling test checks that recycled rows show it
        // again for approved streams.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgLiveEdit).getVisibility());

        // The administrator approves the first: the "all live" screen counts it.
        StandIns.backend().admin("approve-stream", Map.of("id", str(edited, "id")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AllLiveActivity.class)
                .putExtra("name", "Asha Rao").putExtra("image", "");
        AllLiveActivity all = Robolectric.buildActivity(AllLiveActivity.class, open).setup().get();
        // The header is expected to count only the approved stream, so the rejected second stream
        // must not be included in the total of 1.
        await(() -> "Total Live classes: 1".equals(text(all, R.id.packageName)));
        RecyclerView live = awaitRows(all, R.id.allLiveRecycler, 1);
        assertEquals("Approve", rowText(live, 0, R.id.tvStatus));
        assertEquals("Asha Rao", text(all, R.id.teacherName));
    }

    /**
     * The conference form's flow: batch-driven fields, validation, two creates, edit, reject,
     * administrator approval and then ending a conference.
     */
    @Test
    public void conferencesCreatedEditedListedOneRejectedOneEnded() {
        // Batches are made for this teacher by username; the form's batch spinner then lists them
        // after its placeholder in creation order, so "Morning batch" is position 1.
        StandIns.backend().admin("batch", Map.of("teacher", username, "name", "Morning batch", "class", "8", "subject", "Science"));
        StandIns.backend().admin("batch", Map.of("teacher", username, "name", "Evening batch", "class", "12", "subject", "Physics"));

        CreateConferenceActivity form = openConferenceForm();
        select(form, R.id.spinBatch, 1);
        // Picking a batch fills class and country from the batch and the teacher, so these fields
        // are not typed by the user.
        assertEquals("8", text(form, R.id.etClass));
        assertEquals("India", text(form, R.id.etCountry));
        setText(form, R.id.etTopicName, "Cells");
        pickDate(form, R.id.etChooseDate);
        pickTime(form, R.id.etSloat, 14, 5);
        // A 14:05 pick is shown in 12-hour form, as "02:05 PM".
        assertEquals("02:05 PM", text(form, R.id.etSloat));
        // A required field left empty, then the batch placeholder: the screen's message, nothing sent.
        click(form, R.id.btnSubmit);
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        setText(form, R.id.etDescription, "Parts of a cell");
        select(form, R.id.spinBatch, 0);
        click(form, R.id.btnSubmit);
        assertEquals("Please select batch", ShadowToast.getTextOfLatestToast());
        // Both refused submits, on the missing description and on the placeholder batch, must
        // leave the backend without conferences.
        assertEquals(0, conferences().size());
        select(form, R.id.spinBatch, 1);
        click(form, R.id.btnSubmit);
        awaitStarted(form, ConferenceListActivity.class);

        CreateConferenceActivity second = openConferenceForm();
        select(second, R.id.spinBatch, 2);
        setText(second, R.id.etTopicName, "Motion");
        pickDate(second, R.id.etChooseDate);
        pickTime(second, R.id.etSloat, 11, 30);
        setText(second, R.id.etDescription, "Laws of motion");
        click(second, R.id.btnSubmit);
        awaitStarted(second, ConferenceListActivity.class);

        JsonArray saved = conferences();
        assertEquals(2, saved.size());
        assertEquals("02:05 PM", str(saved.get(0).getAsJsonObject(), "startTime"));
        assertEquals("03:05 PM", str(saved.get(0).getAsJsonObject(), "endTime"));
        assertEquals("Morning batch", str(saved.get(0).getAsJsonObject().getAsJsonObject("classBatch"), "batchName"));
        assertEquals("12:30 PM", str(saved.get(1).getAsJsonObject(), "endTime"));

        ConferenceListActivity list = Robolectric.buildActivity(ConferenceListActivity.class).setup().get();
        RecyclerView rows = awaitRows(list, R.id.rvConferenceList, 2);
        assertEquals("Class 8", rowText(rows, 0, R.id.tvClassName));
        assertEquals("Pending", rowText(rows, 0, R.id.tvStatus));
        rowClick(rows, 0, R.id.imgConferenceEdit);
        Intent edit = shadowOf(list).getNextStartedActivity();
        CreateConferenceActivity editor = Robolectric.buildActivity(CreateConferenceActivity.class, edit).setup().get();
        // Placeholder plus the two batches gives three entries; only then is the stored batch
        // selectable in the editor.
        await(() -> ((Spinner) editor.findViewById(R.id.spinBatch)).getCount() == 3);
        assertEquals("Cells", text(editor, R.id.etTopicName));
        select(editor, R.id.spinBatch, 1);
        setText(editor, R.id.etTopicName, "Cell division");
        click(editor, R.id.btnSubmit);
        awaitStarted(editor, ConferenceListActivity.class);
        assertEquals("Cell division", str(conferences().get(0).getAsJsonObject(), "topic"));

        // Reject the second; the administrator approves the first, which is then ended.
        rowClick(rows, 1, R.id.imgConferenceDelete);
        confirmDialog("Are you sure you want to reject this conference?");
        // The reject stores status "-1" for the second conference, and the check polls until the
        // backend has recorded it.
        await(() -> "-1".equals(str(conferences().get(1).getAsJsonObject(), "status")));
        StandIns.backend().admin("approve-conference", Map.of("id", str(conferences().get(0).getAsJsonObject(), "id")));
        // A new list screen is built so the rows are loaded after the approval; the earlier list
        // would still show the old status.
        ConferenceListActivity again = Robolectric.buildActivity(ConferenceListActivity.class).setup().get();
        RecyclerView fresh = awaitRows(again, R.id.rvConferenceList, 2);
        assertEquals("Approve", rowText(fresh, 0, R.id.tvStatus));
        // The end icon is used only on the approved conference; its confirmation leads to status
        // "2" being stored for it.
        rowClick(fresh, 0, R.id.imgConferenceEnd);
        confirmDialog("Your conference is completed?");
        await(() -> "2".equals(str(conferences().get(0).getAsJsonObject(), "status")));
    }

    /**
     * A smaller screen means that ten rows do not all fit, so reaching the last rows needs
     * scrolling, and rows that were bound to rejected records are reused for approved ones.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void streamsAndConferencesScrolledIntoViewShowTheirRowActions() {
        // A teacher of its own, so the other cases' lists stay as they are.
        long own = signInNewTeacher();
        // The admin reply is split on spaces, and its second word is taken as the new batch's id.
        String batch = StandIns.backend().admin("batch", Map.of("teacher", String.valueOf(own), "name", "Late batch", "class", "9", "subject", "History")).split(" ")[1];
        JsonObject teacher = new JsonObject();
        teacher.addProperty("id", own);
        JsonObject classBatch = new JsonObject();
        classBatch.addProperty("id", Long.parseLong(batch));
        // Records are posted straight to the API with only the fields these lists need: the
        // teacher for a stream, the batch and topic for a conference.
        for (int i = 0; i < 10; i++) {
            JsonObject stream = new JsonObject();
            stream.add("teacher", teacher);
            stream.addProperty("name", "Stream " + i);
            call("POST", "stream", stream);
            JsonObject session = new JsonObject();
            session.add("classBatch", classBatch);
            session.addProperty("topic", "Topic " + i);
            call("POST", "conference", session);
        }
        // The first seven are rejected, the last three approved: scrolling down brings rows of the
        // rejected ones back for the approved ones.
        JsonArray streams = call("GET", "stream/teacher/" + own, null).getAsJsonArray("data");
        JsonArray sessions = call("GET", "conference/teacher/" + own, null).getAsJsonArray("data");
        for (int i = 0; i < 10; i++) {
            // With indices 0 to 6 rejected and 7 to 9 approved, the approved rows sit at the end
            // of both lists, where scrolling has to reuse the rows of rejected records.
            String verdict = i < 7 ? "reject-" : "approve-";
            StandIns.backend().admin(verdict + "stream", Map.of("id", str(streams.get(i).getAsJsonObject(), "id")));
            StandIns.backend().admin(verdict + "conference", Map.of("id", str(sessions.get(i).getAsJsonObject(), "id")));
        }

        // The list is scrolled until row 9 exists, so rows 7 to 9 are the freshest bindings.
        RecyclerView streamRows = scrolledToEnd(Robolectric.buildActivity(LiveSteamListActivity.class).setup().get(), R.id.rvStreamList, 10);
        for (int row = 7; row < 10; row++) {
            // Rows 7 and 8 may already have scrolled off by the time row 9 is shown, so only the
            // rows still attached are checked.
            if (streamRows.findViewHolderForAdapterPosition(row) != null) {
                assertEquals("Approve", rowText(streamRows, row, R.id.tvStatus));
                // The edit icon is hidden for rejected rows, so a visible icon here shows that
                // binding an approved record restores it.
                assertEquals(View.VISIBLE, rowView(streamRows, row, R.id.imgLiveEdit).getVisibility());
                assertEquals(View.VISIBLE, rowView(streamRows, row, R.id.imgLiveDelete).getVisibility());
            }
        }
        RecyclerView conferenceRows = scrolledToEnd(Robolectric.buildActivity(ConferenceListActivity.class).setup().get(), R.id.rvConferenceList, 10);
        for (int row = 7; row < 10; row++) {
            if (conferenceRows.findViewHolderForAdapterPosition(row) != null) {
                assertEquals("Approve", rowText(conferenceRows, row, R.id.tvStatus));
                assertEquals(View.VISIBLE, rowView(conferenceRows, row, R.id.imgConferenceEdit).getVisibility());
                assertEquals(View.VISIBLE, rowView(conferenceRows, row, R.id.imgConferenceDelete).getVisibility());
                assertEquals(View.VISIBLE, rowView(conferenceRows, row, R.id.imgConferenceEnd).getVisibility());
            }
        }
    }

    /**
     * The new teacher is registered over HTTP and its id and token are written into the
     * preferences; the name and phone prefix differ from the shared teacher's.
     */
    private static long signInNewTeacher() {
        JsonObject reg = new JsonObject();
        reg.addProperty("username", "teach" + System.nanoTime());
        reg.addProperty("password", "secret12");
        reg.addProperty("name", "Ravi Iyer");
        reg.addProperty("countryCode", "91");
        reg.addProperty("phoneNumber", "97" + (System.nanoTime() % 100000000L));
        JsonObject teacher = call("POST", "teacher/register", reg).getAsJsonObject("data");
        // These puts go to the instance that the @Before method set up, and they overwrite the
        // shared teacher's session only for the current test.
        PrefsHelper.getInstance().putLong("teacherId", teacher.get("id").getAsLong());
        PrefsHelper.getInstance().putString("token", teacher.get("token").getAsString());
        return teacher.get("id").getAsLong();
    }

    /**
     * Waits for the adapter to hold count items and for some rows to be laid out, then scrolls
     * down a quarter of the list's height at a time until the last row exists.
     */
    private static RecyclerView scrolledToEnd(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // A list with no child views has no height to scroll yet, so scrolling waits for the first
        // layout.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        // The loop stops at 40 steps; if the last row is still not shown by then, the assertion
        // below fails.
        for (int i = 0; i < 40 && rv.findViewHolderForAdapterPosition(count - 1) == null; i++) {
            rv.scrollBy(0, rv.getHeight() / 4);
            idle();
        }
        assertTrue("the last row is shown", rv.findViewHolderForAdapterPosition(count - 1) != null);
        return rv;
    }

    private static View rowView(RecyclerView rv, int row, int id) {
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /**
     * The skill form: the experience check, two creates, the edit prefilled from the row, and a
     * delete with no confirmation dialog.
     */
    @Test
    public void skillsAddedEditedListedOneDeleted() {
        AddSkillsActivity form = openSkillForm();
        select(form, R.id.spinSubject, 1);
        setText(form, R.id.etDescription, "Algebra and geometry");
        click(form, R.id.addSkill);
        // Subject and description are set, so this message shows that experience is required; no
        // skill is stored.
        assertEquals("Please enter your experience", ShadowToast.getTextOfLatestToast());
        assertEquals(0, skills().size());
        setText(form, R.id.etExperience, "5");
        click(form, R.id.addSkill);
        awaitStarted(form, SkillListActivity.class);
        AddSkillsActivity second = openSkillForm();
        // Subject position 4 is used for the second skill; only the first skill's subject name is
        // checked.
        select(second, R.id.spinSubject, 4);
        setText(second, R.id.etExperience, "3");
        setText(second, R.id.etDescription, "Mechanics");
        click(second, R.id.addSkill);
        awaitStarted(second, SkillListActivity.class);
        assertEquals(2, skills().size());
        assertEquals("Mathematics", str(skills().get(0).getAsJsonObject(), "skillName"));

        SkillListActivity list = Robolectric.buildActivity(SkillListActivity.class).setup().get();
        RecyclerView rows = awaitRows(list, R.id.rvSkillsList, 2);
        // Experience "5" is shown in the row with a " years" suffix.
        assertEquals("5 years", rowText(rows, 0, R.id.tvExperience));
        rowClick(rows, 0, R.id.imgEdit);
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddSkillsActivity editor = Robolectric.buildActivity(AddSkillsActivity.class, edit).setup().get();
        // The editor selects the stored subject only after its spinner loads, so the test waits
        // for position 1 before editing.
        await(() -> ((Spinner) editor.findViewById(R.id.spinSubject)).getSelectedItemPosition() == 1);
        assertEquals("Edit Skill", text(editor, R.id.addSkill));
        setText(editor, R.id.etExperience, "6");
        click(editor, R.id.addSkill);
        awaitStarted(editor, SkillListActivity.class);
        assertEquals("6", str(skills().get(0).getAsJsonObject(), "skillExperience"));

        // A skill row deletes at once; both the backend count and the list's own adapter drop to
        // one.
        rowClick(rows, 1, R.id.imgDelete);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, skills().size());
        assertEquals("Mathematics", str(skills().get(0).getAsJsonObject(), "skillName"));
    }

    /**
     * The issue form: the required title, two creates, the edit prefilled from the row, and a
     * delete through the confirmation dialog.
     */
    @Test
    public void issuesRaisedEditedListedOneDeleted() {
        RaiseIssueActivity form = openIssueForm();
        setText(form, R.id.etIssueDescription, "The stream page does not load");
        click(form, R.id.submitIssue);
        // The description is filled but the issue title is not, which gives this toast and stores
        // no issue.
        assertEquals("Enter your issue", ShadowToast.getTextOfLatestToast());
        assertEquals(0, issues().size());
        setText(form, R.id.etIssueBox, "Stream page");
        select(form, R.id.issueSpinner, 1);
        click(form, R.id.submitIssue);
        // Unlike the other forms, no next screen is awaited here; success is seen only as the
        // backend's issue count rising.
        await(() -> issues().size() == 1);
        RaiseIssueActivity second = openIssueForm();
        setText(second, R.id.etIssueBox, "Upload stuck");
        setText(second, R.id.etIssueDescription, "Upload stays at 0%");
        select(second, R.id.issueSpinner, 3);
        click(second, R.id.submitIssue);
        await(() -> issues().size() == 2);
        // Issue spinner position 1 is stored as the type "Live stream".
        assertEquals("Live stream", str(issues().get(0).getAsJsonObject(), "type"));

        IssuesListActivity list = Robolectric.buildActivity(IssuesListActivity.class).setup().get();
        assertEquals("Your Issues", text(list, R.id.tvHeader));
        // The issue list's RecyclerView has the same view id as the conference list.
        RecyclerView rows = awaitRows(list, R.id.rvConferenceList, 2);
        assertEquals("Created", rowText(rows, 0, R.id.tvStatus));
        rowClick(rows, 0, R.id.imgIssueEdit);
        Intent edit = shadowOf(list).getNextStartedActivity();
        RaiseIssueActivity editor = Robolectric.buildActivity(RaiseIssueActivity.class, edit).setup().get();
        await(() -> ((Spinner) editor.findViewById(R.id.issueSpinner)).getSelectedItemPosition() == 1);
        assertEquals("Update", text(editor, R.id.submitIssue));
        setText(editor, R.id.etIssueDescription, "The stream page loads blank");
        click(editor, R.id.submitIssue);
        await(() -> "The stream page loads blank".equals(str(issues().get(0).getAsJsonObject(), "description")));

        // Deleting an issue goes through the shared confirmation dialog, and then both the backend
        // and the adapter are polled for one remaining issue.
        rowClick(rows, 1, R.id.imgIssueDelete);
        confirmDialog("Are you sure you want to delete?");
        await(() -> issues().size() == 1);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }

    /**
     * A picked file is uploaded with the class, subject, topic and description; the placeholders
     * are refused; and after a pick that fails, the earlier video is not sent again.
     */
    @Test
    public void pickedVideoIsCompressedAndUploadedWithClassSubjectAndDescription() throws Exception {
        CreateVideoActivity form = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        awaitSpinners(form, R.id.classSpinner);
        String description = "A walk through the water cycle: evaporation, condensation, precipitation "
                + "and collection, with a short experiment.";
        setText(form, R.id.videoDescription, description);
        click(form, R.id.submitUpload);
        assertEquals("Enter the topic", ShadowToast.getTextOfLatestToast());
        setText(form, R.id.topicEditText, "Water cycle");

        // The 300 KiB file of zero bytes is written to a temporary file and picked through the
        // content picker.
        File video = File.createTempFile("lesson", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[300 * 1024]);
        }
        pickVideo(form, video);
        // The video name changes to a "VID_" name once the pick is handled, which shows that the
        // form accepted the file.
        await(() -> text(form, R.id.videoName).startsWith("VID_"));
        // The class and subject placeholders are refused, and nothing is sent.
        click(form, R.id.submitUpload);
        assertEquals("please select the class", ShadowToast.getTextOfLatestToast());
        select(form, R.id.classSpinner, 2);
        // Choosing a class loads the subject spinner separately, so it has to be awaited before a
        // subject can be picked.
        awaitSpinners(form, R.id.subjectSpinner);
        click(form, R.id.submitUpload);
        assertEquals("please select the subject", ShadowToast.getTextOfLatestToast());
        // Idling lets any request the refused submits might have posted run before the count is
        // checked.
        idle();
        assertEquals(0, videos().size());
        select(form, R.id.subjectSpinner, 2);
        click(form, R.id.submitUpload);
        await(() -> videos().size() == 1);
        JsonObject up = videos().get(0).getAsJsonObject();
        assertEquals("Class 8", str(up, "className"));
        assertEquals("Science", str(up, "subject"));
        assertEquals("Water cycle", str(up, "topicName"));
        assertEquals(description, str(up, "description"));
        byte[] stored = download(str(up, "url"));
        // The stored bytes are fetched from the record's URL, and their count must equal the
        // picked file's 307200 bytes.
        assertEquals(video.length(), stored.length);

        // A second pick that fails to compress: the first video is not sent again.
        pickVideo(form, new File(video.getParentFile(), "missing-" + System.nanoTime() + ".mp4"));
        // The missing file cannot be compressed, so the test waits until the progress text no
        // longer begins with "Compressing".
        await(() -> !text(form, R.id.tv_progress).startsWith("Compressing"));
        click(form, R.id.submitUpload);
        // After the failed pick, submitting is refused with this toast, and the backend still
        // holds only the first video.
        assertEquals("please wait till video compressed", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, videos().size());
    }

    // ---- screens ----

    private CreateLiveStreamActivity openStreamForm() {
        // Every form is opened in "add" mode; edit mode is reached only through the intent that a
        // list row starts.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateLiveStreamActivity.class).putExtra("isActivity", "add");
        CreateLiveStreamActivity a = Robolectric.buildActivity(CreateLiveStreamActivity.class, i).setup().get();
        awaitSpinners(a, R.id.spinClass, R.id.spinSubject);
        return a;
    }

    private CreateConferenceActivity openConferenceForm() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateConferenceActivity.class).putExtra("isActivity", "add");
        CreateConferenceActivity a = Robolectric.buildActivity(CreateConferenceActivity.class, i).setup().get();
        awaitSpinners(a, R.id.spinBatch);
        return a;
    }

    private AddSkillsActivity openSkillForm() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddSkillsActivity.class).putExtra("isActivity", "add");
        AddSkillsActivity a = Robolectric.buildActivity(AddSkillsActivity.class, i).setup().get();
        awaitSpinners(a, R.id.spinSubject);
        return a;
    }

    private RaiseIssueActivity openIssueForm() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RaiseIssueActivity.class).putExtra("isActivity", "add");
        RaiseIssueActivity a = Robolectric.buildActivity(RaiseIssueActivity.class, i).setup().get();
        awaitSpinners(a, R.id.issueSpinner);
        return a;
    }

    // ---- what a user does ----

    private static void idle() {
        // The paused main looper moves only when the test advances it; each call moves its clock
        // by 20 ms and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Network replies arrive on OkHttp threads and are handed to the main looper, so the condition
     * is polled: advance the looper, check, then sleep in real time to let those threads work.
     */
    private static void await(BooleanSupplier done) {
        // A 15-second real-time limit covers slow network calls, since the looper's clock alone
        // would never make a reply arrive.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep is what gives the HTTP threads time; idling alone does not.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The latest toast usually names the validation message that stopped a submit, so it is
        // put in the failure text.
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until every listed spinner has an adapter with at least two entries, that is, the
     * prompt entry plus at least one item loaded from the backend.
     */
    private static void awaitSpinners(Activity a, int... ids) {
        await(() -> {
            for (int id : ids) {
                Spinner s = a.findViewById(id);
                // A spinner with only its prompt counts as not loaded, even when its adapter is
                // already set.
                if (s.getAdapter() == null || s.getCount() < 2) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Waits until the activity has started target, then consumes that intent so that later
     * getNextStartedActivity calls do not see it.
     */
    private static void awaitStarted(Activity from, Class<?> target) {
        ShadowActivity shadow = shadowOf(from);
        await(() -> {
            // Peeking does not remove the intent, so a non-matching intent stays queued while
            // polling continues.
            Intent next = shadow.peekNextStartedActivity();
            return next != null && target.getName().equals(next.getComponent().getClassName());
        });
        shadow.getNextStartedActivity();
    }

    /**
     * Waits for exactly count items and for the last one to be laid out, so any row index below
     * count gives a view holder.
     */
    private static RecyclerView awaitRows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Checking the item count alone is not enough: the adapter can hold the items before
        // layout has created their views.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count
                && rv.findViewHolderForAdapterPosition(count - 1) != null);
        return rv;
    }

    private static String rowText(RecyclerView rv, int row, int id) {
        // Idles first so that pending rebinds run and the row shows its latest text.
        idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void rowClick(RecyclerView rv, int row, int id) {
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        idle();
    }

    /**
     * Finds the newest shown dialog whose message matches and presses its continue button; the
     * search goes newest first, so an older dialog with the same message is passed over.
     */
    private static void confirmDialog(String message) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs that do not use the custom layout have no dialog_message view and are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView m = shown.get(i).findViewById(R.id.dialog_message);
            if (m != null && message.equals(m.getText().toString())) {
                shown.get(i).findViewById(R.id.dialog_continue).performClick();
                idle();
                return;
            }
        }
        fail("no dialog asking: " + message);
    }

    /**
     * Setting the selection alone does not run the form's reaction; the idle afterwards lets the
     * spinner's callback run, such as the batch filling class and country.
     */
    private static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        idle();
    }

    /**
     * No idle is needed here; the text is read when the form is submitted.
     */
    private static void setText(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Reads views that the screens fill, such as button labels, headers and fields filled from a
     * selection.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs validation toasts and lets any request the click starts be sent.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Opens the date dialog from the field, sets a fixed date and presses OK, so the form receives
     * it through its own listener.
     */
    private static void pickDate(Activity a, int id) {
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(2027, 0, 15);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Hours are in 24-hour form; for example 14 and 5 are shown by the forms as "02:05 PM".
     */
    private static void pickTime(Activity a, int id, int hour, int minute) {
        click(a, id);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime followed by the positive button goes through the dialog's listener just as a
        // user's choice would.
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Clicks upload, checks that a content picker was started for a result, and returns the file's
     * Uri to the activity as if the user had chosen it.
     */
    private static void pickVideo(CreateVideoActivity a, File video) {
        click(a, R.id.uploadVideo);
        // Taking the result intent removes it from the queue, so the next pick again finds its own
        // request.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A file Uri is returned, so the activity reads the file from disk, and a missing path
        // makes compression fail.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        idle();
    }

    // ---- what the stand-in holds ----

    private static JsonArray streams() {
        // These readers use the static teacherId, so within the scrolling test they still see the
        // shared teacher's records.
        return call("GET", "stream/teacher/" + teacherId, null).getAsJsonArray("data");
    }

    private static JsonArray conferences() {
        return call("GET", "conference/teacher/" + teacherId, null).getAsJsonArray("data");
    }

    private static JsonArray skills() {
        return call("GET", "skill/teacher/" + teacherId, null).getAsJsonArray("data");
    }

    private static JsonArray issues() {
        return call("GET", "issue/teacher/" + teacherId, null).getAsJsonArray("data");
    }

    /**
     * Videos are looked up by username, unlike the others, which are looked up by teacher id.
     */
    private static JsonArray videos() {
        return call("GET", "video/user/" + username, null).getAsJsonArray("data");
    }

    /**
     * Sends one request to the backend and returns the parsed JSON object; any I/O or parse
     * failure becomes an AssertionError that carries the cause, so a test fails instead of needing
     * to declare exceptions.
     */
    private static JsonObject call(String verb, String path, JsonObject body) {
        // The path is appended directly to the base URL taken from the system property, so that
        // base must end with its separator.
        Request.Builder req = new Request.Builder().url(System.getProperty(StandIns.API_URL) + path);
        // The verb is applied only when there is a body; with a null body the builder's default
        // GET is sent, which is how the readers fetch lists.
        if (body != null) {
            req.method(verb, RequestBody.create(MediaType.parse("application/json"), body.toString()));
        }
        // try-with-resources closes the response, which releases the connection after the body has
        // been read.
        try (okhttp3.Response r = new OkHttpClient().newCall(req.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the raw bytes at an absolute URL, such as a stored video's URL, without any JSON
     * parsing.
     */
    private static byte[] download(String url) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /**
     * Gives null for an absent key or a JSON null, and otherwise the value as a string, so numeric
     * ids and statuses compare as text, for example "-1".
     */
    private static String str(JsonObject o, String key) {
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}
