package com.zenriro.education.socketio.androidchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import f.b.b.e_2;
import f.b.c.a;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity2 extends Activity {
    // UI references.
    private EditText usernameInput;

    private String username;

    private e_2 socket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                LayoutIds.activity_login
        );

        this.socket = ChatClient.getInstance().getGroupSocket();

        // Set up the login form.
        this.usernameInput = (EditText) findViewById(IdResources.username_input);
        this.usernameInput.setOnEditorActionListener(
                new EditText.OnEditorActionListener() {
                    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                        if (id == IdResources.login || id == EditorInfo.IME_NULL) {
                            attemptLogin();
                            return true;
                        }
                        return false;
                    }
                }
        );

        Button signInButton = (Button) findViewById(IdResources.sign_in_button);
        signInButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        attemptLogin();
                    }
                }
        );

        this.socket.e("login", this.loginListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        this.socket.d("login", this.loginListener);
    }

    private void attemptLogin() {

        usernameInput.setError(null);

        String username = usernameInput.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            this.usernameInput.setError(getString(StringIds.error_field_required));
            this.usernameInput.requestFocus();
            return;
        }

        this.username = username;

        socket.a("add user", username);
    }

    private a.a_2 loginListener = new a.a_2() {
        @Override
        public void a(Object... args) {
            JSONObject data = (JSONObject) args[0];

            int numUsers;
            try {
                numUsers = data.getInt("numUsers");
            } catch (JSONException e) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("username", username);
            intent.putExtra("numUsers", numUsers);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };
}
