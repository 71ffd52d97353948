/*
 * Shows a timed multiple-choice question in a dialog that nearly fills the screen, and sends the
 * chosen answer over the group socket. onCreate connects the socket. onViewCreated binds the
 * question WebView, four option WebViews with their layouts, the submit controls and a status
 * text, and hides everything except the status text. Callers then drive it in order: showQuestion
 * loads the question HTML, showOptions loads the option HTML and reveals the submit button,
 * touches call selectOption, and the submit button runs sendAnswer. updateTimer and showResultWait
 * can hide the controls at any point. optionSelected, optionLayouts and optionViews are shared
 * state that these methods all index by option position 0 to 3.
 */
package com.zenriro.education.socketio.androidchat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zenriro.education.socketio.androidchat.model.DeviceRegistrationRequest;
import com.zenriro.education.socketio.androidchat.model.Poll;
import com.zenriro.education.socketio.androidchat.model.PollOption;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The show, update and select methods expect onViewCreated to have filled the view fields and
 * arrays first.
 */
public class QuizFragment extends DialogFragment {

    private io.socket.client.Socket socket;
    public LinearLayout optionLayout1;
    public LinearLayout optionLayout2;
    public LinearLayout optionLayout3;
    public LinearLayout optionLayout4;
    public LinearLayout submitLayout;
    private RelativeLayout headerLayout;

    Button submitButton;
    TextView statusText;
    /**
     * Filled in onViewCreated from the four numbered fields, so index i in optionViews and
     * optionLayouts is the same option on screen.
     */
    WebView[] optionViews = new WebView[4];
    LinearLayout[] optionLayouts = new LinearLayout[4];
    /**
     * Set by showOptions. sendAnswer reads the option at the same index as the selected position.
     */
    List<PollOption> options;
    /**
     * Set only by showQuestion when the poll has question text; its id is sent with the answer.
     */
    Poll question;

    private WebView questionView;
    private WebView optionView1;
    private WebView optionView2;
    private WebView optionView3;
    private WebView optionView4;
    private TextView timerText;
    private ConstraintLayout containerLayout;

    /**
     * Placed before every question and option body so MathJax can render math markup inside the
     * WebViews. The script is loaded remotely, so the formulas need network access to render.
     */
    String mathJaxScript = "<script type='text/javascript' src='https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.5/latest.js?config=TeX-MML-AM_CHTML'></script>";
    /**
     * Turns off MathJax's processing messages and TeX previews so that only the rendered result
     * appears.
     */
    String mathJaxConfig = " <script type=\"text/x-mathjax-config\">\n" +
            "            MathJax.Hub.Config({\n" +
            "        messageStyle: \"none\",\n" +
            "                tex2jax: {preview: \"none\"}\n" +
            "    });\n" +
            "</script>";

    public QuizFragment() {
        // Required empty public constructor
    }

    /**
     * At most one entry is true, because selectOption sets the touched index and clears the other
     * three.
     */
    private final boolean[] optionSelected = new boolean[4];
    static QuizFragment instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static QuizFragment getInstance() {
        if (instance == null) {
            instance = new QuizFragment();
        }

        return instance;
    }

    /**
     * sendAnswer returns false only when options are loaded but none is selected, and then the
     * options stay visible behind the alert. In every other case the options and submit controls
     * are hidden and the status text asks the user to wait.
     */
    private void onSubmitClick(View view) {
        if (!sendAnswer()) {
            return;
        }
        this.submitLayout.setVisibility(View.INVISIBLE);

        for (int i = 0 ; i < this.optionLayouts.length ; i++) {
            optionLayouts[i].setVisibility(View.INVISIBLE);
        }

        this.submitButton.setVisibility(View.INVISIBLE);

        this.statusText.setText("Please wait.....");
        this.statusText.setVisibility(View.VISIBLE);
    }

    /**
     * Gives all four options the unselected look: the plain WebView color and the default layout
     * drawable. It leaves optionSelected unchanged.
     */
    private void resetBackgrounds() {
        this.optionView1.setBackgroundColor(
                getResources().getColor(ColorIds.quizOptionBackground)
        );
        this.optionView2.setBackgroundColor(
                getResources().getColor(ColorIds.quizOptionBackground)
        );
        this.optionView3.setBackgroundColor(
                getResources().getColor(ColorIds.quizOptionBackground)
        );
        this.optionView4.setBackgroundColor(
                getResources().getColor(ColorIds.quizOptionBackground)
        );

        this.optionLayout1.setBackground(
                getActivity().getResources().getDrawable(DrawableIds.defaultBackgroundId)
        );
        this.optionLayout2.setBackground(
                getActivity().getResources().getDrawable(DrawableIds.defaultBackgroundId)
        );
        this.optionLayout3.setBackground(
                getActivity().getResources().getDrawable(DrawableIds.defaultBackgroundId)
        );
        this.optionLayout4.setBackground(
                getActivity().getResources().getDrawable(DrawableIds.defaultBackgroundId)
        );
    }

    /**
     * Returns true after emitting an answer. It also returns true without emitting when no
     * question or no options have been loaded, so the caller still hides the controls. It returns
     * false only after showing the alert that asks for a choice.
     */
    private boolean sendAnswer() {
        // This runs before the checks, so the highlight disappears even when the alert follows.
        // The optionSelected flags are untouched and still decide the answer below.
        resetBackgrounds();

        if (this.question == null || this.options == null || this.options.isEmpty()) {
            Log.e("Bahar hai", "Ha");
            return true;
        }

        DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest();

        // The if/else chain takes the lowest selected index. Because selectOption keeps only one
        // flag set, that is the option the user last touched.
        if (this.optionSelected[0] || this.optionSelected[1] || this.optionSelected[2] || this.optionSelected[3]) {
            if (this.optionSelected[0]) {
                if (options.get(0) != null) {
                    deviceRegistrationRequest.setRegistrationId(
                            options.get(0).getId()
                    );
                }
            } else if (this.optionSelected[1]) {
                if (options.get(1) != null) {
                    deviceRegistrationRequest.setRegistrationId(
                            options.get(1).getId()
                    );
                }
            } else if (this.optionSelected[2]) {
                if (options.get(2) != null) {
                    deviceRegistrationRequest.setRegistrationId(
                            options.get(2).getId()
                    );
                }
            } else if (this.optionSelected[3]) {
                if (options.get(3) != null) {
                    deviceRegistrationRequest.setRegistrationId(
                            options.get(3).getId()
                    );
                }
            }

            // Example: if the user touched the second option, optionSelected[1] is true, so the
            // registration id carries options.get(1).getId() and the id carries the question's id.
            deviceRegistrationRequest.setId(question.getId());
            deviceRegistrationRequest.setUserName(
                    AppConfig.userId
            );
            deviceRegistrationRequest.setDeviceId(
                    AppConfig.roomId
            );

            Log.e("Data is to be sent", "" + new com.google.gson.Gson().toJson(deviceRegistrationRequest));
            // The payload is a JSON string built by Gson, not a JSONObject, so it goes over the
            // socket as text.
            socket.emit("submit_answer", new com.google.gson.Gson().toJson(deviceRegistrationRequest));
        } else {
            // No option is selected: an alert asks for one.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setMessage("Please select any option to submit");
            builder.setPositiveButton("OK", (dialog, id) -> {
                dialog.cancel();
            });

            // Returning false stops onSubmitClick from hiding the options, so the user can pick
            // one and submit again.
            builder.show();
            return false;
        }
        // The answer sent above carries question.getId, option.getId, userName and deviceId.
        Log.e("Bahar hai", "Ha");
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_quiz, container, false);
        // The transparent root view, together with the transparent window set in onResume, leaves
        // only the layout's own drawables visible.
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sizes the dialog window to 95% of the display in each direction; for example, a 1080 by 1920
     * display gives 1026 by 1824. getDialog must not be null, so this fragment has to be shown as
     * a dialog.
     */
    @Override
    public void onResume() {
        Window window = getDialog().getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = (int) (size.x * 0.95);
        int height = (int) (size.y * 0.95);

        // set layout params
        window.setLayout(width, height);

        // set gravity
        window.setGravity(Gravity.CENTER);
        // Back presses and touches outside the window do not close the dialog. It closes only
        // through dismiss, for example when showQuestion receives no question.
        super.setCancelable(false);
        super.onResume();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.timerText = view.findViewById(IdResources.timer_text);
        this.containerLayout = view.findViewById(IdResources.quiz_container);
        this.questionView = view.findViewById(IdResources.question_web_view);
        this.statusText = view.findViewById(IdResources.status_text);
        this.optionView1 = view.findViewById(IdResources.option_web_view_1);
        this.optionView2 = view.findViewById(IdResources.option_web_view_2);
        this.optionView3 = view.findViewById(IdResources.option_web_view_3);
        this.optionView4 = view.findViewById(IdResources.option_web_view_4);

        this.optionLayout1 = view.findViewById(IdResources.option_layout_1);
        this.optionLayout2 = view.findViewById(IdResources.option_layout_2);
        this.optionLayout3 = view.findViewById(IdResources.option_layout_3);
        this.optionLayout4 = view.findViewById(IdResources.option_layout_4);

        this.submitLayout = view.findViewById(IdResources.submit_layout);
        this.headerLayout = view.findViewById(IdResources.header_layout);

        this.submitButton = view.findViewById(IdResources.submit_button);

        optionViews[0] = this.optionView1;
        optionViews[1] = this.optionView2;
        optionViews[2] = this.optionView3;
        optionViews[3] = this.optionView4;

        optionLayouts[0] = this.optionLayout1;
        optionLayouts[1] = this.optionLayout2;
        optionLayouts[2] = this.optionLayout3;
        optionLayouts[3] = this.optionLayout4;


        submitLayout.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.INVISIBLE);

        for (int i = 0 ; i < optionLayouts.length ; i++) {
            optionLayouts[i].setVisibility(View.INVISIBLE);
        }

        this.statusText.setVisibility(View.VISIBLE);

        this.questionView.setOnLongClickListener(
                view1 -> false
        );

        this.questionView.setLongClickable(false);

        final WebSettings webSettings = this.questionView.getSettings();
        // JavaScript must be enabled for the injected MathJax scripts to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Each option WebView gets UTF-8 and JavaScript for MathJax, plus a touch listener that
        // selects its position.
        for (int i = 0 ; i < optionViews.length ; i++) {
            WebSettings optionSettings = this.optionViews[i].getSettings();
            optionSettings.setDefaultTextEncodingName("utf-8");
            this.optionView1.setWebViewClient(new WebViewClient());
            optionSettings.setJavaScriptEnabled(true);
            // Copied into a final local so each listener keeps its own position rather than the
            // loop variable.
            final int index = i;
            this.optionViews[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returning false leaves the touch unconsumed, so the WebView still handles
                    // it. selectOption runs on every touch event, including moves, and simply
                    // selects the same index again.
                    selectOption(index);
                    return false;
                }
            });
        }

        this.submitButton.setOnClickListener(
                this::onSubmitClick
        );
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog getDialog() {
        return super.getDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Shows the remaining seconds as mm:ss. For example, seconds = 125 becomes 125000 ms, which is
     * 2 whole minutes, and 125 - 120 = 5 seconds, so the text is "02:05". Any exception, such as a
     * missing "seconds" key, is caught and logged, and the timer text is left as it was.
     */
    public void updateTimer(JSONObject data) {
        try {
            if (this.timerText != null) {
                this.timerText.setText(
                        "" + String.format(
                                "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(data.getInt("seconds") * 1000),
                                TimeUnit.MILLISECONDS.toSeconds(data.getInt("seconds") * 1000) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(data.getInt("seconds") * 1000))
                        )
                );
            }

            Log.e("Count down", "" + data.getInt("seconds"));

            // At zero, the options and submit controls are hidden and the status text is shown
            // with whatever message it last had, so no further answer can be submitted.
            if (data.getInt("seconds") == 0) {
                for (int i = 0 ; i < optionViews.length ; i++) {
                    this.optionLayouts[i].setVisibility(View.INVISIBLE);
                }

                if (this.submitLayout != null) {
                    this.submitLayout.setVisibility(View.INVISIBLE);
                }

                this.submitButton.setVisibility(View.INVISIBLE);
                this.statusText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(QuizFragment.class.getName(), e.getMessage());
        }
    }

    /**
     * Stores the list, clears any earlier selection, then shows one layout per option, up to four.
     * For example, three options leave positions 0 to 2 visible and position 3 hidden. A null or
     * empty list is still stored and the selection cleared, but the controls are left as they
     * were.
     */
    public void showOptions(List<PollOption> options) {
        this.options = options;
        selectOption(-1);
        if (options != null && !options.isEmpty()) {
            for (int i = 0 ; i < this.optionLayouts.length ; i++) {
                optionLayouts[i].setVisibility(i < options.size() ? View.VISIBLE : View.INVISIBLE);
            }
            submitButton.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.INVISIBLE);

            for (int i = 0; i < this.optionViews.length; i++) {
                if (options.size() > i) {
                    this.optionViews[i].setVisibility(View.VISIBLE);
                    // Each option body gets the same wrapper as the question: CSS that keeps
                    // images within the view width, then the MathJax script and config.
                    this.optionViews[i].loadDataWithBaseURL(
                            null,
                            "<style>img{display: inline;height: auto;max-width: 100%;}</style>" +
                                    this.mathJaxScript + this.mathJaxConfig + options.get(i).getOption(), "text/html; charset=utf-8",
                            "utf-8",
                            ""
                    );
                }
            }
        }
    }

    /**
     * Loads new question text and shows submitLayout, but keeps the options and submit button
     * hidden until showOptions is called. A null poll, or one without question text, dismisses the
     * dialog instead and keeps the previous question field.
     */
    public void showQuestion(Poll question) {
        if (question != null && question.getQuestion() != null) {

            this.question = question;

            if (this.submitLayout != null) {
                this.submitLayout.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < optionLayouts.length; i++) {
                optionLayouts[i].setVisibility(View.INVISIBLE);
            }

            this.submitButton.setVisibility(View.INVISIBLE);
            this.statusText.setVisibility(View.INVISIBLE);

            this.questionView.loadDataWithBaseURL(
                    null,
                    "<style>img{display: inline;height: auto;max-width: 100%;}</style>" +
                            this.mathJaxScript + this.mathJaxConfig + question.getQuestion(),
                    "text/html; charset=utf-8",
                    "utf-8",
                    ""
            );
        } else {
            this.dismiss();
        }
    }

    /**
     * An index from 0 to 3 selects that option and clears the rest; any other value, such as -1,
     * clears all four. Exceptions, for example from getResources on a detached fragment, are
     * printed and not rethrown.
     */
    public void selectOption(int pos) {
        try {
            for (int i = 0; i < 4; i++) {
                if (pos == i) {
                    Log.e("Pos click", "" + i);
                    this.optionSelected[i] = true;
                    this.optionLayouts[i].setBackground(
                            this.getResources().getDrawable(DrawableIds.selectedBackgroundId)
                    );
                } else {
                    this.optionSelected[i] = false;
                    this.optionLayouts[i].setBackground(
                            this.getResources().getDrawable(DrawableIds.defaultBackgroundId)
                    );
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Hides the option and submit controls the same way onSubmitClick does, and shows a message
     * asking the user to wait for the result.
     */
    public void showResultWait() {
        this.submitLayout.setVisibility(View.INVISIBLE);

        for (int i = 0 ; i < this.optionLayouts.length ; i++) {
            optionLayouts[i].setVisibility(View.INVISIBLE);
        }

        this.submitButton.setVisibility(View.INVISIBLE);

        this.statusText.setText("Please wait for the result.");
        this.statusText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sendAnswer emits on this field, so onCreate must have run before any submit.
        this.socket = ChatClient.getInstance().getGroupSocket();
        // A new group socket is not connected until asked; submit_answer goes out on it.
        this.socket.connect();
    }
}
