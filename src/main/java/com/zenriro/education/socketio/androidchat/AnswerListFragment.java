/*
 * Shows a marks list that arrives as JSON text. newInstance puts the JSON and a second string into
 * the argument Bundle, and onCreate copies them into fields. onViewCreated parses the JSON with
 * Gson into a List of StudentMarks and hands it to an AnswerAdapter on the RecyclerView. The parse
 * depends on onCreate having already read the arguments, and the fragment lifecycle runs onCreate
 * before onViewCreated.
 */
package com.zenriro.education.socketio.androidchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.education.socketio.androidchat.model.StudentMarks;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AnswerListFragment extends Fragment {

    private String jsonData;
    private String extraArg;
    private io.socket.client.Socket socket;

    RecyclerView recyclerView;

    public AnswerListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param jsonData The marks list as JSON text.
     * @param extraArg Kept as extraArg; not used further.
     * @return A new instance of this fragment.
     */
    public static AnswerListFragment newInstance(String jsonData, String extraArg) {
        // Arguments go through setArguments rather than constructor parameters, so the framework
        // can restore them when it recreates the fragment with the empty constructor.
        AnswerListFragment fragment = new AnswerListFragment();
        Bundle args = new Bundle();
        args.putString("param1", jsonData);
        args.putString("param2", extraArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_answer_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(
                IdResources.answer_list
        );

        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise drop, so Gson builds StudentMarks objects rather than generic maps.
        TypeToken<List<StudentMarks>> typeToken = new TypeToken<List<StudentMarks>>(){};
        List<StudentMarks> listItems = new com.google.gson.Gson().fromJson(this.jsonData, typeToken.getType());
        this.recyclerView.setAdapter(
                new AnswerAdapter(
                        getActivity(),
                        listItems
                )
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.socket = ChatClient.getInstance().getGroupSocket();

        // read the fragment arguments
        if (getArguments() != null) {
            // These keys must match the ones written in newInstance, or the fields stay null.
            this.jsonData = getArguments().getString("param1");
            this.extraArg = getArguments().getString("param2");
        }
    }
}
