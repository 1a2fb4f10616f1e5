/*
 * Base fragment that hands lifecycle and visibility events to a LazyFragmentHelper and lets
 * subclasses supply the work those events lead to. The lifecycle overrides feed the helper:
 * onViewCreated and onActivityCreated together mark the fragment created, onResume asks it to
 * restore the visibility hint, and setUserVisibleHint reports each hint change. The helper calls
 * back through an anonymous subclass that routes its three callbacks to the abstract onVisible,
 * onInvisible and lazyFetchData. Most overrides also report the event to FragmentTrackHelper, and
 * every body is wrapped in a timing check that prints only past a fixed threshold.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragmentHelper;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {
   /**
    * Set once the view exists and, together with mActivityCreate, gates markCreated. Neither flag
    * is ever reset, so a later onViewCreated call for a recreated view calls markCreated again.
    */
   private boolean mViewCreate = false;
   private boolean mActivityCreate = false;

   /**
    * The field is private, so subclasses reach the helper only through these three forwarding
    * callbacks. Each callback just invokes the matching abstract method on this fragment.
    */
   private LazyFragmentHelper lazyLoadProxyFragment = new LazyFragmentHelper(this) {
      @Override public void onVisibleRefresh() {
         long startTime = System.currentTimeMillis();

         LazyLoadFragment.this.onVisible();

         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717410530740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      @Override public void onInvisible() {
         long startTime = System.currentTimeMillis();

         LazyLoadFragment.this.onInvisible();

         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717410530740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      @Override public void onLazyLoad() {
         long startTime = System.currentTimeMillis();

         LazyLoadFragment.this.lazyFetchData();

         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1717410530740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   };

   /**
    * Whichever of this method and onViewCreated runs second finds the other flag already set and
    * calls markCreated. The helper is therefore told once both the view and the activity exist,
    * whatever order they arrive in.
    */
   @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      long startTime = System.currentTimeMillis();

      super.onActivityCreated(savedInstanceState);
      mActivityCreate = true;
      if(mViewCreate) {
         lazyLoadProxyFragment.markCreated();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override @SensorsDataInstrumented public void onResume() {
      long startTime = System.currentTimeMillis();

      super.onResume();
      lazyLoadProxyFragment.restoreUserVisibleHint();
      FragmentTrackHelper.trackFragmentResume(this);

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @SensorsDataInstrumented @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      long startTime = System.currentTimeMillis();

      super.onViewCreated(view, savedInstanceState);
      mViewCreate = true;
      if(mActivityCreate) {
         lazyLoadProxyFragment.markCreated();
      }

      FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @SensorsDataInstrumented @Override public void setUserVisibleHint(boolean isVisibleToUser) {
      long startTime = System.currentTimeMillis();

      // super runs first, so the fragment's stored hint already holds isVisibleToUser when the
      // helper is notified. setUserVisible itself takes no argument.
      super.setUserVisibleHint(isVisibleToUser);
      lazyLoadProxyFragment.setUserVisible();
      FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Invoked from the helper's onLazyLoad callback, so subclasses put their deferred loading here.
    */
   @Keep public abstract void lazyFetchData();

   /**
    * Only reports the hidden change to the tracker and never tells the helper. This method
    * therefore does not by itself lead to onVisible or onInvisible.
    */
   @SensorsDataInstrumented @Override public void onHiddenChanged(boolean hidden) {
      long startTime = System.currentTimeMillis();

      super.onHiddenChanged(hidden);
      FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Invoked from the helper's onInvisible callback.
    */
   @Keep public abstract void onInvisible();

   @SensorsDataInstrumented @Override public void onPause() {
      long startTime = System.currentTimeMillis();

      super.onPause();
      FragmentTrackHelper.trackFragmentPause(this);

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1717410530740L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Invoked from the helper's onVisibleRefresh callback.
    */
   @Keep public abstract void onVisible();
}
