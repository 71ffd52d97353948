/*
 * Drives a RecyclerView of chat messages from a list of ListItem objects. onCreateViewHolder picks
 * one of four layouts from the item's view type and tags the row with a send flag.
 * onBindViewHolder then fills the cached views as text, image or video, or a generic file, and
 * routes taps either to an external viewer or to the supplied link listener. Upload state comes
 * from isEnabled and getUploadProgress and shows as icon rotation and a progress bar.
 */
package com.zenriro.education.socketio.androidchat.messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenriro.education.socketio.androidchat.LayoutIds;
import com.zenriro.education.socketio.androidchat.ArrayIds;
import com.zenriro.education.socketio.androidchat.DrawableIds;
import com.zenriro.education.socketio.androidchat.IdResources;
import com.zenriro.education.socketio.androidchat.ListItem;

import java.util.List;

/**
 * Binds chat rows: plain-text rows when the item's file type is blank, media or file rows
 * otherwise. The view type comes from each item.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private OnLinkClickListener listener;
    private int colors[];
    private List<ListItem> messages;

    public MessageAdapter(Context context, List<ListItem> messages, OnLinkClickListener listener) {
        this.messages = messages;
        // Loads the username color table from resources once, at construction. The context itself
        // is not kept.
        this.colors = context.getResources().getIntArray(ArrayIds.usernameColors);
        this.listener = listener;
    }

    /**
     * The file type is used as the MIME type here. Anything containing "video" opens in an
     * external viewer with that type. Everything else goes to the link listener.
     */
    private void openAttachment(ListItem message, String url, ViewHolder holder, View clicked) {
        // This is called only from the image/video branch of onBindViewHolder, so the file type is
        // non-null and non-blank here. setDataAndType replaces the data set by the Intent
        // constructor and adds the trimmed type, so a type such as "video/mp4" lets the system
        // choose a matching player.
        if(message.getFileType().contains("video")){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setDataAndType(Uri.parse(url),message.getFileType().trim());
            holder.mediaView.getContext().startActivity(intent);
        } else {
            listener.onLinkClick(url);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the end of the list are skipped, which leaves the recycled row as it was.
        if(messages.size() > position) {
            ListItem message = messages.get(position);
            // Holders are recycled and both file branches can set a 180° rotation, so the rotation
            // is reset before each bind.
            holder.mediaView.setRotation(0);
            // The text-only case covers a null file type, a blank one, or the literal string "null".
            // The text shown comes from getMessage.
            if(message.getFileType() == null || message.getFileType().trim().isEmpty() || "null".equals(message.getFileType())) {
                holder.extensionLabel.setText("");
                holder.messageText.setVisibility(View.VISIBLE);
                holder.mediaView.setVisibility(View.GONE);
                holder.mediaContainer.setVisibility(View.GONE);
                holder.setMessageText(message.getMessage());
            }else {

                holder.messageText.setVisibility(View.GONE);
                holder.mediaView.setVisibility(View.VISIBLE);
                holder.mediaContainer.setVisibility(View.VISIBLE);

                if (message.getFileName() != null && !message.getFileName().trim().isEmpty()) {
                    // The base is the system property when it is set, otherwise the built-in
                    // default. A stored name " notes.pdf " becomes
                    // <base>/demo_chat/uploads/notes.pdf.
                    String url = System.getProperty("teacherscorner.chat.files.url", "http://203.0.113.10:81") + "/demo_chat/uploads/" + message.getFileName().trim();
                    // Takes the text after the last dot. "photo.jpg" gives lastIndexOf 5, then
                    // substring(6), so the label is "JPG". A name with no dot gives -1 + 1 = 0, so
                    // the whole name becomes the label.
                    String extension = message.getFileName().substring(message.getFileName().trim().lastIndexOf(".") + 1);
                    holder.extensionLabel.setText(extension.toUpperCase());
                    if(message.getFileType().contains("image") || message.getFileType().contains("video")) {
                        RequestBuilder<Drawable> drawable;
                        // A not-enabled item shows the file icon rotated 180° instead of
                        // loading the URL. The progress bar below is shown for it too.
                        if(!message.isEnabled()){
                            holder.mediaView.setRotation(180);
                            drawable = Glide.with(holder.mediaView).load(DrawableIds.fileIcon);
                        }else{
                            drawable = Glide.with(holder.mediaView).load(url);
                        }
                        // The placeholder shows while the image loads and also replaces a failed
                        // load.
                        drawable
                                .placeholder(DrawableIds.placeholder)
                                .error(DrawableIds.placeholder)
                                .into(holder.mediaView);
                        // INVISIBLE rather than GONE keeps the icon's space in the layout.
                        if(message.getFileType().contains("video")){
                            holder.playIcon.setVisibility(View.VISIBLE);
                        }
                        else{
                            holder.playIcon.setVisibility(View.INVISIBLE);
                        }
                        // The listener captures this bind's message and URL, and it is set again
                        // each time a row passes through this branch.
                        holder.mediaView.setOnClickListener(clicked -> openAttachment(message, url, holder, clicked));
                    }else{
                        // Other file types read the flag stored by onCreateViewHolder. Only
                        // sent-message rows carry 1, so only their file icon is flipped 180°. The
                        // tag must be an Integer or the cast fails.
                        int sendState = (int)holder.itemView.getTag();
                        holder.mediaView.setRotation(sendState == 1?180:0);
                        Glide.with(holder.mediaView)
                                .load(DrawableIds.fileIcon)
                                .placeholder(DrawableIds.placeholder)
                                .error(DrawableIds.placeholder)
                                .into(holder.mediaView);
                        holder.playIcon.setVisibility(View.INVISIBLE);
                        // Generic files open through ACTION_VIEW with only the URL and no type, so
                        // the system resolves the handler.
                        holder.mediaView.setOnClickListener(x-> holder.mediaView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
                    }
                }else{
                    // With no file name there is no URL, so nothing is loaded and only the
                    // extension label is cleared.
                    holder.extensionLabel.setText("");
                }
            }
            // The messageTime view shows the sender's name.
            holder.setSenderName(message.getUserName());
            // Items that are not enabled are treated as still uploading. getUploadProgress feeds
            // the bar directly, against whatever maximum the layout defines.
            if(!message.isEnabled()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(message.getUploadProgress());
            }
            else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutResource;
        // sendState starts at 1. Only view type 0, the sent-message layout, keeps that value, and
        // every other case resets it to 0.
        int sendState = 1;
        switch (viewType) {
            case 0:
                layoutResource = LayoutIds.sentMessageItem;
              break;
            case 1:
                layoutResource = LayoutIds.systemMessageItem;
                sendState = 0;
                break;
            case 2:
                layoutResource = LayoutIds.typingItem;
                sendState = 0;
                break;
            case 3:
                layoutResource = LayoutIds.receivedMessageItem;
                sendState = 0;
                break;
            default:
                layoutResource = -1;
                sendState = 0;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResource, parent, false);
        // The tag carries the send flag to onBindViewHolder, which reads it for non-media file
        // rows.
        view.setTag(sendState);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's view type must be one of the four cases that onCreateViewHolder handles.
        return messages.get(position).getViewType();
    }

    /**
     * Only senderNameView and messageText are null-checked. The other views must exist in every layout
     * this adapter inflates.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView senderNameView;
        private TextView extensionLabel;
        private TextView messageText;
        private RelativeLayout mediaContainer;
        private ImageView mediaView;
        private ImageView playIcon;
        private ProgressBar progressBar;

        /**
         * Looks up each child once per holder. A layout that lacks one of the IDs leaves that
         * field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            senderNameView = itemView.findViewById(IdResources.messageTime);
            extensionLabel = itemView.findViewById(IdResources.fileExtension);
            messageText = itemView.findViewById(IdResources.messageText);
            mediaView = itemView.findViewById(IdResources.mediaImage);
            playIcon = itemView.findViewById(IdResources.playIcon);
            mediaContainer = itemView.findViewById(IdResources.mediaContainer);
            progressBar = itemView.findViewById(IdResources.uploadProgress);
        }

        public void setMessageText(String text) {
            if (messageText == null) return;
            messageText.setText(text);
        }

        public void setSenderName(String text) {
            if (senderNameView == null) return;
            senderNameView.setText(text);
        }
    }

    /**
     * Receives the URL when a non-video media item is tapped, so images are opened by the caller
     * rather than by this adapter.
     */
    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }
}
