/*
 * Prepares local files for sending over a socket. It works out a file's MIME type, reads the whole
 * file into a list of byte arrays no larger than a given chunk size, and emits one chunk at a time
 * as a JSON event. readChunksAsync wraps the chunking result in an Observable, and emitFileChunk
 * adds the room, AppConfig.userId, the stored name and the receiver to each chunk's payload. As an
 * Emitter.Listener it can also be registered for socket events, where it Base64-decodes the first
 * argument.
 */
package com.zenriro.education.socketio.androidchat;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import io.reactivex.Observable;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class UploadHelper implements Emitter.Listener {

    private MediaType mediaType;

    public UploadHelper(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * For a file URI the type comes from the extension: "Photo.JPG" yields "JPG", which is
     * lowercased to "jpg" and mapped to "image/jpeg". An unknown extension yields null.
     */
    public static String getMimeType(File file, Context context) {
        Uri uri = Uri.fromFile(file);
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Expects args[0] to be a String; any other type, or an empty argument list, throws.
     */
    @Override
    public void call(Object... args) {
        io.socket.engineio.parser.Base64.decode((String) args[0], io.socket.engineio.parser.Base64.DEFAULT);
    }

    /**
     * The file is read in full on the calling thread before the Observable exists, and
     * Observable.just only emits the finished list.
     */
    public Observable<ArrayList<byte[]>> readChunksAsync(long chunkSize, File file) {
        ArrayList<byte[]> result = splitFileIntoChunks(chunkSize, file);
        return Observable.just(result);
    }
    /**
     * Each array is chunk-size long except the last, which holds only the remaining bytes: a
     * 250,000-byte file with a chunk size of 100,000 yields arrays of 100,000, 100,000 and 50,000.
     * An empty file yields an empty list. On an I/O error the stack trace is printed and the
     * arrays read so far are returned.
     */
    public ArrayList<byte[]>  splitFileIntoChunks(long CHUNK_SIZE,File file) {
        ArrayList<byte[]> content = new ArrayList<byte[]>(0);
        try {
            // Create new splitted parts of equal sizes (except last part) using Chunk Size
            long FILE_SIZE = file.length();
            System.out.println("Total File Size: " + FILE_SIZE);
            int TOTAL_BYTES_READ = 0;

            InputStream contents = null;
            try {
                // Create new Buffered Stream to read
                contents = new BufferedInputStream(new FileInputStream(file));
                int i = 0;
                while (TOTAL_BYTES_READ < FILE_SIZE) {
                    byte[] BUFFER = new byte[(int) CHUNK_SIZE];
                    String fileName = "data" + i + ".bin";
                    long REMAINING_BYTES = FILE_SIZE - TOTAL_BYTES_READ;
                    if (REMAINING_BYTES < CHUNK_SIZE) {
                        // Shrinking the parameter itself only affects this final pass, since the
                        // remainder is consumed by it.
                        CHUNK_SIZE = REMAINING_BYTES;
                        BUFFER = new byte[(int) CHUNK_SIZE];
                        System.out.println("CHUNK_SIZE: " + CHUNK_SIZE);
                    }
                    int read = contents.read(BUFFER, 0, BUFFER.length);

                    if (read > 0) {
                        TOTAL_BYTES_READ += read;
                        i++;

                    }
                    content.add(BUFFER);
                    System.out.println("Total Bytes Read: " + TOTAL_BYTES_READ);
                }
                contents.close();
            } finally {
                if (contents != null) {
                    contents.close();
                }
            }

        } catch( FileNotFoundException e ) {
            e.printStackTrace();
        }
        catch( IOException e ) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * The payload carries the raw chunk under "Data" and, under "chunkSize", the whole file's
     * length rather than the chunk's. Any exception while building or emitting it is logged, and
     * nothing is re-thrown.
     */
    public void emitFileChunk(Socket socket, String event, String currentRoom, File file, byte[] chunk, String storedName, String receiverId) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("room_id", currentRoom);
            sendData.put("username", AppConfig.userId);
            sendData.put("Name", storedName);
            sendData.put("Data", chunk);
            sendData.put("chunkSize", file.length());
            sendData.put("reciver_id",receiverId);

            socket.emit( event,sendData);
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception to upload", e.getMessage());
        }
    }
}
