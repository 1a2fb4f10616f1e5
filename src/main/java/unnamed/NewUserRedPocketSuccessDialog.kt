/*
 * Shows a reward-success dialog with an awarded amount and optional experience, plays an animation
 * from their on-screen positions, and reports those positions when it closes. initViews looks up
 * the views, onStart fills them from dialogConfig and the text fields, and onShown measures them
 * to start the balance view's animation. Before calling dismiss, the close and go buttons each
 * store one of the two callbacks in pendingCallback, and onDismissed measures the views again and
 * calls it. Set the data, showExp and texts before the dialog starts, because onStart reads them.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewUserRedPocketSuccessDialog(context: Activity) : AnimatedDialog(context) {

    private var container: ViewGroup? = null
    private var titleView: ImageView? = null
    private var redPocketView: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Stays null until a button chooses it, so other dismissals notify nobody.
     */
    private var pendingCallback: ((IntArray?, IntArray?) -> Unit)? = null
    var showExp = false
    /**
     * Each rect is [x, y, width, height] in window coordinates from getViewRect, or null when the
     * view has no size; expRect is only updated while showExp is set.
     */
    private var expRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    var goButtonText: String = ""
    var descText: String = ""

    fun setData(data: UserInfo2?) {
        dialogConfig = data
    }

    /** Without withdraw the description falls back to its default text. */
    fun setShowWithdraw(show: Boolean) {
        // Passing true leaves descText unchanged.
        if (!show) descText = ""
    }

    fun setWithdrawText(text: String) {
        descText = text
    }

    fun setGoText(text: String) {
        goButtonText = text
    }

    /** Called with the red pocket's and the exp's place on screen when the dialog is closed. */
    fun setOnCloseListener(listener: ((IntArray?, IntArray?) -> Unit)?) = setPositiveCallback(listener)

    /** Called with the red pocket's and the exp's place on screen when the go button dismisses the dialog. */
    fun setOnGoListener(listener: ((IntArray?, IntArray?) -> Unit)?) = setNegativeCallback(listener)

    /**
     * Balance and withdraw clicks share the close and go callbacks, so setting one replaces the
     * other.
     */
    fun setOnBalanceClickListener(listener: ((IntArray?, IntArray?) -> Unit)?) = setOnCloseListener(listener)

    fun setOnWithdrawClickListener(listener: ((IntArray?, IntArray?) -> Unit)?) = setOnGoListener(listener)

    override fun getLayoutId(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog

    override fun initViews() {
        super.initViews()
        // Back presses and outside taps cannot close the dialog, so it is closed through its
        // buttons or a direct dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        titleView = findViewById(R.id.iv_title)
        redPocketView = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expView = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goView = findViewById(R.id.iv_go)

        // onStart overwrites these texts: always the description and button, and the unit when
        // data is set.
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 金额描述文案
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goView?.setOnClickListener {
            // Chosen before dismiss so that onDismissed already has it when it runs.
            pendingCallback = getNegativeCallback()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            closeWithPositive()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.onVisibilityChanged(false)
        aniContainer = findViewById(R.id.fl_ani)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        dialogConfig?.let { cfg ->
            balanceNumView?.text = "+${(cfg as? AwardBean)?.amount ?: cfg.nickname}"
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (showExp) {
                expView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+${cfg.awardExp}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // GONE removes the exp views from the layout, and onShown then skips measuring
                // them.
                expView?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        // 金额描述文案
        if (descText.isNotEmpty()) {
            // An empty descText, as left by setShowWithdraw(false), selects the decoded default.
            balanceDescView?.text = descText
        } else {
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // 按钮文案
        if (goButtonText.isNotEmpty()) {
            goView?.text = goButtonText
        } else {
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun onShown() {
        super.onShown()
        // Without exp, expRect keeps whatever it held before, which is null on the first show.
        if (showExp) {
            expView?.let { expRect = getViewRect(it) }
        }
        redPocketView?.let { redPocketRect = getViewRect(it) }
        // The animation runs only when data is set, and receives null for any view that had no
        // size yet.
        dialogConfig?.let { cfg ->
            aniContainer?.let { balanceView?.showSuccessMovieTicketAni(it, expRect, redPocketRect, cfg) }
        }
    }

    override fun onDismissed() {
        // Measured again so the callback gets where the views are at close time, not at show time.
        redPocketView?.let {
            redPocketRect = getViewRect(it)
        }
        if (showExp) {
            expView?.let {
                expRect = getViewRect(it)
            }
        }
        // The red pocket rect comes first and the exp rect second, matching the listener contract.
        pendingCallback?.invoke(redPocketRect, expRect)
        super.onDismissed()
    }

    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A view that is not laid out gives null; e.g. a 120x80 view at window point (40, 300)
        // gives [40, 300, 120, 80].
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }

    private fun closeWithPositive() {
        // Same order as the go button, but with the positive callback.
        pendingCallback = getPositiveCallback()
        dismiss()
    }
}
