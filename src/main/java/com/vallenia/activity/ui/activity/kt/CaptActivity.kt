/*
 * Scans a barcode with the journeyapps BarcodeView from the activity_capt layout, shows the
 * decoded text as a toast and closes. Decoding is started once in onCreate, while onResume and
 * onPause start and stop the camera with the screen's lifecycle.
 */
package com.vallenia.activity.ui.activity.kt

import android.os.Bundle
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.utils.MyToastUtils
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView

class CaptActivity : BaseActivity<BasePresent>(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capt)
        val callback = object:BarcodeCallback{
            override fun barcodeResult(result: BarcodeResult?) {
                // Continuous decoding keeps calling back until the activity finishes, so the first
                // non-null result ends the scan.
                if (result!=null) {
                    MyToastUtils.showToast(result.text)
                    finish()
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }
        }
        findViewById<BarcodeView>(R.id.scanner_view).decodeContinuous(callback)
    }
    override fun onResume() {
        super.onResume()
        findViewById<BarcodeView>(R.id.scanner_view).resume()
    }

    override fun onPause() {
        super.onPause()
        // The camera is released whenever the screen leaves the foreground; onResume opens it again.
        findViewById<BarcodeView>(R.id.scanner_view).pause()
    }
    /**
     * A plain BasePresent, since the scanner makes no presenter calls.
     */
    override fun createPresenter(): BasePresent = BasePresent()
}
