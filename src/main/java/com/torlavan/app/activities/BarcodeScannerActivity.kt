/*
 * Scans CODE_128, CODE_93 and CODE_39 barcodes with the camera in landscape and returns the
 * decoded text to the calling activity as one comma-joined string, which is also copied to the
 * clipboard. Each decode arrives in handleResult and is added to a set. The activity then either
 * returns at once or, when the group checkbox is ticked, resumes scanning to collect more until
 * Done is pressed. onResume registers the handler and starts the camera with the selected id, and
 * onPause stops it. The nested viewfinder computes the framing rectangle that the scanner view
 * draws.
 */
package com.torlavan.app.activities

import com.google.zxing.Result
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mikepenz.iconics.view.IconicsButton
import com.torlavan.app.common.R
import com.torlavan.app.util.AppUtils
import me.dm7.barcodescanner.core.DisplayUtils
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import java.util.Arrays
import java.util.HashSet

class BarcodeScannerActivity :

    AppCompatActivity(), ZXingScannerView.ResultHandler {

    private var scannerView: ZXingScannerView? = null

    private var declarationsCheckBox: CheckBox? = null

    /**
     * Created at the end of onCreate and used only by later callbacks; being a set, a code scanned
     * twice is kept once, and the joined order follows the set's iteration order, not scan order.
     */
    private var barcodes: MutableSet<String>? = null

    /**
     * Index passed to startCamera; the swap button only ever sets 0 or 1.
     */
    private var cameraId = 0

    private fun returnResult(barcodeStr: String) {
        val result = Intent()
        // The Done button can reach here with an empty set: then there is no toast and no
        // "barcode" extra, so the caller keeps what its field holds.
        if (barcodes!!.size > 0) {
            Toast.makeText(this, resources.getQuantityString(R.plurals.copy_group_clip_notification, barcodes!!.size,
                    barcodeStr),
                    Toast.LENGTH_SHORT).show()
            result.putExtra("barcode", barcodeStr)
        }

        // The result code is always 2, whether or not a barcode extra was added, and the activity
        // finishes right after.
        setResult(2, result)
        finish()
    }

    private fun restartCamera() {
        scannerView!!.stopCamera()
        scannerView!!.startCamera(cameraId)
    }

    private fun copyToClipboard(clip: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("barcode", clip)

        clipboard.setPrimaryClip(clipData)
    }

    /**
     * The clipboard gets every code collected so far, while the toast names only the newest code,
     * with a count of 1.
     */
    override fun handleResult(rawResult: Result) {
        val text = rawResult.text

        Log.v(TAG, text)
        Log.v(TAG, rawResult.barcodeFormat.toString())

        barcodes!!.add(text)

        val barcodeStr = AppUtils.joinWithComma(barcodes!!.toTypedArray())

        copyToClipboard(barcodeStr)
        Toast.makeText(this, resources.getQuantityString(R.plurals.copy_group_clip_notification, 1, text),
                Toast.LENGTH_SHORT).show()

        // Unchecked returns immediately; checked resumes the preview after 2000 ms with this
        // activity as handler, so further codes join the same set.
        if (!declarationsCheckBox!!.isChecked) {
            returnResult(barcodeStr)
        } else {
            // keep scanning to collect several barcodes
            Handler().postDelayed({ scannerView!!.resumeCameraPreview(this@BarcodeScannerActivity) }, 2000L)
        }
    }

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        scannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                val view = ViewfinderView(context)
                view.setLaserEnabled(true)
                return view
            }

        }

        // Decoding is limited to these three linear formats.
        scannerView!!.setFormats(Arrays.asList(com.google.zxing.BarcodeFormat.CODE_128, com.google.zxing.BarcodeFormat.CODE_93, com.google.zxing.BarcodeFormat.CODE_39))
        scannerView!!.setAspectTolerance(0.5f)

        setContentView(R.layout.activity_barcode)

        val contentFrame = findViewById<FrameLayout>(R.id.content_layout)

        // Index 0 places the scanner below the frame's other children, so the layout's buttons
        // stay drawn on top of the preview.
        contentFrame?.addView(scannerView, 0)

        declarationsCheckBox = findViewById(R.id.groupDeclarations)

        // Tapping the label flips the checkbox as if the box itself was tapped.
        findViewById<TextView>(R.id.groupDeclarationsLabel).setOnClickListener { declarationsCheckBox!!.isChecked = !declarationsCheckBox!!.isChecked }

        val isSendMode = intent?.getBooleanExtra("SendMode", false) ?: false

        // In send mode the grouping controls are hidden, so the user cannot change the checkbox.
        if (isSendMode) {
            val container = findViewById<View>(R.id.groupDeclarationContainer)
            container.visibility = View.GONE
        }

        val changeCamera = findViewById<IconicsButton>(R.id.swap)

        changeCamera.setOnClickListener {
            // toggle between the first two cameras
            cameraId =
                    if (cameraId == 0)
                        1
                    else
                        0

            restartCamera()
        }

        val numberOfCameras = Camera.getNumberOfCameras()

        // With one camera the swap button is hidden, so cameraId stays 0.
        changeCamera.visibility = if (numberOfCameras > 1) View.VISIBLE else View.GONE

        val done = findViewById<IconicsButton>(R.id.doneButton)

        done.setOnClickListener {
            val barcodeStr = AppUtils.joinWithComma(barcodes!!.toTypedArray())
            returnResult(barcodeStr)
        }

        barcodes = HashSet()
    }

    public override fun onPause() {
        super.onPause()

        // Any exception from stopping the camera is swallowed so the pause always completes.
        try {
            scannerView!!.stopCamera()
        } catch (e: Exception) {
        }

    }

    public override fun onResume() {
        super.onResume()

        scannerView!!.setResultHandler(this)
        scannerView!!.startCamera(cameraId)
    }

    /**
     * Overrides the frame computation: a square frame uses 0.625 of the short side, otherwise a
     * wide frame in landscape or a 4:3 frame in portrait.
     */
    private class ViewfinderView(context: Context) : ViewFinderView(context) {
        private val padding = 10

        private var framingRect: Rect? = null

        @Synchronized
        override fun updateFramingRect() {
            val screenResolution = Point(width, height)

            val orientation = DisplayUtils.getScreenOrientation(context)

            val frameWidth: Int
            val frameHeight: Int

            // Square frame
            if (this.mSquareViewFinder) {
                frameWidth = ((if (orientation != Configuration.ORIENTATION_PORTRAIT) height else width) * 0.625f).toInt()
                frameHeight = frameWidth
            } else {
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    // Example for a 1280x720 landscape view: frameHeight = 522 and frameWidth =
                    // 939 (522 * 1.8 = 939.6, truncated).
                    frameHeight = (height * .725f).toInt()
                    frameWidth = (frameHeight * 1.8f).toInt()
                } else {
                    frameWidth = (width * .75f).toInt()
                    frameHeight = (frameWidth * .75f).toInt()
                }
            }

            val correctedWidth: Int
            // A frame wider than the view is shrunk to the view width minus 50; height is treated
            // the same way below.
            if (frameWidth > width)
                correctedWidth = width - 50
            else
                correctedWidth = frameWidth

            val correctedHeight: Int
            if (frameHeight > height)
                correctedHeight = height - 50
            else
                correctedHeight = frameHeight

            val leftOffset = (screenResolution.x - correctedWidth) / 2
            // The frame sits 50 px above vertical centre. Continuing the example: left = (1280 -
            // 939) / 2 = 170, top = (720 - 522) / 2 - 50 = 49.
            val topOffset = (screenResolution.y - correctedHeight) / 2 - 50

            // Each edge is inset by padding (10), giving Rect(180, 59, 1099, 561) in the example.
            framingRect = Rect(leftOffset + padding, topOffset + padding, leftOffset + correctedWidth - padding, topOffset + correctedHeight - padding)
        }

        /**
         * Null until updateFramingRect() has computed the frame.
         */
        override fun getFramingRect(): Rect? {
            return framingRect
        }
    }

    companion object {

        private const val TAG = "BarcodeScannerActivity"
    }
}
