/*
 * Shows the slideshow screen. It inflates the layout, gets the SlideshowViewModel scoped to this
 * fragment and writes every value of its text LiveData into a single TextView.
 */
package com.zenriro.teacherscorner.activity.dashboard.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zenriro.teacherscorner.R;

public class SlideshowFragment extends Fragment {

    private SlideshowViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Scoped to this fragment, so the model and its value outlive a recreation of the view.
        viewModel =
                ViewModelProviders.of(this).get(SlideshowViewModel.class);
        View view = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = view.findViewById(R.id.text_slideshow);
        // Tying the observer to the view lifecycle removes it when the view is destroyed, and the
        // current text arrives once the view starts.
        viewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {

            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }

        });
        return view;
    }
}
