/*
 * Asks for a user name and waits for the server to confirm the login over the group socket from
 * ChatClient. onCreate connects the socket, wires the keyboard action and the sign-in button to
 * attemptLogin, and registers loginListener for the "login" event. attemptLogin trims the input,
 * rejects an empty name with a field error, stores the name and emits "add user". When a "login"
 * reply carries numUsers, the listener returns the stored name and that count as the activity
 * result and finishes the activity. onDestroy unregisters the listener.
 */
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

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity2 extends Activity {
    // UI references.
    private EditText usernameInput;

    private String username;

    private Socket socket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                LayoutIds.activity_login
        );

        this.socket = ChatClient.getInstance().getGroupSocket();
        // A new group socket is not connected until asked; "add user" and "login" go over it.
        this.socket.connect();

        // Set up the login form.
        this.usernameInput = findViewById(IdResources.username_input);
        this.usernameInput.setOnEditorActionListener(
                new EditText.OnEditorActionListener() {
                    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                        // IME_NULL is what a hardware Enter key delivers. Returning true marks the
                        // action as handled so the keyboard does nothing further.
                        if (id == IdResources.login || id == EditorInfo.IME_NULL) {
                            attemptLogin();
                            return true;
                        }
                        return false;
                    }
                }
        );

        Button signInButton = findViewById(IdResources.sign_in_button);
        signInButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        attemptLogin();
                    }
                }
        );

        // The listener stays registered on the socket until onDestroy removes it.
        this.socket.on("login", this.loginListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The socket comes from ChatClient rather than this activity, so the listener is removed
        // here; otherwise later "login" events would call setResult and finish on a destroyed
        // activity.
        this.socket.off("login", this.loginListener);
    }

    private void attemptLogin() {

        usernameInput.setError(null);

        // Whitespace is trimmed first, so input made only of spaces counts as empty; for example,
        // " ann " is sent as "ann".
        String username = usernameInput.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            this.usernameInput.setError(getString(StringIds.error_field_required));
            this.usernameInput.requestFocus();
            return;
        }

        // Stored before emitting, because loginListener reads this field and should report the
        // name that was sent.
        this.username = username;

        socket.emit("add user", username);
    }

    private Emitter.Listener loginListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The first argument is expected to be a JSONObject. A reply without numUsers is
            // dropped, and the activity stays open for another try.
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
            // The caller receives RESULT_OK with username and numUsers as Intent extras.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };
}
