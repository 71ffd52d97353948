/*
 * A bottom-sheet dialog that is stretched to a fixed share of the screen height and fully expanded
 * once shown, and that hosts an AnswerListFragment in its own child container. The two strings
 * travel through the arguments bundle: newInstance stores them, onCreate reads them back into
 * fields, and onViewCreated passes them on to the list fragment. onCreateDialog attaches the show
 * listener that sizes the sheet. The transparent root and the cleared parent background leave only
 * the inflated content drawn.
 */
package com.zenriro.education.socketio.androidchat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that shows AnswerListFragment for the marks JSON and extra argument passed to newInstance.
 */
public class ChatBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set from "param1" in onCreate, which runs before onViewCreated reads it.
     */
    String jsonData;
    /**
     * Set from "param2" in onCreate and passed with jsonData into the list fragment.
     */
    String extraArg;

    /**
     * Casts the result of getContext() to Activity; any other type throws.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) getContext();
        activity
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The keys must match the ones read back in onCreate: "param1" holds jsonData and "param2" holds
     * extraArg.
     */
    public static ChatBottomSheetFragment newInstance(String jsonData, String extraArg) {
        ChatBottomSheetFragment fragment = new ChatBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("param1", jsonData);
        args.putString("param2", extraArg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onCreateDialog's show listener, so the dialog's views are in place when the
     * sheet frame is looked up. The height is the screen height divided by 1.2 and truncated: a
     * 1920-pixel screen gives 1600 pixels.
     */
    private void setupSheetHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet
                = bottomSheetDialog.findViewById(IdResources.bottomSheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = (int) (getScreenHeight() / 1.2);
        // With no layout params, the height assignment is skipped.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // Opens the sheet fully at once instead of at its collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Inflates without attaching to container, because the dialog attaches the returned view
     * itself. A click on the close button ends in dismiss through onCloseClicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(LayoutIds.chatBottomSheet, container, false);
        // Fully transparent; onActivityCreated clears the parent's background the same way.
        view.setBackgroundColor(Color.TRANSPARENT);
        View closeButton = view.findViewById(IdResources.closeButton);
        closeButton.setOnClickListener(v -> onCloseClicked(v));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // jsonData and extraArg are null when no arguments bundle was supplied. A recreated view keeps
        // the answer list its child fragment manager already holds.
        if (getChildFragmentManager().findFragmentById(IdResources.sheetContainer) == null) {
            showContent(AnswerListFragment.newInstance(jsonData, extraArg));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The height is set when the dialog shows, on the dialog handed to the listener, which is
        // cast to BottomSheetDialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                setupSheetHeight(bottomSheetDialog);
            }
        });
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Uses add rather than replace, so each call puts one more fragment in the sheet container.
     * commit is scheduled rather than run at once, so the new fragment cannot be found right after
     * this returns.
     */
    public void showContent(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .add(IdResources.sheetContainer, fragment)
                .commit();
    }

    /**
     * Runs after onCreateView, so getView() is set. Its parent is the container the dialog placed
     * the root view in, and clearing that container's colour lets the transparent root show what
     * lies behind.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The arguments are read here, before the view exists, so the fields are filled by the time
     * onViewCreated builds the list fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared ChatClient if nothing has yet; the returned instance is not kept.
        ChatClient.getInstance();

        if (getArguments() != null) {
            jsonData = getArguments().getString("param1");
            extraArg = getArguments().getString("param2");

        }
    }
}
