/*
 * Builds the drama module's in-app debug menu and stores its settings. Each setter writes a string
 * into MediaStorePrefs under a decoded key, and the matching getter reads it back, so menu items
 * read current values through the getters and save edits through the setters. buildDebugModel puts
 * five items together in order: a switch, a float-window URL editor, a button that uploads the
 * drama list, an eCPM editor and a device-number editor. The upload button shares one static
 * loading dialog with its network callbacks. After a successful request, the device editor saves
 * the new number, clears preferences and restarts the process.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.MainThreadPoster;
import unnamed.TokenCodec;
import unnamed.MediaStorePrefs;
import unnamed.AppHolder;
import unnamed.DramaInfo;
import unnamed.SharedPrefs;
import unnamed.AppConstants;
import unnamed.ToastHelper;
import unnamed.ApiClient2;
import unnamed.DeviceInfoHelper;
import unnamed.DeviceInfoHelper2;
import unnamed.DebugConfig;

public class DramaDebug {

    /**
     * Created on the first upload click and reused on later clicks, so the response and error
     * callbacks dismiss the same instance that was shown.
     */
    private static LoadingV2Dialog loadingDialog;
    private static final String CONST_TEXT_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONST_TEXT_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONST_TEXT_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONST_TEXT_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void storeEcpm(String str) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public static String getEcpm() {
        // Returns an empty string when nothing has been stored, so callers can test the result
        // with TextUtils.isEmpty.
        return MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    public static boolean isDebugSwitchOn() {
        // Reads the stored string with a decoded fallback and parses it with Boolean.parseBoolean,
        // which gives true only for a case-insensitive "true". setDebugSwitch is fed
        // Boolean.toString values, so those values read back correctly here.
        return Boolean.parseBoolean(MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void setEcpm(String str) {
        storeEcpm(str);
    }

    public static void setFloatWindowUrl(String str) {
        storeFloatWindowUrl(str);
    }

    public static void setDeviceNumber(String str) {
        applyDeviceNumber(str);
    }

    private static void storeFloatWindowUrl(String str) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    /**
     * Returns the dialog it was given, so a caller can assign and use it in one expression.
     * Passing null clears the shared instance.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingV2Dialog) {
        loadingDialog = loadingV2Dialog;
        return loadingV2Dialog;
    }

    private static void storeDebugSwitch(String str) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public static String getFloatWindowUrl() {
        return MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Saves the raw number, then passes a normalised form to the device component, drops the
     * cached device id, and reloads the account if a stored id exists.
     */
    private static void applyDeviceNumber(String str) {
        MediaStorePrefs.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        // Empty input, or input equal to the decoded constant, reaches the device component as an
        // empty string, while the raw value is still the one saved above.
        String judgment = (TextUtils.isEmpty(str) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) ? "" : str;
        ComponentManager.Companion companion = ComponentManager.Companion;
        companion.getInstance().getDeviceComponent().setDeviceNumber(judgment);
        // Cleared only after the device component has the new number.
        DeviceInfoHelper2.clearCachedId();
        // The null default means a missing entry skips the reload. A non-numeric stored value
        // makes Integer.parseInt throw NumberFormatException out of this method.
        String storedId = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(storedId)) {
            companion.getInstance().getAccountComponent().reload(Integer.parseInt(storedId), null, null);
        }
    }

    public static void setDebugSwitch(String str) {
        storeDebugSwitch(str);
    }

    /**
     * Builds a new DebugModel on each call. Item callbacks go through the static accessors, so
     * values edited in one menu show up the next time the menu is built.
     */
    public static DebugModel buildDebugModel() {
        DebugModelItem switchItem = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // Queried for the switch's initial state, so it reflects whatever was last
                // persisted.
                return DramaDebug.isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean z) {
                // Stores "true" or "false", the exact form isDebugSwitchOn parses back.
                DramaDebug.setDebugSwitch(Boolean.toString(z));
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        DebugModelItem floatWindowItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                String floatWindowUrl = DramaDebug.getFloatWindowUrl();
                // Falls back to the route constant when nothing is stored. The editor shows the
                // built-in URL until a value is saved, and saving empty text brings that fallback
                // back.
                return TextUtils.isEmpty(floatWindowUrl) ? DramaRouterPath.INSTANCE.getFloatWindowUrl() : floatWindowUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                DramaDebug.setFloatWindowUrl(str);
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returning true accepts every input, including empty text.
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem uploadItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(final Context context) {
                // Exceptions raised while setting up the dialog or starting the fetch are caught
                // and ignored. Exceptions raised later inside the callbacks fall outside this try.
                try {
                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The dialog is built with the context of the first click and reused on later
                    // clicks, even when they come from another context.
                    if (DramaDebug.getLoadingDialog() == null) {
                        DramaDebug.setLoadingDialog(new LoadingV2Dialog(context));
                        DramaDebug.getLoadingDialog().setCancelable(true);
                    }
                    DramaDebug.getLoadingDialog().show();
                    // The callback turns each drama into one JSON object and posts the whole array
                    // in a single request. The dialog is dismissed only in that request's
                    // listeners.
                    ComponentManager.Companion.getInstance().getDramaComponent().fetchDramaList(context, new Function1<List<DramaInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<DramaInfo> list) {
                            JSONArray jSONArray = new JSONArray();
                            // Counts dramas per type. For example, types A, B, A give {A=2, B=1}.
                            HashMap hashMap = new HashMap();
                            for (DramaInfo dramaInfo : list) {
                                JSONObject jSONObject = new JSONObject();
                                try {
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.dramaId);
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.title);
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.type);
                                } catch (JSONException unused) {
                                }
                                // Count the entries per style
                                hashMap.put(dramaInfo.type, Integer.valueOf((hashMap.containsKey(dramaInfo.type) ? ((Integer) hashMap.get(dramaInfo.type)).intValue() : 0) + 1));
                                // Appended even if a put above failed, so the array holds exactly
                                // one object per drama, though some objects may have fewer fields.
                                jSONArray.put(jSONObject);
                            }
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            hashMap.toString();
                            // Both listeners dismiss the shared dialog before showing a toast, so
                            // it closes on both success and failure.
                            DramaNetModel.Companion.getDramaNetModel().postArray(jSONArray, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject jSONObject2) {
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError volleyError) {
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            // Returns null in place of a Unit value.
                            return null;
                        }
                    });
                } catch (Exception unused) {
                }
            }
        });
        DebugModelItem ecpmItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Empty when no eCPM has been saved yet.
                return DramaDebug.getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String str) {
                DramaDebug.setEcpm(str);
                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // The current device id is formatted with TokenCodec and becomes the editor's initial
        // text.
        String deviceId = DeviceInfoHelper2.getDeviceId(AppHolder.getApplication());
        DebugModelItem deviceItem = DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(TokenCodec.formatToken(deviceId), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(final Context context, String str) {
                // The typed text is converted to a token. An empty token is rejected below, but
                // only after the environment check.
                final String generateToken = TokenCodec.generateToken(str);
                // Choose the request path for the current environment
                String str2 = AppConstants.environment;
                // 65535 is the sentinel for "no environment matched". Each branch checks the hash
                // first and then confirms with equals, as a string switch does, and c then selects
                // one of four request paths.
                char c = 65535;
                int hashCode = str2.hashCode();
                if (hashCode != 1597352835) {
                    if (hashCode != 1597352897) {
                        if (hashCode != 1597352923) {
                            if (hashCode == 1597352926 && str2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                c = 3;
                            }
                        } else if (str2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                        }
                    } else if (str2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 1;
                    }
                } else if (str2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                }
                // A value of c from 0 to 3 gives a decoded prefix followed by the token. Any other
                // value gives null, which the isEmpty check below rejects.
                final String str3 = c != 0 ? c != 1 ? c != 2 ? c != 3 ? null : StringDecoder.decode(new byte[]{}, new byte[]{}) + generateToken : StringDecoder.decode(new byte[]{}, new byte[]{}) + generateToken : StringDecoder.decode(new byte[]{}, new byte[]{}) + generateToken : StringDecoder.decode(new byte[]{}, new byte[]{}) + generateToken;
                try {
                    // An unknown environment is reported before an empty token, so its toast is
                    // the one shown when both cases apply.
                    if (TextUtils.isEmpty(str3)) {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    } else if (TextUtils.isEmpty(generateToken)) {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    } else {
                        if (str3 != null) {
                            // The request runs asynchronously. On success it shows a toast, saves
                            // the token through setDeviceNumber, and clears the top activity's
                            // shared preferences. It then schedules the analytics kill notice and
                            // a restart. Errors are ignored.
                            ApiClient2.enqueueRequest(false, str3, new JSONObject(), response -> {
                                ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DramaDebug.setDeviceNumber(generateToken);
                                Activity topActivity = ActivityUtils.getTopActivity();
                                SharedPrefs.clearAll(topActivity);
                                ToastHelper.makeText(topActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                                // The restart runs 2000 ms later, which leaves the preceding toast
                                // on screen for two seconds first.
                                MainThreadPoster.postDelayed(() -> {
                                    MobclickAgent.onKillProcess(topActivity.getApplicationContext());
                                    ProcessPhoenix.restart(topActivity);
                                }, 2000L);
                            }, error -> {
                            });
                        }
                    }
                } catch (Exception unused) {
                }
                // Returns false on every path, even after a request has been queued. The outcome
                // is reported only from the success callback.
                return false;
            }
        });
        // Items appear in the menu in the order they are appended here, under a decoded title.
        return DebugModel.newDebugModel(AppHolder.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(switchItem).appendItem(floatWindowItem).appendItem(uploadItem).appendItem(ecpmItem).appendItem(deviceItem);
    }
}
