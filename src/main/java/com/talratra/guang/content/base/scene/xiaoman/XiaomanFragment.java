/*
 * Describes an embeddable page component. It exposes an AndroidX Fragment for the host to place,
 * takes an ActivityListener hook, answers back presses and, through LoadingListener, accepts a
 * StateListener for loading and error state. SimpleXiaomanFragment is an inert implementation: it
 * builds a new empty Fragment on each getNativeFragment call, answers false to backPressed, and
 * ignores every listener it is given.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ActivityListener;
import unnamed.LoadingListener;
import unnamed.StateListener;
import unnamed.StringDecoder;

public interface XiaomanFragment extends LoadingListener {


    void destroy();


    Fragment getNativeFragment();


    void setExtraFunction(ActivityListener listener);


   boolean backPressed();


    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {
        @Override
        public void destroy() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Each call returns a different new Fragment, so a host that calls this twice gets two
         * unrelated instances and should keep the reference it added.
         */
        @Override
        public Fragment getNativeFragment() {
            long startTime = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ActivityListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Always returns false, whatever the state.
         */
        @Override
        public boolean backPressed() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * The listener is dropped, so a host that relies on changeLoading or changeError to hide
         * its own loading view gets no call from this class.
         */
        @Override
        public void setLoading(StateListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
