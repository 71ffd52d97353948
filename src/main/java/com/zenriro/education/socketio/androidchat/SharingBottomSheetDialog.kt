/*
 * Shows a bottom sheet of five media-source options and reports the tapped one to the host. The
 * host is taken from the context in onViewCreated. Each option's click listener passes its
 * MediaSource to onOptionSelected and then dismisses the sheet. The window and the sheet's parent
 * view are made transparent, and in portrait the parent also gets equal side margins.
 */
package com.zenriro.education.socketio.androidchat

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.widget.ImageView

class SharingBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated from the context; every option's click listener calls through it.
     */
    lateinit var activityResultLauncherInterface: ActivityResultLauncherInterface

    /**
     * Callback the host implements to learn which source was picked; it runs before the sheet is
     * dismissed.
     */
    interface ActivityResultLauncherInterface {
        fun onOptionSelected(mediaSource: MediaSource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.share_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host is assigned only when the context implements the callback interface.
        if (context is ActivityResultLauncherInterface) {
            activityResultLauncherInterface = context as ActivityResultLauncherInterface
        }
        // Clears the dialog window's background; the parent view is cleared next, so neither draws
        // behind the inflated layout.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

       

        // Portrait only: side margins of shareSheetMargin pull the sheet off the screen edges;
        // landscape gets no margins.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (view.parent as View).apply {
                // The params are reassigned after editing so the new margins are applied; the cast
                // requires the parent's layout params to be CoordinatorLayout.LayoutParams.
                layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                    // The same dimension on left and right keeps the sheet centred horizontally;
                    // top and bottom margins stay 0.
                    setMargins(this@SharingBottomSheetDialog.resources.getDimensionPixelSize(DimenIds.shareSheetMargin), 0, this@SharingBottomSheetDialog.resources.getDimensionPixelSize(DimenIds.shareSheetMargin), 0)
                }
                setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // All five lookups use ids from the share_dialog layout inflated in onCreateView.
        val photoGallery: ImageView = view.findViewById(IdResources.gallery_image)
        val videoGallery: ImageView = view.findViewById(IdResources.video_gallery)
        val fileExplorer: ImageView = view.findViewById(IdResources.file_explorer)
        val camera: ImageView = view.findViewById(IdResources.camera_capture)
        val videoCapture: ImageView = view.findViewById(IdResources.video_capture)

        if (activityResultLauncherInterface != null) {
            // Each option hands its source to the host, then calls dismiss.
            photoGallery.setOnClickListener {
                activityResultLauncherInterface.onOptionSelected(MediaSource.GALLERY_IMAGE)
                this.dismiss()
            }

            videoGallery.setOnClickListener {
                activityResultLauncherInterface.onOptionSelected(MediaSource.VIDEO_GALLERY)
                this.dismiss()
            }

            fileExplorer.setOnClickListener {
                activityResultLauncherInterface.onOptionSelected(MediaSource.ANY_FILE_EXPLORER)
                this.dismiss()
            }

            camera.setOnClickListener {
                activityResultLauncherInterface.onOptionSelected(MediaSource.CAMERA_CAPTURE)
                this.dismiss()
            }

            videoCapture.setOnClickListener {
                activityResultLauncherInterface.onOptionSelected(MediaSource.VIDEO_CAPTURE)
                this.dismiss()
            }
        }
    }

    
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
    }
}
