package com.zenriro.education.socketio.androidchat

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenriro.education.socketio.androidchat.model.OneToOneLoginResponse
import com.zenriro.education.socketio.androidchat.model.OneToOneUser
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A fragment representing a list of Items.
 */
class UserListFragment : Fragment() {
    
    
    companion object {
        @JvmStatic
        fun newInstance(columnCount: Int, userName: String): UserListFragment {
            val fragment = UserListFragment()
            val args = Bundle()
            // Keys must match those read in onCreate; a missing count reads back as 0, which gives the
            // linear layout.
            args.putInt("column-count", columnCount)
            args.putString("userName", userName)
            fragment.arguments = args
            return fragment
        }
    }


    lateinit var fragmentSwitcher: FragmentSwitcher
    private var columnCount = 1
    private var userName: String? = null
    private var users: MutableList<OneToOneUser> = mutableListOf()
    lateinit var mSocket: Socket

    private val loginListener: Emitter.Listener = Emitter.Listener { args ->
        Log.e("DATA11", "" + args[0])

        try {

            val obj = args[0] as JSONObject
            Log.e("DATA11", "" + obj)
            // "results" holds the array as a JSON string; a missing key or bad text lands in the
            // JSONException catch.
            val dataArray = JSONArray(obj.getString("results"))

            // An empty result leaves the current list and adapter untouched.
            if (dataArray.length() > 0) {
                Log.e("AA gaya data", "" + dataArray)

                // The array only gates the update; the typed list comes from parsing the whole
                // payload again.
                val listData = com.google.gson.Gson()
                    .fromJson("" + args[0], OneToOneLoginResponse::class.java)

                // Socket callbacks need not run on the main thread; the list is refilled and
                // refreshed there, and both are skipped when no activity is attached.
                activity?.runOnUiThread {
                    // Filled in place because the adapter holds this same list; assigning a new list
                    // would hide it from the adapter.
                    users.clear()
                    users.addAll(listData.results)
                    notifyAdapter()
                }
            }

        } catch (e: JSONException) {
            // malformed payloads are ignored
        }
    }

    private val sessionOutListener: Emitter.Listener = Emitter.Listener { args ->
        Log.e("DATA11", "" + args[0])
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_user_list, container, false)
        val list = view.findViewById<RecyclerView>(IdResources.user_list)

        // Set the adapter
        list.layoutManager = when {
            columnCount <= 1 -> LinearLayoutManager(context)
            else -> GridLayoutManager(context, columnCount)
        }
        list.adapter = UserListAdapter(users, fragmentSwitcher)
        return view
    }
    private fun notifyAdapter(){
        val recyclerView = view
        if (recyclerView is RecyclerView) {
            val adapter = recyclerView.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    // Stops listening for session-out events.
    override fun onDestroy() {
        super.onDestroy()
        mSocket.off("sessionOut", sessionOutListener)
        Log.e("LL","DESTROY")
    }


    // Starts listening for login and session-out events, then announces the user, whose "login"
    // reply fills the list.
    override fun onResume() {
        // login is removed in onStop and sessionOut in onDestroy, so each listener added here has one
        // matching removal.
        super.onResume()
        mSocket.on("login", loginListener)
        mSocket.on("sessionOut", sessionOutListener)

        val obj = JSONObject()
        try {
            obj.put("username", userName)
            obj.put("flag", 0)
            obj.put("deviceid", AppConfig.deviceId);
            mSocket.emit("add user", obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Stops listening for login events.
    override fun onStop() {
        super.onStop()
        mSocket.off("login", loginListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a FragmentSwitcher, onCreateView throws when it reads the unset
        // listener.
        if (context is FragmentSwitcher) {
            fragmentSwitcher = context
        }
    }

    // Reads the arguments and picks up the one-to-one socket.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("onCreate", "5454");

        arguments?.let {
            columnCount = it.getInt("column-count")
            userName = it.getString("userName")
        }
        mSocket = ChatClient.getInstance().privateSocket
    }


}
