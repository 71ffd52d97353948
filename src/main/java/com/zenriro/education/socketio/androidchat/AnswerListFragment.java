package com.zenriro.education.socketio.androidchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.education.socketio.androidchat.model.StudentMarks;

import d.d.c.x.a;

import java.util.List;

public class AnswerListFragment extends Fragment {

    private String jsonData;
    private String extraArg;
    private f.b.b.e_2 socket;

    RecyclerView recyclerView;

    public AnswerListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static AnswerListFragment newInstance(String param1, String param2) {
        AnswerListFragment fragment = new AnswerListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.F1(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_answer_list, container, false);
        return rootView;
    }

    @Override
    public void C0() {
        super.C0();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(
                IdResources.answer_list
        );

        a<List<StudentMarks>> typeToken = new a<List<StudentMarks>>(){};
        List<StudentMarks> listItems = new d.d.c.e_2().j(this.jsonData, typeToken.e());
        this.recyclerView.setAdapter(
                new AnswerAdapter(
                        g(),
                        listItems
                )
        );
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        this.socket = ChatClient.getInstance().getGroupSocket();

        // read the fragment arguments
        if (s() != null) {
            this.jsonData = s().getString("param1");
            this.extraArg = s().getString("param2");
        }
    }
}
