package com.zenriro.education.socketio.androidchat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.a;
import com.google.android.material.bottomsheet.b_2;

/**
 * Bottom sheet that shows AnswerListFragment for the chat partner and group passed to newInstance.
 */
public class ChatBottomSheetFragment extends b_2 {
    String param1;
    String param2;

    /**
     * Casts the result of u() to Activity; any other type throws.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) u();
        activity
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    private void onCloseClicked(View view) {
        T1();
    }

    /**
     * The keys must match the ones read back in x0: param1 holds chatPartner and param2 holds
     * chatGroup.
     */
    public static ChatBottomSheetFragment newInstance(String chatPartner, String chatGroup) {
        ChatBottomSheetFragment fragment = new ChatBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("param1", chatPartner);
        args.putString("param2", chatGroup);
        fragment.F1(args);
        return fragment;
    }

    private void setupSheetHeight(a bottomSheetDialog) {
        FrameLayout bottomSheet
                = (FrameLayout) bottomSheetDialog.findViewById(IdResources.bottomSheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.c0(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // The sheet takes the screen height divided by 1.2, truncated: 2400 pixels gives 2000.
        int windowHeight = (int) (getScreenHeight() / 1.2);
        // When no layout params exist the height is not applied, but the sheet is still expanded.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.z0(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public View B0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(LayoutIds.chatBottomSheet, container, false);
        // Color 0 is fully transparent; r0 clears the parent's background the same way.
        view.setBackgroundColor(0);
        View closeButton = view.findViewById(IdResources.closeButton);
        closeButton.setOnClickListener(v -> onCloseClicked(v));
        return view;
    }

    @Override
    public void F0() {
        super.F0();
    }

    @Override
    public void S0() {
        super.S0();
    }

    @Override
    public void T1() {
        super.T1();
    }

    @Override
    public void U0() {
        super.U0();
    }

    @Override
    public void W0(View view, Bundle savedInstanceState) {
        super.W0(view, savedInstanceState);
        // param1 and param2 are null when no arguments bundle was supplied.
        showContent(AnswerListFragment.newInstance(param1, param2));
    }

    @Override
    public Dialog Y1(Bundle savedInstanceState) {
        Dialog dialog = super.Y1(savedInstanceState);
        // The height is set when the dialog shows, on the dialog handed to the listener, which is
        // cast to a.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                a bottomSheetDialog = (a) dialogInterface;
                setupSheetHeight(bottomSheetDialog);
            }
        });
        return dialog;
    }

    @Override
    public void g2(n manager, String tag) {
        super.g2(manager, tag);
    }

    public void showContent(Fragment fragment) {
        t()
                .l()
                .b(IdResources.sheetContainer, fragment)
                .i();
    }

    @Override
    public void r0(Bundle savedInstanceState) {
        super.r0(savedInstanceState);
        ((View) a0().getParent()).setBackgroundColor(0);
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        // The result is unused; the call only ensures the shared ChatClient exists.
        ChatClient.getInstance();

        if (s() != null) {
            param1 = s().getString("param1");
            param2 = s().getString("param2");

        }
    }
}
