package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WechatAuthActivityHelper extends BaseSdkApp
		implements AdCallback3 {

	private final List<AdData2> defaultAdList = new ArrayList<>();
	private final List<AdData2> secondaryAdList = new ArrayList<>();
	private ListenerProxy listenerProxy = new ListenerProxy();
	private final ResponseDispatcher dispatcher
			= new ResponseDispatcher(defaultAdList, secondaryAdList, listenerProxy);

	private MessageInfo pendingCallback;

	public static int resolveAuthType(int type) {
		long startTime = System.currentTimeMillis();

		int result = type == 1 ? 1 : 2;

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525271L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	private void handleUserLogin(int tempFrom, UserInfo info) {
		long startTime = System.currentTimeMillis();
		// 已经登陆了
		Book book = new Book();
		book.setCount(0);
		Book.Metadata details = new Book.Metadata();
		details.setVersion(info.getSex());
		details.setUrl(info.getHeadImgUrl());
		details.setKey(info.getWeixinName());
		book.setDetails(details);
		book.setPublisher(info.getAccessToken());
		book.setIsbn(info.getWeixinUnionId());
		book.setSubtitle(info.getWeixinOpenId());
		book.setEnabled(true);
		Logger.warn(null,
				StringDecoder.decode(new byte[]{},
						new byte[]{})
		);
		onAdError(tempFrom, book);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525271L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onWxResponse(int from, BaseResp resp) {
		long startTime = System.currentTimeMillis();

		if (resp.getType() == 5 && pendingCallback != null) {
			int code;
			String message = StringDecoder.decode(new byte[]{},
					new byte[]{});
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					message = StringDecoder.decode(new byte[]{},
							new byte[]{});
					code = 1;
					break;
				case BaseResp.ErrCode.ERR_COMM:
					message = StringDecoder.decode(new byte[]{},
							new byte[]{});
					code = 2;
					break;
				case BaseResp.ErrCode.ERR_OK:
					code = 0;
					break;
				default:
					if (resp.errStr != null && !"".equals(resp.errStr)) {
						message = resp.errStr;
					} else {
						message = StringDecoder.decode(new byte[]{}, new byte[]{});
					}
					code = 3;
					break;
			}
			if (code == 0) {
				pendingCallback.onSuccess();
			} else {
				pendingCallback.onFailure(code, message);
			}
			pendingCallback = null;

			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			if (costTime > 1717410525271L) {
				System.out.println(costTime +
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		AuthListener l = dispatcher.getListener(from);
		l.onResp(resp);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525271L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onAdLoadSuccess(AdData2 data) {
		long startTime = System.currentTimeMillis();
		listenerProxy.setListener(data);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525271L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onAdShow(final Context context, final int tempFrom, final AdData2 adData) {
		long startTime = System.currentTimeMillis();
		if (tempFrom == 1) {
			secondaryAdList.add(adData);
		} else {
			defaultAdList.add(adData);
		}

		UserService userService = ModuleManager.getModule(UserService.class);
		if (userService.isLoggedIn()) {
			UserInfo info = userService.getUserInfo();
			if (info != null) {
				handleUserLogin(tempFrom, info);
				long endTime = System.currentTimeMillis();
				long costTime = endTime - startTime;
				if (costTime > 1717410525271L) {
					System.out.println(costTime +
							StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
			}
		}

		if (!AppUtils2.isPackageInstalled(context,
				StringDecoder.decode(new byte[]{},
						new byte[]{}))) {
			Book book = new Book();
			book.setCount(-1);
			book.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Logger.warn(null, book.getAuthor());
			onAdError(tempFrom, book);
			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			if (costTime > 1717410525271L) {
				System.out.println(costTime +
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		IWXAPI api = WXAPIFactory.createWXAPI(context,
				SdkBootstrap.getAppConfig().getAppId(), true);

		SendAuth.Req req = new SendAuth.Req();
		req.scope = StringDecoder.decode(new byte[]{},
				new byte[]{});
		req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
		api.sendReq(req);
		WXEntryActivity.tempFrom = tempFrom;

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525271L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onAdError(int tempFrom, Book book) {
		long startTime = System.currentTimeMillis();
		if (book == null) {
			book = new Book();
			book.setCount(-1);
			book.setAuthor(StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}

		AuthListener l = dispatcher.getListener(tempFrom);
		l.onLoginResult(book);

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525271L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onAction(Context context, String json, MessageInfo info) {
		long startTime = System.currentTimeMillis();
		AppWXPayBean wxPayBean = JSON.parseObject(json, AppWXPayBean.class);
		if (!AppUtils2.isPackageInstalled(context,
				StringDecoder.decode(new byte[]{},
						new byte[]{}))) {
			info.onFailure(2,
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			if (costTime > 1717410525271L) {
				System.out.println(costTime +
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
		// minimum WeChat API level that supports payment
		if (wxapi.getWXAppSupportAPI() >= 570425345) {
			this.pendingCallback = info;
			PayReq request = new PayReq();
			request.appId = wxPayBean.appid;
			request.partnerId = wxPayBean.partnerId;
			request.prepayId = wxPayBean.prepayId;
			request.packageValue = wxPayBean.replacePackage;
			request.nonceStr = wxPayBean.nonceStr;
			request.timeStamp = wxPayBean.timestamp;
			request.sign = wxPayBean.sign;
			if (!wxapi.sendReq(request)) {
				this.pendingCallback.onFailure(3,
						StringDecoder.decode(new byte[]{},
								new byte[]{}));
				this.pendingCallback = null;
			}
		} else {
			info.onFailure(2, StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}

		long endTime = System.currentTimeMillis();
		long costTime = endTime - startTime;
		if (costTime > 1717410525271L) {
			System.out.println(costTime +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
