/*
 * A FrameLayout that shows a ticket row and a balance row and animates reward gains on them.
 * showSuccessMovieTicketAni picks what each row shows from the operate mode and the new-user red
 * pocket count. It then runs playBalanceAnimation on the rows that gained something and flies
 * copies of the reward icons across the supplied overlay into those rows. Each row's and tip's
 * AnimatorSet is kept in animators, so a new run cancels the old one for that view and detaching
 * cancels them all. The back, refresh, page-hidden and visibility callbacks do nothing.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.NumberUtils2
import unnamed.IBalanceView
import unnamed.PlayActivityHandler
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ViewBoundsUtil

class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
	IBalanceView {
	/**
	 * 64dp converted to pixels with the system display metrics; it is the distance the
	 * added-amount tip rises.
	 */
	private val dp64: Number by lazy {
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics)
	}

	private val tvTicketNumUnit: TextView by lazy {
		findViewById<TextView>(R.id.tv_ticket_num_unit)
	}

	private val ivTicketNum: ImageView by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
	private val tvExpAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }
	private val ivExpAdd: ImageView by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
	private val tvTicketNum: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
	private val tvBalanceAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
	private val tvBalanceNumUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
	private val llBalanceNum: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
	private val tvBalanceNum: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num) }
	/**
	 * Holds the last AnimatorSet started for each row or tip view, so a second run on the same
	 * view cancels the first instead of two sets fighting over alpha and text.
	 */
	private val animators = HashMap<View, AnimatorSet>()
	private val tvExpAdd: TextView by lazy { findViewById<TextView>(R.id.tv_exp_add) }
	private val tvBalanceAdd: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add) }
	private val llTicketNum: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
	private val ivBalanceAdd: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
	private val llExpAddTip: View by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
	private val ivBalanceNum: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
	private val llBalanceAddTip: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
	private val ivAniRight: View by lazy { findViewById<View>(R.id.iv_ani_right) }
	private val ivAniLeft: View by lazy { findViewById<View>(R.id.iv_ani_left) }
	private val ivAniCenter: View by lazy { findViewById<View>(R.id.iv_ani_center) }

	init {
		// The layout must be inflated before any lazy findViewById property is first read, or
		// those lookups return null; the unit labels below are the first reads.
		View.inflate(context, R.layout.gz_drama_balance_1, this)
		tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		this.tvExpAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		this.tvBalanceNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		this.tvBalanceAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
	}

	override fun onBackPressed(): Boolean {
		return false
	}

	override fun refresh() {
	}

	override fun onPageHidden() {
	}

	override fun onVisibilityChanged(visible: Boolean) {
	}

	/**
	 * Only the sets stored in animators are cancelled here; the fly-in sets built in
	 * showSuccessMovieTicketAni are not tracked in the map.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		for ((_, value) in animators) {
			value.cancel()
		}
	}

	override fun showSuccessMovieTicketAni(
		flAni: ViewGroup?,
		ivMoveTickectLocation: IntArray?,
		ivRedPocketLocation: IntArray?,
		movieTicketBalanceBean: UserInfo2,
	) {
		// When hasWatchedAd is true, a PlayActivityHandler event goes out on the default EventBus
		// before any view work.
		if (movieTicketBalanceBean.hasWatchedAd) {
			EventBus.getDefault().post(PlayActivityHandler())
		}
		// The red pocket may start from the center animation view instead
		var ivRedPocketLocation = ivRedPocketLocation
		OperateModeUtil.getInstance().observeOperateMode { operateMode ->
			var tvExpAdd_balanceNum: IntArray? = null
			// The fly-in target for the second icon, which is the ticket in most modes and the exp
			// icon in modes 4 and 5. Null turns that fly-in off.
			var ivTicketNumPositon: IntArray? = null
			// In modes 4 and 5 the ticket row shows the red pocket (token, with nickname as the
			// added amount) and the balance row shows experience. Targets are read before the
			// images change.
			if (operateMode == 4 || operateMode == 5) {
				tvExpAdd_balanceNum = ViewBoundsUtil.getRectInWindow(ivTicketNum)
				ivTicketNumPositon = ViewBoundsUtil.getRectInWindow(ivBalanceNum)
				ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
				ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
				tvTicketNum.setText(movieTicketBalanceBean.token.toString())
				tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				tvExpAdd.setText("+" + movieTicketBalanceBean.nickname)
				tvExpAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
				ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
				tvBalanceAdd.setText("+" + movieTicketBalanceBean.awardExp)
				tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
				// The balance row starts at the experience total before the award, so the count-up
				// ends at userExp. For example, userExp 120 and awardExp 20 start the row at 100.
				tvBalanceNum.setText((movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp).toString())
				tvBalanceNumUnit.setText("")
				tvBalanceAddUnit.setText("")
				if (movieTicketBalanceBean.awardExp > 0) {
					playBalanceAnimation(llBalanceNum, ivBalanceNum, tvBalanceNum, (movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp).toString(), movieTicketBalanceBean.awardExp.toString(), llBalanceAddTip, "")
				} else {
					// With no experience awarded, the exp icon has no target and does not fly.
					ivTicketNumPositon = null
				}
				if (movieTicketBalanceBean.awardBalance > 0.0) {
					// The red pocket row counts from token minus nickname up to token. The gate is
					// awardBalance, while the amount added is nickname.
					playBalanceAnimation(llTicketNum, ivTicketNum, tvTicketNum, NumberUtils2.formatDouble(NumberUtils2.subtractBigDecimal(movieTicketBalanceBean.token, movieTicketBalanceBean.nickname).toDouble()), movieTicketBalanceBean.nickname, llExpAddTip, "")
				} else {
					tvExpAdd_balanceNum = null
				}
			} else {
				tvExpAdd_balanceNum = ViewBoundsUtil.getRectInWindow(ivTicketNum)
				ivTicketNumPositon = ViewBoundsUtil.getRectInWindow(ivBalanceNum)
				val newUserRedPocketCount = DataCenter.getInstance().getNewUserRedPocketCount()
				// If the new-user red pocket count matches any of these codes, only the red pocket
				// reward is shown, on the ticket row, and the ticket fly-in is turned off.
				if (UserUtil.isCode1102(newUserRedPocketCount)
					|| UserUtil.isCode1103(newUserRedPocketCount)
					|| UserUtil.isCode1107(newUserRedPocketCount)
					|| UserUtil.isCode1106(newUserRedPocketCount)
					|| UserUtil.isCode1108(newUserRedPocketCount)
					|| UserUtil.isCode1104(newUserRedPocketCount)
				) {
					ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
					ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
					tvTicketNum.setText(movieTicketBalanceBean.token.toString())
					tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					tvExpAdd.setText("+" + movieTicketBalanceBean.nickname)
					tvExpAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					ivTicketNumPositon = null
					if (movieTicketBalanceBean.awardBalance > 0.0) {
						playBalanceAnimation(llTicketNum, ivTicketNum, tvTicketNum, NumberUtils2.formatDouble(NumberUtils2.subtractBigDecimal(movieTicketBalanceBean.token, movieTicketBalanceBean.nickname).toDouble()), movieTicketBalanceBean.nickname, llExpAddTip, "")
					} else {
						tvExpAdd_balanceNum = null
					}
					if (movieTicketBalanceBean.showCenterRedPocket) {
						ivRedPocketLocation = ViewBoundsUtil.getRectInWindow(ivAniCenter)
					}
				} else {
					// In the default layout the roles swap. The ticket row shows movie tickets and
					// the balance row shows the red pocket, so both targets are re-read from the
					// opposite icons.
					ivTicketNumPositon = ViewBoundsUtil.getRectInWindow(ivTicketNum)
					tvExpAdd_balanceNum = ViewBoundsUtil.getRectInWindow(ivBalanceNum)
					tvBalanceNum.setText(movieTicketBalanceBean.token.toString())
					tvBalanceNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					tvBalanceAdd.setText("+" + movieTicketBalanceBean.nickname)
					tvBalanceAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
					ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
					ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
					ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
					tvExpAdd.setText("+" + movieTicketBalanceBean.awardMovieTicket)
					// 0 is View.VISIBLE.
					tvExpAddUnit.setVisibility(0)
					// Like the experience case, the ticket row starts at currMovieTicket minus
					// awardMovieTicket and counts up by awardMovieTicket.
					tvTicketNum.setText((movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket).toString())
					tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					if (movieTicketBalanceBean.awardMovieTicket > 0) {
						playBalanceAnimation(llTicketNum, ivTicketNum, tvTicketNum, (movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket).toString(), movieTicketBalanceBean.awardMovieTicket.toString(), llExpAddTip, "")
					} else {
						ivTicketNumPositon = null
					}
					if (movieTicketBalanceBean.awardBalance > 0.0) {
						playBalanceAnimation(llBalanceNum, ivBalanceNum, tvBalanceNum, NumberUtils2.formatDouble(NumberUtils2.subtractBigDecimal(movieTicketBalanceBean.token, movieTicketBalanceBean.nickname).toDouble()), movieTicketBalanceBean.nickname, llBalanceAddTip, "")
					} else {
						tvExpAdd_balanceNum = null
					}
				}
			}
			if (flAni != null) {
				// Fly-in icons from an earlier run stay in flAni, scaled to zero, because nothing
				// removes them after they finish; this clears them first.
				flAni.removeAllViews()

				// Flies ticket and red pocket icons from their start bounds to the matching counters
				fun startIvMoveTickectBalanceAni(startDelay: Long) {
					// The ticket fly-in needs both its start bounds and a target. A null from
					// either side, such as no award, skips it.
					if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
						OperateModeUtil.getInstance().observeOperateMode { mode ->
							val ivMoveTickect = ImageView(flAni.context)
							val layoutParams = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
							ivMoveTickect.scaleType = ImageView.ScaleType.FIT_XY
							// The flying icon's image follows the mode: the exp icon in modes 4
							// and 5, the movie ticket otherwise.
							if (mode != 4 && mode != 5) {
								ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_move_tickect)
							} else {
								ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_exp)
							}
							flAni.addView(ivMoveTickect, layoutParams)
							// The translations use the window coordinates directly as offsets
							// inside flAni.
							val startX = ivMoveTickectLocation[0].toFloat()
							// The end position centres the start-sized icon on the target. For
							// example, a target at x 100 and width 40 with a start width of 60
							// gives 100 - (60 - 40) / 2 = 90. The 60px icon then spans 90 to 150,
							// centred at 120 like the target, while it shrinks to zero about its
							// centre.
							val endX = ivTicketNumPositon!![0] - (ivMoveTickectLocation[2] - ivTicketNumPositon!![2]) / 2f
							val startY = ivMoveTickectLocation[1].toFloat()
							val endY = ivTicketNumPositon!![1] - (ivMoveTickectLocation[3] - ivTicketNumPositon!![3]) / 2f
							ivMoveTickect.translationX = startX
							ivMoveTickect.translationY = startY
							val animatorSet = AnimatorSet()
							val translationXAnimator = ValueAnimator.ofFloat(startX, endX)
							translationXAnimator.setInterpolator(OvershootInterpolator())
							// X overshoots and Y moves linearly, both over 800ms. This gives a
							// curved path that slightly passes and settles on the target.
							translationXAnimator.setDuration(800)
							translationXAnimator.addUpdateListener { animation -> ivMoveTickect.translationX = animation.animatedValue as Float }
							val translationYAnimator = ValueAnimator.ofFloat(startY, endY)
							translationYAnimator.setInterpolator(LinearInterpolator())
							translationYAnimator.setDuration(800)
							translationYAnimator.addUpdateListener { animation -> ivMoveTickect.translationY = animation.animatedValue as Float }
							val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
							scaleAnimator.setInterpolator(LinearInterpolator())
							scaleAnimator.setDuration(800)
							scaleAnimator.addUpdateListener { animation ->
								ivMoveTickect.scaleX = animation.animatedValue as Float
								ivMoveTickect.scaleY = animation.animatedValue as Float
							}
							animatorSet.playTogether(translationXAnimator, translationYAnimator, scaleAnimator)
							animatorSet.startDelay = startDelay
							animatorSet.start()
						}
					}
					// The red pocket fly-in uses the same geometry as the ticket fly-in, but runs
					// for 500ms. It starts at once rather than inside an operate-mode callback.
					if (ivRedPocketLocation != null && tvExpAdd_balanceNum != null) {
						val ivRedPocket = ImageView(flAni.context)
						val layoutParams = FrameLayout.LayoutParams(ivRedPocketLocation!![2], ivRedPocketLocation!![3])
						ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY
						ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
						flAni.addView(ivRedPocket, layoutParams)
						val startX = ivRedPocketLocation!![0].toFloat()
						val endX = tvExpAdd_balanceNum!![0] - (ivRedPocketLocation!![2] - tvExpAdd_balanceNum!![2]) / 2f
						val startY = ivRedPocketLocation!![1].toFloat()
						val endY = tvExpAdd_balanceNum!![1] - (ivRedPocketLocation!![3] - tvExpAdd_balanceNum!![3]) / 2f
						ivRedPocket.translationX = startX
						ivRedPocket.translationY = startY
						val animatorSet = AnimatorSet()
						val translationXAnimator = ValueAnimator.ofFloat(startX, endX)
						translationXAnimator.setInterpolator(OvershootInterpolator())
						translationXAnimator.setDuration(500)
						translationXAnimator.addUpdateListener { animation -> ivRedPocket.translationX = animation.animatedValue as Float }
						val translationYAnimator = ValueAnimator.ofFloat(startY, endY)
						translationYAnimator.setInterpolator(LinearInterpolator())
						translationYAnimator.setDuration(500)
						translationYAnimator.addUpdateListener { animation -> ivRedPocket.translationY = animation.animatedValue as Float }
						val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
						scaleAnimator.setInterpolator(LinearInterpolator())
						scaleAnimator.setDuration(500)
						scaleAnimator.addUpdateListener { animation ->
							ivRedPocket.scaleX = animation.animatedValue as Float
							ivRedPocket.scaleY = animation.animatedValue as Float
						}
						animatorSet.playTogether(translationXAnimator, translationYAnimator, scaleAnimator)
						animatorSet.startDelay = startDelay
						animatorSet.start()
					}
				}

				// With delays of 0, 100 and 200ms, the ticket copies finish at 800, 900 and 1000ms
				// and the red pocket copies at 500, 600 and 700ms.
				startIvMoveTickectBalanceAni(0)
				startIvMoveTickectBalanceAni(100)
				startIvMoveTickectBalanceAni(200)
			}
		}
	}

	/**
	 * Runs one row's reward animation: fade in, count from start to start plus end, pulse the
	 * icon, then fade out. If a tip view is given, it rises and fades as well. start and end are
	 * numeric strings handed to NumberUtils2.
	 */
	private fun playBalanceAnimation(
		llNum: View,
		ivNum: View,
		tvNum: TextView,
		start: String,
		end: String,
		llExpAddTip: View?,
		unit: String,
	) {
		var currentAnimator = animators[llNum]
		// Cancelling the previous set for this row restarts the sequence from scratch when rewards
		// arrive in quick succession.
		currentAnimator?.cancel()
		val animatorSet = AnimatorSet()
		// The row is left VISIBLE with alpha 0 after the fade-out, rather than being hidden.
		llNum.visibility = VISIBLE
		val animatorItem = ValueAnimator.ofFloat(0f, 1f)
		animatorItem.setInterpolator(LinearInterpolator())
		animatorItem.setDuration(150)
		animatorItem.addUpdateListener { animation -> llNum.alpha = animation.animatedValue as Float }
		// The pulse starts at 500ms, and each 100ms run goes 1 to 1.2 to 1. With one repeat it
		// plays twice and ends at 700ms.
		val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
		scaleAnimator.setInterpolator(LinearInterpolator())
		scaleAnimator.setRepeatCount(1)
		scaleAnimator.startDelay = 500
		scaleAnimator.setDuration(100)
		scaleAnimator.addUpdateListener { animation ->
			val scale = animation.animatedValue as Float
			ivNum.scaleX = scale
			ivNum.scaleY = scale
		}
		var counterAnimator = ValueAnimator.ofFloat(0f, 1f)
		counterAnimator.setInterpolator(LinearInterpolator())
		counterAnimator.setDuration(200)
		// The end listener writes the exact final sum, so any digits trimmed during the count-up
		// do not remain on screen.
		counterAnimator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				tvNum.text = NumberUtils2.addAndFormat(start, end) + unit
			}
		})
		// Each frame shows start plus end times the animated fraction. With start 10 and end 4,
		// frame 0.5 shows 10 + 2.
		counterAnimator.addUpdateListener { countAnimation: ValueAnimator ->
			var result = NumberUtils2.addAndFormat(start, NumberUtils2.multiplyBigDecimal(end, countAnimation.animatedValue.toString()).toString())
			// Pad or trim the counter text to the length of the start value
			val temp = start.length - result.length
			if (temp > 0) {
				for (i in 0 until temp) {
					result += "0"
				}
			} else {
				result = result.substring(0, start.length)
			}
			tvNum.text = result + unit
		}
		val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
		alphaAnimator.setInterpolator(LinearInterpolator())
		// The fade-out runs from 1800ms to 1950ms, long after the 200ms count-up has finished.
		alphaAnimator.setStartDelay(1800)
		alphaAnimator.setDuration(150)
		alphaAnimator.addUpdateListener { animation -> llNum.alpha = animation.animatedValue as Float }
		animatorSet.playTogether(animatorItem, scaleAnimator, counterAnimator, alphaAnimator)
		animators[llNum] = animatorSet
		animatorSet.start()
		// The tip is reset to invisible and 64dp low before its own previous set is cancelled. A
		// restarted tip therefore always begins from the same place.
		if (llExpAddTip != null) {
			llExpAddTip.alpha = 0f
			llExpAddTip.visibility = VISIBLE
			llExpAddTip.translationY = dp64.toFloat()
			currentAnimator = animators[llExpAddTip]
			currentAnimator?.cancel()
			val tipAnimatorEnter = ValueAnimator.ofFloat(0f, 1f)
			tipAnimatorEnter.setInterpolator(LinearInterpolator())
			tipAnimatorEnter.setDuration(100)
			tipAnimatorEnter.addUpdateListener { animation -> llExpAddTip.alpha = animation.animatedValue as Float }
			val tipAnimatorY = ValueAnimator.ofFloat(dp64.toFloat(), 0f)
			tipAnimatorY.setInterpolator(LinearInterpolator())
			tipAnimatorY.setDuration(1000)
			tipAnimatorY.addUpdateListener { animation -> llExpAddTip.translationY = animation.animatedValue as Float }
			val tipAnimatorOut = ValueAnimator.ofFloat(1f, 0f)
			tipAnimatorOut.setInterpolator(LinearInterpolator())
			tipAnimatorOut.setDuration(100)
			tipAnimatorOut.addUpdateListener { animation -> llExpAddTip.alpha = animation.animatedValue as Float }
			val animatorEnter = AnimatorSet()
			// The tip sequence starts 400ms after the row: fade in over 100ms, rise 64dp over
			// 1000ms, then fade out over 100ms. It finishes at 1600ms, before the row fades.
			animatorEnter.playSequentially(tipAnimatorEnter, tipAnimatorY, tipAnimatorOut)
			animatorEnter.startDelay = 400
			animators[llExpAddTip] = animatorEnter
			animatorEnter.start()
		}
	}
}
